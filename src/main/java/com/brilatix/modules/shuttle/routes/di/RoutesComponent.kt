/*
 * Dagger component that injects RoutesFragment with fragment-scoped bindings from RoutesModule and
 * takes its other dependencies from AppComponent. The factory receives the app component and binds
 * the fragment instance itself into the graph.
 */
package com.brilatix.modules.shuttle.routes.di

import com.brilatix.app.di.AppComponent
import com.brilatix.core.di.FragmentScope
import com.brilatix.modules.shuttle.routes.view.RoutesFragment
import dagger.BindsInstance
import dagger.Component

@FragmentScope
@Component(
    modules = [
        RoutesModule::class
    ],
    dependencies = [
        AppComponent::class
    ]
)
interface RoutesComponent {

    @Component.Factory
    interface Factory {

        fun create(
            component: AppComponent,
            @BindsInstance fragment: RoutesFragment
        ): RoutesComponent
    }

    fun inject(fragment: RoutesFragment)
}
