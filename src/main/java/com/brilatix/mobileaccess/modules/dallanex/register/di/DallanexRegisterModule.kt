package com.brilatix.mobileaccess.modules.dallanex.register.di

import com.brilatix.mobileaccess.modules.dallanex.register.contract.DallanexRegisterContract
import com.brilatix.mobileaccess.modules.dallanex.register.presenter.DallanexRegisterPresenter
import com.brilatix.mobileaccess.modules.dallanex.register.router.DallanexRegisterRouter
import dagger.Binds
import dagger.Module

@Module
abstract class DallanexRegisterModule {

    /**
     * Maps the contract interfaces to concrete classes, so the fragment depends only on
     * DallanexRegisterContract.Presenter and Router.
     */
    @Binds
    abstract fun bindPresenter(presenter: DallanexRegisterPresenter): DallanexRegisterContract.Presenter

    @Binds
    abstract fun bindRouter(router: DallanexRegisterRouter): DallanexRegisterContract.Router

}
