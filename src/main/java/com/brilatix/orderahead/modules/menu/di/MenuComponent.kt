/*
 * Dagger subcomponent that injects a MenuFragment, binding the fragment as an instance so
 * MenuModule's bindings can receive it.
 */
package com.brilatix.orderahead.modules.menu.di

import com.brilatix.orderahead.modules.menu.view.MenuFragment
import dagger.BindsInstance
import dagger.Subcomponent

@Subcomponent(
    modules = [
        MenuModule::class
    ]
)
interface MenuComponent {

    fun inject(fragment: MenuFragment)

    @Subcomponent.Factory
    fun interface Factory {
        fun create(@BindsInstance fragment: MenuFragment): MenuComponent
    }
}
