/*
 * Dagger component that injects BuildingsV2Fragment. It takes AppComponent as a dependency for
 * app-wide bindings and receives the fragment instance itself as a bound value. FragmentScope
 * bindings live as long as one component instance.
 */
package com.brilatix.modules.buildings.v2.di

import com.brilatix.app.di.AppComponent
import com.brilatix.core.di.FragmentScope
import com.brilatix.modules.buildings.v2.view.BuildingsV2Fragment

import dagger.BindsInstance
import dagger.Component

@Component(
    modules = [
        BuildingsV2Module::class
    ],
    dependencies = [AppComponent::class]
)
@FragmentScope
interface BuildingsV2Component {

    @Component.Factory
    interface Factory {
        /**
         * The fragment passed here can be injected anywhere in this graph, for example into
         * constructors that need it.
         */
        fun create(
            appComponent: AppComponent,
            @BindsInstance buildingsV2Fragment: BuildingsV2Fragment
        ): BuildingsV2Component
    }

    fun inject(buildingsV2Fragment: BuildingsV2Fragment)
}
