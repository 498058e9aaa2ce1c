/*
 * Dagger component that builds the enter-code screen's graph from the app component plus the
 * fragment instance, then injects the fragment; bindings come from EnterCodeModule and share the
 * fragment scope.
 */
package com.brilatix.modules.signup.entercode.di

import com.brilatix.app.di.AppComponent
import com.brilatix.core.di.FragmentScope
import com.brilatix.modules.signup.entercode.view.EnterCodeFragment
import dagger.BindsInstance
import dagger.Component

@FragmentScope
@Component(dependencies = [AppComponent::class], modules = [EnterCodeModule::class])
interface EnterCodeComponent {
    fun inject(fragment: EnterCodeFragment)

    @Component.Factory
    interface Factory {
        fun create(
            component: AppComponent,
            @BindsInstance fragment: EnterCodeFragment
        ): EnterCodeComponent
    }
}
