/*
 * Shows the SsoAuth page in a web view under a toolbar and connects it to SsoAuthPresenter.
 * Dependencies come from a component obtained lazily through the application's
 * SsoAuthComponentProvider. Once the view is created, the toolbar title is set from the arguments.
 * loadWebPage then configures the web view, attaches the presenter's clients and loads the auth
 * URL. Page titles reported later replace the toolbar text through setTitle.
 */
package com.brilatix.orderahead.modules.ssoauth.view

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView

import com.brilatix.core.modules.webview.view.BaseWebViewFragment
import com.brilatix.databinding.FragmentWebViewBinding
import com.brilatix.core.utils.extensions.applyToViews
import com.brilatix.core.utils.extensions.getOrFallback
import com.brilatix.core.utils.extensions.setColorToViews
import com.brilatix.orderahead.R
import com.brilatix.orderahead.modules.ssoauth.contract.SsoAuthContract
import com.brilatix.orderahead.modules.ssoauth.di.SsoAuthComponentProvider
import com.brilatix.orderahead.modules.ssoauth.presenter.SsoAuthPresenter

class SsoAuthFragment : BaseWebViewFragment<SsoAuthPresenter, SsoAuthContract.View, FragmentWebViewBinding>(),
    SsoAuthContract.View {

    /**
     * The component is built only on first access. Building it needs an attached activity, and the
     * cast throws if the application does not implement SsoAuthComponentProvider.
     */
    private val componentLazy = lazy {
        (requireActivity().applicationContext as SsoAuthComponentProvider).provideSsoAuthComponent(this)
    }

    override val viewForBind: SsoAuthContract.View get() = this
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentWebViewBinding get() =
        FragmentWebViewBinding::inflate

    override val backIconResId get() = R.drawable.ic_toolbar_close
    override val toolbarId: Int get() = R.id.toolbar
    override fun getWebView(): WebView {
        return binding.webViewHost
    }

    override fun applyColors() {
        this.colorsProvider.defaultTextColor.setColorToViews(
            binding.toolbar.webViewToolbarTitle
        )
        backIconColorId = colorsProvider.defaultTextColor
    }

    override fun applyFonts() {
        fontsProvider.bodyBoldFont.applyToViews(binding.toolbar.webViewToolbarTitle)
    }

    override fun injectDependencies() {
        componentLazy.value.inject(this)
    }

    override fun customScriptAction() {
        // No custom action.
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no arguments or no ARGUMENT_TOOLBAR_TITLE entry, the title falls back to empty
        // until the page reports its own title.
        binding?.toolbar?.webViewToolbarTitle?.text =
            arguments?.getOrFallback(ARGUMENT_TOOLBAR_TITLE, "") ?: ""
        loadWebPage()
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun loadWebPage() {
        getWebView().apply {
            settings.javaScriptEnabled = true
            settings.setSupportZoom(true)
            settings.domStorageEnabled = true
            settings.displayZoomControls = false
            // Built-in zoom enables pinch zooming, while displayZoomControls = false hides the
            // on-screen zoom buttons.
            settings.builtInZoomControls = true
            settings.allowContentAccess = true
            settings.javaScriptCanOpenWindowsAutomatically = true
            settings.setSupportMultipleWindows(true)
            (presenter as SsoAuthPresenter).getWebViewClient(
                successUrl = arguments?.getString(SsoAuthActivity.SUCCESS_URL)
            )?.let {
                // A null client from the presenter leaves the WebView's current client in place.
                webViewClient = it
            }
            (presenter as SsoAuthPresenter).getWebChromeClient()?.let {
                webChromeClient = it
            }
            // With no arguments or no AUTH_URL, the method returns before loading anything, but
            // the clients are already attached.
            loadUrl(arguments?.getString(SsoAuthActivity.AUTH_URL) ?: return)
        }
    }

    override fun setTitle(webPageTitle: String) {
        binding?.toolbar?.webViewToolbarTitle?.text = webPageTitle
    }

    companion object {
        const val ARGUMENT_TOOLBAR_TITLE = "com.brilatix.modules.webview.simple.SsoAuthFragment.ARGUMENT_TOOLBAR_TITLE"

        /**
         * The bundle is used as given, so callers must put AUTH_URL and SUCCESS_URL in it.
         * SsoAuthActivity passes its intent extras.
         */
        fun newInstance(arguments: Bundle? = null): SsoAuthFragment {
            val fragment = SsoAuthFragment()
            fragment.arguments = arguments
            return fragment
        }
    }
}
