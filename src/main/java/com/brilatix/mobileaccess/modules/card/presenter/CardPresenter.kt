/*
 * Drives the card screen: it binds a CardContract.View, starts the MAC manager once localized
 * strings arrive, and turns MAC responses and flows into view calls. Control enters at
 * onViewCreated, which loads localization; that callback fills the list adapter, sets the
 * contact-us button and calls macManager.startup with macListener, so later MAC events reach
 * macResponses. onResume collects isSetup through SetupStatusCollector, which can call
 * getActiveCredentials, and then checks location and Bluetooth. Flow work is launched in the
 * shared default scope on the io dispatcher, and view updates are handed to coInMain or
 * runOnUiThread. The view field is nullable and cleared in unbindView, so every view call uses a
 * safe call and is skipped once unbound.
 */
package com.brilatix.mobileaccess.modules.card.presenter

import android.content.Context
import android.content.SharedPreferences
import android.location.LocationManager
import android.os.Build
import androidx.fragment.app.FragmentActivity
import card.coroutines.fetchCardStatus
import com.brilatix.core.data.repository.coroutines.DefaultCoroutineScope
import com.brilatix.core.data.repository.coroutines.DefaultDispatchersProvider
import com.brilatix.core.data.repository.coroutines.DispatchersProvider
import com.brilatix.core.di.DefaultBuildingUuidProvider
import com.brilatix.core.di.DefaultModuleCustomizationsProvider
import com.brilatix.core.di.LocalLoggerListener
import com.brilatix.core.entities.track.TrackEventType
import com.brilatix.core.modules.presenter.CommonPresenter
import com.brilatix.core.modules.view.BaseView
import com.brilatix.core.services.LocalizedStringsProvider
import com.brilatix.core.services.TrackRepositoryV2
import com.brilatix.core.utils.extensions.coInMain
import com.brilatix.core.utils.extensions.coLaunchCoroutine
import com.brilatix.macmanager.data.MACResponseListener
import com.brilatix.macmanager.data.MacImplementation
import com.brilatix.macmanager.entities.CardEntity
import com.brilatix.macmanager.entities.MACResponse
import com.brilatix.macmanager.entities.MACResponseType
import com.brilatix.macmanager.utils.isBluetoothEnabled
import com.brilatix.macmanager.utils.sendLocalLoggerEvent
import com.brilatix.mobileaccess.R
import com.brilatix.mobileaccess.data.macmanager.manager.MACManager
import com.brilatix.mobileaccess.entities.mobileaccess.PermissionEntity
import com.brilatix.mobileaccess.modules.card.contract.CardContract
import com.brilatix.mobileaccess.services.MobileAccessRepository
import com.brilatix.mobileaccess.utils.isCfConcierge
import com.brilatix.mobileaccess.utils.isNfcEnabled
import com.brilatix.mobileaccess.utils.runOnUiThread
import com.brilatix.mobileaccess.utils.sendOpenDoorEvent
import com.brilatix.mobileaccess.utils.getTrackEventType
import com.brilatix.mobileaccess.utils.extentions.isBackgroundLocationPermissionGranted
import com.brilatix.mobileaccess.utils.extentions.isFineLocationPermissionGranted
import java.util.Timer
import java.util.TimerTask
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

/**
 * Members marked internal, such as defaultDispatchersProvider and getActiveCredentials, are used
 * by the collector classes in this package; trackRepository is only passed on to CommonPresenter.
 */
class CardPresenter @Inject constructor(
  internal val macManager: MACManager,
  private val context: Context,
  internal val mobileAccessRepository: MobileAccessRepository,
  private val sharedPreferences: SharedPreferences,
  private val localizationProvider: LocalizedStringsProvider,
  internal val defaultBuildingUuidProvider: DefaultBuildingUuidProvider,
  private val locationManager: LocationManager,
  private val localLoggerListener: LocalLoggerListener,
  private val defaultModuleCustomizationsProvider: DefaultModuleCustomizationsProvider,
  trackRepository: TrackRepositoryV2,
  @DefaultCoroutineScope internal val defaultCoroutinesScope: CoroutineScope,
  @DefaultDispatchersProvider internal val defaultDispatchersProvider: DispatchersProvider
) : CommonPresenter(defaultCoroutinesScope, defaultDispatchersProvider, trackRepository), CardContract.Presenter {

    companion object {
        /**
         * Thread name for each one-shot Timer created in macResponses; TIME_IN_MS is the 1000 ms
         * delay before those timers update the view.
         */
        private const val CHANGE_BACKGROUND_TIMER = "CHANGE_BACKGROUND_TIMER"
        private const val TIME_IN_MS = 1000L
    }

    /**
     * Set by bindView only when the bound view implements CardContract.View, otherwise null;
     * cleared by unbindView.
     */
    var view: CardContract.View? = null

    /**
     * Registered through macManager.startup in loadLocalization; every response it receives goes
     * to macResponses.
     */
    private val macListener = object : MACResponseListener {
        override fun onReceived(response: MACResponse) {
            macResponses(response)
        }
    }

    /**
     * The three checks are independent, so one response is tested against all of them; only
     * params.first and params.second are compared.
     */
    private fun macResponses(macResponse: MACResponse) {
        // Reloads credentials on the UI thread only when params are exactly ("Openpath items",
        // "updated"); any other ACTIVE_CREDENTIALS response is ignored.
        if (macResponse.type == MACResponseType.ACTIVE_CREDENTIALS && macResponse.params.first == "Openpath items" && macResponse.params.second == "updated") {
            runOnUiThread {
                handleActiveCredentials()
            }
        }

        if (macResponse.type == MACResponseType.OPENPATH_READER_FAIL && macResponse.params.first == "connected") {
            // Each matching response starts a new non-daemon Timer that fires once after one
            // second and then posts to the UI thread; false is passed here, whereas the openDoor
            // failure path passes true.
            Timer(CHANGE_BACKGROUND_TIMER, false).schedule(
                object : TimerTask() {
                    override fun run() {
                        runOnUiThread {
                            view?.showMoveCloseMessage(macResponse.params.second.toString(), false)
                        }
                    }
                },
                TIME_IN_MS
            )
        }

        // Same one-second delay as above, but params.second is cast to String, so a value of
        // another type throws ClassCastException inside the UI-thread block.
        if (macResponse.type == MACResponseType.OPENPATH_READERS_IN_RANGE && macResponse.params.first == "connected") {
            Timer(CHANGE_BACKGROUND_TIMER, false).schedule(
                object : TimerTask() {
                    override fun run() {
                        runOnUiThread {
                            view?.onCardActionDone(macResponse.params.second as String)
                        }
                    }
                },
                TIME_IN_MS
            )
        }
    }

    // OpenPath and STID list their credentials directly, other implementations fetch the card status first
    internal fun getActiveCredentials() {
        // For example, HID takes the first branch and runs fetchCardStatus on the io dispatcher;
        // OPENPATH or STID call handleActiveCredentials at once.
        if (macManager.macImplementation() != MacImplementation.OPENPATH && macManager.macImplementation() != MacImplementation.STID) {
            coLaunchCoroutine(defaultCoroutinesScope, dispatcher = defaultDispatchersProvider.io, block = { fetchCardStatus(this) })
        } else {
            handleActiveCredentials()
        }
    }

    /**
     * True only for a READERS_IN_RANGE response whose params are exactly the strings "complete"
     * and "true".
     */
    internal fun hasDoorBeenOpened(response: MACResponse): Boolean {
        return response.type == MACResponseType.READERS_IN_RANGE
                && response.params.first == "complete"
                && response.params.second == "true"
    }

    /**
     * Relies on the exact error text; any change in its wording makes this return false.
     */
    internal fun isMoveCloserErrorReceived(response: MACResponse): Boolean {
        return response.type == MACResponseType.ERROR
                && response.params.first == "error"
                && response.params.second == "No readers in range. Try moving closer."
    }

    /**
     * Keeps CardEntity values and casts every other second param to String, so a value of any
     * third type throws and aborts the whole mapping; the result mixes both types, hence
     * List<Any>.
     */
    internal fun mapOpenpathActiveCredentials(list: List<MACResponse>): List<Any> {
        return list.map { response ->
            if (response.params.second is CardEntity) response.params.second as CardEntity else response.params.second as String
        }
    }

    /**
     * params.second must be a String; unlike sendEmbraceEvent, this passes true for the parameter
     * that sendEmbraceEvent leaves at its default.
     */
    internal fun openDoorEvent(bleStatus: Boolean, response: MACResponse) {
        sendOpenDoorEvent(bleStatus, response.params.second as String, defaultBuildingUuidProvider, sharedPreferences, localLoggerListener, getTrackEventType(macManager), true, defaultCoroutinesScope, defaultDispatchersProvider)
    }

    /**
     * Every log is tagged with the HID implementation name and TrackEventType.HID_LOG, whatever
     * implementation is active, and carries the current Bluetooth state.
     */
    internal fun sendLocalLogger(message: String, throwable: Throwable?, params: Map<String, String>?) {
        sendLocalLoggerEvent(
            localLoggerListener,
            sharedPreferences,
            MacImplementation.HID.implementation,
            message,
            isBluetoothEnabled(),
            throwable,
            TrackEventType.HID_LOG,
            params
        )
    }

    /**
     * Only OPENPATH and HID show the contact-us button; every other implementation hides it.
     */
    private fun setupContactUsButton() {
        val isVisible = when (macManager.macImplementation()) {
            MacImplementation.OPENPATH, MacImplementation.HID -> true
            else -> false
        }
        view?.setContactUsButtonVisible(isVisible)
    }

    override fun <ViewType : BaseView> bindView(view: ViewType) {
        // A view that is not a CardContract.View leaves the presenter unbound rather than
        // throwing.
        this.view = view as? CardContract.View
    }

    override fun checkBluetooth() {
        // STID without NFC asks for NFC, plus Bluetooth when that is also off; for example STID
        // with NFC and Bluetooth both off gets both keys. Other cases ask only for Bluetooth when
        // it is off, and nothing is shown when all checks pass.
        if (macManager.macImplementation() == MacImplementation.STID && !isNfcEnabled(context)) {
            if (!isBluetoothEnabled()) {
                view?.showPermissionsView(
                    listOf(
                        PermissionEntity("mobile_access_screen_MobileAccessError_enableBluetooth"),
                        PermissionEntity("mobile_access_screen_MobileAccessError_enableNfc")
                    )
                )
            } else {
                view?.showPermissionsView(listOf(
                    PermissionEntity("mobile_access_screen_MobileAccessError_enableNfc")))
            }
        } else if (!isBluetoothEnabled()) {
            view?.showPermissionsView(listOf(PermissionEntity("mobile_access_screen_MobileAccessError_enableBluetooth")))
        }
    }

    override fun handleActiveCredentials() {
        // The collector receives this coroutine as its scope for its coInMain calls; any failure
        // in the flow or its collection is only logged and nothing reaches the view.
        coLaunchCoroutine(defaultCoroutinesScope, dispatcher = defaultDispatchersProvider.io) {
            try {
                macManager.getActiveCredentials()
                    .collect(ActiveCredentialsCollector(this,this@CardPresenter))
            } catch (throwable: Throwable) {
                Timber.e(throwable, "Unable to get active credentials")
            }
        }
    }


    /**
     * Needs both the fine-location permission and the system location setting; either one missing
     * counts as disabled.
     */
    override fun isLocationEnabled(): Boolean {
        return context.isFineLocationPermissionGranted()
                && locationManager.isLocationEnabled
    }

    override fun isOpenpath(): Boolean = macManager.macImplementation() == MacImplementation.OPENPATH


    override fun loadLocalization(localizationKeys: List<String>?) {
        localizationKeys?.let {
            // A null key list skips everything, including macManager.startup, so macListener never
            // receives responses. The steps below run only once the localized values arrive.
            localizationProvider.getValues(it) { localizationMap ->
                view?.setLocalization(localizationMap)
                setListAdapter()
                setupContactUsButton()

                // The empty lambda ignores whatever startup reports through that slot;
                // currentActivity is passed even when the view is null.
                macManager.startup(view?.currentActivity, {}, macListener)
            }
        }
    }

    override fun onResume() {
        coLaunchCoroutine(defaultCoroutinesScope, dispatcher = defaultDispatchersProvider.io) {
            // Each isSetup emission goes to SetupStatusCollector, which may load credentials;
            // errors are only logged.
            try {
                macManager.isSetup().collect(SetupStatusCollector(this@CardPresenter))
            } catch (throwable: Throwable) {
                Timber.e(throwable, "Is setup failure")
            }
        }

        // The banner shows only when fine location is granted but background location is not, and
        // isCfConcierge is false for the stored preferences.
        view?.updateLocationBannerVisibility(context.isFineLocationPermissionGranted()
                && !context.isBackgroundLocationPermissionGranted()
                && !isCfConcierge(sharedPreferences))

        // Bluetooth and NFC are checked only once location is enabled; otherwise only the location
        // dialog is shown.
        if (!isLocationEnabled()) {
            view?.showDialogEnableLocationMessage(true)
        } else {
            view?.showDialogEnableLocationMessage(false)
            checkBluetooth()
        }
    }

    override fun onViewCreated() {
        // Starts the localization load that sets up the list, button and MAC manager; a null view
        // gives a null key list, so nothing happens.
        loadLocalization(view?.getLocalizationKeys())
    }

    override fun onViewDestroyed() {
    }

    override fun openDoor(cardId: String, cardNumber: String) {
        coLaunchCoroutine(defaultCoroutinesScope, dispatcher = defaultDispatchersProvider.io) {
            try {
                // Each open-door response is handled by OpenDoorResponseCollector with cardId; if
                // the flow or collection throws, the move-closer message for cardId is shown with
                // true before the error is logged.
                macManager.openDoor(cardNumber)
                    .collect(OpenDoorResponseCollector(this, this@CardPresenter, cardId))
            } catch (throwable: Throwable) {
                coInMain(this, defaultDispatchersProvider.main) {
                    view?.showMoveCloseMessage(cardId, true)
                }
                Timber.e(throwable, "Unable to open door")
            }
        }
    }

    fun sendEmbraceEvent(bleStatus: Boolean, readerStatus: String) {
        sendOpenDoorEvent(bleStatus, readerStatus, defaultBuildingUuidProvider, sharedPreferences, localLoggerListener, getTrackEventType(macManager), defaultCoroutinesScope = defaultCoroutinesScope, defaultDispatchersProvider = defaultDispatchersProvider)
    }

    override fun sendMailToSupport(currentActivity: FragmentActivity) {
        // From API 33 logs are sent directly; older versions ask the view for write permission and
        // send from its callback, so nothing is sent while the view is unbound.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            macManager.sendLogs(
                currentActivity,
                defaultModuleCustomizationsProvider.getSupportEmail,
                context.getString(R.string.email_subject)
            )
        } else {
            view?.requestWritePermissions {
                macManager.sendLogs(
                    currentActivity,
                    defaultModuleCustomizationsProvider.getSupportEmail,
                    context.getString(R.string.email_subject)
                )
            }
        }
    }

    override fun setListAdapter() {
        // The HID fallback applies only when getString returns null; a missing key returns the
        // supplied default instead.
        view?.setListAdapter(sharedPreferences.getString("macImplementation", "") ?: MacImplementation.HID.implementation)
    }

    override fun shouldStopScanning() {
        // Scanning stops whenever background location is missing; with that permission it is left
        // running.
        if (!context.isBackgroundLocationPermissionGranted()) {
            Timber.d("CardPresenter - No background permission. Stopping scanning service")
            macManager.stopScanning()
        }
    }

    override fun unbindView() {
        // Pending timers, collectors and callbacks that fire after this find a null view and skip
        // their updates.
        view = null
    }
}
