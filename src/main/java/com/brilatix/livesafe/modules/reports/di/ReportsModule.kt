/*
 * Dagger bindings that map the reports contract's presenter and router interfaces to concrete
 * classes, so any request for either interface receives the injected implementation.
 */
package com.brilatix.livesafe.modules.reports.di

import com.brilatix.livesafe.modules.reports.contract.ReportsContract
import com.brilatix.livesafe.modules.reports.presenter.ReportsPresenter
import com.brilatix.livesafe.modules.reports.router.ReportsRouter
import dagger.Binds
import dagger.Module

@Module
abstract class ReportsModule {
    @Binds
    abstract fun bindPresenter(presenter: ReportsPresenter): ReportsContract.Presenter

    @Binds
    abstract fun bindRouter(router: ReportsRouter): ReportsContract.Router
}
