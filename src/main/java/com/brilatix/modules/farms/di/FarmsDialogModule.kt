/*
 * Maps the contract's Presenter and Router interfaces to their concrete classes, so Dagger
 * supplies FarmsDialogPresenter and FarmsDialogRouter wherever those interfaces are requested.
 */
package com.brilatix.modules.farms.di

import com.brilatix.modules.farms.contract.FarmsDialogContract
import com.brilatix.modules.farms.presenter.FarmsDialogPresenter
import com.brilatix.modules.farms.router.FarmsDialogRouter
import dagger.Binds
import dagger.Module

@Module
abstract class FarmsDialogModule {

    @Binds
    abstract fun bindPresenter(presenter: FarmsDialogPresenter): FarmsDialogContract.Presenter

    @Binds
    abstract fun bindRouter(router: FarmsDialogRouter): FarmsDialogContract.Router
}
