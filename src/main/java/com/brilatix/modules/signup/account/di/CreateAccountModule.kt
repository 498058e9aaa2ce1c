/*
 * Binds the create-account presenter and router implementations to their contract interfaces. Each
 * binding is fragment-scoped, so one component reuses a single instance.
 */
package com.brilatix.modules.signup.account.di

import com.brilatix.core.di.FragmentScope
import com.brilatix.modules.signup.account.contract.CreateAccountContract
import com.brilatix.modules.signup.account.presenter.CreateAccountPresenter
import com.brilatix.modules.signup.account.router.CreateAccountRouter
import dagger.Binds
import dagger.Module

@Module
abstract class CreateAccountModule {
    /**
     * Requests for the contract Presenter receive the injected CreateAccountPresenter.
     */
    @Binds
    @FragmentScope
    abstract fun bindPresenter(presenter: CreateAccountPresenter): CreateAccountContract.Presenter

    @Binds
    @FragmentScope
    abstract fun bindRouter(router: CreateAccountRouter): CreateAccountContract.Router

}
