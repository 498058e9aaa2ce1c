/*
 * Lets a host supply the menu subcomponent for a given fragment.
 */
package com.brilatix.orderahead.modules.menu.di

import com.brilatix.orderahead.modules.menu.view.MenuFragment

interface MenuComponentProvider {
    fun provideMenuComponent(fragment: MenuFragment): MenuComponent
}
