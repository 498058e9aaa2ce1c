/*
 * Maps the concrete presenter and router onto the contract interfaces for Dagger. Requests for
 * BuildingsV1Contract.Presenter or Router then receive BuildingsV1Presenter or BuildingsV1Router.
 */
package com.brilatix.modules.buildings.v1.di

import com.brilatix.core.di.FragmentScope
import com.brilatix.modules.buildings.v1.contract.BuildingsV1Contract
import com.brilatix.modules.buildings.v1.presenter.BuildingsV1Presenter
import com.brilatix.modules.buildings.v1.router.BuildingsV1Router
import dagger.Binds
import dagger.Module

@Module
abstract class BuildingsV1Module {

    /**
     * Fragment scope keeps one presenter per component instance, and the router below is scoped
     * the same way.
     */
    @FragmentScope
    @Binds
    abstract fun bindPresenter(presenter: BuildingsV1Presenter): BuildingsV1Contract.Presenter

    @FragmentScope
    @Binds
    abstract fun bindRouter(router: BuildingsV1Router): BuildingsV1Contract.Router

}
