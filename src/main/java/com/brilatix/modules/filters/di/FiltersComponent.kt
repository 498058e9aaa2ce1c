/*
 * Builds the fragment-scoped graph for the filters fragment from the bindings AppComponent exposes
 * plus FiltersModule, and injects that fragment.
 */
package com.brilatix.modules.filters.di

import com.brilatix.app.di.AppComponent
import com.brilatix.core.di.FragmentScope
import com.brilatix.modules.filters.view.FiltersFragment

import dagger.BindsInstance
import dagger.Component

@FragmentScope
@Component(
    dependencies = [AppComponent::class],
    modules = [FiltersModule::class]
)
interface FiltersComponent {

    fun inject(fragment: FiltersFragment)

    @Component.Factory
    interface Factory {
        // The fragment passed here becomes injectable itself within this graph.
        fun create(component: AppComponent, @BindsInstance fragment: FiltersFragment): FiltersComponent
    }
}
