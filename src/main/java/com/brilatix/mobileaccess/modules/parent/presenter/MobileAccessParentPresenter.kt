/*
 * Presenter for the mobile access parent screen. After the view supplies localization keys, it
 * loads the strings and then does one of two things: it starts the vendor SDK that MACManager
 * selects, or it shows the mock-SDK dialog and tracks a screen. Setup checks collect the
 * MACManager isSetup flow on the io dispatcher and switch to the main dispatcher for view updates,
 * service events and card status. Card status goes to the manager matching the stored
 * "macImplementation" preference. The view is nullable between bindView and unbindView, and
 * locationPermissionAllowed must record permission before deviceSetup can take the non-STID path.
 */
package com.brilatix.mobileaccess.modules.parent.presenter

import android.content.Context
import android.content.SharedPreferences
import android.location.LocationManager
import com.brilatix.core.data.repository.coroutines.DefaultCoroutineScope
import com.brilatix.core.data.repository.coroutines.DefaultDispatchersProvider
import com.brilatix.core.data.repository.coroutines.DispatchersProvider
import com.brilatix.core.di.ContactUsFlowListener
import com.brilatix.core.di.DefaultBuildingUuidProvider
import com.brilatix.core.di.LocalLoggerListener
import com.brilatix.core.entities.track.v2.TrackScreensV2
import com.brilatix.core.modules.presenter.CommonPresenter
import com.brilatix.core.modules.view.BaseView
import com.brilatix.core.services.LocalizedStringsProvider
import com.brilatix.core.services.TrackRepositoryV2
import com.brilatix.core.utils.extensions.coInMain
import com.brilatix.core.utils.extensions.coLaunchCoroutine
import com.brilatix.macmanager.data.MacImplementation
import com.brilatix.macmanager.entities.CardEntity
import com.brilatix.macmanager.entities.CardState
import com.brilatix.macmanager.entities.MACResponse
import com.brilatix.macmanager.utils.sendLocalLoggerEventProps
import com.brilatix.mobileaccess.data.macmanager.manager.HidManager
import com.brilatix.mobileaccess.data.macmanager.manager.MACManager
import com.brilatix.mobileaccess.data.macmanager.manager.OpenpathManager
import com.brilatix.mobileaccess.data.macmanager.manager.StidManager
import com.brilatix.mobileaccess.modules.parent.contract.MobileAccessParentContract
import com.brilatix.mobileaccess.utils.getAppName
import com.brilatix.mobileaccess.utils.isReaderSetup
import com.brilatix.mobileaccess.utils.isSdkBleError
import com.brilatix.mobileaccess.utils.sendLocalLoggerServicesEvent
import com.brilatix.mobileaccess.utils.getTrackEventType
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber
import javax.inject.Inject

/**
 * trackRepository is not kept as a field; it is only handed to CommonPresenter along with the
 * scope and dispatchers that the coroutine helpers below reuse.
 */
class MobileAccessParentPresenter @Inject constructor(
    internal val macManager: MACManager,
    private val defaultBuildingUuidProvider: DefaultBuildingUuidProvider,
    private val contactUsFlowListener: ContactUsFlowListener,
    private val locationManager: LocationManager,
    private val localizationProvider: LocalizedStringsProvider,
    internal val sharedPreferences: SharedPreferences,
    private val localLoggerListener: LocalLoggerListener,
    internal val context: Context,
    internal val hidManager: HidManager,
    internal val openpathManager: OpenpathManager,
    private val stidManager: StidManager,
    trackRepository: TrackRepositoryV2,
    @DefaultCoroutineScope val defaultCoroutinesScope: CoroutineScope,
    @DefaultDispatchersProvider val defaultDispatchersProvider: DispatchersProvider
) : CommonPresenter(defaultCoroutinesScope, defaultDispatchersProvider, trackRepository), MobileAccessParentContract.Presenter {

    /**
     * Set by bindView and cleared by unbindView, so every use goes through a safe call and
     * silently does nothing while unbound.
     */
    internal var view : MobileAccessParentContract.View? = null
    /**
     * Stays false until locationPermissionAllowed(true) is called, which keeps deviceSetup on the
     * location error path for non-STID implementations.
     */
    private var locationPermitted: Boolean = false

    override fun <ViewType : BaseView> bindView(view: ViewType) {
        // The safe cast stores null for a view of any other type instead of throwing, which leaves
        // the presenter effectively unbound.
        this@MobileAccessParentPresenter.view = view as? MobileAccessParentContract.View
    }

    override fun onViewCreated() {
        // With no view bound the keys are null, so loadLocalization neither sets strings nor
        // starts any SDK.
        loadLocalization(view?.getLocalizationKeys())
    }

    override fun onViewDestroyed() {
        // no-op
    }

    override fun unbindView() {
        view = null
    }

    override fun manageInviteCodeButtonVisibility(): Boolean {
        // STID and OPENPATH never show the invite code button, whatever the preference holds.
        return if (macManager.macImplementation() == MacImplementation.STID || macManager.macImplementation() == MacImplementation.OPENPATH) {
            false
        } else {
            // Otherwise the button shows if the HID manager asks for it or the "ACSInitiatedFlow"
            // preference equals "MANUAL_INITIATED"; a missing preference falls back to the default
            // and does not count as manual.
            hidManager.manageInviteCodeButtonForAcs() ||
                    sharedPreferences.getString("ACSInitiatedFlow", "") == "MANUAL_INITIATED"
        }
    }

    override fun loadLocalization(keys : List<String>?) {
        // SDK startup lives inside the localization callback, so it only happens after strings
        // arrive and only when keys were provided.
        keys?.let {
            localizationProvider.getValues(keys) {
                view?.setLocalization(it)
                // isRealSdk decides from the implementation string whether a real SDK is attached;
                // when it is not, the else branch shows the mock dialog instead.
                if (localLoggerListener.isRealSdk(macManager.macImplementation().implementation)) {
                    // Incompatible hardware stops here, so no setup check or SDK startup runs.
                    if (!macManager.isHardwareCompatible()) {
                        view?.showHardwareNotCompatible()
                    } else {
                        when (macManager.macImplementation()) {
                            MacImplementation.OPENPATH -> {
                                // checkSetupAndLog only launches its setup check, so startUpSdk
                                // runs immediately after it without waiting for any isSetup
                                // response.
                                view?.currentActivity.let { currentActivity ->
                                    checkSetupAndLog()
                                    openpathManager.startUpSdk(currentActivity, Unit)
                                }
                            }
                            MacImplementation.STID -> {
                                view?.currentActivity.let { currentActivity ->
                                    checkSetupAndLog()
                                    stidManager.startUpSdk(currentActivity, Unit)
                                }
                            }
                            MacImplementation.HID -> {
                                view?.currentActivity.let { currentActivity ->
                                    checkSetupAndLog()
                                    hidManager.startUpSdk(currentActivity, Unit)
                                }
                            }
                            else -> {
                                // no op
                            }
                        }
                    }
                } else {
                    // The SDK is not attached: show the mock SDK dialog and track the screen
                    view?.showDialogUsingMockSdk()
                    // Only these three implementations record a "not attached" screen; any other
                    // value shows the dialog without tracking.
                    when (macManager.macImplementation()) {
                        MacImplementation.OPENPATH -> {
                            onScreenLoaded(TrackScreensV2.OP_SDK_NOT_ATTACHED)
                        }
                        MacImplementation.STID -> {
                            onScreenLoaded(TrackScreensV2.STID_SDK_NOT_ATTACHED)
                        }
                        MacImplementation.HID -> {
                            onScreenLoaded(TrackScreensV2.HID_SDK_NOT_ATTACHED)
                        }
                        else -> {
                            //no op
                        }
                    }
                }
            }
        }
    }

    override fun deviceSetup() {
        // The button stays disabled while setup is checked and is re-enabled on a BLE error, a
        // non-setup response, a failure, or missing location; a set-up reader leaves it to the
        // card status flow.
        view?.setActivateCardButtonEnabled(false)
        // STID skips the location requirement entirely: with location off it still reaches the
        // isStid branch, while HID with location off falls to the error branch.
        if (isLocationEnabled() && !isStid()) {
            coLaunchCoroutine(defaultCoroutinesScope, defaultDispatchersProvider.io) {
                try {
                    // Each emission of the flow is handled separately on the main dispatcher, so a
                    // flow emitting several responses can update the view several times.
                    macManager.isSetup().collect { response ->
                        coInMain(this, defaultDispatchersProvider.main) {
                            when {
                                // The HID BLE error is tested first, so a response matching both
                                // cases is reported as a failure rather than treated as set up.
                                isHidBleError(response) -> {
                                    // The second response parameter becomes the logged error
                                    // cause.
                                    sendServicesEvents(false, response.params.second.toString())
                                    view?.setActivateCardButtonEnabled(true)
                                }
                                isReaderSetup(response) -> {
                                    sendServicesEvents(true, "")
                                    getCardStatus()
                                }
                                else -> view?.setActivateCardButtonEnabled(true)
                            }
                        }
                    }
                } catch (ex: Throwable) {
                    // Any exception from the flow is logged and the button is re-enabled on the
                    // main dispatcher so it is not left disabled.
                    Timber.e(ex)
                    coInMain(this, defaultDispatchersProvider.main) {
                        view?.setActivateCardButtonEnabled(true)
                    }
                }
            }
        } else if (isStid()) {
            // The STID flow receives a placeholder card list in the GENERATING state.
            stidManager.sdkFlow(view, getGeneratingCards())
        } else {
            view?.showDialogErrorEnableLocationMessage()
            view?.setActivateCardButtonEnabled(true)
            // Location is off or not permitted, so a failed services event with the message
            // "Location" is sent after the error dialog.
            sendLocalLoggerServicesEvent(
                serviceStatus = false,
                message = "Location",
                defaultBuildingUuidProvider = defaultBuildingUuidProvider,
                sharedPreferences = sharedPreferences,
                localLogger = localLoggerListener,
                eventType = getTrackEventType(macManager),
                sendHelix = true,
                defaultCoroutinesScope = defaultCoroutinesScope,
                defaultDispatchersProvider = defaultDispatchersProvider
            )
        }
    }

    /**
     * Only responses reporting a set-up reader trigger getCardStatus; other responses and failures
     * leave the view untouched apart from logging.
     */
    fun checkSetupAndLog() {
        coLaunchCoroutine(defaultCoroutinesScope, defaultDispatchersProvider.io) {
            try {
                macManager.isSetup().collect { response ->
                    if (isReaderSetup(response)) {
                        coInMain(this, defaultDispatchersProvider.main) {
                            getCardStatus()
                        }
                    }
                }
            } catch (ex: Throwable) {
                Timber.e(ex, "Is setup failure")
            }
        }
        // The event properties are sent right after the launch rather than after the setup result,
        // using the stored "macImplementation" string.
        sendLocalLoggerEventProps(
            localLoggerListener,
            sharedPreferences,
            sharedPreferences.getString("macImplementation", "").toString()
        )
    }

    /**
     * Repeats the OPENPATH startup steps without checking the current implementation or the
     * real-SDK and hardware conditions.
     */
    fun restartOpenpath() {
        view?.currentActivity.let { currentActivity ->
            checkSetupAndLog()
            openpathManager.startUpSdk(currentActivity, Unit)
        }
    }

    /**
     * Pull to refresh: the setup state decides between onboarding and the card status.
     */
    override fun checkMobileAccessState() {
        coLaunchCoroutine(defaultCoroutinesScope, defaultDispatchersProvider.io) {
            try {
                macManager.isSetup().collect { response ->
                    coInMain(this, defaultDispatchersProvider.main) {
                        showOnboardingOrLoadCardStatus(response)
                    }
                }
            } catch (ex: Throwable) {
                // A failure is only logged, so a refresh that throws leaves the screen as it was.
                Timber.e(ex, "Is setup failure")
            }
        }
    }

    /**
     * Bluetooth granted: a HID Bluetooth error is reported, otherwise the SDK flow starts.
     */
    override fun onBluetoothPermissionAllowed() {
        coLaunchCoroutine(defaultCoroutinesScope, defaultDispatchersProvider.io) {
            try {
                macManager.isSetup().collect { response ->
                    coInMain(this, defaultDispatchersProvider.main) {
                        showBleErrorOrStartSdkFlow(response)
                    }
                }
            } catch (ex: Throwable) {
                // As with the refresh, a failure here is only logged and no SDK flow starts.
                Timber.e(ex, "Is setup failure")
            }
        }
    }

    override fun onInviteCodeClicked() {
        view?.showInvitationCodeScreen()
    }

    override fun isStid(): Boolean {
        return macManager.macImplementation() == MacImplementation.STID
    }

    fun isOpenpath(): Boolean {
        return macManager.macImplementation() == MacImplementation.OPENPATH
    }

    /**
     * Read from preferences on every access, so a changed stored value is picked up without
     * re-creating the presenter.
     */
    override val appName: String
        get() = getAppName(sharedPreferences)

    fun isLocationEnabled(): Boolean {
        // Both conditions must hold; for example, a granted permission with system location
        // switched off still returns false.
        return locationPermitted && locationManager.isLocationEnabled
    }

    override fun locationPermissionAllowed(isAllowed: Boolean) {
        locationPermitted = isAllowed
    }

    override fun hidManualFlowComplete() {
        hidManager.manualFlowComplete(view, getGeneratingCards())
    }

    internal fun getCardStatus() {
        // The vendor is chosen from the stored preference string, not from macManager. Any value
        // other than the OPENPATH or STID implementation strings, including a missing one, falls
        // through to HID.
        when (sharedPreferences.getString("macImplementation", "")) {
            MacImplementation.OPENPATH.implementation -> openpathManager.getCardStatus(view, getGeneratingCards())
            MacImplementation.STID.implementation -> stidManager.getActiveCredentials(view, getGeneratingCards())
            else -> hidManager.getCardStatus(view, getGeneratingCards())
        }
    }

    internal fun isHidBleError(response: MACResponse): Boolean {
        // Narrows an SDK BLE error to responses whose first parameter is exactly "error"; other
        // BLE responses do not count.
        return isSdkBleError(response) && response.params.first == "error"
    }

    internal fun sendServicesEvents(success: Boolean, errorCause: String) {
        // Every services event from this presenter is sent with sendHelix enabled and an event
        // type derived from the current MACManager.
        sendLocalLoggerServicesEvent(
            serviceStatus = success,
            message = errorCause,
            defaultBuildingUuidProvider = defaultBuildingUuidProvider,
            sharedPreferences = sharedPreferences,
            localLogger = localLoggerListener,
            eventType = getTrackEventType(macManager),
            sendHelix = true,
            defaultCoroutinesScope = defaultCoroutinesScope,
            defaultDispatchersProvider = defaultDispatchersProvider
        )
    }

    /**
     * Builds a new mutable list on each call holding one card in CardState.GENERATING, so each
     * manager call gets its own list.
     */
    internal fun getGeneratingCards(): MutableList<CardEntity>{
        return mutableListOf(
            CardEntity(
                "",
                "",
                CardState.GENERATING
            )
        )
    }
}
