/*
 * Fragment-scoped Dagger graph built on AppComponent's exposed bindings and HomeModule; create it
 * through the factory, then call inject.
 */
package com.brilatix.modules.home.di

import com.brilatix.app.di.AppComponent
import com.brilatix.core.di.FragmentScope
import com.brilatix.modules.home.view.HomeFragment
import dagger.BindsInstance
import dagger.Component

@FragmentScope
@Component(
    dependencies = [AppComponent::class],
    modules = [HomeModule::class]
)
interface HomeComponent {

    @Component.Factory
    interface Factory {
        /**
         * The bound fragment instance can be injected into any binding in this graph.
         */
        fun create(component: AppComponent, @BindsInstance fragment: HomeFragment): HomeComponent
    }

    fun inject(fragment: HomeFragment)
}
