/*
 * Dagger bindings that map the card contract's Presenter and Router to DallanexCardPresenter and
 * DallanexCardRouter. Injecting a contract type therefore yields those classes, which Dagger must
 * be able to construct.
 */
package com.brilatix.mobileaccess.modules.dallanex.card.di

import com.brilatix.mobileaccess.modules.dallanex.card.contract.DallanexCardContract
import com.brilatix.mobileaccess.modules.dallanex.card.presener.DallanexCardPresenter
import com.brilatix.mobileaccess.modules.dallanex.card.router.DallanexCardRouter
import dagger.Binds
import dagger.Module

@Module
abstract class DallanexCardModule {

    @Binds
    abstract fun bindPresenter(presenter: DallanexCardPresenter): DallanexCardContract.Presenter

    @Binds
    abstract fun bindRouter(router: DallanexCardRouter): DallanexCardContract.Router
}
