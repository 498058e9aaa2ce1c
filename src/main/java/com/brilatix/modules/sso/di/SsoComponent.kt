/*
 * Dagger component for the sign-in fragment, scoped to FragmentScope and taking bindings from
 * AppComponent plus SsoModule.
 */
package com.brilatix.modules.sso.di

import com.brilatix.app.di.AppComponent
import com.brilatix.core.di.FragmentScope
import com.brilatix.modules.sso.view.SsoSignInFragment
import dagger.BindsInstance
import dagger.Component

@FragmentScope
@Component(
    modules = [SsoModule::class],
    dependencies = [AppComponent::class]
)
interface SsoComponent {

    fun inject(fragment: SsoSignInFragment)

    @Component.Factory
    interface Factory {
        // Binds the fragment instance into the graph; call inject afterwards to fill its fields.
        fun create(
            component: AppComponent,
            @BindsInstance fragment: SsoSignInFragment
        ): SsoComponent
    }
}
