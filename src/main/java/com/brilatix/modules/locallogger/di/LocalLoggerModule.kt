/*
 * Maps the contract interfaces to their concrete presenter and router. Both bindings are
 * fragment-scoped, so each LocalLoggerComponent hands out one shared instance per interface.
 */
package com.brilatix.modules.locallogger.di

import com.brilatix.core.di.FragmentScope
import com.brilatix.modules.locallogger.contract.LocalLoggerContract
import com.brilatix.modules.locallogger.presenter.LocalLoggerPresenter
import com.brilatix.modules.locallogger.router.LocalLoggerRouter
import dagger.Binds
import dagger.Module

@Module
abstract class LocalLoggerModule {

    @Binds
    @FragmentScope
    abstract fun bindPresenter(presenter: LocalLoggerPresenter): LocalLoggerContract.Presenter

    @Binds
    @FragmentScope
    abstract fun bindRouter(router: LocalLoggerRouter): LocalLoggerContract.Router
}
