/*
 * Maps the contract interfaces to their concrete classes, so asking for PathContract.Presenter or
 * PathContract.Router yields a PathPresenter or PathRouter.
 */
package com.brilatix.modules.shuttle.inboundoutbound.di

import com.brilatix.core.di.FragmentScope
import com.brilatix.modules.shuttle.inboundoutbound.contract.PathContract
import com.brilatix.modules.shuttle.inboundoutbound.presenter.PathPresenter
import com.brilatix.modules.shuttle.inboundoutbound.router.PathRouter
import dagger.Binds
import dagger.Module

@Module
abstract class PathModule {

    /**
     * Fragment scope means one presenter instance serves the whole component.
     */
    @FragmentScope
    @Binds
    abstract fun bindPresenter(presenter: PathPresenter): PathContract.Presenter

    @FragmentScope
    @Binds
    abstract fun bindRouter(router: PathRouter): PathContract.Router
}
