/*
 * Maps the contract's presenter and router interfaces onto their concrete classes, each kept as
 * one instance per component.
 */
package com.brilatix.modules.localloggerinfo.di

import com.brilatix.core.di.FragmentScope
import com.brilatix.modules.localloggerinfo.contract.LocalLoggerInfoContract
import com.brilatix.modules.localloggerinfo.presenter.LocalLoggerInfoPresenter
import com.brilatix.modules.localloggerinfo.router.LocalLoggerInfoRouter
import dagger.Binds
import dagger.Module

@Module
abstract class LocalLoggerInfoModule {

    /**
     * The fragment injects the concrete presenter type, which Dagger builds from that class's own
     * constructor rather than through this interface binding.
     */
    @FragmentScope
    @Binds
    abstract fun bindPresenter(presenter: LocalLoggerInfoPresenter): LocalLoggerInfoContract.Presenter

    @FragmentScope
    @Binds
    abstract fun bindRouter(router: LocalLoggerInfoRouter): LocalLoggerInfoContract.Router

}
