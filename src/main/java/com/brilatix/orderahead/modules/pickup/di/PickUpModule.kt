/*
 * Binds the pick-up contract's Router and Presenter interfaces to PickUpRouter and
 * PickUpPresenter, so requests for these contract types inside PickUpComponent resolve to those
 * concrete classes.
 */
package com.brilatix.orderahead.modules.pickup.di

import com.brilatix.orderahead.modules.pickup.contract.PickUpContract
import com.brilatix.orderahead.modules.pickup.presenter.PickUpPresenter
import com.brilatix.orderahead.modules.pickup.router.PickUpRouter

import dagger.Binds
import dagger.Module

@Module
abstract class PickUpModule {
    @Binds
    abstract fun bindRouter(router: PickUpRouter): PickUpContract.Router

    @Binds
    abstract fun bindPresenter(presenter: PickUpPresenter): PickUpContract.Presenter
}
