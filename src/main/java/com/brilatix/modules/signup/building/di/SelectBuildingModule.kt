/*
 * Maps the contract's router and presenter interfaces onto their concrete classes, which Dagger
 * builds through their injectable constructors.
 */
package com.brilatix.modules.signup.building.di

import com.brilatix.core.di.FragmentScope
import com.brilatix.modules.signup.building.contract.SelectBuildingContract
import com.brilatix.modules.signup.building.presenter.SelectBuildingPresenter
import com.brilatix.modules.signup.building.router.SelectBuildingRouter

import dagger.Binds
import dagger.Module

@Module
abstract class SelectBuildingModule {

    /**
     * FragmentScope keeps one router per component instance, so every request within that graph
     * gets the same object.
     */
    @Binds
    @FragmentScope
    abstract fun bindRouter(router: SelectBuildingRouter): SelectBuildingContract.Router

    @Binds
    @FragmentScope
    abstract fun bindPresenter(presenter: SelectBuildingPresenter): SelectBuildingContract.Presenter
}
