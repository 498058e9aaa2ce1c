/*
 * Builds the fragment-scoped Dagger graph for the verify-account screen from an AppComponent plus
 * the fragment instance. The factory binds the fragment so that the router can receive it, and
 * inject then fills the fragment's injected fields from this graph.
 */
package com.brilatix.modules.forgotpassword.verify.di

import com.brilatix.app.di.AppComponent
import com.brilatix.core.di.FragmentScope
import com.brilatix.modules.forgotpassword.verify.view.ForgotPasswordVerifyAccountFragment
import dagger.BindsInstance
import dagger.Component

@FragmentScope
@Component(dependencies = [AppComponent::class], modules = [ForgotPasswordVerifyAccountModule::class])
interface ForgotPasswordVerifyAccountComponent {
    fun inject(fragment: ForgotPasswordVerifyAccountFragment)
    @Component.Factory
    interface Factory {
        fun create(
            component: AppComponent,
            @BindsInstance fragment: ForgotPasswordVerifyAccountFragment
        ): ForgotPasswordVerifyAccountComponent
    }
}
