/*
 * Declares the View, Router and Presenter roles of one WebView screen: the Presenter supplies the
 * WebView and WebChrome clients, URL preparation and back or logout handling, and the View exposes
 * its WebView and shows title, header, footer, file chooser, permission and certificate prompts.
 * Both View and Presenter declare loadWebPage with the same parameters and the same default, so a
 * call can be handed on unchanged.
 */
package com.brilatix.modules.webview.combined.contract

import android.app.Activity
import android.net.Uri
import android.webkit.ClientCertRequest
import android.webkit.GeolocationPermissions
import android.webkit.PermissionRequest
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import com.brilatix.app.data.webidentity.entities.DefaultFooter
import com.brilatix.app.data.webidentity.entities.DefaultHeader
import com.brilatix.core.modules.miniappsdkjscallback.MiniappSdkJSCallback
import com.brilatix.core.modules.presenter.BasePresenter
import com.brilatix.core.modules.router.BaseRouter
import com.brilatix.core.modules.view.BaseView

interface CombinedWebViewContract {

    interface View : BaseView {

        fun goBack()

        fun goForward()

        fun updateNavigationState()

        fun canReloadPage(): Boolean

        /**
         * needDefaultScript defaults to true, so callers that pass only url and customScript get
         * the default script added alongside any custom one.
         */
        fun loadWebPage(url: String, customScript: String?, needDefaultScript: Boolean = true)

        fun onCameraPermissionsRequest(request: PermissionRequest)

        fun onLocationPermissionsRequest(origin: String?, callback: GeolocationPermissions.Callback)

        fun setTitle(webPageTitle: String)

        fun getWebView(): WebView

        fun onClientCertRequest(request: ClientCertRequest)

        fun showFileChooser(
            filePathCallback: ValueCallback<Array<Uri>>?,
            fileChooserParams: WebChromeClient.FileChooserParams?
        )

        fun setHeader(defaultHeaderConfig: DefaultHeader?)

        fun setFooter(defaultFooterConfig: DefaultFooter?)

        fun close()
    }

    interface Router : BaseRouter {

        fun openWebPage(url: String?)

        fun goBack()
    }

    interface Presenter : BasePresenter {

        /**
         * The header show and hide actions call this wrapper right after changing the header, so
         * it must be ready once the fragment receives presenter commands.
         */
        val miniAppWebSDKWrapper: MiniappSdkJSCallback

        fun canGoBack(): Boolean

        fun loadWebPage(url: String, customScript: String?, needDefaultScript: Boolean = true)

        fun handleBackPressed()

        fun handleFinish()

        fun handleLogOut()

        /**
         * Unlike loadWebPage, this has no defaults, so every caller must state both the script
         * choice and whether the page is a micro frontend.
         */
        fun handleUrl(
            urlString: String,
            customScript: String?,
            needDefaultScript: Boolean,
            isMicroFrontend: Boolean
        )

        /**
         * The nullable return lets an implementation decline to supply a client for a given URL or
         * mode.
         */
        fun getWebViewClient(
            url: String,
            isMicroFrontend: Boolean,
            customScript: String?,
            needDefaultScript: Boolean = true
        ): WebViewClient?

        fun getWebChromeClient(isMicroFrontend: Boolean): WebChromeClient?

        fun onClientCertRequest(activity: Activity, clientCertRequest: ClientCertRequest)

        fun onLoadConfig(url: String)

        /**
         * Returns a new string instead of changing its input, so callers must use the result.
         */
        fun prepareUrl(urlString: String): String
    }
}
