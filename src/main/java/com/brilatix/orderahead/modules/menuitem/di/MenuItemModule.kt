/*
 * Tells Dagger which classes fill the screen's contract interfaces. Code asking for
 * MenuItemContract.Presenter or Router receives MenuItemPresenter or MenuItemRouter, with no
 * provider method needed.
 */
package com.brilatix.orderahead.modules.menuitem.di

import com.brilatix.orderahead.modules.menuitem.contract.MenuItemContract
import com.brilatix.orderahead.modules.menuitem.presenter.MenuItemPresenter
import com.brilatix.orderahead.modules.menuitem.router.MenuItemRouter
import dagger.Binds
import dagger.Module

@Module
abstract class MenuItemModule {

    @Binds
    abstract fun bindPresenter(presenter: MenuItemPresenter): MenuItemContract.Presenter

    @Binds
    abstract fun bindRouter(router: MenuItemRouter): MenuItemContract.Router
}
