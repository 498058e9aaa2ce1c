package com.brilatix.app.data.updateblocker.di

import com.brilatix.services.UpdateBlockerRepository

/**
 * AppComponent extends this, so a feature holding only this type can get the updateblocker binding from the
 * application graph.
 */
interface UpdateBlockerInjectionsProvider {
    fun updateBlockerRepository(): UpdateBlockerRepository
}
