/*
 * Tells Dagger which classes to supply for the routes contract interfaces. Requests for the
 * presenter and router get RoutesPresenter and RoutesRouter, one instance of each per fragment
 * scope.
 */
package com.brilatix.modules.shuttle.routes.di

import com.brilatix.core.di.FragmentScope
import com.brilatix.modules.shuttle.routes.contract.RoutesContract
import com.brilatix.modules.shuttle.routes.presenter.RoutesPresenter
import com.brilatix.modules.shuttle.routes.router.RoutesRouter
import dagger.Binds
import dagger.Module

@Module
abstract class RoutesModule {

    @FragmentScope
    @Binds
    abstract fun bindPresenter(presenter: RoutesPresenter): RoutesContract.Presenter

    @FragmentScope
    @Binds
    abstract fun bindRouter(router: RoutesRouter): RoutesContract.Router
}
