/*
 * Builds a fragment-scoped Dagger graph for the verification screen from the app component and the
 * fragment itself, then injects the fragment's dependencies.
 */
package com.brilatix.modules.signup.verify.di

import com.brilatix.app.di.AppComponent
import com.brilatix.core.di.FragmentScope
import com.brilatix.modules.signup.verify.view.VerifyAccountFragment
import dagger.BindsInstance
import dagger.Component

@FragmentScope
@Component(modules = [VerifyAccountModule::class], dependencies = [AppComponent::class])
interface VerifyAccountComponent {
    @Component.Factory
    interface Factory {
        /**
         * Binding the fragment as an instance lets the router take it through its constructor.
         */
        fun create(appComponent: AppComponent, @BindsInstance fragment: VerifyAccountFragment): VerifyAccountComponent
    }

    fun inject(verifyAccountFragment: VerifyAccountFragment)
}
