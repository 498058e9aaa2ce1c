/*
 * Maps the screen's contract interfaces to their concrete classes so Dagger can supply them. Under
 * @FragmentScope, each component keeps one presenter and one router and shares them with
 * everything it injects.
 */
package com.brilatix.modules.localloggerdetails.di

import com.brilatix.core.di.FragmentScope
import com.brilatix.modules.localloggerdetails.contract.LocalLoggerDetailsContract
import com.brilatix.modules.localloggerdetails.presenter.LocalLoggerDetailsPresenter
import com.brilatix.modules.localloggerdetails.router.LocalLoggerDetailsRouter

import dagger.Binds
import dagger.Module

@Module
abstract class LocalLoggerDetailsModule {

    @Binds
    @FragmentScope
    abstract fun bindPresenter(presenter: LocalLoggerDetailsPresenter): LocalLoggerDetailsContract.Presenter

    @Binds
    @FragmentScope
    abstract fun bindRouter(router: LocalLoggerDetailsRouter): LocalLoggerDetailsContract.Router
}
