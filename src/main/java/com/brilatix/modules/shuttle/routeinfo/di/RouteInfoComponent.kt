/*
 * Dagger component that builds the route info graph on top of AppComponent, with the fragment
 * bound as an instance, then injects that fragment.
 */
package com.brilatix.modules.shuttle.routeinfo.di

import com.brilatix.app.di.AppComponent
import com.brilatix.core.di.FragmentScope
import com.brilatix.modules.shuttle.routeinfo.view.RouteInfoFragment
import dagger.BindsInstance
import dagger.Component

@FragmentScope
@Component(
    dependencies = [AppComponent::class],
    modules = [RouteInfoModule::class]
)
interface RouteInfoComponent {

    fun inject(fragment: RouteInfoFragment)

    @Component.Factory
    interface Factory {
        // Build one per fragment; FragmentScope bindings live exactly as long as the returned
        // component.
        fun create(
            component: AppComponent,
            @BindsInstance fragment: RouteInfoFragment
        ): RouteInfoComponent
    }
}
