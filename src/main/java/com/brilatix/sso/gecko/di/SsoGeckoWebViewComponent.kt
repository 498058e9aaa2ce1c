/*
 * Dagger subcomponent for the Gecko screen. Its factory binds the fragment into the graph, and
 * inject then fills that fragment's dependencies.
 */
package com.brilatix.sso.gecko.di

import com.brilatix.sso.gecko.view.SsoGeckoWebViewFragment
import dagger.BindsInstance
import dagger.Subcomponent

@Subcomponent(modules = [SsoGeckoWebViewModule::class])
interface SsoGeckoWebViewComponent {
    @Subcomponent.Factory
    interface Factory {
        fun create(@BindsInstance fragment: SsoGeckoWebViewFragment): SsoGeckoWebViewComponent
    }

    fun inject(fragment: SsoGeckoWebViewFragment)
}
