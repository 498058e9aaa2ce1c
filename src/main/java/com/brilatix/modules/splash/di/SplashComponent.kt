/*
 * Builds the splash screen's fragment-scoped Dagger graph from AppComponent's exposed bindings
 * plus SplashModule, then fills SplashFragment's injected members.
 */
package com.brilatix.modules.splash.di

import com.brilatix.app.di.AppComponent
import com.brilatix.core.di.FragmentScope
import com.brilatix.modules.splash.view.SplashFragment
import dagger.BindsInstance
import dagger.Component

@FragmentScope
@Component(
    dependencies = [AppComponent::class],
    modules = [SplashModule::class]
)
interface SplashComponent {

    fun inject(fragment: SplashFragment)

    @Component.Factory
    interface Factory {
        // Binding the passed fragment lets classes in this graph depend on SplashFragment
        // directly.
        fun create(
            component: AppComponent,
            @BindsInstance fragment: SplashFragment
        ): SplashComponent
    }
}
