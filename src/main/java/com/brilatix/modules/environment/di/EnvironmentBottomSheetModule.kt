/*
 * Binds the presenter implementation to its contract interface, and with FragmentScope each
 * component holds one presenter instance that every injection from it shares.
 */
package com.brilatix.modules.environment.di

import com.brilatix.core.di.FragmentScope
import com.brilatix.modules.environment.contract.EnvironmentBottomSheetContract
import com.brilatix.modules.environment.presenter.EnvironmentBottomSheetPresenter
import dagger.Binds
import dagger.Module

@Module
abstract class EnvironmentBottomSheetModule {
    @FragmentScope
    @Binds
    abstract fun bindPresenter(presenter: EnvironmentBottomSheetPresenter): EnvironmentBottomSheetContract.Presenter
}
