/*
 * Dagger subcomponent that injects SsoAuthFragment. The fragment is bound as an instance, so
 * SsoAuthRouter can receive it through its constructor.
 */
package com.brilatix.orderahead.modules.ssoauth.di

import com.brilatix.orderahead.modules.ssoauth.view.SsoAuthFragment

import dagger.BindsInstance
import dagger.Subcomponent

@Subcomponent(modules = [SsoAuthModule::class])
interface SsoAuthComponent {

    fun inject(fragment: SsoAuthFragment)

    @Subcomponent.Factory
    interface Factory {
        fun create(@BindsInstance fragment: SsoAuthFragment): SsoAuthComponent
    }
}
