/*
 * Dagger component for GarvaRelFragment, built from the app component plus the fragment instance.
 * It mirrors the create screen's component but installs GarvaRelModule.
 */
package com.brilatix.modules.officecapacitynative.di

import com.brilatix.app.di.AppComponent
import com.brilatix.core.di.FragmentScope
import com.brilatix.modules.officecapacitynative.view.GarvaRelFragment
import dagger.BindsInstance
import dagger.Component

@FragmentScope
@Component(
    dependencies = [AppComponent::class],
    modules = [GarvaRelModule::class]
)
interface GarvaRelComponent {

    @Component.Factory
    interface Factory {

        fun create(
            component: AppComponent,
            @BindsInstance fragment: GarvaRelFragment
        ): GarvaRelComponent
    }

    fun inject(fragment: GarvaRelFragment)
}
