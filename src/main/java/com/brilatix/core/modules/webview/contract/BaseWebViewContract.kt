package com.brilatix.core.modules.webview.contract

import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import com.brilatix.core.modules.presenter.BasePresenter
import com.brilatix.core.modules.view.BaseView

/**
 * Base contract for web view
 */
class BaseWebViewContract {
    /**
     * Base web view view declaration
     */
    interface View : BaseView {
        /**
         * Load web view page
         *
         * @param url url string to load
         */
        fun loadWebPage(url: String, customScript: String?, needDefaultScript: Boolean = true)

        /**
         * Close web view
         */
        fun close()

        /**
         * Get web view
         *
         * @return web view
         */
        fun getWebView(): WebView

        /**
         * Show single file chooser
         *
         * @param filePathCallback file path callback
         * @param acceptTypes mime types of supported files
         */
        fun showFileChooser(filePathCallback: ValueCallback<Array<Uri>>?, acceptTypes: String?)

        /**
         * Show multiple files chooser
         *
         * @param filePathCallback file path callback
         * @param acceptTypes mime types of supported files
         */
        fun showMultipleFilesChooser(filePathCallback: ValueCallback<Array<Uri>>?, acceptTypes: String?)
    }

    /**
     * Base web view presenter declaration
     */
    interface Presenter : BasePresenter {

        /**
         * Prepare url string
         *
         * @param urlString URL string
         * @return prepared url string
         */
        fun prepareUrl(urlString: String): String

        /**
         * A null result leaves the WebView's current client in place.
         */
        fun getWebViewClient(
            url: String,
            customScript: String?,
            needDefaultScript: Boolean = true
        ): WebViewClient?

        fun getWebChromeClient(): WebChromeClient?

        fun canGoBack(): Boolean

        /**
         * Called when the view needs the presenter to react to a back press, for example after
         * checking canGoBack.
         */
        fun handleBackPressed()

        /**
         * The view forwards page loads to the presenter, which decides when to call back into
         * View.loadWebPage.
         */
        fun loadWebPage(url: String, customScript: String?, needDefaultScript: Boolean = true)
    }
}
