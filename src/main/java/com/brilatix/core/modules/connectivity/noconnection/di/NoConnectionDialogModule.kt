/*
 * Dagger module that maps the dialog contract's presenter and router interfaces to their concrete
 * classes, so code asking for an interface receives that class.
 */
package com.brilatix.core.modules.connectivity.noconnection.di

import com.brilatix.core.di.FragmentScope
import com.brilatix.core.modules.connectivity.noconnection.contract.NoConnectionDialogContract
import com.brilatix.core.modules.connectivity.noconnection.presenter.NoConnectionDialogPresenter
import com.brilatix.core.modules.connectivity.noconnection.router.NoConnectionDialogRouter
import dagger.Binds
import dagger.Module

@Module
abstract class NoConnectionDialogModule {

    /**
     * Fragment scope keeps one instance per component, so lookups within one dialog share it.
     */
    @Binds
    @FragmentScope
    abstract fun bindPresenter(presenter: NoConnectionDialogPresenter): NoConnectionDialogContract.Presenter

    @Binds
    @FragmentScope
    abstract fun bindRouter(router: NoConnectionDialogRouter): NoConnectionDialogContract.Router
}
