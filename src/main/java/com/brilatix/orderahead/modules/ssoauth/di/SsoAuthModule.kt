/*
 * Maps the contract's Presenter and Router interfaces to SsoAuthPresenter and SsoAuthRouter, so
 * injecting either contract type yields those constructor-built classes.
 */
package com.brilatix.orderahead.modules.ssoauth.di

import com.brilatix.orderahead.modules.ssoauth.contract.SsoAuthContract
import com.brilatix.orderahead.modules.ssoauth.presenter.SsoAuthPresenter
import com.brilatix.orderahead.modules.ssoauth.router.SsoAuthRouter

import dagger.Binds
import dagger.Module

@Module
abstract class SsoAuthModule {

    @Binds
    abstract fun bindPresenter(presenter: SsoAuthPresenter): SsoAuthContract.Presenter

    @Binds
    abstract fun bindRouter(router: SsoAuthRouter): SsoAuthContract.Router
}
