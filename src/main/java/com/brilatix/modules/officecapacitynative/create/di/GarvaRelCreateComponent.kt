/*
 * Dagger component for the request form. Its factory takes the app component and the fragment
 * instance, and inject then fills the fragment's injected members.
 */
package com.brilatix.modules.officecapacitynative.create.di

import com.brilatix.app.di.AppComponent
import com.brilatix.core.di.FragmentScope
import com.brilatix.modules.officecapacitynative.create.view.GarvaRelCreateFragment
import dagger.BindsInstance
import dagger.Component

@FragmentScope
@Component(
    dependencies = [AppComponent::class],
    modules = [GarvaRelCreateModule::class]
)
interface GarvaRelCreateComponent {

    @Component.Factory
    interface Factory {

        /**
         * Binding the fragment as an instance is what lets GarvaRelCreateRouter receive it through
         * its constructor.
         */
        fun create(
            component: AppComponent,
            @BindsInstance fragment: GarvaRelCreateFragment
        ): GarvaRelCreateComponent
    }

    fun inject(fragment: GarvaRelCreateFragment)
}
