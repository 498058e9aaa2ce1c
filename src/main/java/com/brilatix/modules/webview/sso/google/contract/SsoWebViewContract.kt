/*
 * Declares the MVP contract for the WebView SSO screen. The view loads pages, reacts to the
 * redirect URL, decides whether an empty page may be reloaded and receives client-certificate
 * requests. The presenter builds the WebViewClient and answers those certificate requests using an
 * activity.
 */
package com.brilatix.modules.webview.sso.google.contract

import android.app.Activity
import android.webkit.ClientCertRequest
import android.webkit.WebViewClient
import com.brilatix.core.modules.router.BaseRouter
import com.brilatix.core.modules.webview.contract.BaseWebViewContract

interface SsoWebViewContract {

    interface View : BaseWebViewContract.View {
        fun loadWebPage(url: String, redirectUrl: String?)
        fun handleRedirectUrl(url: String?)
        fun canReloadPage(): Boolean

        fun onClientCertRequest(request: ClientCertRequest)
    }

    interface Presenter: BaseWebViewContract.Presenter {
        fun getWebViewClient(url: String, redirectUrl: String?): WebViewClient?

        fun onClientCertRequest(activity: Activity, clientCertRequest: ClientCertRequest)
    }

    interface Router : BaseRouter
}
