/*
 * Declares the fragment-scoped Dagger graph that builds the spotlight screen's dependencies on top
 * of the application component.
 */
package com.brilatix.modules.spotlight.di

import com.brilatix.app.di.AppComponent
import com.brilatix.core.di.FragmentScope
import com.brilatix.modules.spotlight.view.SpotlightFragment
import dagger.BindsInstance
import dagger.Component

@FragmentScope
@Component(
    dependencies = [AppComponent::class],
    modules = [SpotlightModule::class]
)
interface SpotlightComponent {
    fun inject(fragment: SpotlightFragment)

    @Component.Factory
    interface Factory {
        // The fragment instance itself is bound into the graph, which is how the router receives
        // it.
        fun create(appComponent: AppComponent, @BindsInstance fragment: SpotlightFragment): SpotlightComponent
    }
}
