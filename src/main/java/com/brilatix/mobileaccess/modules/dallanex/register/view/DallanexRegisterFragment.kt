/*
 * Hosts the Dallanex registration screen: it shows the email form, loading, error,
 * unsupported-device and mock-SDK states on the presenter's request, and swaps card or PIN child
 * fragments into a child container. The presenter reaches it through viewForBind, and user input
 * reaches the presenter only through the submit button. Localized strings for the keys in
 * getLocalizationKeys arrive through setLocalization, and every text lookup reads that stored map.
 * Dependency injection goes through the lazily built component.
 */
package com.brilatix.mobileaccess.modules.dallanex.register.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.brilatix.core.modules.view.fragments.BaseFragment
import com.brilatix.core.modules.view.fragments.BaseToolbarFragment
import com.brilatix.core.utils.extensions.applyToViews
import com.brilatix.core.utils.extensions.setColorToViews
import com.brilatix.core.utils.extensions.setVisible
import com.brilatix.macmanager.utils.showAlertDialog
import com.brilatix.mobileaccess.R
import com.brilatix.mobileaccess.databinding.FragmentDallanexRegisterBinding
import com.brilatix.mobileaccess.modules.dallanex.card.view.DallanexCardFragment
import com.brilatix.mobileaccess.modules.dallanex.pin.DallanexCardCommunicator
import com.brilatix.mobileaccess.modules.dallanex.pin.view.DallanexPinFragment
import com.brilatix.mobileaccess.modules.dallanex.register.contract.DallanexRegisterContract
import com.brilatix.mobileaccess.modules.dallanex.register.di.DallanexRegisterComponent
import com.brilatix.mobileaccess.modules.dallanex.register.di.DallanexRegisterComponentProvider
import com.brilatix.mobileaccess.modules.dallanex.register.presenter.DallanexRegisterPresenter

class DallanexRegisterFragment :
    BaseToolbarFragment<DallanexRegisterPresenter, DallanexRegisterContract.View, FragmentDallanexRegisterBinding>(),
    DallanexRegisterContract.View,
    DallanexCardCommunicator {

    /**
     * Stays null until setLocalization runs, so any text looked up before then comes back null.
     */
    private var localizationTexts: Map<String, String>? = null

    companion object {
        fun newInstance() = DallanexRegisterFragment()
        /**
         * Replaces whatever is in R.id.child_container of the receiver's child fragment manager,
         * so only one child screen is shown at a time. commitAllowingStateLoss lets the commit run
         * even after state is saved, at the risk of the change being lost on restore.
         */
        fun BaseFragment<*, *, *>.replaceChildFragment(frag: BaseFragment<*, *, *>) {
            childFragmentManager.beginTransaction()
                .replace(R.id.child_container, frag).commitAllowingStateLoss()
        }
    }

    override fun setLocalization(texts: Map<String, String>) {
        localizationTexts = texts
    }

    /**
     * Lazy so the activity is only needed on first use; the application context must implement
     * DallanexRegisterComponentProvider or this cast throws.
     */
    private val component: DallanexRegisterComponent by lazy {
        (requireActivity().applicationContext as DallanexRegisterComponentProvider).provideDallanexRegisterComponent(this)
    }

    /**
     * Keys whose texts the screen needs, covering the mock-SDK dialog and the unsupported-device
     * page.
     */
    override fun getLocalizationKeys(): List<String> = listOf(
            "mobile_access_oops_dialog_title",
            "ProxyController_not_set_up_message",
            "constants_Go_Back",
            "mobile_access_sc_device_not_supported_title",
            "mobile_access_sc_device_not_supported_description",
            "mobile_access_try_again"
        )

    override val toolbarId: Int
        get() = R.id.toolbar

    override val backIconResId: Int
        get() = R.drawable.ic_toolbar_back

    override fun applyColors() {
        colorsProvider.defaultTextColor.setColorToViews(binding.title)
    }

    override fun applyFonts() {
        fontsProvider.titleFont.applyToViews(binding.toolbarTitle)
        fontsProvider.headerFont.applyToViews(binding.title)

        fontsProvider.bodyFont.applyToViews(
            binding.emailTitle,
            binding.emailField,
            binding.errorText,
            binding.submit
        )
    }

    override fun injectDependencies() {
        // First access here builds the lazy component, so the fragment must already be attached to
        // an activity.
        component.inject(this)
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentDallanexRegisterBinding
        get() = FragmentDallanexRegisterBinding::inflate

    override val viewForBind: DallanexRegisterContract.View
        get() = this

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The click only notifies the presenter, which then drives the view through the contract
        // methods below.
        binding.submit.setOnClickListener { presenter.handleSubmitClick() }
    }

    override fun showLoading() {
        showActivityProgress(true)
    }

    override fun hideLoading() {
        showActivityProgress(false)
    }

    /**
     * Kotlin's toString on a null value gives the text "null", so a missing map or key shows that
     * word instead of failing.
     */
    override fun showHardwareNotCompatible() {
        binding.dallanexUnsupportedPageView.setVisible(true)
        binding.dallanexUnsupportedPageView.setupRetryView(
            fontsProvider.bodyBoldFont,
            primaryColor,
            localizationTexts?.get("mobile_access_sc_device_not_supported_title").toString(),
            localizationTexts?.get("mobile_access_sc_device_not_supported_description")
                .toString(),
            localizationTexts?.get("mobile_access_try_again").toString(),
            false,
            true
        )
    }

    override fun showRegisterFragment() {
        binding.registerView.setVisible(true)
    }

    override fun hideError() {
        binding.errorView.setVisible(false)
    }

    override fun showError(errorText: String) {
        binding.errorText.text = errorText
        binding.errorView.setVisible(true)
    }

    override fun showCardFragment() {
        // Each call creates a new card fragment that takes the place of the current child.
        replaceChildFragment(DallanexCardFragment.newInstance())
    }

    override fun showDallanexCardFragment() {
        // Shows the same card fragment as showCardFragment.
        showCardFragment()
    }

    override fun showPinFragment() {
        replaceChildFragment(DallanexPinFragment.newInstance())
    }

    /**
     * The texts are passed as nullable values straight from the map, without converting them to
     * strings.
     */
    override fun showDialogUsingMockSdk() {
        showAlertDialog(
            this.requireContext(),
            localizationTexts?.get("mobile_access_oops_dialog_title"),
            localizationTexts?.get("ProxyController_not_set_up_message"),
            localizationTexts?.get("constants_Go_Back"),
            R.drawable.ic_attention_grey,
            primaryColor
        ) {
            // The safe call skips the back action if the fragment is no longer attached when the
            // button is pressed.
            activity?.onBackPressed()
        }
    }

    override fun setEmail(email: String?) {
        // A null email is passed as it stands to setText.
        binding.emailField.setText(email)
    }

}
