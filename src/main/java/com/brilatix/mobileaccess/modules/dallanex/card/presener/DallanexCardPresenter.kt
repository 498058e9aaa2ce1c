/*
 * Drives a card-and-unlock screen on top of the Dallanex SDK. When the view is created, it loads
 * localized strings, resolves the building id, installs one response listener and starts BLE.
 * Every SDK result then arrives through that listener, which routes on the response type to
 * permission handling, reader registration, card display or remote-unlock results. Card and reader
 * data do not travel in the responses: handlers re-read JSON strings from SharedPreferences and
 * parse them with Gson on each use. The view is nullable and every view call is null-safe, so
 * events that arrive with no view bound are dropped silently.
 */
package com.brilatix.mobileaccess.modules.dallanex.card.presener

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.brilatix.core.data.repository.coroutines.DefaultCoroutineScope
import com.brilatix.core.data.repository.coroutines.DefaultDispatchersProvider
import com.brilatix.core.data.repository.coroutines.DispatchersProvider
import com.brilatix.core.di.DefaultBuildingUuidProvider
import com.brilatix.core.di.LocalLoggerListener
import com.brilatix.core.entities.localogger.LocalLoggerDataEntity
import com.brilatix.core.entities.track.TrackEventType
import com.brilatix.core.entities.track.v2.TrackScreensV2
import com.brilatix.core.modules.presenter.CommonPresenter
import com.brilatix.core.modules.view.BaseView
import com.brilatix.core.services.LocalizedStringsProvider
import com.brilatix.core.services.TrackRepositoryV2
import com.brilatix.macmanager.entities.CardEntity
import com.brilatix.macmanager.entities.CardState
import com.brilatix.macmanager.utils.isBluetoothEnabled
import com.brilatix.mobileaccess.entities.mobileaccess.PermissionEntity
import com.brilatix.mobileaccess.entities.shared.DallanexResponse
import com.brilatix.mobileaccess.entities.shared.DallanexResponseType
import com.brilatix.mobileaccess.modules.dallanex.card.contract.DallanexCardContract
import com.brilatix.mobileaccess.utils.extentions.isBackgroundLocationPermissionGranted
import com.brilatix.mobileaccess.utils.extentions.isFineLocationPermissionGranted
import com.brilatix.mobileaccess.utils.getBuildingId
import com.dallanex.kastlecontroller.DallanexReaderModelList
import com.dallanex.kastlecontroller.DallanexRemoteReaderData
import com.dallanex.kastlecontroller.DallanexResponseListener
import com.dallanex.kastlecontroller.DallanexSdk
import com.dallanex.kastlecontroller.Permissions
import java.util.ArrayList
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope

/**
 * All collaborators are injected; trackRepository is only handed to CommonPresenter, which also
 * supplies the onScreenLoaded used below.
 */
class DallanexCardPresenter @Inject constructor(
    private val dallanexSdk: DallanexSdk,
    private val context: Context,
    private val localizationProvider: LocalizedStringsProvider,
    private val sharedPreferences: SharedPreferences,
    private val localLoggerListener: LocalLoggerListener,
    private val defaultBuildingUuidProvider: DefaultBuildingUuidProvider,
    trackRepository: TrackRepositoryV2,
    @DefaultCoroutineScope private val defaultCoroutinesScope: CoroutineScope,
    @DefaultDispatchersProvider private val defaultDispatchersProvider: DispatchersProvider
) : CommonPresenter(defaultCoroutinesScope, defaultDispatchersProvider, trackRepository), DallanexCardContract.Presenter {

    /**
     * Set by bindView and cleared by unbindView; while it is null, listener events still run their
     * SharedPreferences reads and SDK calls but update nothing on screen.
     */
    private var view: DallanexCardContract.View? = null


    /**
     * A view that does not implement DallanexCardContract.View leaves the view null. All later view
     * calls then do nothing.
     */
    override fun <ViewType : BaseView> bindView(view: ViewType) {
        this.view = (view as? DallanexCardContract.View)
    }

    override fun unbindView() {
        view = null
    }

    /**
     * Values come back through a callback, so they go to whichever view is bound when the callback
     * fires; a null key list skips the lookup entirely.
     */
    override fun loadLocalization(keys: List<String>?) {
        keys?.let {
            localizationProvider.getValues(it) { values ->
                view?.setLocalization(values)
            }
        }
    }

    /**
     * bindView must come first, otherwise the keys are null and no localization loads. The
     * listener is installed before initBle so that the INIT_BLE response has a receiver.
     */
    override fun onViewCreated() {
        loadLocalization(view?.getLocalizationKeys())
        getBuildingId(
            defaultBuildingUuidProvider,
            sharedPreferences,
            defaultCoroutinesScope,
            defaultDispatchersProvider
        )
        dallanexSdk.setDallanexResponseListener(responseListener)
        dallanexSdk.initBle()
    }


    /**
     * Nothing is released here; the reader callback is dropped only through unregisterReader, and
     * the SDK listener stays installed.
     */
    override fun onViewDestroyed() {
    }

    override fun unlockDoor() {
        dallanexSdk.openDoorForIntentType()
    }

    override fun remoteUnlockDoor(cardId: Int, cardDesignator: String) {
        dallanexSdk.remoteUnlock(cardId, cardDesignator)
    }

    override fun unregisterReader() {
        dallanexSdk.unregisterReaderCallback()
    }

    /**
     * Held as a field so the same instance is registered with the SDK; response types not matched
     * below fall to the empty else branch and are ignored.
     */
    private val responseListener = object : DallanexResponseListener {
        override fun onReceived(response: DallanexResponse) {
            when (response.type) {
                DallanexResponseType.INIT_BLE -> {
                    checkPermissionsFlow(response)
                }

                DallanexResponseType.PERMISSIONS_GRANTED -> {
                    registerReader()
                }

                // The banner flag is true only when fine location is granted without background
                // location, and the permissions view lists the saved permission entries.
                DallanexResponseType.PERMISSIONS_DENIED -> {
                    view?.showLocationBanner(this@DallanexCardPresenter.hasForegroundLocationOnly())
                    view?.showPermissionsView(true, loadPermissionEntities())
                }

                DallanexResponseType.READER_SCAN -> {
                    showCardScreen()
                }

                DallanexResponseType.REGISTER_READER_ERROR -> {
                    handleReaderResponse(response)
                }

                DallanexResponseType.READER_UNLOCKED -> {
                    handleCardInfoResponse(response)
                }

                DallanexResponseType.REMOTE_READERS -> {
                    handleReaderAvailability(response)
                }

                // Success needs params exactly ("complete", "true"), which refreshes the remote
                // card list; any other pair shows params.second as toast text.
                DallanexResponseType.REMOTE_UNLOCK -> {
                    if (response.params.first == "complete" &&
                        response.params.second == "true"
                    ) loadRemoteCards()
                    else {
                        view?.showToast(response.params.second)
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * Returns null when "permission_list" is missing or its parsed permissions list is null; an
     * empty stored list yields an empty ArrayList, and each entry keeps only its permission field.
     */
    private fun loadPermissionEntities(): ArrayList<PermissionEntity>? {
        val json =
            sharedPreferences.getString("permission_list", null)
        val permissionList =
            json?.let { Gson().fromJson(it, Permissions::class.java) }
        return permissionList?.permissions?.let {
            ArrayList(
                it.map { permission ->
                    PermissionEntity(permission.permission)
                }
            )
        }
    }

    /**
     * Asks the SDK to request permissions and then queries Bluetooth state; the queried value is
     * discarded.
     */
    fun checkPermissions() {
        dallanexSdk.permissionRequest()
        showBluetoothEnableDialog()
    }

    /**
     * Handles INIT_BLE: params ("complete", "true") hide the permissions view, while any other
     * pair, for example ("complete", "false"), asks the view to check location permission.
     */
    fun checkPermissionsFlow(response: DallanexResponse) {
        when {
            response.params.first == "complete"
                    && response.params.second == "true" -> {
                view?.showPermissionsView(false, null)
            }

            else -> {
                view?.checkLocationPermission()
            }
        }
    }

    /**
     * Hides the permissions view before the SDK starts its reader callback.
     */
    fun registerReader() {
        view?.showPermissionsView(false, null)
        dallanexSdk.registerReaderCallback()
    }

    fun updateReader() {
        dallanexSdk.refreshReaderData()
    }


    /**
     * Three outcomes: ("error", "") shows the permissions view, ("complete", "") asks the SDK for
     * remote readers, and any other pair runs the no-reader check and toasts params.second.
     */
    private fun handleReaderResponse(response: DallanexResponse) {
        when {
            response.params.first == "error" &&
                    response.params.second == "" -> {
                view?.showPermissionsView(true, loadPermissionEntities())
                logEvent("show request permissions message")
            }

            response.params.first == "complete" &&
                    response.params.second == "" -> {
                dallanexSdk.receiveRemoteReader()
            }

            else -> {
                // The no-reader view is shown when the saved reader list is missing or empty
                val isEmpty = sharedPreferences.getString(
                    "dallanex_reader_model_list",
                    null
                )?.let {
                    Gson().fromJson(it, DallanexReaderModelList::class.java)
                }?.readerModelList?.isEmpty() == true
                // A stored list of zero readers gives isEmpty true; a missing key parses to null,
                // which also shows the view. A stored object without readerModelList gives isEmpty
                // false and a non-null parse, so the view is hidden.
                val showNoReaderView = isEmpty || sharedPreferences.getString(
                    "dallanex_reader_model_list",
                    null
                )?.let {
                    Gson().fromJson(it, DallanexReaderModelList::class.java)
                } == null
                if (showNoReaderView) {
                    onScreenLoaded(TrackScreensV2.DALLANEX_OUT_OF_RANGE)
                }
                view?.showNoReaderView(showNoReaderView)
                view?.showToast(response.params.second)
            }
        }
    }

    /**
     * ("complete", "true") loads remote cards; first == "false" shows the no-reader view only when
     * the saved reader list is missing or empty. Every other pair, including "false" with saved
     * readers, does nothing.
     */
    private fun handleReaderAvailability(response: DallanexResponse) {
        when {
            response.params.first == "complete" &&
                    response.params.second == "true" -> {
                loadRemoteCards()
            }

            response.params.first == "false" -> {
                val isEmpty = sharedPreferences.getString(
                    "dallanex_reader_model_list",
                    null
                )?.let {
                    Gson().fromJson(it, DallanexReaderModelList::class.java)
                }?.readerModelList?.isEmpty() == true
                val isDataNull = sharedPreferences.getString(
                    "dallanex_reader_model_list",
                    null
                )?.let {
                    Gson().fromJson(it, DallanexReaderModelList::class.java)
                } == null
                if (isEmpty || isDataNull) {
                    view?.showLocationBanner(this.hasForegroundLocationOnly())
                    view?.showNoReaderView(true)
                    onScreenLoaded(TrackScreensV2.DALLANEX_OUT_OF_RANGE)
                    logEvent("show no reader view")
                }
            }
        }
    }

    /**
     * On "true" the saved readers go to setCardInfo with false, whereas showCardScreen passes
     * true. Otherwise the toast shows the first saved reader's description; with no saved data,
     * toString on null makes that text "null".
     */
    private fun handleCardInfoResponse(response: DallanexResponse) {
        if (response.params.first == "true") {
            view?.let { view ->
                view.setCardInfo(
                    sharedPreferences.getString(
                        "dallanex_reader_model_list",
                        null
                    )?.let {
                        Gson().fromJson(
                            it,
                            DallanexReaderModelList::class.java
                        )
                    }?.readerModelList, false
                )
            }
        } else {
            view?.let { view ->
                view.showToast(sharedPreferences.getString(
                    "dallanex_reader_model_list", null)
                    ?.let { Gson().fromJson(it, DallanexReaderModelList::class.java) }
                    ?.readerModelList?.firstOrNull()?.description.toString())
            }
        }
    }

    /**
     * Each remote reader becomes a READY CardEntity with its id and designator as strings, and a
     * null field becomes "null". A missing key passes null to the view.
     */
    private fun loadRemoteCards() {
        val json = sharedPreferences.getString(
            "dallanex_remote_readers",
            null
        )
        val data = json?.let {
            Gson().fromJson(it, DallanexRemoteReaderData::class.java)
        }
        val remoteCards = data?.remoteReaderList?.let { list ->
            ArrayList(list.map { card ->
                CardEntity(card.readerId.toString(),
                    card.readerDesignator.toString(), CardState.READY)
            })
        }
        view?.setRemoteCardList(remoteCards)
    }

    /**
     * The result is never null, even when nothing is saved. Entries equal under CardEntity's
     * equality collapse through the HashSet, so the returned order may differ from the stored
     * order.
     */
    fun getSavedCardList(): List<CardEntity>? {
        val deviceList = ArrayList<CardEntity>()
        val json = sharedPreferences.getString(
            "dallanex_reader_model_list", null
        )
        val dallanexReaderModelData = json?.let {
            Gson().fromJson(it, DallanexReaderModelList::class.java)
        }
        dallanexReaderModelData?.readerModelList?.forEach {
            deviceList.add(CardEntity(it?.readerId.toString(), it?.description.toString(), CardState.READY))
        }
        val distinctCards = deviceList.toHashSet()
        deviceList.clear()
        deviceList.addAll(distinctCards)
        return deviceList
    }

    fun clearSavedCards() {
        // apply commits the removal in the background, and later reads in this class see the key
        // as missing.
        sharedPreferences.edit().remove("dallanex_reader_model_list").apply()
    }

    /**
     * Order: show saved cards with true, record the screen and log, request remote readers, whose
     * REMOTE_READERS response arrives through the listener, then refresh the location banner.
     */
    private fun showCardScreen() {
        view?.let { view ->
            view.setCardInfo(sharedPreferences.getString(
                "dallanex_reader_model_list", null)
                ?.let { Gson().fromJson(it, DallanexReaderModelList::class.java) }
                ?.readerModelList, true)
        }
        onScreenLoaded(TrackScreensV2.DALLANEX_CARD_VIEW)
        logEvent("show card")
        dallanexSdk.receiveRemoteReader()
        view?.showLocationBanner(this.hasForegroundLocationOnly())
    }

    /**
     * True only with fine location granted and background location not granted, for example when
     * the user allowed location only while the app is in use.
     */
    private fun hasForegroundLocationOnly(): Boolean {
        return context.isFineLocationPermissionGranted() && !context.isBackgroundLocationPermissionGranted()
    }

    // Only queries the Bluetooth state; no dialog is shown
    fun showBluetoothEnableDialog() {
        isBluetoothEnabled()
    }

    /**
     * Writes a local log entry tagged "Dallanex" with the saved "Building" value, or "" when
     * unset, the current Bluetooth state and the time of the call.
     */
    private fun logEvent(eventName: String) {
        val building = sharedPreferences.getString(
            "Building",
            ""
        ).toString()
        localLoggerListener.log(
            LocalLoggerDataEntity(
                "Dallanex",
                TrackEventType.DALLANEX_LOG.toString(),
                building,
                isBluetoothEnabled(),
                Date(),
                null,
                mapOf(
                    "Dallanex" to eventName,
                    "Building" to building
                )
            )
        )
    }

}
