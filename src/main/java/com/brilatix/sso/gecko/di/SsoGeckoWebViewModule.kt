/*
 * Binds the Gecko screen's interfaces to concrete classes. Requests for GeckoPromptHandler, the
 * contract Presenter and the Router receive GeckoPromptHandlerImpl, SsoGeckoWebViewPresenter and
 * SsoGeckoWebViewRouter. Dagger must be able to construct each of these implementations itself.
 */
package com.brilatix.sso.gecko.di

import com.brilatix.sso.gecko.contract.SsoGeckoWebViewContract
import com.brilatix.sso.gecko.presenter.SsoGeckoWebViewPresenter
import com.brilatix.sso.gecko.router.SsoGeckoWebViewRouter
import com.brilatix.sso.gecko.view.prompt.GeckoPromptHandler
import com.brilatix.sso.gecko.view.prompt.GeckoPromptHandlerImpl
import dagger.Binds
import dagger.Module

@Module
abstract class SsoGeckoWebViewModule {
    @Binds
    abstract fun bindGeckoPromptHandler(handler: GeckoPromptHandlerImpl): GeckoPromptHandler

    @Binds
    abstract fun bindPresenter(presenter: SsoGeckoWebViewPresenter): SsoGeckoWebViewContract.Presenter

    @Binds
    abstract fun bindRouter(router: SsoGeckoWebViewRouter): SsoGeckoWebViewContract.Router
}
