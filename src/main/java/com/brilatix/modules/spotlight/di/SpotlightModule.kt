/*
 * Binds the concrete spotlight presenter and router to their contract interfaces inside the
 * fragment-scoped component.
 */
package com.brilatix.modules.spotlight.di

import com.brilatix.core.di.FragmentScope
import com.brilatix.modules.spotlight.contract.SpotlightContract
import com.brilatix.modules.spotlight.presenter.SpotlightPresenter
import com.brilatix.modules.spotlight.router.SpotlightRouter
import dagger.Binds
import dagger.Module

@Module
abstract class SpotlightModule {
    /**
     * Fragment scope gives one instance of each for every component.
     */
    @FragmentScope
    @Binds
    abstract fun bindPresenter(presenter: SpotlightPresenter): SpotlightContract.Presenter

    @FragmentScope
    @Binds
    abstract fun bindRouter(router: SpotlightRouter): SpotlightContract.Router
}
