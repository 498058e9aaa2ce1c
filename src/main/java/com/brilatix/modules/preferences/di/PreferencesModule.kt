/*
 * Binds the router and presenter contracts to their concrete classes, each held once per
 * FragmentScope component so that everything injected from one component shares the same instance.
 */
package com.brilatix.modules.preferences.di

import com.brilatix.core.di.FragmentScope
import com.brilatix.modules.preferences.contract.PreferencesContract
import com.brilatix.modules.preferences.presenter.PreferencesPresenter
import com.brilatix.modules.preferences.router.PreferencesRouter

import dagger.Binds
import dagger.Module

@Module
abstract class PreferencesModule {

    @FragmentScope
    @Binds
    abstract fun bindRouter(router: PreferencesRouter): PreferencesContract.Router

    @FragmentScope
    @Binds
    abstract fun bindPresenter(presenter: PreferencesPresenter): PreferencesContract.Presenter
}
