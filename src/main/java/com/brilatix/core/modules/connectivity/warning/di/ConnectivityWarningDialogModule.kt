/*
 * Maps the contract's presenter and router interfaces to their concrete classes, so the fragment
 * and presenter depend only on the interfaces.
 */
package com.brilatix.core.modules.connectivity.warning.di

import com.brilatix.core.di.FragmentScope
import com.brilatix.core.modules.connectivity.warning.contract.ConnectivityWarningDialogContract
import com.brilatix.core.modules.connectivity.warning.presenter.ConnectivityWarningDialogPresenter
import com.brilatix.core.modules.connectivity.warning.router.ConnectivityWarningDialogRouter
import dagger.Binds
import dagger.Module

@Module
abstract class ConnectivityWarningDialogModule {

    /**
     * Fragment scope gives one presenter per subcomponent, so it is shared for the life of that
     * dialog.
     */
    @FragmentScope
    @Binds
    abstract fun bindPresenter(presenter: ConnectivityWarningDialogPresenter): ConnectivityWarningDialogContract.Presenter

    /**
     * The router needs the fragment itself, supplied through the factory's bound instance.
     */
    @FragmentScope
    @Binds
    abstract fun bindRouter(router: ConnectivityWarningDialogRouter): ConnectivityWarningDialogContract.Router
}
