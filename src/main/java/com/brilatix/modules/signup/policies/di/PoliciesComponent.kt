/*
 * Builds the policies screen's fragment-scoped Dagger graph on top of AppComponent and
 * PoliciesModule, then injects it into PoliciesFragment.
 */
package com.brilatix.modules.signup.policies.di

import com.brilatix.app.di.AppComponent
import com.brilatix.core.di.FragmentScope
import com.brilatix.modules.signup.policies.view.PoliciesFragment

import dagger.BindsInstance
import dagger.Component

@FragmentScope
@Component(
    dependencies = [AppComponent::class],
    modules = [PoliciesModule::class]
)
interface PoliciesComponent {

    fun inject(fragment: PoliciesFragment)

    @Component.Factory
    interface Factory {

        // The fragment is bound as an instance, which lets PoliciesRouter's injected constructor
        // receive it.
        fun create(
            component: AppComponent,
            @BindsInstance fragment: PoliciesFragment
        ): PoliciesComponent

    }

}
