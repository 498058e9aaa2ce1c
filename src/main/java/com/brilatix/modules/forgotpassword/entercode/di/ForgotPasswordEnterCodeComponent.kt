/*
 * Dagger component that builds the enter-code screen's graph at fragment scope. It combines the
 * presenter and router bindings from its module with what AppComponent exposes, and it injects
 * into the fragment.
 */
package com.brilatix.modules.forgotpassword.entercode.di

import com.brilatix.app.di.AppComponent
import com.brilatix.core.di.FragmentScope
import com.brilatix.modules.forgotpassword.entercode.view.ForgotPasswordEnterCodeFragment
import dagger.BindsInstance
import dagger.Component

@FragmentScope
@Component(modules = [ForgotPasswordEnterCodeModule::class],
        dependencies = [AppComponent::class])
interface ForgotPasswordEnterCodeComponent {

    fun inject(fragment: ForgotPasswordEnterCodeFragment)

    @Component.Factory
    interface Factory {
        // The caller passes the app-wide component, and the fragment itself is bound as an
        // instance, so any class in this graph may inject it.
        fun create(component: AppComponent, @BindsInstance fragment: ForgotPasswordEnterCodeFragment): ForgotPasswordEnterCodeComponent
    }
}
