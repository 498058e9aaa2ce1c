/*
 * Dagger bindings that make requests for the delivery contract's Presenter and Router resolve to
 * DeliveryPresenter and DeliveryRouter, so the router injected into DeliveryPresenter is a
 * DeliveryRouter.
 */
package com.brilatix.orderahead.modules.delivery.di

import com.brilatix.orderahead.modules.delivery.contract.DeliveryContract
import com.brilatix.orderahead.modules.delivery.presenter.DeliveryPresenter
import com.brilatix.orderahead.modules.delivery.router.DeliveryRouter
import dagger.Binds
import dagger.Module

@Module
abstract class DeliveryModule {

    @Binds
    abstract fun bindPresenter(presenter: DeliveryPresenter): DeliveryContract.Presenter

    @Binds
    abstract fun bindRouter(router: DeliveryRouter): DeliveryContract.Router

}
