/*
 * Binds the request-access contract interfaces to concrete classes, so any injection point asking
 * for the Presenter or Router contract receives RequestAccessPresenter or RequestAccessRouter.
 */
package com.brilatix.mobileaccess.modules.requestaccess.di

import com.brilatix.mobileaccess.modules.requestaccess.contract.RequestAccessContract
import com.brilatix.mobileaccess.modules.requestaccess.presenter.RequestAccessPresenter
import com.brilatix.mobileaccess.modules.requestaccess.router.RequestAccessRouter

import dagger.Binds
import dagger.Module

@Module
abstract class RequestAccessModule {

    @Binds
    abstract fun bindPresenter(presenter: RequestAccessPresenter): RequestAccessContract.Presenter

    @Binds
    abstract fun bindRouter(router: RequestAccessRouter): RequestAccessContract.Router

}
