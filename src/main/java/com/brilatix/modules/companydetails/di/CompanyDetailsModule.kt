/*
 * Maps the contract interfaces to the concrete presenter and router, so consumers request only
 * CompanyDetailsContract types.
 */
package com.brilatix.modules.companydetails.di

import com.brilatix.core.di.FragmentScope
import com.brilatix.modules.companydetails.contract.CompanyDetailsContract
import com.brilatix.modules.companydetails.presenter.CompanyDetailsPresenter
import com.brilatix.modules.companydetails.router.CompanyDetailsRouter
import dagger.Binds
import dagger.Module

@Module
abstract class CompanyDetailsModule {

    /**
     * Fragment scope gives one presenter per component, shared by every injection point in that
     * graph.
     */
    @FragmentScope
    @Binds
    abstract fun bindPresenter(presenter: CompanyDetailsPresenter): CompanyDetailsContract.Presenter

    @FragmentScope
    @Binds
    abstract fun bindRouter(router: CompanyDetailsRouter): CompanyDetailsContract.Router
}
