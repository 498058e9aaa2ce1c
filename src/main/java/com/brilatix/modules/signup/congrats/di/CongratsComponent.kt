/*
 * Builds the fragment-scoped graph for the congratulations screen. Shared objects come from the
 * app component, and the fragment instance itself is bound so the router can receive it through
 * its constructor.
 */
package com.brilatix.modules.signup.congrats.di

import com.brilatix.app.di.AppComponent
import com.brilatix.core.di.FragmentScope
import com.brilatix.modules.signup.congrats.view.CongratsFragment
import dagger.BindsInstance
import dagger.Component

@FragmentScope
@Component(dependencies = [AppComponent::class], modules = [CongratsModule::class])
interface CongratsComponent {

    fun inject(fragment: CongratsFragment)

    @Component.Factory
    interface Factory {
        fun create(
            component: AppComponent,
            @BindsInstance fragment: CongratsFragment
        ): CongratsComponent
    }
}
