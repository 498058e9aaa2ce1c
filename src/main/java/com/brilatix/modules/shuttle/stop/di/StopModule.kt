/*
 * Maps the stop contract's presenter and router interfaces to StopPresenter and StopRouter; with
 * FragmentScope, each StopComponent hands out one shared instance of each.
 */
package com.brilatix.modules.shuttle.stop.di

import com.brilatix.core.di.FragmentScope
import com.brilatix.modules.shuttle.stop.contract.StopContract
import com.brilatix.modules.shuttle.stop.presenter.StopPresenter
import com.brilatix.modules.shuttle.stop.router.StopRouter

import dagger.Binds
import dagger.Module

@Module
abstract class StopModule {

    @FragmentScope
    @Binds
    abstract fun bindPresenter(presenter: StopPresenter): StopContract.Presenter

    @FragmentScope
    @Binds
    abstract fun bindRouter(router: StopRouter): StopContract.Router

}
