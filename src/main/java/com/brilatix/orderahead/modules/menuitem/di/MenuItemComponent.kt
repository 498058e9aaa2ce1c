/*
 * Dagger subcomponent for the menu item screen. Its factory takes the MenuItemFragment as a bound
 * instance, so the graph built from MenuItemModule can inject into that same fragment.
 */
package com.brilatix.orderahead.modules.menuitem.di

import com.brilatix.orderahead.modules.menuitem.view.MenuItemFragment
import dagger.BindsInstance
import dagger.Subcomponent

@Subcomponent(
    modules = [MenuItemModule::class]
)
interface MenuItemComponent {

    fun inject(fragment: MenuItemFragment)

    @Subcomponent.Factory
    interface Factory {

        fun create(
            @BindsInstance fragment: MenuItemFragment
        ): MenuItemComponent
    }
}
