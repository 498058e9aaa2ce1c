/*
 * Maps the contract's Presenter and Router interfaces to MenuPresenter and MenuRouter, so
 * injecting either interface yields that class.
 */
package com.brilatix.orderahead.modules.menu.di

import com.brilatix.orderahead.modules.menu.contract.MenuContract
import com.brilatix.orderahead.modules.menu.presenter.MenuPresenter
import com.brilatix.orderahead.modules.menu.router.MenuRouter
import dagger.Binds
import dagger.Module

@Module
abstract class MenuModule {
    @Binds
    abstract fun bindPresenter(presenter: MenuPresenter): MenuContract.Presenter
    @Binds
    abstract fun bindRouter(router: MenuRouter): MenuContract.Router
}
