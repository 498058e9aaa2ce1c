package com.brilatix.modules.webview.sso.google.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.ClientCertRequest
import android.webkit.URLUtil

import com.brilatix.R
import com.brilatix.app.HqoApplication
import com.brilatix.core.modules.webview.view.BaseWebViewFragment
import com.brilatix.core.utils.extensions.applyToViews
import com.brilatix.core.utils.extensions.setColorToViews
import com.brilatix.databinding.FragmentWebViewBinding
import com.brilatix.modules.webview.sso.google.contract.SsoWebViewContract
import com.brilatix.modules.webview.sso.google.di.DaggerSsoWebViewComponent
import com.brilatix.modules.webview.sso.google.presenter.SsoWebViewPresenter

/**
 * Plain WebView twin of SsoGeckoWebViewFragment: loads the SSO page and, once a page starts with
 * the redirect prefix, returns the full redirect URL as the activity result.
 */
class SsoWebViewFragment : BaseWebViewFragment<SsoWebViewPresenter, SsoWebViewContract.View, FragmentWebViewBinding>(),
    SsoWebViewContract.View {

    private val componentLazy = lazy {
        DaggerSsoWebViewComponent.factory().create((activity?.application as HqoApplication).component, this)
    }

    private var reloadAttempted = false

    override val viewForBind: SsoWebViewContract.View
        get() = this

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentWebViewBinding get() =
        FragmentWebViewBinding::inflate

    override val toolbarId: Int get() = R.id.toolbar

    override fun applyColors() {
        setColorToViews(colorsProvider.defaultTextColor, binding.toolbar.webViewToolbarTitle)
        backIconColorId = colorsProvider.defaultTextColor
    }

    override fun applyFonts() {
        applyToViews(fontsProvider.bodyBoldFont, binding.toolbar.webViewToolbarTitle)
    }

    override fun getWebView() = binding.webViewHost

    override fun customScriptAction() {
        // no script for SSO pages
    }

    override fun injectDependencies() {
        componentLazy.value.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.getString(ARGUMENT_TOOLBAR_TITLE)?.takeIf { it.isNotBlank() }?.let {
            binding.toolbar.webViewToolbarTitle.text = it
        }
        arguments?.getString(ARGUMENT_URL_TO_LOAD)?.trim()?.let { url ->
            if (url.isNotEmpty() && URLUtil.isValidUrl(url)) {
                loadWebPage(url, arguments?.getString(ARGUMENT_REDIRECT_URL_TO_LOAD))
            }
        }
    }

    override fun loadWebPage(url: String, redirectUrl: String?) {
        getWebView().let { webView ->
            webView.settings.javaScriptEnabled = true
            webView.settings.domStorageEnabled = true
            presenter.getWebViewClient(url, redirectUrl)?.let { webView.webViewClient = it }
            presenter.getWebChromeClient()?.let { webView.webChromeClient = it }
            webView.loadUrl(url)
        }
    }

    override fun handleRedirectUrl(url: String?) {
        val activity = requireActivity()
        activity.setResult(Activity.RESULT_OK, Intent().apply { putExtra(FULL_REDIRECT_URL, url) })
        activity.finish()
    }

    override fun canReloadPage(): Boolean = !reloadAttempted.also { reloadAttempted = true }

    override fun onClientCertRequest(request: ClientCertRequest) {
        presenter.onClientCertRequest(requireActivity(), request)
    }

    companion object {
        const val ARGUMENT_URL_TO_LOAD = "SsoWebViewFragment.ARGUMENT_URL_TO_LOAD"
        const val ARGUMENT_REDIRECT_URL_TO_LOAD = "SsoWebViewFragment.ARGUMENT_REDIRECT_URL_TO_LOAD"
        const val ARGUMENT_TOOLBAR_TITLE = "SsoWebViewFragment.ARGUMENT_TOOLBAR_TITLE"
        const val FULL_REDIRECT_URL = "SsoWebViewFragment.FULL_REDIRECT_URL"

        fun newInstance(arguments: Bundle? = null) = SsoWebViewFragment().apply {
            this.arguments = arguments
        }
    }
}
