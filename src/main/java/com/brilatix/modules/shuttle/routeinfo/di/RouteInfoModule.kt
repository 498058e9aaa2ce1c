/*
 * Binds the concrete presenter and router to their contract interfaces, so the fragment depends
 * only on the interfaces.
 */
package com.brilatix.modules.shuttle.routeinfo.di

import com.brilatix.core.di.FragmentScope
import com.brilatix.modules.shuttle.routeinfo.contract.RouteInfoContract
import com.brilatix.modules.shuttle.routeinfo.presenter.RouteInfoPresenter
import com.brilatix.modules.shuttle.routeinfo.router.RouteInfoRouter
import dagger.Binds
import dagger.Module

@Module
abstract class RouteInfoModule {

    /**
     * FragmentScope gives each component a single presenter, so the view bound through bindView is
     * shared by every place that injects it.
     */
    @Binds
    @FragmentScope
    abstract fun bindPresenter(
        presenter: RouteInfoPresenter
    ): RouteInfoContract.Presenter

    @Binds
    @FragmentScope
    abstract fun bindRouter(
        router: RouteInfoRouter
    ): RouteInfoContract.Router
}
