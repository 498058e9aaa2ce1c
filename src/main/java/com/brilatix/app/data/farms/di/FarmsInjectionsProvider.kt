package com.brilatix.app.data.farms.di

import com.brilatix.services.FarmsRepository

/**
 * AppComponent extends this, so a feature holding only this type can get the farms binding from the
 * application graph.
 */
interface FarmsInjectionsProvider {
    fun farmRepository(): FarmsRepository
}
