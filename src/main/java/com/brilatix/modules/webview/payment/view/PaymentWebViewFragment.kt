/*
 * Shows the payment page in a web view and turns messages posted by the page's scripts into saved
 * payment cards or short error toasts. Dependencies come from a Dagger component that is built
 * from the application's component and this fragment. Back handling either steps back within the
 * page through the presenter or closes the hosting activity. The router in the same module also
 * closes that activity.
 */
package com.brilatix.modules.webview.payment.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Toast

import com.brilatix.R
import com.brilatix.app.HqoApplication
import com.brilatix.core.modules.webview.view.BaseWebViewFragment
import com.brilatix.core.utils.extensions.applyToViews
import com.brilatix.core.utils.extensions.hasConnection
import com.brilatix.core.utils.extensions.setColorToViews
import com.brilatix.databinding.FragmentWebViewBinding
import com.brilatix.modules.webview.payment.contract.PaymentWebViewContract
import com.brilatix.modules.webview.payment.di.DaggerPaymentWebViewComponent
import com.brilatix.modules.webview.payment.presenter.PaymentWebViewPresenter
import com.brilatix.modules.webview.payment.webinterface.PaymentWebAppInterface

class PaymentWebViewFragment : BaseWebViewFragment<PaymentWebViewPresenter, PaymentWebViewContract.View, FragmentWebViewBinding>(), PaymentWebViewContract.View {

    /**
     * The component is built only on first access in injectDependencies, so the fragment must be
     * attached to an activity by then.
     */
    private val componentLazy = lazy {
        DaggerPaymentWebViewComponent.factory().create(
            component = (activity?.application as HqoApplication).component,
            fragment = this
        )
    }

    override val viewForBind: PaymentWebViewContract.View
        get() = this

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentWebViewBinding get() =
        FragmentWebViewBinding::inflate

    override val toolbarId: Int get() = R.id.toolbar

    override fun applyColors() {
        setColorToViews(colorsProvider.defaultTextColor, binding.toolbar.webViewToolbarTitle)
        // The back arrow gets the same default text color as the toolbar title.
        backIconColorId = colorsProvider.defaultTextColor
    }

    override fun applyFonts() {
        applyToViews(fontsProvider.bodyBoldFont, binding.toolbar.webViewToolbarTitle)
    }

    override fun getWebView() = binding.webViewHost

    override fun handleBackButtonClick(isMenuHomeButton: Boolean): Boolean {
        // Closes the screen for the toolbar home button, when the page has no history, or when
        // there is no connection. Only a hardware back press with history and a connection reaches
        // handleBackPressed. Both paths return true, so the press always counts as handled.
        if (isMenuHomeButton || !presenter.canGoBack() || !requireContext().hasConnection()) {
            requireActivity().finish()
        } else {
            presenter.handleBackPressed()
        }
        return true
    }

    override fun customScriptAction() {
        // Page scripts see this object as window.ReactNativeWebView, so their postMessage calls
        // reach PaymentWebAppInterface.
        binding.webViewHost.addJavascriptInterface(
            PaymentWebAppInterface(
                callbackPayment = { paymentCard ->
                    presenter.savePaymentCard(
                        paymentCard
                    )
                },
                errorCallback = { error ->
                    Toast.makeText(requireContext(), error?.message, Toast.LENGTH_SHORT).show()
                }
            ),
            "ReactNativeWebView"
        )
    }

    override fun injectDependencies() {
        componentLazy.value.inject(this)
    }

    companion object {
        fun newInstance(arguments: Bundle? = null) = PaymentWebViewFragment().apply {
            this.arguments = arguments
        }
    }

}
