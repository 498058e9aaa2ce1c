/*
 * Maps the home contract's Presenter and Router interfaces to concrete classes for HomeComponent.
 */
package com.brilatix.modules.home.di

import com.brilatix.core.di.FragmentScope
import com.brilatix.modules.home.contract.HomeContract
import com.brilatix.modules.home.presenter.HomePresenter
import com.brilatix.modules.home.router.HomeRouter
import dagger.Binds
import dagger.Module

@Module
abstract class HomeModule {

    /**
     * The scope makes each HomeComponent hand out one shared presenter instance.
     */
    @FragmentScope
    @Binds
    abstract fun bindPresenter(presenter: HomePresenter): HomeContract.Presenter

    @FragmentScope
    @Binds
    abstract fun bindRouter(router: HomeRouter): HomeContract.Router
}
