/*
 * Dagger bindings that answer requests for MainMenuContract.Presenter and Router with
 * MainMenuPresenter and MainMenuRouter inside MainMenuComponent.
 */
package com.brilatix.orderahead.modules.mainmenu.di

import com.brilatix.orderahead.modules.mainmenu.contract.MainMenuContract
import com.brilatix.orderahead.modules.mainmenu.presenter.MainMenuPresenter
import com.brilatix.orderahead.modules.mainmenu.router.MainMenuRouter
import dagger.Binds
import dagger.Module

@Module
abstract class MainMenuModule {

    @Binds
    abstract fun bindPresenter(presenter: MainMenuPresenter): MainMenuContract.Presenter

    @Binds
    abstract fun bindRouter(router: MainMenuRouter): MainMenuContract.Router
}
