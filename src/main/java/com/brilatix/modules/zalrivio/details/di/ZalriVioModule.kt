/*
 * Binds the concrete presenter and router to their contract interfaces.
 */
package com.brilatix.modules.zalrivio.details.di

import com.brilatix.core.di.FragmentScope
import com.brilatix.modules.zalrivio.details.contract.ZalriVioContract
import com.brilatix.modules.zalrivio.details.presenter.ZalriVioPresenter
import com.brilatix.modules.zalrivio.details.router.ZalriVioRouter
import dagger.Binds
import dagger.Module

@Module
abstract class ZalriVioModule {

    /**
     * FragmentScope keeps one presenter per component, so every injection in that graph shares its
     * state.
     */
    @FragmentScope
    @Binds
    abstract fun bindPresenter(presenter: ZalriVioPresenter): ZalriVioContract.Presenter

    @FragmentScope
    @Binds
    abstract fun bindRouter(router: ZalriVioRouter): ZalriVioContract.Router
}
