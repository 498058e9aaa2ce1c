/*
 * Binds MaintenancePresenter and MaintenanceRouter to their contract interfaces. Each is kept once
 * per FragmentScope component, so every injection within that component gets the same instance.
 */
package com.brilatix.modules.maintenance.di

import com.brilatix.core.di.FragmentScope
import com.brilatix.modules.maintenance.contract.MaintenanceContract
import com.brilatix.modules.maintenance.presenter.MaintenancePresenter
import com.brilatix.modules.maintenance.router.MaintenanceRouter

import dagger.Binds
import dagger.Module

@Module
abstract class MaintenanceModule {

    @Binds
    @FragmentScope
    abstract fun bindPresenter(presenter: MaintenancePresenter): MaintenanceContract.Presenter

    @Binds
    @FragmentScope
    abstract fun bindRouter(router: MaintenanceRouter): MaintenanceContract.Router
}
