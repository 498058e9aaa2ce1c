package com.brilatix.app.data.buildings.di

import com.brilatix.services.BuildingsPublicRepository

/**
 * AppComponent extends this, so a feature holding only this type can get the buildings binding from the
 * application graph.
 */
interface BuildingsInjectionsProvider {
    fun buildingsPublicRepository(): BuildingsPublicRepository
}
