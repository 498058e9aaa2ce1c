/*
 * Maps the contract's presenter and router interfaces to their concrete classes. Dagger builds
 * both through their @Inject constructors whenever the subcomponent supplies them.
 */
package com.brilatix.orderahead.modules.parent.di

import com.brilatix.orderahead.modules.parent.contract.OrderAheadParentContract
import com.brilatix.orderahead.modules.parent.presenter.OrderAheadParentPresenter
import com.brilatix.orderahead.modules.parent.router.OrderAheadParentRouter
import dagger.Binds
import dagger.Module

@Module
abstract class OrderAheadParentModule {

    @Binds
    abstract fun bindPresenter(presenter: OrderAheadParentPresenter): OrderAheadParentContract.Presenter

    @Binds
    abstract fun bindRouter(router: OrderAheadParentRouter): OrderAheadParentContract.Router
}
