/*
 * Hosts the mobile access screen, swapping a card, switch or request-access child fragment into
 * one container as the presenter calls the view contract, and showing localized error and
 * permission dialogs. Location and Bluetooth permissions are requested through two result
 * launchers registered in onCreate. Their results, and a location re-check on every onResume, are
 * reported back through presenter.locationPermissionAllowed. Dialog texts come from
 * localizedTexts, which stays null until setLocalization runs. Until then, titles, messages and
 * button labels are passed as null.
 */
package com.brilatix.mobileaccess.modules.parent.view

import android.Manifest
import android.annotation.TargetApi
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.brilatix.core.di.ContactUsFlowListener
import com.brilatix.core.modules.view.fragments.BaseFragment
import com.brilatix.core.modules.view.fragments.BaseToolbarFragment
import com.brilatix.core.utils.extensions.applyToDialog
import com.brilatix.core.utils.extensions.applyToViews
import com.brilatix.core.utils.extensions.setVisible
import com.brilatix.macmanager.entities.CardEntity
import com.brilatix.macmanager.entities.CardState
import com.brilatix.macmanager.utils.showAlertDialog
import com.brilatix.mobileaccess.R
import com.brilatix.mobileaccess.databinding.FragmentMobileAccessParentBinding
import com.brilatix.mobileaccess.modules._switch.MobileAccessSwitchCommunicator
import com.brilatix.mobileaccess.modules._switch.contract.MobileAccessSwitchContract
import com.brilatix.mobileaccess.modules._switch.view.MobileAccessSwitchFragment
import com.brilatix.mobileaccess.modules.card.view.CardFragment
import com.brilatix.mobileaccess.modules.invitationcode.view.InvitationCodeFragment
import com.brilatix.mobileaccess.modules.parent.contract.MobileAccessParentContract
import com.brilatix.mobileaccess.modules.parent.di.MobileAccessParentComponent
import com.brilatix.mobileaccess.modules.parent.di.MobileAccessParentComponentProvider
import com.brilatix.mobileaccess.modules.parent.presenter.MobileAccessParentPresenter
import com.brilatix.mobileaccess.modules.requestaccess.view.RequestAccessFragment
import com.brilatix.mobileaccess.utils.extentions.isBluetoothPermissionGranted
import com.brilatix.mobileaccess.utils.extentions.isFineLocationPermissionGranted
import com.brilatix.mobileaccess.utils.showDialogEnableBluetooth

/**
 * Serves three roles: the presenter's view, the communicator that the switch child fragment calls
 * (switchToActivateCard, setActivateCardButtonEnabled), and the listener for the invitation code
 * dialog (onInviteCodeSubmitted, onDismiss).
 */
class MobileAccessParentFragment :
    BaseToolbarFragment<MobileAccessParentPresenter, MobileAccessParentContract.View, FragmentMobileAccessParentBinding>(),
    MobileAccessParentContract.View,
    MobileAccessSwitchCommunicator,
    InvitationCodeFragment.InvitationCodeListener {

    companion object {
        fun newInstance(): MobileAccessParentFragment {
            return MobileAccessParentFragment()
        }

        /**
         * Named booleans passed to presenter.locationPermissionAllowed, so each call site reads as
         * granted or denied.
         */
        private const val PERMISSION_LOCATION_GRANTED = true
        private const val PERMISSION_LOCATION_DENIED = false
    }

    /**
     * Built on first access, which happens in injectDependencies, because requireActivity only
     * works once the fragment is attached. The application object must implement
     * MobileAccessParentComponentProvider, or the cast throws ClassCastException.
     */
    private val componentLazy: MobileAccessParentComponent by lazy {
        (requireActivity().applicationContext as MobileAccessParentComponentProvider)
            .provideMobileAccessParentComponent(this@MobileAccessParentFragment)
    }

    override val viewForBind: MobileAccessParentContract.View
        get() = this

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentMobileAccessParentBinding
        get() = FragmentMobileAccessParentBinding::inflate

    /**
     * Declared nullable but backed by requireActivity, so reading it while detached throws instead
     * of returning null.
     */
    override val currentActivity: FragmentActivity?
        get() = requireActivity()

    override val toolbarId: Int
        get() = R.id.toolbar

    override val backIconResId: Int
        get() = R.drawable.ic_toolbar_back

    /**
     * Assigned in onCreate. Using either launcher before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var multiPermissionResultLauncher: ActivityResultLauncher<Array<String>>
    private lateinit var locationPermissionResultLauncher: ActivityResultLauncher<String>
    private var localizedTexts: Map<String, String>? = null

    /**
     * Keys the base fragment resolves for this screen. setLocalization and the dialogs read them
     * from localizedTexts, and "{appName}" is the placeholder replaced with presenter.appName in
     * the permission explanation.
     */
    override fun getLocalizationKeys(): List<String> = listOf(
            "mobile_access_screen_headerTitle",
            "Settings",
            "Cancel",
            "mobile_access_screen_submit_support_button",
            "mobile_access_screen_contact_support",
            "mobile_access_screen_mobile_access_screen_error_occured",
            "mobile_access_screen_mobile_access_screen_blutooth_not_enabled",
            "mobile_access_screen_mobile_access_screen_location_not_enabled",
            "mobile_access_screen_mobile_access_screen_location_denied",
            "{appName}",
            "mobile_access_screen_permissions_explanation",
            "mobile_access_screen_MobileAccessError_enableLocation",
            "mobile_access_screen_location_permission",
            "OK",
            "mobile_access_screen_mobile_access_invite_code_button",
            "mobile_access_oops_dialog_title",
            "ProxyController_not_set_up_message",
            "constants_Go_Back",
            "mobile_access_sc_device_not_supported_title",
            "mobile_access_sc_device_not_supported_description",
            "mobile_access_try_again"
        )

    override fun injectDependencies() {
        componentLazy.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration has to happen here, while the fragment is being created. The Activity
        // Result API rejects registering once the fragment has reached STARTED.
        locationPermissionResultLauncher =
            registerForActivityResult(ActivityResultContracts.RequestPermission()) {
                    result -> onLocationPermissionResult(result)
            }
        multiPermissionResultLauncher =
            registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
                    result -> onMultiplePermissionResult(result)
            }
        setHasOptionsMenu(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Listeners touch the view binding, so they are set only after the view exists.
        initListeners()
    }

    private fun onMultiplePermissionResult(result: Map<String, Boolean>) {
       // Every listed permission must map to true (location may instead be granted already); a key
       // missing from the result map compares as null, so a partial or cancelled request counts as denied.
       if ( (result[Manifest.permission.ACCESS_FINE_LOCATION] == true ||
                requireContext().isFineLocationPermissionGranted()) &&
          result[Manifest.permission.BLUETOOTH_CONNECT] == true &&
          result[Manifest.permission.BLUETOOTH_SCAN] == true &&
          result[Manifest.permission.BLUETOOTH_ADVERTISE] == true
       ) {
           // Both presenter calls are made together, in this order. Example: with location already
           // granted, requestPermissions asks only for the three Bluetooth permissions. If the
           // result is {CONNECT=true, SCAN=true, ADVERTISE=true}, the missing location key is
           // covered by isFineLocationPermissionGranted, so this branch runs.
           presenter.locationPermissionAllowed(PERMISSION_LOCATION_GRANTED)
           presenter.onBluetoothPermissionAllowed()
       } else {
           // Any one denied Bluetooth permission lands here and reports location as denied;
           // onBluetoothPermissionAllowed is not called.
           presenter.locationPermissionAllowed(PERMISSION_LOCATION_DENIED)
       }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back from system settings or a permission prompt
        // refreshes the presenter's location state.
        locationPermissionAllowedCheck()
    }

    // On Android 12+ a missing Bluetooth permission is requested together with location when possible
    @TargetApi(Build.VERSION_CODES.S)
    override fun checkSelfPermission() {
        // Cases: on API 31+ with Bluetooth missing, a missing location permission goes through the
        // explanation dialog (whose OK leads to requestPermissions asking for all five
        // permissions), and a granted one goes straight to requestPermissions. Otherwise only
        // location is checked, and nothing happens when it is already granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && requireContext().isBluetoothPermissionGranted().not()) {
            if (requireContext().isFineLocationPermissionGranted().not()) {
                showLocationPermissionDialog()
            } else {
                requestPermissions()
            }
        } else {
            if (requireContext().isFineLocationPermissionGranted().not()) {
                showLocationPermissionDialog()
            }
        }
    }

    private fun locationPermissionAllowedCheck() {
        // Reads the permission directly rather than through the extension and always reports a
        // result, either granted or denied.
        val permissionGranted = ContextCompat.checkSelfPermission(
            requireContext(),
            Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED

        if (permissionGranted) {
            presenter.locationPermissionAllowed(PERMISSION_LOCATION_GRANTED)
        } else {
            presenter.locationPermissionAllowed(PERMISSION_LOCATION_DENIED)
        }
    }

    @TargetApi(Build.VERSION_CODES.S)
     fun requestPermissions() {
        // Bluetooth requests are made only on API 31+, where BLUETOOTH_CONNECT, BLUETOOTH_SCAN and
        // BLUETOOTH_ADVERTISE exist as runtime permissions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && !requireContext().isBluetoothPermissionGranted()) {

                if (!requireContext().isFineLocationPermissionGranted()) {
                    if (context == null){
                        return
                    }
                    // Location is asked for in the same prompt as Bluetooth, so the user sees a
                    // single system request; onMultiplePermissionResult checks only the
                    // fine-location entry, not coarse.
                    multiPermissionResultLauncher.launch(arrayOf(
                        Manifest.permission.BLUETOOTH_CONNECT,
                        Manifest.permission.BLUETOOTH_SCAN,
                        Manifest.permission.BLUETOOTH_ADVERTISE,
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION)
                    )
                } else {
                    if (context == null){
                        return
                    }
                    multiPermissionResultLauncher.launch(arrayOf(
                        Manifest.permission.BLUETOOTH_CONNECT,
                        Manifest.permission.BLUETOOTH_SCAN,
                        Manifest.permission.BLUETOOTH_ADVERTISE))
                }

        } else if(requireContext().isFineLocationPermissionGranted().not()) {
            // Reached below API 31 or once Bluetooth is granted. The single-permission launcher is
            // used only when no rationale is due. When a rationale is due, this branch requests
            // nothing, and showLocationPermissionDialog handles that case with the settings dialog
            // instead.
            val isRequestPermissionRationaleRequired = ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(),
                Manifest.permission.ACCESS_FINE_LOCATION)
            if (!isRequestPermissionRationaleRequired) {
                locationPermissionResultLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION)
            }
        }
    }

    private fun showLocationPermissionDialog() {
        // The rationale flag is true after the user has denied the permission once. In that case
        // the user is sent toward location settings and the presenter is told the permission is
        // denied.
        val isRequestPermissionRationaleRequired = ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(),
            Manifest.permission.ACCESS_FINE_LOCATION)

        if (isRequestPermissionRationaleRequired) {
            showDialogErrorEnableLocationMessage()
            presenter.locationPermissionAllowed(PERMISSION_LOCATION_DENIED)
        } else {
            // First-time path: explain why location is needed, then request on OK. If
            // localizedTexts is still null, the message and button label are null.
            AlertDialog.Builder(requireContext())
                .setTitle(getString(R.string.title_location_permission))
                .setMessage(localizedTexts?.get("mobile_access_screen_permissions_explanation")
                    ?.replace(
                        "{appName}",
                        presenter.appName
                    )
                )
                .setPositiveButton(localizedTexts?.get("OK")) { _, _ ->
                    requestPermissions()
                } .create()
                .also { dialog -> fontsProvider.bodyFont.applyToDialog(dialog)
                }
                .show()
        }
    }

    /**
     * The positive button hands off to the caller's contact-us flow via listener.sendRequest, and
     * the negative button only dismisses.
     */
    override fun showDialogErrorOnGetCardsStatus(listener: ContactUsFlowListener) {
        AlertDialog.Builder(requireContext())
            .setTitle(localizedTexts?.get("mobile_access_screen_mobile_access_screen_error_occured"))
            .setMessage(localizedTexts?.get("mobile_access_screen_contact_support"))
            .setPositiveButton(localizedTexts?.get("mobile_access_screen_submit_support_button")) { _, _ ->
                listener.sendRequest()
            }
            .setNegativeButton(localizedTexts?.get("Cancel")) { _, _ -> }
            .create()
            .also { dialog -> fontsProvider.bodyFont.applyToDialog(dialog)}
            .show()
    }

    /**
     * Every show*Screen method follows the same three steps: set the invite button, set
     * swipe-to-refresh, then replace the child. Here the invite button may show and refresh is on,
     * with cards in the GENERATING state.
     */
    override fun showGeneratingCardScreen(cardsList: List<CardEntity>) {
        manageInviteCodeButtonVisibility(true)
        setSwipeRefreshEnabled(true)
        replaceChildFragment(CardFragment.newInstance(cardsList, CardState.GENERATING))
    }

    /**
     * Same as the card screens, except the invite button is hidden and the cards use
     * CardState.GECINA.
     */
    override fun showGesinaCard(cardsList: List<CardEntity>) {
        manageInviteCodeButtonVisibility(false)
        setSwipeRefreshEnabled(true)
        replaceChildFragment(CardFragment.newInstance(cardsList, CardState.GECINA))
    }

    override fun showInvitationCodeScreen() {
        // Shown as a dialog in the child fragment manager under a fixed tag, tinted with
        // primaryColor.
        InvitationCodeFragment.newInstance(primaryColor)
            .show(childFragmentManager, "InvitationCodeFragment")
    }

    override fun onInviteCodeSubmitted() {
        // Called by the invitation code dialog after a successful submit.
        presenter.hidManualFlowComplete()
    }

    override fun manageInviteCodeButtonVisibility(shouldShow: Boolean) {
        // Both must agree: the caller's request and the presenter's own flag. Example:
        // showCardInfoScreen passes true, yet the button stays hidden if
        // presenter.manageInviteCodeButtonVisibility() returns false.
        binding.addInvitationCode.setVisible(shouldShow && presenter.manageInviteCodeButtonVisibility())
    }

    override fun switchToActivateCard() {
        // The switch child's activate request is forwarded to the presenter's device setup.
        presenter.deviceSetup()
    }

    override fun showOnBoardingScreen() {
        manageInviteCodeButtonVisibility(false)
        // Refresh is off only on the onboarding screen, out of all the screens this fragment
        // shows.
        setSwipeRefreshEnabled(false)
        replaceChildFragment(MobileAccessSwitchFragment.newInstance())
    }

    override fun showRequestAccessScreen() {
        manageInviteCodeButtonVisibility(false)
        setSwipeRefreshEnabled(true)
        replaceChildFragment(RequestAccessFragment.newInstance())
    }

    override fun showCardInfoScreen(cardsList: List<CardEntity>) {
        manageInviteCodeButtonVisibility(true)
        setSwipeRefreshEnabled(true)
        replaceChildFragment(CardFragment.newInstance(cardsList, CardState.READY))
    }

    /**
     * The Settings button goes through allowBle, which calls showDialogEnableBluetooth with this
     * fragment.
     */
    override fun showDialogErrorEnableBluetoothMessage() {
        AlertDialog.Builder(requireContext())
            .setTitle(localizedTexts?.get("mobile_access_screen_mobile_access_screen_error_occured"))
            .setMessage(localizedTexts?.get("mobile_access_screen_mobile_access_screen_blutooth_not_enabled"))
            .setPositiveButton(localizedTexts?.get("Settings")) { _, _ ->
                allowBle()
            } .setNegativeButton(localizedTexts?.get("Cancel")) { _, _ ->
            } .create()
            .also { dialog -> fontsProvider.bodyFont.applyToDialog(dialog)
            }
            .show()
    }

    override fun showDialogErrorEnableLocationMessage() {
        AlertDialog.Builder(requireContext())
            .setTitle(localizedTexts?.get("mobile_access_screen_mobile_access_screen_error_occured"))
            .setMessage(localizedTexts?.get("mobile_access_screen_mobile_access_screen_location_not_enabled"))
            .setPositiveButton(localizedTexts?.get("Settings")) { _, _ ->
                startActivity(generatePrivacySettingsIntent())
            }
            .setNegativeButton(localizedTexts?.get("Cancel")) { _, _ ->
            } .create()
            .also { dialog -> fontsProvider.bodyFont.applyToDialog(dialog)
            }
            .show()
    }

    override fun applyFonts() {
        fontsProvider.titleFont.applyToViews(binding.title)
    }

    override fun applyColors() {
    }

    override fun setActivateCardButtonEnabled(isEnabled: Boolean) {
        // Forwards the enabled state to any child implementing the switch view. Other children
        // fail the safe cast and are skipped.
        childFragmentManager.fragments?.forEach { fragment ->
            (fragment as? MobileAccessSwitchContract.View)?.setActivateCardButtonEnabled(isEnabled)
        }
    }

    private fun generatePrivacySettingsIntent() : Intent {
        // A NEW_TASK, no-animation intent for the system location source settings screen.
        return Intent().apply {
            action = Settings.ACTION_LOCATION_SOURCE_SETTINGS
            addCategory(Intent.CATEGORY_DEFAULT)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
        }
    }

    override fun allowBle() {
        showDialogEnableBluetooth(this)
    }

    override fun setLocalization(texts: Map<String, String>) {
        localizedTexts = texts
        // Title and invite label are set immediately; all other texts are read from localizedTexts
        // later, when a dialog is built.
        binding.title?.text = texts["mobile_access_screen_headerTitle"]
        binding.inviteCode?.text = texts["mobile_access_screen_mobile_access_invite_code_button"]
    }

    private fun initListeners() {
        // A pull-to-refresh asks the presenter to re-check the mobile access state.
        binding.swipeRefreshLayout.setOnRefreshListener { getCardsStatus() }
        binding.inviteCode.setOnClickListener {
            presenter.onInviteCodeClicked()
        }
    }

    override fun showDialogUsingMockSdk() {
        // The only button leaves the screen through the activity's back handling.
        showAlertDialog(
            context = requireContext(),
            title = localizedTexts?.get("mobile_access_oops_dialog_title"),
            message = localizedTexts?.get("ProxyController_not_set_up_message"),
            positiveButtonText = localizedTexts?.get("constants_Go_Back"),
            drawable = R.drawable.ic_attention_grey,
            primaryColor = primaryColor
        ) {
            activity?.onBackPressed()
        }
    }

    private fun setSwipeRefreshEnabled(isSwipeRefreshEnabled: Boolean) {
        binding.swipeRefreshLayout.isEnabled = isSwipeRefreshEnabled
    }

    private fun replaceChildFragment(fragment: BaseFragment<*, *, *>) {
        // Replacing means the container holds one child at a time. commit is asynchronous, so the
        // new child is not yet attached when this returns.
        childFragmentManager.beginTransaction()
            .replace(R.id.child_container, fragment)
            .commit()
    }

    /**
     * Result of the single location request. A denial also shows a short toast with the localized
     * denied text.
     */
    internal fun onLocationPermissionResult(isGranted: Boolean) {
        if (isGranted) {
            presenter.locationPermissionAllowed(PERMISSION_LOCATION_GRANTED)
        } else {
            presenter.locationPermissionAllowed(PERMISSION_LOCATION_DENIED)
            Toast.makeText(
                activity,
                localizedTexts?.get("mobile_access_screen_mobile_access_screen_location_denied"), Toast.LENGTH_SHORT
            )
                .show()
        }
    }

    override fun showHardwareNotCompatible() {
        // The unsupported page is made visible first and then configured with the localized title,
        // description and retry texts.
        binding.mobileAccessUnsupportedPageView.setVisible(true)
        binding.mobileAccessUnsupportedPageView.setupRetryView(
            fontsProvider.bodyBoldFont,
            primaryColor,
            localizedTexts?.get("mobile_access_sc_device_not_supported_title").toString(),
            localizedTexts?.get("mobile_access_sc_device_not_supported_description").toString(),
            localizedTexts?.get("mobile_access_try_again").toString(),
            false,
            true
        )
    }

    private fun getCardsStatus() {
        presenter.checkMobileAccessState()
    }

    override fun showLoading() {
        // Both loading methods delegate to the base fragment's activity-level progress indicator.
        showActivityProgress(true)
    }

    override fun hideLoading() {
        showActivityProgress(false)
    }

    override fun onDismiss() {
    }

    override fun restartActivity() {
        // Starts the hosting activity again with its own intent. The current activity is not
        // finished here.
        requireActivity().startActivity(requireActivity().intent)
    }
}
