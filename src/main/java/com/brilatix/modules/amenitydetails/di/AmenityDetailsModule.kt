/*
 * Maps the contract interfaces to their concrete presenter and router for Dagger. FragmentScope
 * gives one shared instance per component, so the presenter and fragment use one router.
 */
package com.brilatix.modules.amenitydetails.di

import com.brilatix.core.di.FragmentScope
import com.brilatix.modules.amenitydetails.contract.AmenityDetailsContract
import com.brilatix.modules.amenitydetails.presenter.AmenityDetailsPresenter
import com.brilatix.modules.amenitydetails.router.AmenityDetailsRouter
import dagger.Binds
import dagger.Module

@Module
abstract class AmenityDetailsModule {

    @FragmentScope
    @Binds
    abstract fun bindPresenter(presenter: AmenityDetailsPresenter): AmenityDetailsContract.Presenter

    @FragmentScope
    @Binds
    abstract fun bindRouter(router: AmenityDetailsRouter): AmenityDetailsContract.Router
}
