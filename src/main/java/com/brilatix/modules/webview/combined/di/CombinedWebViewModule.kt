/*
 * Maps the concrete router and presenter onto the contract interfaces, each in fragment scope, so
 * one component shares one instance of each across all injection points.
 */
package com.brilatix.modules.webview.combined.di

import com.brilatix.core.di.FragmentScope
import com.brilatix.modules.webview.combined.contract.CombinedWebViewContract
import com.brilatix.modules.webview.combined.presenter.CombinedWebViewPresenter
import com.brilatix.modules.webview.combined.router.CombinedWebViewRouter
import dagger.Binds
import dagger.Module

@Module
abstract class CombinedWebViewModule {

    @Binds
    @FragmentScope
    abstract fun bindRouter(router: CombinedWebViewRouter): CombinedWebViewContract.Router

    @Binds
    @FragmentScope
    abstract fun bindPresenter(presenter: CombinedWebViewPresenter): CombinedWebViewContract.Presenter
}
