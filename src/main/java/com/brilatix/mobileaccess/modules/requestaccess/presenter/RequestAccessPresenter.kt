/*
 * Presenter for the request-access screen. It loads localized strings, the request-button
 * visibility and the no-credentials message into the view. It posts an access request for the
 * default building and then collects the card status, whose handler stores the request time. That
 * stored "start_time" keeps the request button disabled until more than 24 whole hours have
 * passed. Background work runs through launchCoroutine and view updates inside inMain, both
 * inherited from CommonPresenter. Every view call is null-safe and is dropped while no view is
 * bound.
 */
package com.brilatix.mobileaccess.modules.requestaccess.presenter

import android.content.Context
import android.content.SharedPreferences
import android.text.Html

import com.brilatix.core.data.repository.coroutines.DefaultCoroutineScope
import com.brilatix.core.data.repository.coroutines.DefaultDispatchersProvider
import com.brilatix.core.data.repository.coroutines.DispatchersProvider
import com.brilatix.core.di.DefaultBuildingUuidProvider
import com.brilatix.core.di.LocalLoggerListener
import com.brilatix.core.entities.track.TrackEventType
import com.brilatix.core.entities.track.v2.TrackScreensV2
import com.brilatix.core.modules.presenter.CommonPresenter
import com.brilatix.core.modules.view.BaseView
import com.brilatix.core.services.LocalizedStringsProvider
import com.brilatix.core.services.TrackRepositoryV2
import com.brilatix.macmanager.data.MacImplementation
import com.brilatix.mobileaccess.R
import com.brilatix.mobileaccess.modules.requestaccess.contract.RequestAccessContract
import com.brilatix.mobileaccess.services.MobileAccessRepository
import com.brilatix.mobileaccess.utils.isBluetoothEnabled
import com.brilatix.mobileaccess.utils.isCfConcierge
import com.brilatix.mobileaccess.utils.sendLocalLoggerEvent

import java.util.Date

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope

import timber.log.Timber

class RequestAccessPresenter @Inject constructor(
    val mobileAccessRepository: MobileAccessRepository,
    val defaultBuildingUuidProvider: DefaultBuildingUuidProvider,
    val sharedPreferences: SharedPreferences,
    val localizationProvider: LocalizedStringsProvider,
    val context: Context,
    val localLoggerListener: LocalLoggerListener,
    trackRepository: TrackRepositoryV2,
    @DefaultCoroutineScope defaultCoroutinesScope: CoroutineScope,
    @DefaultDispatchersProvider defaultDispatchersProvider: DispatchersProvider
) : CommonPresenter(defaultCoroutinesScope, defaultDispatchersProvider, trackRepository), RequestAccessContract.Presenter {

    private var view: RequestAccessContract.View? = null
    /**
     * The same scope handed to CommonPresenter, exposed as a public property.
     */
    val coroutineScope = defaultCoroutinesScope
    /**
     * Number of whole hours after a stored request time during which new requests are blocked.
     */
    @Suppress("ProtectedInFinal", "Unused", "MayBeConstant")
    val disableAfterHours = 24

    @Suppress("UNCHECKED_CAST")
    override fun <ViewType : BaseView> bindView(view: ViewType) {
        // A view that does not implement the contract leaves view null, so every later view call
        // is skipped.
        this.view = view as? RequestAccessContract.View
    }

    override fun unbindView() {
        this.view = null
    }

    override fun onViewCreated() {
        // If no view is bound or it returns null keys, loadLocalization does nothing and the
        // button and message are never set.
        loadLocalization(view?.getLocalizationKeys())
        onScreenLoaded(TrackScreensV2.HID_ACS_INIT_NO_INVITATION_VIEW)
    }

    override fun onViewDestroyed() {
    }

    override fun updateRequestAccessButton() {
        view?.setRequestAccessButtonEnabled(isDisableTimeExpired())
    }

    override fun loadLocalization(keys: List<String>?) {
        keys?.let {
            // Everything below runs inside the callback, so button visibility and the message
            // appear only after the localized values arrive.
            localizationProvider.getValues(it) { values: Map<String, String> ->
                view?.setLocalization(values)

                // Defaults to false, so the button stays hidden when the flag was never stored.
                view?.showRequestAccessButton(sharedPreferences.getBoolean("showRequestAccessButton",false))
                // For the concierge setup, the resource string is formatted with the app name
                // three times plus an HTML link; otherwise the stored "noCredentialsMessage" is
                // used, defaulting to empty.
                val customMessage = if(isCfConcierge(sharedPreferences)) context.getString(
                    R.string.request_access_custom_message,
                    sharedPreferences.getString("APP_NAME",""),
                    "<a href=\"https://property-forms.example/concierge/property-access-card-forms/\">Property Access Authorization</a>",
                    sharedPreferences.getString("APP_NAME",""),
                    sharedPreferences.getString("APP_NAME","")
                ) else sharedPreferences.getString("noCredentialsMessage","")

                view?.showNoCredentialsText(Html.fromHtml(customMessage, Html.FROM_HTML_MODE_COMPACT))
            }
        }
    }

    /**
     * Elapsed hours use integer division, so 24h59m gives 24, which is not greater than 24, and
     * the button stays disabled; 25h gives true. With no stored time the default 0 makes the
     * elapsed value huge, so it is true.
     */
    fun isDisableTimeExpired() : Boolean =
        ((Date().time - sharedPreferences.getLong("start_time" , 0L)) / (1000 * 60 * 60)) > disableAfterHours

    // Loads the card status and stores the request time once the access is requested
    private fun getCardStatus() {
        launchCoroutine {
            try {
                val buildingId = defaultBuildingUuidProvider.getDefaultBuildingUuid()
                // Each emitted status is handled on the main side; a REQUESTED state stamps
                // start_time.
                mobileAccessRepository.getCardStatus(buildingId.toString()).collect { cardStatus ->
                    inMain {
                        CardStatusHandler(cardStatus, this@RequestAccessPresenter).handle()
                    }
                }
            } catch (throwable: Throwable) {
                Timber.e(throwable)
                // Failures in the building lookup or the status flow are logged with the same
                // message as the success log, plus the throwable and no parameters.
                sendLocalLogger("get card status api /acs-state", throwable, emptyMap())
            }
        }
    }

    internal fun sendLocalLogger(message: String, throwable: Throwable?, params: Map<String, String>) {
        // Fills in the HID implementation name, the current Bluetooth state and HID_LOG, so
        // callers pass only the message, error and parameters.
        sendLocalLoggerEvent(localLoggerListener, sharedPreferences, MacImplementation.HID.implementation,
            message, isBluetoothEnabled(), throwable, TrackEventType.HID_LOG, params)
    }

    override fun requestMobileAccess() {
        // Within the block window the call does nothing at all: no request is sent and no feedback
        // is shown.
        if (isDisableTimeExpired()) {
            // Disabled before the call so repeat taps cannot send a second request while one is in
            // flight.
            view?.setRequestAccessButtonEnabled(false)
            view?.showLoading()
            launchCoroutine {
                try {
                    val buildingId = defaultBuildingUuidProvider.getDefaultBuildingUuid()
                    mobileAccessRepository.requestMobileAccess(buildingId.toString())
                    inMain {
                        // Launches its own coroutine; loading is hidden and the sheet shown
                        // without waiting for the card status.
                        getCardStatus()
                        view?.hideLoading()
                        view?.showDialogBottomSheet()
                        // log
                        sendLocalLoggerEvent(localLoggerListener, sharedPreferences, MacImplementation.HID.implementation,
                            "request access api /request-access",isBluetoothEnabled(), null,
                            TrackEventType.HID_LOG, mapOf("true" to "true"))
                    }
                } catch (throwable: Throwable) {
                    Timber.e(throwable)
                    // On failure the button is re-enabled for a retry; no message or dialog is
                    // shown.
                    inMain {
                        view?.hideLoading()
                        view?.setRequestAccessButtonEnabled(true)
                    }
                }
            }
        }
    }
}
