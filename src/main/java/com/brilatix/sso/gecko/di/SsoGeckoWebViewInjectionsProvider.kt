/*
 * Exposes the factory from which the Gecko web view subcomponent is created.
 */
package com.brilatix.sso.gecko.di

interface SsoGeckoWebViewInjectionsProvider {
    fun takeSsoGeckoWebViewComponent(): SsoGeckoWebViewComponent.Factory
}
