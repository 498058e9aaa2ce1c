/*
 * Lets a MenuItemFragment ask its host for a MenuItemComponent built around that fragment.
 */
package com.brilatix.orderahead.modules.menuitem.di

import com.brilatix.orderahead.modules.menuitem.view.MenuItemFragment

interface MenuItemComponentProvider {

    fun provideMenuItemComponent(fragment: MenuItemFragment): MenuItemComponent
}
