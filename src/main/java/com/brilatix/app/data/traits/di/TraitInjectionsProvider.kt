package com.brilatix.app.data.traits.di

import com.brilatix.services.UtilityButtonsRepository

/**
 * AppComponent extends this, so a feature holding only this type can get the traits binding from the
 * application graph.
 */
interface TraitInjectionsProvider {
    fun traitsRepository(): UtilityButtonsRepository
}
