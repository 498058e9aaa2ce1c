/*
 * Declares the view, presenter and router roles of the SsoAuth web screen, and how they split page
 * loading, web clients and ending the screen.
 */
package com.brilatix.orderahead.modules.ssoauth.contract

import android.webkit.WebViewClient

import com.brilatix.core.modules.presenter.BasePresenter
import com.brilatix.core.modules.router.BaseRouter
import com.brilatix.core.modules.webview.contract.BaseWebViewContract

interface SsoAuthContract {

    interface View : BaseWebViewContract.View {
        fun loadWebPage()
        fun setTitle(webPageTitle: String)
    }

    interface Presenter : BasePresenter {
        /**
         * A null successUrl means SsoAuthPresenter never treats any loaded URL as a success.
         */
        fun getWebViewClient(successUrl: String?): WebViewClient?
    }

    interface Router : BaseRouter {
        fun onAuthSuccessful()
    }
}
