package com.brilatix.app.data.garvarel.di

import com.brilatix.services.GarvaRelRepository

/**
 * AppComponent extends this, so a feature holding only this type can get the garvarel binding from the
 * application graph.
 */
interface GarvaRelInjectionsProvider {
    fun garvaRelRepository(): GarvaRelRepository
}
