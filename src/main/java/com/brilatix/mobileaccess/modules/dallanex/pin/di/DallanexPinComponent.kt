/*
 * Dagger subcomponent for the PIN screen: its factory binds the given fragment instance, so the
 * router can receive it, and inject fills that fragment's fields.
 */
package com.brilatix.mobileaccess.modules.dallanex.pin.di

import com.brilatix.mobileaccess.modules.dallanex.pin.view.DallanexPinFragment

import dagger.BindsInstance
import dagger.Subcomponent

@Subcomponent(modules = [DallanexPinModule::class])
interface DallanexPinComponent {
    @Subcomponent.Factory
    interface Factory {
        fun create(@BindsInstance fragment: DallanexPinFragment): DallanexPinComponent
    }

    fun inject(fragment: DallanexPinFragment)
}
