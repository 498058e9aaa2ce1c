package com.brilatix.app.data.whitelabelbaseurl.di

import com.brilatix.services.WhitelabelBaseUrlRepository

/**
 * AppComponent extends this, so a feature holding only this type can get the whitelabelbaseurl binding from the
 * application graph.
 */
interface WhitelabelBaseUrlInjectionsProvider {
    fun whitelabelBaseUrlRepository(): WhitelabelBaseUrlRepository
}
