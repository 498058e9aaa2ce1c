package com.brilatix.app.data.amenities.di

import com.brilatix.services.AmenitiesRepository

/**
 * AppComponent extends this, so a feature holding only this type can get the amenities binding from the
 * application graph.
 */
interface AmenitiesInjectionsProvider {
    fun amenitiesRepository(): AmenitiesRepository
}
