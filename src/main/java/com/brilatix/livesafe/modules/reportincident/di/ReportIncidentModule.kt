/*
 * Maps ReportIncidentContract.Presenter and ReportIncidentContract.Router to their concrete
 * classes, so anything injected through ReportIncidentComponent asks only for the contract
 * interfaces.
 */
package com.brilatix.livesafe.modules.reportincident.di

import com.brilatix.livesafe.modules.reportincident.contract.ReportIncidentContract
import com.brilatix.livesafe.modules.reportincident.presenter.ReportIncidentPresenter
import com.brilatix.livesafe.modules.reportincident.router.ReportIncidentRouter

import dagger.Binds
import dagger.Module

@Module
abstract class ReportIncidentModule {

    @Binds
    abstract fun bindPresenter(presenter: ReportIncidentPresenter): ReportIncidentContract.Presenter

    @Binds
    abstract fun bindRouter(router: ReportIncidentRouter): ReportIncidentContract.Router
}
