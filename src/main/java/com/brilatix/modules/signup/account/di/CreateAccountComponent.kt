/*
 * Dagger component for the create-account fragment. It takes its shared dependencies from the app
 * component and its presenter and router bindings from CreateAccountModule.
 */
package com.brilatix.modules.signup.account.di

import com.brilatix.app.di.AppComponent
import com.brilatix.core.di.FragmentScope
import com.brilatix.modules.signup.account.view.CreateAccountFragment
import dagger.BindsInstance
import dagger.Component

@FragmentScope
@Component(
    modules = [
        CreateAccountModule::class
    ],
    dependencies = [
        AppComponent::class
    ]
)
interface CreateAccountComponent {
    fun inject(fragment: CreateAccountFragment)

    @Component.Factory
    interface Factory {
        // The fragment is bound as an instance, so scoped objects can receive it by injection.
        fun create(
            component: AppComponent,
            @BindsInstance fragment: CreateAccountFragment,
        ): CreateAccountComponent
    }
}
