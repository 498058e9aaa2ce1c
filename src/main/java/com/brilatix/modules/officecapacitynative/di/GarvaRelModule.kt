/*
 * Binds GarvaRelContract's presenter and router interfaces to GarvaRelPresenter and
 * GarvaRelRouter, each kept once per fragment-scoped component, so one fragment shares a single
 * instance of each.
 */
package com.brilatix.modules.officecapacitynative.di

import com.brilatix.core.di.FragmentScope
import com.brilatix.modules.officecapacitynative.contract.GarvaRelContract
import com.brilatix.modules.officecapacitynative.presenter.GarvaRelPresenter
import com.brilatix.modules.officecapacitynative.router.GarvaRelRouter
import dagger.Binds
import dagger.Module

@Module
abstract class GarvaRelModule {

    @Binds
    @FragmentScope
    abstract fun bindPresenter(presenter: GarvaRelPresenter): GarvaRelContract.Presenter

    @Binds
    @FragmentScope
    abstract fun bindRouter(router: GarvaRelRouter): GarvaRelContract.Router
}
