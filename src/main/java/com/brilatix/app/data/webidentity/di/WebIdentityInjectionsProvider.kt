package com.brilatix.app.data.webidentity.di

import com.brilatix.services.WebIdentityRepository

/**
 * AppComponent extends this, so a feature holding only this type can get the webidentity binding from the
 * application graph.
 */
interface WebIdentityInjectionsProvider {
    fun webIdentityRepository(): WebIdentityRepository
}
