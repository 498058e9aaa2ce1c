/*
 * Dagger component that builds the create-password graph for one fragment. The factory takes the
 * app component as a dependency and the fragment as a bound instance, and inject fills the
 * fragment's fields.
 */
package com.brilatix.modules.signup.password.v1.di

import com.brilatix.app.di.AppComponent
import com.brilatix.core.di.FragmentScope
import com.brilatix.modules.signup.password.v1.view.CreatePasswordFragment
import dagger.BindsInstance
import dagger.Component

@Component(modules = [CreatePasswordModule::class], dependencies = [AppComponent::class])
@FragmentScope
interface CreatePasswordComponent {

    @Component.Factory
    interface Factory {
        fun create(
            component: AppComponent,
            @BindsInstance fragment: CreatePasswordFragment
        ): CreatePasswordComponent
    }

    fun inject(fragment: CreatePasswordFragment)
}
