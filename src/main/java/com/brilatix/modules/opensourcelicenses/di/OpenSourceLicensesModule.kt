/*
 * Maps the contract's presenter and router interfaces to their concrete classes, which Dagger
 * constructs itself. Both carry the fragment scope, so each component hands out one shared
 * instance of each.
 */
package com.brilatix.modules.opensourcelicenses.di

import com.brilatix.core.di.FragmentScope
import com.brilatix.modules.opensourcelicenses.contract.OpenSourceLicensesContract
import com.brilatix.modules.opensourcelicenses.presenter.OpenSourceLicensesPresenter
import com.brilatix.modules.opensourcelicenses.router.OpenSourceLicensesRouter
import dagger.Binds
import dagger.Module

@Module
abstract class OpenSourceLicensesModule {

    /**
     * Without the scope, each request for the presenter would build a new instance with its own
     * view reference.
     */
    @FragmentScope
    @Binds
    abstract fun bindPresenter(presenter: OpenSourceLicensesPresenter): OpenSourceLicensesContract.Presenter

    @FragmentScope
    @Binds
    abstract fun bindRouter(router: OpenSourceLicensesRouter): OpenSourceLicensesContract.Router
}
