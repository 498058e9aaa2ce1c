package com.ixtarex.stidcontroller.di

import com.ixtarex.stidcontroller.services.StidRepository

/**
 * AppComponent extends this; the STID graph exposes no subcomponent of its own.
 */
interface StidInjectionsProvider {
    fun stidRepository(): StidRepository
}
