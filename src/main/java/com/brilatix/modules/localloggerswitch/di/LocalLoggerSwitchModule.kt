/*
 * Maps the contract's presenter and router interfaces onto their concrete classes, so requests for
 * either interface get the injectable implementation.
 */
package com.brilatix.modules.localloggerswitch.di

import com.brilatix.core.di.FragmentScope
import com.brilatix.modules.localloggerswitch.contract.LocalLoggerSwitchDialogContract
import com.brilatix.modules.localloggerswitch.presenter.LocalLoggerSwitchDialogPresenter
import com.brilatix.modules.localloggerswitch.router.LocalLoggerSwitchDialogRouter
import dagger.Binds
import dagger.Module

/**
 * Dagger module, provides dependencies for LocalLoggerSwitch module
 */
@Module
abstract class LocalLoggerSwitchModule {

    /**
     * Fragment scope keeps one presenter and one router per component, and each fragment builds
     * its own component.
     */
    @FragmentScope
    @Binds
    abstract fun bindPresenter(presenter: LocalLoggerSwitchDialogPresenter): LocalLoggerSwitchDialogContract.Presenter

    @FragmentScope
    @Binds
    abstract fun bindRouter(dialogRouter: LocalLoggerSwitchDialogRouter): LocalLoggerSwitchDialogContract.Router
}
