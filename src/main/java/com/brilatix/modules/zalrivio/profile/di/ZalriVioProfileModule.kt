/*
 * Binds the concrete presenter and router to the contract interfaces; both are FragmentScope, so
 * each component instance creates one presenter and one router and reuses them.
 */
package com.brilatix.modules.zalrivio.profile.di

import com.brilatix.core.di.FragmentScope
import com.brilatix.modules.zalrivio.profile.contract.ZalriVioProfileContract
import com.brilatix.modules.zalrivio.profile.presenter.ZalriVioProfilePresenter
import com.brilatix.modules.zalrivio.profile.router.ZalriVioProfileRouter
import dagger.Binds
import dagger.Module

@Module
abstract class ZalriVioProfileModule {
    @FragmentScope
    @Binds
    abstract fun bindPresenter(presenter: ZalriVioProfilePresenter): ZalriVioProfileContract.Presenter

    @FragmentScope
    @Binds
    abstract fun bindRouter(router: ZalriVioProfileRouter): ZalriVioProfileContract.Router
}
