/*
 * Binds the presenter interface to UpdateBlockerPresenter in fragment scope, so one component
 * instance hands out a single shared presenter.
 */
package com.brilatix.modules.updateblocker.di

import com.brilatix.core.di.FragmentScope
import com.brilatix.modules.updateblocker.contract.UpdateBlockerContract
import com.brilatix.modules.updateblocker.presenter.UpdateBlockerPresenter
import dagger.Binds
import dagger.Module

@Module
abstract class UpdateBlockerModule {

    @FragmentScope
    @Binds
    abstract fun bindPresenter(presenter: UpdateBlockerPresenter): UpdateBlockerContract.Presenter
}
