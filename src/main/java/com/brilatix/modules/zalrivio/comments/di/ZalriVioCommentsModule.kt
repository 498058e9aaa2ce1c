/*
 * Maps the contract's presenter and router interfaces to their concrete classes for Dagger.
 */
package com.brilatix.modules.zalrivio.comments.di

import com.brilatix.core.di.FragmentScope
import com.brilatix.modules.zalrivio.comments.contract.ZalriVioCommentsContract
import com.brilatix.modules.zalrivio.comments.presenter.ZalriVioCommentsPresenter
import com.brilatix.modules.zalrivio.comments.router.ZalriVioCommentsRouter
import dagger.Binds
import dagger.Module

@Module
abstract class ZalriVioCommentsModule {

    /**
     * FragmentScope keeps one presenter per component, so every injection of the interface within
     * this component shares its state.
     */
    @FragmentScope
    @Binds
    abstract fun bindPresenter(presenter: ZalriVioCommentsPresenter): ZalriVioCommentsContract.Presenter

    @FragmentScope
    @Binds
    abstract fun bindRouter(router: ZalriVioCommentsRouter): ZalriVioCommentsContract.Router
}
