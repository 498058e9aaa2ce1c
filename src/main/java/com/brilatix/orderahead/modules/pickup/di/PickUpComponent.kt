/*
 * Dagger subcomponent that injects a PickUpFragment; its factory binds the fragment instance so
 * PickUpModule's bindings, such as PickUpRouter, can receive it.
 */
package com.brilatix.orderahead.modules.pickup.di

import com.brilatix.orderahead.modules.pickup.view.PickUpFragment

import dagger.BindsInstance
import dagger.Subcomponent

@Subcomponent(modules = [PickUpModule::class])
interface PickUpComponent {
    fun inject(fragment: PickUpFragment)

    @Subcomponent.Factory
    interface Factory {
        fun create(@BindsInstance fragment: PickUpFragment): PickUpComponent
    }
}
