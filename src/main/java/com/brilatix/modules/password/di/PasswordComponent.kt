/*
 * Dagger component for the password fragment that takes its dependencies from AppComponent and its
 * bindings from PasswordModule, scoped to FragmentScope.
 */
package com.brilatix.modules.password.di

import com.brilatix.app.di.AppComponent
import com.brilatix.core.di.FragmentScope
import com.brilatix.modules.password.view.PasswordFragment
import dagger.BindsInstance
import dagger.Component

@Component(dependencies = [AppComponent::class], modules = [PasswordModule::class])
@FragmentScope
interface PasswordComponent {

    @Component.Factory
    interface Factory {

        fun create(
            appComponent: AppComponent,
            @BindsInstance passwordFragment: PasswordFragment): PasswordComponent
    }

    fun inject(fragment: PasswordFragment)
}
