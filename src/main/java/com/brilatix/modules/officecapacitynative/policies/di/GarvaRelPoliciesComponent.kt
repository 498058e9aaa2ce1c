/*
 * Dagger graph for the policies screen, scoped to one fragment, taking shared bindings from
 * AppComponent and screen bindings from GarvaRelPoliciesModule.
 */
package com.brilatix.modules.officecapacitynative.policies.di

import com.brilatix.app.di.AppComponent
import com.brilatix.core.di.FragmentScope
import com.brilatix.modules.officecapacitynative.policies.view.GarvaRelPoliciesFragment
import dagger.BindsInstance
import dagger.Component

@FragmentScope
@Component(dependencies = [AppComponent::class], modules = [GarvaRelPoliciesModule::class])
interface GarvaRelPoliciesComponent {

    @Component.Factory
    interface Factory {
        /**
         * The fragment is bound as an instance so the router can receive it through its
         * constructor.
         */
        fun create(component: AppComponent, @BindsInstance fragment: GarvaRelPoliciesFragment): GarvaRelPoliciesComponent
    }

    fun inject(fragment: GarvaRelPoliciesFragment)
}
