/*
 * Binds the presenter and router contract interfaces to DeliveryDetailsPresenter and
 * DeliveryDetailsRouter. Any request for DeliveryDetailsContract.Presenter or
 * DeliveryDetailsContract.Router inside the subcomponent receives those classes.
 */
package com.brilatix.orderahead.modules.deliverydetails.di

import com.brilatix.orderahead.modules.deliverydetails.contract.DeliveryDetailsContract
import com.brilatix.orderahead.modules.deliverydetails.presenter.DeliveryDetailsPresenter
import com.brilatix.orderahead.modules.deliverydetails.router.DeliveryDetailsRouter
import dagger.Binds
import dagger.Module

@Module
abstract class DeliveryDetailsModule {

    @Binds
    abstract fun bindPresenter(presenter: DeliveryDetailsPresenter): DeliveryDetailsContract.Presenter

    @Binds
    abstract fun bindRouter(router: DeliveryDetailsRouter): DeliveryDetailsContract.Router

}
