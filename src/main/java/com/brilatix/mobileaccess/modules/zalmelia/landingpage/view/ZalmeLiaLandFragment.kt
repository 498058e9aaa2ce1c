/*
 * Landing screen for mobile access, acting as the View for SCMobileAccessPresenter. Swipe refresh,
 * retry, contact support and activate-digital-key taps are forwarded to the presenter. The
 * presenter calls back into the show and hideLoading methods, which switch between the landing
 * view, the unsupported/retry view and a child card fragment. Localized texts arrive through
 * setLocalization and are cached so the error views and dialog can read them later. startSdk
 * starts the SDK when the presenter asks, and onDestroy disconnects it.
 */
package com.brilatix.mobileaccess.modules.zalmelia.landingpage.view

import android.Manifest
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.brilatix.core.modules.view.fragments.BaseToolbarFragment
import com.brilatix.core.utils.extensions.applyToViews
import com.brilatix.core.utils.extensions.setVisible
import com.brilatix.macmanager.entities.CardEntity
import com.brilatix.macmanager.utils.showAlertDialog
import com.brilatix.mobileaccess.R
import com.brilatix.mobileaccess.databinding.FragmentZalmeliaLandBinding
import com.brilatix.mobileaccess.modules.zalmelia.card.view.ZalmeLiaCardFragment
import com.brilatix.mobileaccess.modules.zalmelia.landingpage.contract.ZalmeLiaContract
import com.brilatix.mobileaccess.modules.zalmelia.landingpage.di.SCAccessComponentProvider
import com.brilatix.mobileaccess.modules.zalmelia.landingpage.di.SCMobileAccessComponent
import com.brilatix.mobileaccess.modules.zalmelia.landingpage.presenter.SCMobileAccessPresenter
import com.brilatix.mobileaccess.utils.extentions.isFineLocationPermissionGranted
import com.brilatix.mobileaccess.utils.getAppName

class ZalmeLiaLandFragment : BaseToolbarFragment<SCMobileAccessPresenter, ZalmeLiaContract.View, FragmentZalmeliaLandBinding>(),
    ZalmeLiaContract.View {

    companion object {

        fun newInstance() = ZalmeLiaLandFragment()
    }

    /**
     * The application context must implement SCAccessComponentProvider, or the cast throws
     * ClassCastException. The component is built on first access in injectDependencies, so the
     * fragment must already be attached for requireActivity to succeed.
     */
    private val componentLazy: Lazy<SCMobileAccessComponent> = lazy {
        (requireActivity().applicationContext as SCAccessComponentProvider)
            .provideSCMobileAccessComponent(this@ZalmeLiaLandFragment)
    }

    override val backIconResId: Int
        get() = R.drawable.ic_toolbar_close

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentZalmeliaLandBinding
        get() = FragmentZalmeliaLandBinding::inflate

    override val toolbarId: Int
        get() = R.id.sc_toolbar

    override val viewForBind: ZalmeLiaContract.View
        get() = this

    override fun getLocalizationKeys(): List<String> = listOf(
            "mobile_access_sc_device_not_supported_title",
            "mobile_access_sc_device_not_supported_description",
            "mobile_access_sc_screen_title",
            "mobile_access_sc_something_went_wrong",
            "mobile_access_sc_try_again_text",
            "mobile_access_sc_contact_support_text",
            "mobile_access_contact_support",
            "mobile_access_try_again",
            "mobile_access_sc_landing_page_description",
            "mobile_access_sc_landing_page_expanded_description",
            "mobile_access_sc_activate_digital_key",
            "mobile_access_oops_dialog_title",
            "ProxyController_not_set_up_message",
            "constants_Go_Back",
        )

    /**
     * Set by setLocalization and null until then; the error views and the dialog read their texts
     * from this cache.
     */
    private var localizationTexts: Map<String, String>? = null

    /**
     * Assigned in onCreate because activity-result launchers must be registered before the
     * fragment is started; calling requestPermissions before onCreate would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var locationPermissionResultLauncher: ActivityResultLauncher<String>

    override fun injectDependencies() {
        componentLazy.value.inject(this)
    }

    override fun applyColors() {
        backIconColorId = colorsProvider.defaultTextColor
    }

    override fun applyFonts() {
        fontsProvider.headerFont.applyToViews(binding.scToolbarTitle)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The result callback is empty, so the grant or denial is not acted on here.
        locationPermissionResultLauncher = registerForActivityResult(
            ActivityResultContracts.RequestPermission()) {}
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Pull-to-refresh calls getToken(true), while the retry button below calls
        // getToken(false).
        binding.swipeRefreshLayout.setOnRefreshListener {
            presenter.getToken(true)
        }

        binding.zalmeLiaUnsupportedPageView.setTryAgainClickListener {
            // Permission is requested before the presenter resets, so the retry can run with
            // location already granted; the token is then fetched again.
            requestPermissions()
            presenter.getToken(false)
        }

        binding.zalmeLiaUnsupportedPageView.setContactSupportClickListener {
            presenter.contactSupport(requireActivity())
        }

        binding.zalmeLiaLandingPageView.setActivateDigitalKeyClickListener {
            presenter.activateDigitalKey()
        }
    }

    override fun onDestroy() {
        // Disconnects the SDK session that startSdk began before the base class tears the fragment
        // down.
        presenter.disconnectSdk()
        super.onDestroy()
    }
    override fun requestPermissions() {
        // Below Android 12 (API 31), this asks for fine location only when it is not yet granted.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            if (!requireContext().isFineLocationPermissionGranted() && context != null) {
                locationPermissionResultLauncher.launch(
                    Manifest.permission.ACCESS_FINE_LOCATION
                )
            }
        } else {
            // On Android 12 and above, no permission is requested here; only the progress
            // indicator is shown.
            showLoading()
        }
    }

    override fun setLocalization(texts: Map<String, String>) {
        this.localizationTexts = texts

        binding.run {
            scToolbarTitle.text = texts["mobile_access_sc_screen_title"]

            // Each text passes through toString(), so a missing key shows the literal text "null".
            // In the expanded description, {appName} is replaced with the app name read from
            // sharedPreferences.
            zalmeLiaLandingPageView.setLocalization(
                texts["mobile_access_sc_landing_page_description"].toString(),
                texts["mobile_access_sc_landing_page_expanded_description"]?.replace("{appName}", getAppName(sharedPreferences)).toString(),
                texts["mobile_access_sc_activate_digital_key"].toString()
            )
        }
    }

    /**
     * Clears both the activity progress indicator and the swipe-refresh spinner, so it ends a load
     * started by either path.
     */
    override fun hideLoading() {
        showActivityProgress(false)
        binding.swipeRefreshLayout.isRefreshing = false
    }

    /**
     * Tints the landing view with primaryColor, then hides the unsupported view and shows the
     * landing view.
     */
    override fun showLandingPageView() {
        binding.run {
            zalmeLiaLandingPageView.setColors(primaryColor)
            zalmeLiaUnsupportedPageView.setVisible(false)
            zalmeLiaLandingPageView.setVisible(true)
        }
    }

    override fun showLoading() {
        showActivityProgress(true)
    }

    override fun showTryAgainView() {
        binding.run {
            zalmeLiaUnsupportedPageView.setVisible(true)
            zalmeLiaLandingPageView.setVisible(false)

            // The last two flags differ across the three setupRetryView calls: (true, false) here,
            // (false, true) for unsupported hardware, and (false, false) for contact support.
            zalmeLiaUnsupportedPageView.setupRetryView(
                fontsProvider.bodyBoldFont,
                primaryColor,
                localizationTexts?.get("mobile_access_sc_something_went_wrong").toString(),
                localizationTexts?.get("mobile_access_sc_try_again_text").toString(),
                localizationTexts?.get("mobile_access_try_again").toString(),
                true,
                false
            )
        }
    }

    /**
     * Unlike the try-again and contact-support views, this one leaves the landing view's
     * visibility unchanged.
     */
    override fun showHardwareNotCompatible() {
        binding.run {
            zalmeLiaUnsupportedPageView.setVisible(true)
            zalmeLiaUnsupportedPageView.setupRetryView(
                fontsProvider.bodyBoldFont,
                primaryColor,
                localizationTexts?.get("mobile_access_sc_device_not_supported_title").toString(),
                localizationTexts?.get("mobile_access_sc_device_not_supported_description").toString(),
                localizationTexts?.get("mobile_access_try_again").toString(),
                false,
                true
            )
        }
    }

    override fun showContactSupportView() {
        binding.run {
            zalmeLiaUnsupportedPageView.setVisible(true)
            zalmeLiaLandingPageView.setVisible(false)

            zalmeLiaUnsupportedPageView.setupRetryView(
                fontsProvider.bodyBoldFont,
                primaryColor,
                localizationTexts?.get("mobile_access_sc_something_went_wrong").toString(),
                localizationTexts?.get("mobile_access_sc_contact_support_text").toString(),
                localizationTexts?.get("mobile_access_contact_support").toString(),
                false,
                false
            )
        }
    }

    /**
     * All three texts come from the cached localization map, so they are null if setLocalization
     * has not run yet.
     */
    override fun showDialogUsingMockSdk() {
        showAlertDialog(
            requireContext(),
            localizationTexts?.get("mobile_access_oops_dialog_title"),
            localizationTexts?.get("ProxyController_not_set_up_message"),
            localizationTexts?.get("constants_Go_Back"),
            R.drawable.ic_attention_grey,
            primaryColor
        ) {
            // The dialog's action navigates back on the host activity; if the fragment is
            // detached, activity is null and nothing happens.
            activity?.onBackPressed()
        }
    }

    /**
     * cardsList may be null and is passed unchanged to the card fragment.
     */
    override fun showCardFragment(cardsList: List<CardEntity>?, isGeneratingCard: Boolean) {

        binding.zalmeLiaLandingPageView.setVisible(false)
        // Pull-to-refresh is disabled while a card is generating and enabled again otherwise.
        binding.swipeRefreshLayout.isEnabled = !isGeneratingCard

        val fragment = ZalmeLiaCardFragment.newInstance(cardsList)
        // commitAllowingStateLoss lets the replace run even after state is saved, but the
        // transaction can then be lost when the fragment is restored.
        childFragmentManager
            .beginTransaction()
            .replace(R.id.child_container, fragment)
            .commitAllowingStateLoss()

        // The generating flag is written to sharedPreferences under "card_generating" on every
        // call, including false.
        sharedPreferences.edit()
            .putBoolean("card_generating", isGeneratingCard)
            .apply()
    }

    /**
     * Passes viewLifecycleOwner, which throws if called before onCreateView or after
     * onDestroyView, so this is valid only while the view exists.
     */
    override fun startSdk() {
        presenter.startSCSdk(viewLifecycleOwner)
    }
}
