/*
 * Builds the fragment-scoped Dagger graph for building selection. It draws shared dependencies
 * from AppComponent and binds the fragment instance, which the router's constructor receives.
 */
package com.brilatix.modules.signup.building.di

import com.brilatix.app.di.AppComponent
import com.brilatix.core.di.FragmentScope
import com.brilatix.modules.signup.building.view.SelectBuildingFragment

import dagger.BindsInstance
import dagger.Component

@FragmentScope
@Component(
        dependencies = [AppComponent::class],
        modules = [SelectBuildingModule::class]
)
interface SelectBuildingComponent {

    @Component.Factory
    interface Factory {
        /**
         * Call create with the live fragment before inject, so scoped bindings attach to that
         * fragment.
         */
        fun create(
                component: AppComponent,
                @BindsInstance fragment: SelectBuildingFragment
        ): SelectBuildingComponent
    }

    fun inject(fragment: SelectBuildingFragment)
}
