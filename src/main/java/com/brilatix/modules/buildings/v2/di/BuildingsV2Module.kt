/*
 * Binds the contract's presenter and router interfaces to their concrete classes. Code that asks
 * for an interface gets the concrete type, which Dagger builds through that type's own injectable
 * constructor.
 */
package com.brilatix.modules.buildings.v2.di

import com.brilatix.core.di.FragmentScope
import com.brilatix.modules.buildings.v2.contract.BuildingsV2Contract
import com.brilatix.modules.buildings.v2.presenter.BuildingsV2Presenter
import com.brilatix.modules.buildings.v2.router.BuildingsV2Router

import dagger.Binds
import dagger.Module

@Module
abstract class BuildingsV2Module {

    /**
     * FragmentScope makes one component hand out the same presenter instance to every request.
     */
    @FragmentScope
    @Binds
    abstract fun bindPresenter(presenter: BuildingsV2Presenter)
            : BuildingsV2Contract.Presenter

    @FragmentScope
    @Binds
    abstract fun bindRouter(router: BuildingsV2Router): BuildingsV2Contract.Router
}
