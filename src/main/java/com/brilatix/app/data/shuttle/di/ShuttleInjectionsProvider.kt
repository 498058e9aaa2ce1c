package com.brilatix.app.data.shuttle.di

import com.brilatix.services.ShuttleRepository

/**
 * AppComponent extends this, so a feature holding only this type can get the shuttle binding from the
 * application graph.
 */
interface ShuttleInjectionsProvider {
    fun shuttleRepository(): ShuttleRepository
}
