/*
 * Binds FiltersPresenter and FiltersRouter to their contract interfaces. Because both are
 * FragmentScope, each is created once per FiltersComponent instance and shared by everything that
 * component injects.
 */
package com.brilatix.modules.filters.di

import com.brilatix.core.di.FragmentScope
import com.brilatix.modules.filters.contract.FiltersContract
import com.brilatix.modules.filters.presenter.FiltersPresenter
import com.brilatix.modules.filters.router.FiltersRouter

import dagger.Binds
import dagger.Module

@Module
abstract class FiltersModule {

    @FragmentScope
    @Binds
    abstract fun bindPresenter(presenter: FiltersPresenter): FiltersContract.Presenter

    @FragmentScope
    @Binds
    abstract fun bindRouter(router: FiltersRouter): FiltersContract.Router

}
