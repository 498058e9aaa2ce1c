/*
 * Dagger component for one v2 signup-password fragment, combining SignupPasswordModule with
 * bindings exposed by AppComponent. The factory binds the fragment instance itself, so the router
 * can receive it by injection; inject then fills the fragment's fields.
 */
package com.brilatix.modules.signup.password.v2.di

import com.brilatix.app.di.AppComponent
import com.brilatix.core.di.FragmentScope
import com.brilatix.modules.signup.password.v2.view.SignupPasswordFragment

import dagger.BindsInstance
import dagger.Component

@FragmentScope
@Component(modules = [SignupPasswordModule::class], dependencies = [AppComponent::class])
interface SignupPasswordComponent {

    @Component.Factory
    interface Factory {
        fun create(
            component: AppComponent,
            @BindsInstance fragment: SignupPasswordFragment
        ): SignupPasswordComponent
    }

    fun inject(fragment: SignupPasswordFragment)
}
