/*
 * Dagger component that injects ResetPasswordFragment, drawing app-wide bindings from AppComponent
 * and screen bindings from ResetPasswordModule.
 */
package com.brilatix.modules.forgotpassword.password.di

import com.brilatix.app.di.AppComponent
import com.brilatix.core.di.FragmentScope
import com.brilatix.modules.forgotpassword.password.view.ResetPasswordFragment
import dagger.BindsInstance
import dagger.Component

@FragmentScope
@Component(
    dependencies = [AppComponent::class],
    modules = [ResetPasswordModule::class]
)
interface ResetPasswordComponent {

    fun inject(fragment: ResetPasswordFragment)

    @Component.Factory
    interface Factory {
        fun create(
            component: AppComponent,
            @BindsInstance fragment: ResetPasswordFragment
        ): ResetPasswordComponent
    }
}
