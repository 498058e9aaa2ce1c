/*
 * Maps the contract's presenter and router interfaces to their concrete classes inside the
 * fragment scope, so anything asking for an interface gets one shared instance per component.
 */
package com.brilatix.modules.nopermissions.di

import com.brilatix.core.di.FragmentScope
import com.brilatix.modules.nopermissions.contract.MissingCredentialsDialogContract
import com.brilatix.modules.nopermissions.presenter.MissingCredentialsDialogPresenter
import com.brilatix.modules.nopermissions.router.MissingCredentialsDialogRouter
import dagger.Binds
import dagger.Module

@Module
abstract class MissingCredentialsModule {
    @FragmentScope
    @Binds
    abstract fun bindPresenter(
        presenter: MissingCredentialsDialogPresenter
    ): MissingCredentialsDialogContract.Presenter

    @FragmentScope
    @Binds
    abstract fun bindRouter(
        router: MissingCredentialsDialogRouter
    ): MissingCredentialsDialogContract.Router
}
