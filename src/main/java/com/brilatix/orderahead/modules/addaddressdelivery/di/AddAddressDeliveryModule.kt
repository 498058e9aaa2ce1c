/*
 * Maps the screen's contract interfaces to concrete classes, so Dagger can satisfy requests for
 * Contract.Presenter and Contract.Router.
 */
package com.brilatix.orderahead.modules.addaddressdelivery.di

import com.brilatix.orderahead.modules.addaddressdelivery.contract.AddAddressDeliveryContract
import com.brilatix.orderahead.modules.addaddressdelivery.presenter.AddAddressDeliveryPresenter
import com.brilatix.orderahead.modules.addaddressdelivery.router.AddAddressDeliveryRouter
import dagger.Binds
import dagger.Module

@Module
abstract class AddAddressDeliveryModule {

    /**
     * The presenter's constructor asks for Contract.Router, so the router binding below must stay
     * in this module for it to be built.
     */
    @Binds
    abstract fun bindPresenter(presenter: AddAddressDeliveryPresenter): AddAddressDeliveryContract.Presenter

    @Binds
    abstract fun bindRouter(router: AddAddressDeliveryRouter): AddAddressDeliveryContract.Router
}
