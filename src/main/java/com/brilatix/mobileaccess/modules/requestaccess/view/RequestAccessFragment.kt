/*
 * Shows the request-access screen: a text area for a message that can hold links, and a button
 * that starts a mobile access request. The fragment builds its dependency component from the
 * application context and then serves as the presenter's view. Loading state, button visibility
 * and enablement, toasts and a confirmation bottom sheet are all reached through the contract
 * methods. The presenter is bound in onViewCreated and asked to refresh the button on every
 * resume. Localized texts arrive through setLocalization for the keys this fragment lists.
 */
package com.brilatix.mobileaccess.modules.requestaccess.view

import android.os.Bundle
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import com.brilatix.core.modules.view.fragments.BaseFragment
import com.brilatix.core.utils.extensions.applyToViews
import com.brilatix.core.utils.extensions.setColorToViews
import com.brilatix.core.utils.extensions.setVisible
import com.brilatix.mobileaccess.databinding.FragmentRequestAccessBinding
import com.brilatix.mobileaccess.modules.bottomsheetdialog.view.ConfirmationBottomSheetDialog
import com.brilatix.mobileaccess.modules.requestaccess.contract.RequestAccessContract
import com.brilatix.mobileaccess.modules.requestaccess.di.MobileRequestAccessComponentProvider
import com.brilatix.mobileaccess.modules.requestaccess.di.RequestAccessComponent
import com.brilatix.mobileaccess.modules.requestaccess.presenter.RequestAccessPresenter

class RequestAccessFragment : BaseFragment<RequestAccessPresenter, RequestAccessContract.View, FragmentRequestAccessBinding>(),
    RequestAccessContract.View, ConfirmationBottomSheetDialog.DialogBottomSheetListener {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentRequestAccessBinding
        get() = FragmentRequestAccessBinding::inflate

    override fun injectDependencies() {
        // Reading componentLazy.value creates the component on first use. This needs the fragment
        // attached to an activity whose application context implements
        // MobileRequestAccessComponentProvider; otherwise requireActivity or the cast throws.
        componentLazy.value.inject(this)
    }

    private val componentLazy: Lazy<RequestAccessComponent> = lazy {
        (requireActivity().applicationContext as MobileRequestAccessComponentProvider)
            .provideRequestAccessComponent(this@RequestAccessFragment)
    }

    override val viewForBind: RequestAccessContract.View
        get() = this

    override fun applyColors() {
        colorsProvider.defaultTextColor.setColorToViews(binding.requestAccessText)
    }

    override fun applyFonts() {
        fontsProvider.bodyFont.applyToViews(binding.requestAccessText, binding.requestAccess)
    }

    override fun hideLoading() {
        showActivityProgress(false)
    }

    override fun showNoCredentialsText(noCredentialsMessage: Spanned) {
        binding.requestAccessText.text = noCredentialsMessage
        // LinkMovementMethod makes link spans in the message respond to taps. Without it they are
        // drawn but not clickable.
        binding.requestAccessText.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Holds the whole map given to setLocalization and stays null until that call arrives.
     */
    private var localizationTexts: Map<String, String>? = null

    override fun getLocalizationKeys(): List<String> = listOf(
            "mobile_access_screen_mobile_access_screen_request_access_default",
            "mobile_access_screen_mobile_access_screen_request_access_cf",
            "mobile_access_screen_mobile_access_screen_request_access_button"
        )

    override fun setLocalization(texts: Map<String, String>) {
        localizationTexts = texts
        // If the button key is missing from the map, the text is set to null, which leaves the
        // button without a label.
        binding.requestAccess?.text = texts["mobile_access_screen_mobile_access_screen_request_access_button"]
    }

    override fun showRequestAccessButton(isRequestAccessButton: Boolean) {
        binding.requestAccess.setVisible(isRequestAccessButton)
    }

    override fun setRequestAccessButtonEnabled(isEnabled: Boolean) {
        binding.requestAccess.isEnabled = isEnabled
    }

    override fun showLoading() {
        showActivityProgress(true)
    }

    override fun showToast(toastMessage: String?) {
        Toast.makeText(context, toastMessage, Toast.LENGTH_SHORT).show()
    }

    override fun showDialogBottomSheet() {
        // The sheet is tinted with primaryColor and added to the child fragment manager under a
        // fixed tag. This fragment implements the sheet's listener, and its onDismiss does
        // nothing.
        val confirmationDialog = ConfirmationBottomSheetDialog.newInstance(primaryColor)
        confirmationDialog.show(childFragmentManager, "ConfirmationBottomSheetDialog")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view is bound before the click listener is set, so the presenter already has a view
        // when a tap reaches requestMobileAccess().
        presenter.bindView(this)
        // Each tap goes straight to the presenter; setRequestAccessButtonEnabled is the only way
        // shown here to block repeated taps.
        binding.requestAccess.setOnClickListener { presenter.requestMobileAccess() }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not just the first, so the button state is fetched again each time
        // the screen returns to the foreground.
        presenter.updateRequestAccessButton()
    }

    override fun onDismiss() {
        // do nothing
    }

    companion object {

        /**
         * Takes no arguments and puts nothing in the fragment's arguments bundle; all data comes
         * later through the presenter.
         */
        fun newInstance(): RequestAccessFragment {
            return RequestAccessFragment()
        }
    }
}
