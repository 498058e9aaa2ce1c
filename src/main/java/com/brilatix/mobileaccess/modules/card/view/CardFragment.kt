/*
 * Drives the mobile access card screen as the view side of CardContract. It swaps between a
 * card-generation panel and a card-action panel according to a CardState, lists cards in a
 * RecyclerView, and shows location, Bluetooth and permission prompts. The presenter pushes states,
 * card lists, texts and dialogs into it. The fragment calls back into the presenter on resume,
 * pause, card taps, the contact button and Bluetooth turning off. The card list starts from the
 * fragment arguments and is replaced by whatever setCardList last delivered; setListAdapter must
 * run before any call that touches the lateinit adapter.
 */
package com.brilatix.mobileaccess.modules.card.view

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.brilatix.core.modules.view.fragments.BaseFragment
import com.brilatix.core.modules.view.fragments.launchLocationSettings
import com.brilatix.core.utils.extensions.applyToDialog
import com.brilatix.core.utils.extensions.applyToViews
import com.brilatix.core.utils.extensions.setColorToViews
import com.brilatix.core.utils.extensions.setVisible
import com.brilatix.macmanager.entities.CardEntity
import com.brilatix.macmanager.entities.CardState
import com.brilatix.mobileaccess.R
import com.brilatix.mobileaccess.databinding.FragmentMobileAccessCardBinding
import com.brilatix.mobileaccess.entities.mobileaccess.PermissionEntity
import com.brilatix.mobileaccess.modules.card.adapter.CardListAdapter
import com.brilatix.mobileaccess.modules.card.contract.CardContract
import com.brilatix.mobileaccess.modules.card.di.CardComponent
import com.brilatix.mobileaccess.modules.card.di.MobileAccessCardComponentProvider
import com.brilatix.mobileaccess.modules.card.presenter.CardPresenter
import com.brilatix.mobileaccess.modules.invitationcode.view.InvitationCodeFragment
import com.brilatix.mobileaccess.utils.showDialogEnableBluetooth
import com.microsoft.appcenter.utils.HandlerUtils

class CardFragment: BaseFragment<CardPresenter, CardContract.View, FragmentMobileAccessCardBinding>(), CardContract.View, InvitationCodeFragment.InvitationCodeListener {

    companion object {
        /**
         * Packs the optional list and the state into the arguments bundle. Both are read back with
         * getSerializable, so they must be Serializable at runtime. A null list is stored as null
         * and later yields a null list from getCardsList.
         */
        fun newInstance(cardsList: List<CardEntity>? = null, cardState: CardState): CardFragment {
            return CardFragment().apply {
                arguments = bundleOf(
                    CARDS_LIST to cardsList,
                    CARD_STATE to cardState
                )
            }
        }

        private const val CARDS_LIST = "cards_list"
        private const val CARD_STATE = "card_state"
        /**
         * Lives in the companion, so it is shared by every CardFragment in the process.
         * onSaveInstanceState writes true into the bundle, and onCreate copies that value back
         * here.
         */
        var cardScreenIsDisplayed = false
    }

    override val viewForBind: CardContract.View
        get() = this

    /**
     * Null until setLocalization runs. Readers use ?.get, so a missing key or map simply leaves
     * the text null.
     */
    private var localizationTexts: Map<String, String>? = null

    /**
     * One toast is built in onViewCreated and reused. Its text is fixed at that moment, so later
     * localization changes do not reach it.
     */
    lateinit var moveCloserToast: Toast
    internal var cardState: CardState? = null
    private lateinit var adapter: CardListAdapter
    private lateinit var locationDialog: AlertDialog
    /**
     * Once the presenter calls setCardList, this list takes precedence over the arguments list in
     * setCardActionVisibility.
     */
    private var updatedCardList: List<CardEntity>? = null

    /**
     * Resolved on first use. The application object must implement
     * MobileAccessCardComponentProvider, otherwise the cast throws ClassCastException.
     */
    private val component: CardComponent
        by lazy {
            (requireActivity().applicationContext as MobileAccessCardComponentProvider).provideMobileAccessCardComponent(this)
        }

    private lateinit var storagePermissionResultLauncher: ActivityResultLauncher<String>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Activity result launchers have to be registered before the fragment is started, which is
        // why this happens in onCreate rather than when permission is requested.
        storagePermissionResultLauncher =
            registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
                if (isGranted) {
                    // Only a grant runs the stored callback; a denial is silently ignored.
                    writePermissionCallback?.invoke()
                }
            }

        savedInstanceState?.let {  bundle ->
            cardScreenIsDisplayed = bundle.getBoolean("cardScreenIsDisplayed")
        }
    }

    internal var writePermissionCallback: (() -> Unit)? = null

    /**
     * Stores the callback for the launcher result, then asks for READ_EXTERNAL_STORAGE. A second
     * request before the first result arrives replaces the callback, so only the latest one runs.
     */
    override fun requestWritePermissions(writePermissionCallback: () -> Unit) {
        this.writePermissionCallback = writePermissionCallback
        storagePermissionResultLauncher.launch(Manifest.permission.READ_EXTERNAL_STORAGE)
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentMobileAccessCardBinding get() =
        FragmentMobileAccessCardBinding::inflate

    override fun injectDependencies() {
        component.inject(this)
    }

    override val currentActivity: FragmentActivity?
        get() = requireActivity()

    override fun getLocalizationKeys(): List<String> {
        return listOf(
            "mobile_access_screen_mobile_access_screen_no_readers",
            "mobile_access_screen_mobile_access_screen_access_enabled",
            "mobile_access_screen_mobile_access_screen_thank_you",
            "mobile_access_screen_mobile_access_screen_hold_near_reader",
            "mobile_access_screen_mobile_access_screen_location_bluetooth_settings",
            "mobile_access_screen_cardGeneration_description",
            "mobile_access_screen_cardGeneration_header",
            "proxy_screen_app_launch_required",
            "proxy_screen_enable_always_location_message",
            "mobile_access_screen_powered_by",
            "mobile_access_screen_building_access",
            "mobile_access_screen_MobileAccessError_enableLocation",
            "mobile_access_screen_MobileAccessError_enableBluetooth",
            "mobile_access_screen_MobileAccessError_enableNfc",
            "service_provider_Contact_Us",
            "Settings",
            "Cancel"
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The safe cast gives null when the argument is absent. setCardState then stores null, and
        // handleCardState does nothing.
        val cardState = arguments?.getSerializable(CARD_STATE) as? CardState
        setCardState(cardState)
        cardState?.let {
            // Reports the initial state name once per view creation, and only when a state was
            // passed.
            presenter.sendEmbraceEvent(true, getString(R.string.log_string, CARD_STATE, it.name))
        }

        binding.locationBanner?.setup(primaryColor) {
            navigator.launchLocationSettings()
        }

        binding.contactUsButton?.setOnClickListener {
            presenter.sendMailToSupport(requireActivity())
        }

        // Receives the texts held right now, so it depends on setLocalization having already run
        // for labels to appear.
        binding.permissionsView.setPermissionsAdapter(fontsProvider, requireContext(), localizationTexts, this)

        // Built once per view with the texts current at this point. Both buttons open location
        // settings or just dismiss, and the dialog is reused by showDialogEnableLocationMessage.
        locationDialog = AlertDialog.Builder(requireContext())
            .setTitle(localizationTexts?.get("mobile_access_screen_MobileAccessError_enableLocation"))
            .setPositiveButton(localizationTexts?.get("Settings")) { _, _ -> navigator.launchLocationSettings() }
            .setNegativeButton(localizationTexts?.get("Cancel")) { dialog, _ -> dialog?.dismiss()
            }
            .create()

        fontsProvider.bodyFont.applyToDialog(locationDialog)

        moveCloserToast = Toast.makeText(requireContext(), localizationTexts?.get("mobile_access_screen_mobile_access_screen_no_readers"), Toast.LENGTH_SHORT)
        // Registered on the activity, not the fragment; registering here and unregistering in
        // onDestroyView pairs one view creation with one view destruction.
        requireActivity().registerReceiver(bluetoothStateReceiver, IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED))

    }

    // Rechecks Bluetooth once the adapter has been switched off
    private val bluetoothStateReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if(intent?.action == BluetoothAdapter.ACTION_STATE_CHANGED) {
                // A missing extra falls back to ERROR, which never matches STATE_OFF. Turning-on,
                // on and turning-off broadcasts are ignored too.
                val state = intent?.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR)
                if (state == BluetoothAdapter.STATE_OFF) {
                    presenter.checkBluetooth()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        presenter.onResume()
    }

    override fun onPause() {
        super.onPause()
        // Scanning is stopped whenever the screen leaves the foreground and restarted through
        // presenter.onResume.
        presenter.shouldStopScanning()
    }

    override fun onStop() {
        // Dismissed before super so the dialog does not stay attached to the activity window while
        // the screen is not visible.
        locationDialog.dismiss()
        super.onStop()
    }

    override fun setCardState(cardState: CardState?){
        // Callers may be on background threads. Posting the assignment and handleCardState
        // together keeps them on the main thread and in order, because handleCardState reads the
        // field just set.
        HandlerUtils.runOnUiThread {
            this.cardState = cardState
            handleCardState()
        }
    }

    /**
     * Fills the static labels immediately. A key absent from the map leaves that label's text
     * null.
     */
    override fun setLocalization(texts: Map<String, String>) {
        localizationTexts = texts

        binding.apply {
            cardActionTitle.text = texts["mobile_access_screen_mobile_access_screen_hold_near_reader"]
            cardActionDescription.text = texts["mobile_access_screen_mobile_access_screen_location_bluetooth_settings"]
            generateCardDescription.text = texts["mobile_access_screen_cardGeneration_description"]
            generateCardTitle.text = texts["mobile_access_screen_cardGeneration_header"]
            locationBanner.setTitleText(texts["proxy_screen_app_launch_required"])
            locationBanner.setSubTitleText(texts["proxy_screen_enable_always_location_message"])
            contactUsButton.text = texts["service_provider_Contact_Us"]
        }
    }

    override fun setListAdapter(provider: String) {
        // A tap on a card row forwards its id and card number to presenter.openDoor.
        adapter = CardListAdapter(provider, fontsProvider, localizationTexts) { id, cardNumber ->
            presenter.openDoor(id, cardNumber)
        }
        binding.cardList.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = this@CardFragment.adapter
        }
        // The first contents come from the arguments; setCardList replaces them later.
        adapter.submitList(getCardsList())
    }

    override fun setCardList(cardList: List<CardEntity>) {
        updatedCardList = cardList
        adapter.submitList(cardList)
        // The list emptiness may have changed, so the action title and view visibility are
        // recomputed.
        setCardActionVisibility(presenter.isOpenpath())
    }

    /**
     * Intentionally empty; the invitation code callbacks need no reaction on this screen.
     */
    override fun onDismiss() {}

    override fun onInviteCodeSubmitted() {}

    override fun setContactUsButtonVisible(visible: Boolean) {
        binding.contactUsButton.setVisible(visible)
    }

    override fun updateLocationBannerVisibility(show: Boolean) {
        binding.locationBanner.setVisible(show)
    }

    override fun showDialogErrorEnableBluetoothMessage() {
        showDialogEnableBluetooth(this)
    }

    override fun showDialogEnableLocationMessage(visible: Boolean) {
        // hide keeps the dialog instance alive so the next call can show it again.
        if (visible) locationDialog.show() else locationDialog.hide()
    }

    override fun showPermissionsView(permissions: List<PermissionEntity>?) {
        binding.permissionsView.setVisible(true)
        binding.permissionsView.setPermissionsList(permissions)
    }

    override fun showMoveCloseMessage(cardId: String, showToast: Boolean) {
        // Cancelling first makes repeated calls restart the toast instead of queueing several in a
        // row.
        if(showToast) moveCloserToast.run { cancel(); show() }
        // Sets the screen state and also marks only the matching card row as READY in the adapter.
        CardState.READY.also {
            setCardState(it)
            adapter.updateCardState(cardId, it)
        }
    }

    override fun onCardActionDone(cardId: String) {
        // Same pattern as the move-closer case, marking the screen and that card's row as DONE.
        CardState.DONE.also {
            setCardState(it)
            adapter.updateCardState(cardId, it)
        }
    }

    private fun getCardsList(): List<CardEntity>? {
        // The generic check is unchecked: as? verifies only that the value is a List, not that its
        // elements are CardEntity.
        return arguments?.getSerializable(CARDS_LIST) as? List<CardEntity>
    }

    private fun setCardGroupsVisibility(shouldBeActiveCard: Boolean){
        binding.generateCardGroup.setVisible(!shouldBeActiveCard)
        binding.cardActionGroup.setVisible(shouldBeActiveCard)
    }

    override fun handleCardState() {
        // A null state returns immediately without updating cardActionView or any group.
        cardState?.let { safeState ->
            binding.cardActionView.setCardState(safeState)
            when (safeState) {
                // During generation only the generate group is visible.
                CardState.GENERATING ->
                    setCardGroupsVisibility(false)

                // ACTIVE and READY share the hold-near-reader texts. Other states not named here
                // only update cardActionView.
                CardState.ACTIVE, CardState.READY -> {
                    setCardGroupsVisibility(true)
                    setCardActionTexts()
                    setCardActionVisibility(presenter.isOpenpath())
                }
                // DONE keeps the action group but swaps in the access-enabled and thank-you texts.
                CardState.DONE -> {
                    setCardGroupsVisibility(true)
                    binding.cardActionTitle.text = localizationTexts?.get("mobile_access_screen_mobile_access_screen_access_enabled")
                    binding.cardActionDescription.text = localizationTexts?.get("mobile_access_screen_mobile_access_screen_thank_you")
                    setCardActionVisibility(presenter.isOpenpath())
                }
                else -> {}
            }
        }
    }

    private fun setCardActionTexts() {
        binding.apply {
            cardActionTitle.text = localizationTexts?.get("mobile_access_screen_mobile_access_screen_hold_near_reader")
            cardActionDescription.text = localizationTexts?.get("mobile_access_screen_mobile_access_screen_location_bluetooth_settings")
        }
    }

    private fun setCardActionVisibility(shouldBeVisible: Boolean){
        // Cards from setCardList win; otherwise the arguments list is used, and it may be null.
        val cards = updatedCardList ?: getCardsList()
        binding.cardActionTitle.setVisible(
            if(shouldBeVisible) cards?.isEmpty() == true else true
        )

        binding.cardActionView.setVisible(
            if(shouldBeVisible) cards?.isEmpty() == true else true
        )
    }

    override fun hideLoading() {
        showActivityProgress(false)
    }

    override fun showLoading() {
        showActivityProgress(true)
    }


    override fun applyColors() {
        colorsProvider.defaultTextColor.setColorToViews(
            binding.generateCardTitle,
            binding.generateCardDescription,
            binding.cardActionTitle,
            binding.cardActionDescription
        )
    }

    override fun applyFonts() {
        binding.locationBanner.setFont(fontsProvider.bodyFont)
        fontsProvider.bodyFont.applyToViews(
            binding.generateCardTitle,
            binding.generateCardDescription,
            binding.cardActionTitle,
            binding.cardActionDescription,
            binding.contactUsButton
        )
    }

    override fun onDestroyView() {
        // Undoes the activity-level registration made in onViewCreated, before the view is torn
        // down.
        requireActivity().unregisterReceiver(bluetoothStateReceiver)
        super.onDestroyView()
    }


    override fun onSaveInstanceState(outState: Bundle) {
        // Writes true regardless of the companion flag's current value, so any restored instance
        // sets the flag to true in onCreate.
        outState.putBoolean("cardScreenIsDisplayed", true)
        super.onSaveInstanceState(outState)
    }

}
