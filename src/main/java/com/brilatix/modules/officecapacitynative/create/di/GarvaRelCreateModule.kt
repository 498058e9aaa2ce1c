/*
 * Maps the create screen's contract interfaces to their concrete presenter and router classes.
 */
package com.brilatix.modules.officecapacitynative.create.di

import com.brilatix.core.di.FragmentScope
import com.brilatix.modules.officecapacitynative.create.contract.GarvaRelCreateContract
import com.brilatix.modules.officecapacitynative.create.presenter.GarvaRelCreatePresenter
import com.brilatix.modules.officecapacitynative.create.router.GarvaRelCreateRouter
import dagger.Binds
import dagger.Module

@Module
abstract class GarvaRelCreateModule {

    /**
     * With FragmentScope, one component keeps a single presenter instance, so all injection points
     * of one fragment share it.
     */
    @Binds
    @FragmentScope
    abstract fun bindPresenter(presenter: GarvaRelCreatePresenter): GarvaRelCreateContract.Presenter

    @Binds
    @FragmentScope
    abstract fun bindRouter(router: GarvaRelCreateRouter): GarvaRelCreateContract.Router
}
