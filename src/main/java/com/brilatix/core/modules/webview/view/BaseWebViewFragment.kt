/*
 * Hosts a WebView whose settings, clients and start URL come from fragment arguments and the
 * presenter, and connects the page's file-upload requests to activity-result pickers. onCreate
 * registers the single and multiple content pickers only when ARGUMENT_ALLOW_FILE_ACCESS is true.
 * onViewCreated reads ARGUMENT_URL_TO_LOAD and, if it is a valid URL, asks the presenter to load
 * it. A file request stores its ValueCallback in filePathCallback until the picker returns, then
 * hands it the chosen URIs and clears it. Loading states map onto the activity progress indicator.
 */
package com.brilatix.core.modules.webview.view

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.URLUtil
import android.webkit.ValueCallback
import android.webkit.WebView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.viewbinding.ViewBinding
import com.brilatix.core.modules.view.fragments.BaseToolbarFragment
import com.brilatix.core.modules.webview.contract.BaseWebViewContract
import com.brilatix.core.modules.webview.presenter.BaseWebViewPresenter
import com.brilatix.core.utils.extensions.getOrFallback
import timber.log.Timber

abstract class BaseWebViewFragment<PresenterType : BaseWebViewPresenter,
        ViewType : BaseWebViewContract.View, ViewBindingType : ViewBinding> :
    BaseToolbarFragment<PresenterType, ViewType, ViewBindingType>(),
    BaseWebViewContract.View {

    abstract override val viewForBind: ViewType

    abstract override fun getWebView(): WebView

    override fun getLocalizationKeys(): List<String> = emptyList<String>()

    private var fileChooserResultLauncher: ActivityResultLauncher<String>? = null
    private var multipleFilesChooserResultLauncher: ActivityResultLauncher<String>? = null
    /**
     * Holds at most one pending upload callback; each picker result is delivered to it once, and
     * then it is reset to null.
     */
    internal var filePathCallback: ValueCallback<Array<Uri>>? = null

    /**
     * Read from the arguments on every access; false when the arguments or the key are absent.
     */
    private val isFileAccessAllowed
        get() = arguments?.getBoolean(ARGUMENT_ALLOW_FILE_ACCESS, false) ?: false

    override fun setLocalization(texts: Map<String, String>) {
    }

    abstract fun customScriptAction()

    @SuppressLint("SetJavaScriptEnabled")
    override fun loadWebPage(url: String, customScript: String?, needDefaultScript: Boolean) {
        getWebView().let { webView ->
            webView.settings?.apply {
                javaScriptEnabled = true
                setSupportZoom(true)
                domStorageEnabled = true
                displayZoomControls = false
                builtInZoomControls = true
                loadWithOverviewMode = true
                useWideViewPort = true
                allowContentAccess = true
                javaScriptCanOpenWindowsAutomatically = true
                // File access follows the same argument that enables the pickers in onCreate.
                allowFileAccess = isFileAccessAllowed
                setSupportMultipleWindows(true)
            }
            // A null client from the presenter leaves the WebView's current client in place.
            presenter.getWebViewClient(url, customScript, needDefaultScript)?.let {
                webView.webViewClient = it
            }
            presenter.getWebChromeClient()?.let {
                webView.webChromeClient = it
            }
            // Any non-null script, including an empty one, triggers customScriptAction before the
            // page starts loading.
            if (customScript != null) {
                customScriptAction()
            }
            webView.loadUrl(url)
        }
    }

    override fun hideLoading() {
        showActivityProgress(false)
    }

    override fun showLoading() {
        showActivityProgress(true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Launchers must be registered before the fragment starts, so this happens in onCreate;
        // without file access both stay null and the chooser methods do nothing.
        if (isFileAccessAllowed) {
            fileChooserResultLauncher = registerForActivityResult(
                ActivityResultContracts.GetContent()
            ) { result ->
                filePathCallback?.onReceiveValue(result?.let { arrayOf(it) })
                // A cancelled pick reaches the callback as null, and the callback is cleared after
                // this one delivery.
                filePathCallback = null
            }
            multipleFilesChooserResultLauncher = registerForActivityResult(
                ActivityResultContracts.GetMultipleContents()
            ) { result ->
                filePathCallback?.onReceiveValue(result?.toTypedArray())
                filePathCallback = null
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing URL falls back to an empty string and fails the isNotEmpty check, so nothing
        // loads; surrounding spaces are trimmed before URLUtil validates the URL.
        arguments?.getOrFallback(ARGUMENT_URL_TO_LOAD, "")?.trim()?.let { url ->
            if (url.isNotEmpty() && URLUtil.isValidUrl(url)) {
                // When absent, the script falls back to an empty string and the default-script
                // flag to true.
                presenter.loadWebPage(url, arguments?.getOrFallback(ARGUMENT_SCRIPT_TO_LOAD, ""), arguments?.getBoolean(ARGUMENT_NEED_DEFAULT_SCRIPT, true) ?: true)
            }
        }
    }

    override fun close() {
        this@BaseWebViewFragment.requireActivity().finish()
    }

    override fun showFileChooser(filePathCallback: ValueCallback<Array<Uri>>?, acceptTypes: String?) {
        // All three checks must pass; otherwise this method never invokes the WebView's callback.
        if (fileChooserResultLauncher != null && isFileAccessAllowed && filePathCallback != null) {
            try {
                this.filePathCallback = filePathCallback
                fileChooserResultLauncher!!.launch(acceptTypes)
            } catch (e: ActivityNotFoundException) {
                Timber.e(e)
                // Clearing on failure stops a stale callback from receiving a later picker's
                // result.
                this.filePathCallback = null
            }
        }
    }

    override fun showMultipleFilesChooser(
        filePathCallback: ValueCallback<Array<Uri>>?,
        acceptTypes: String?
    ) {
        // Same flow as showFileChooser, except that the picker returns a list, which is converted
        // to an array for the callback.
        if (multipleFilesChooserResultLauncher != null && isFileAccessAllowed && filePathCallback != null) {
            try {
                this.filePathCallback = filePathCallback
                multipleFilesChooserResultLauncher!!.launch(acceptTypes)
            } catch (e: ActivityNotFoundException) {
                Timber.e(e)
                this.filePathCallback = null
            }
        }
    }

    companion object {
        const val ARGUMENT_URL_TO_LOAD = "BaseWebViewFragment.ARGUMENT_URL_TO_LOAD"
        const val ARGUMENT_ALLOW_FILE_ACCESS = "BaseWebViewFragment.ARGUMENT_ALLOW_FILE_ACCESS"
        const val ARGUMENT_NEED_DEFAULT_SCRIPT = "BaseWebViewFragment.ARGUMENT_NEED_DEFAULT_SCRIPT"
        const val ARGUMENT_SCRIPT_TO_LOAD = "BaseWebViewFragment.ARGUMENT_SCRIPT_TO_LOAD"
    }
}
