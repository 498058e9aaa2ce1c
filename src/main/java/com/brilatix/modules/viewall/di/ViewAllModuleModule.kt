/*
 * Binds the contract's Presenter and Router interfaces to their concrete classes under fragment
 * scope, so one component instance hands out a single shared presenter and router.
 */
package com.brilatix.modules.viewall.di

import com.brilatix.core.di.FragmentScope
import com.brilatix.modules.viewall.contract.ViewAllModulesContract
import com.brilatix.modules.viewall.presenter.ViewAllModulesPresenter
import com.brilatix.modules.viewall.router.ViewAllModulesRouter
import dagger.Binds
import dagger.Module

@Module
abstract class ViewAllModuleModule {

    @Binds
    @FragmentScope
    abstract fun bindPresenter(presenter: ViewAllModulesPresenter): ViewAllModulesContract.Presenter

    @Binds
    @FragmentScope
    abstract fun bindRouter(router: ViewAllModulesRouter): ViewAllModulesContract.Router
}
