package com.brilatix.app.data.macmanager.di

import com.brilatix.services.MACRepository

/**
 * AppComponent extends this, so a feature holding only this type can get the macmanager binding from the
 * application graph.
 */
interface MACInjectionsProvider {
    fun macRepository(): MACRepository
}
