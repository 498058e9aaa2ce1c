/*
 * Dagger component that builds the buildings screen's object graph for each fragment. It takes
 * shared bindings from AppComponent and the presenter and router bindings from BuildingsV1Module.
 */
package com.brilatix.modules.buildings.v1.di

import com.brilatix.app.di.AppComponent
import com.brilatix.core.di.FragmentScope
import com.brilatix.modules.buildings.v1.view.BuildingsV1Fragment
import dagger.BindsInstance
import dagger.Component

@FragmentScope
@Component(
    dependencies = [AppComponent::class],
    modules = [BuildingsV1Module::class]
)
interface BuildingsV1Component {

    @Component.Factory
    interface Factory {
        /**
         * Binding the fragment instance lets BuildingsV1Router receive it through constructor
         * injection.
         */
        fun create(
            component: AppComponent,
            @BindsInstance fragment: BuildingsV1Fragment
        ): BuildingsV1Component
    }

    fun inject(fragment: BuildingsV1Fragment)
}
