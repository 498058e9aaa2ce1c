/*
 * Binds CardPresenter and CardRouter to the card contract interfaces, so any request in
 * CardComponent for CardContract.Presenter or CardContract.Router is met by those concrete
 * classes.
 */
package com.brilatix.mobileaccess.modules.card.di

import com.brilatix.mobileaccess.modules.card.contract.CardContract
import com.brilatix.mobileaccess.modules.card.presenter.CardPresenter
import com.brilatix.mobileaccess.modules.card.router.CardRouter
import dagger.Binds
import dagger.Module

@Module
abstract class CardModule {
    @Binds
    abstract fun bindPresenter(presenter: CardPresenter): CardContract.Presenter

    @Binds
    abstract fun bindRouter(router: CardRouter): CardContract.Router
}
