/*
 * Builds the screen's Dagger subcomponent for a given SsoGeckoWebViewFragment instance.
 */
package com.brilatix.sso.gecko.di

import com.brilatix.sso.gecko.view.SsoGeckoWebViewFragment

interface SooGeckoWebViewComponentProvider {
    fun provideSsoGeckoWebViewComponent(fragment: SsoGeckoWebViewFragment): SsoGeckoWebViewComponent
}
