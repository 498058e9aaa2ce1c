/*
 * Dagger component for the discover fragment that runs in fragment scope, depends on AppComponent
 * and uses DiscoverModule's bindings to inject the fragment.
 */
package com.brilatix.modules.discover.di

import com.brilatix.app.di.AppComponent
import com.brilatix.core.di.FragmentScope
import com.brilatix.modules.discover.view.DiscoverFragment
import dagger.BindsInstance
import dagger.Component

@FragmentScope
@Component(dependencies = [AppComponent::class], modules = [DiscoverModule::class])
interface DiscoverComponent {
    @Component.Factory
    interface Factory {
        /**
         * The fragment is bound as an instance so that DiscoverRouter can take it in its
         * constructor.
         */
        fun create(component: AppComponent, @BindsInstance fragment: DiscoverFragment): DiscoverComponent
    }

    fun inject(fragment: DiscoverFragment)
}
