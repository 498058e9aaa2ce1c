/*
 * Tells Dagger to answer InPersonContract.Presenter and Router requests with the
 * @Inject-constructed InPersonPresenter and InPersonRouter, mapping each interface to its
 * implementation without a provider body.
 */
package com.brilatix.orderahead.modules.inperson.di

import com.brilatix.orderahead.modules.inperson.contract.InPersonContract
import com.brilatix.orderahead.modules.inperson.presenter.InPersonPresenter
import com.brilatix.orderahead.modules.inperson.router.InPersonRouter

import dagger.Binds
import dagger.Module

@Module
abstract class InPersonModule {

    @Binds
    abstract fun bindPresenter(presenter: InPersonPresenter): InPersonContract.Presenter

    @Binds
    abstract fun bindRouter(router: InPersonRouter): InPersonContract.Router
}
