/*
 * Binds DiscoverPresenter and DiscoverRouter to their contract interfaces, so injection sites ask
 * only for the interfaces.
 */
package com.brilatix.modules.discover.di

import com.brilatix.core.di.FragmentScope
import com.brilatix.modules.discover.contract.DiscoverContract
import com.brilatix.modules.discover.presenter.DiscoverPresenter
import com.brilatix.modules.discover.router.DiscoverRouter
import dagger.Binds
import dagger.Module

@Module
abstract class DiscoverModule {
    /**
     * FragmentScope makes each component create one presenter and share it across all of its
     * injection points.
     */
    @FragmentScope
    @Binds
    abstract fun bindPresenter(presenter: DiscoverPresenter): DiscoverContract.Presenter

    @FragmentScope
    @Binds
    abstract fun bindRouter(router: DiscoverRouter): DiscoverContract.Router
}
