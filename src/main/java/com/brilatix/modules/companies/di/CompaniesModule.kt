/*
 * Binds the contract interfaces to CompaniesPresenter and CompaniesRouter. Because each binding is
 * marked @FragmentScope, one component hands out a single presenter and a single router to
 * everything that injects them.
 */
package com.brilatix.modules.companies.di

import com.brilatix.core.di.FragmentScope
import com.brilatix.modules.companies.contract.CompaniesContract
import com.brilatix.modules.companies.presenter.CompaniesPresenter
import com.brilatix.modules.companies.router.CompaniesRouter
import dagger.Binds
import dagger.Module

@Module
abstract class CompaniesModule {

    @Binds
    @FragmentScope
    abstract fun bindPresenter(presenter: CompaniesPresenter): CompaniesContract.Presenter


    @Binds
    @FragmentScope
    abstract fun bindRouter(router: CompaniesRouter): CompaniesContract.Router
}
