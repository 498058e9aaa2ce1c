package com.brilatix.app.data.sso.di

import com.brilatix.services.SsoRepository

/**
 * AppComponent extends this, so a feature holding only this type can get the sso binding from the
 * application graph.
 */
interface SsoInjectionsProvider {
    fun ssoRepository(): SsoRepository
}
