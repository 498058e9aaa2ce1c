/*
 * Drives the Swift Connect mobile-access screen. It fetches a token for the default building,
 * stores it through SaveTokenAction, and reacts to SDK responses by showing onboarding, the card
 * list, a generating-card placeholder or contact support. The expected order is bindView, then
 * onViewCreated, which requests localization and registers the response listener; the localization
 * callback decides whether a token is fetched. The view, the cards list and the preference keys
 * "card_generating" and "swift_connect_token" are shared by all methods, and every view call is
 * null-safe, so it does nothing while no view is bound.
 */
package com.brilatix.mobileaccess.modules.zalmelia.landingpage.presenter

import android.content.Context
import android.content.SharedPreferences

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner

import com.brilatix.core.data.repository.coroutines.DefaultCoroutineScope
import com.brilatix.core.data.repository.coroutines.DefaultDispatchersProvider
import com.brilatix.core.data.repository.coroutines.DispatchersProvider
import com.brilatix.core.di.DefaultBuildingUuidProvider
import com.brilatix.core.di.DefaultModuleCustomizationsProvider
import com.brilatix.core.di.LocalLoggerListener
import com.brilatix.core.entities.track.TrackEventType
import com.brilatix.core.entities.track.v2.TrackScreensV2
import com.brilatix.core.modules.presenter.CommonPresenter
import com.brilatix.core.modules.view.BaseView
import com.brilatix.core.services.LocalizedStringsProvider
import com.brilatix.core.services.TrackRepositoryV2
import com.brilatix.macmanager.entities.CardEntity
import com.brilatix.macmanager.utils.getGeneratingCards
import com.brilatix.macmanager.utils.isBluetoothEnabled
import com.brilatix.macmanager.utils.sendEmail
import com.brilatix.macmanager.utils.sendLocalLoggerEvent
import com.brilatix.mobileaccess.modules.zalmelia.landingpage.contract.ZalmeLiaContract
import com.brilatix.mobileaccess.services.MobileAccessRepository
import com.brilatix.mobileaccess.utils.getAppName
import com.zalmelia.swiftconnectcontroller.SCResponceListener
import com.zalmelia.swiftconnectcontroller.SCResponse
import com.zalmelia.swiftconnectcontroller.SCResponseType
import com.zalmelia.swiftconnectcontroller.ZalmeLiaSdk

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope

import retrofit2.HttpException

import timber.log.Timber

/**
 * scope, dispatchers and trackRepository are handed to CommonPresenter. The context parameter is
 * not kept as a property.
 */
class SCMobileAccessPresenter @Inject constructor(
    context: Context,
    internal val preferences: SharedPreferences,
    private val localizedStrings: LocalizedStringsProvider,
    private val buildingUuidProvider: DefaultBuildingUuidProvider,
    private val repository: MobileAccessRepository,
    private val customizationsProvider: DefaultModuleCustomizationsProvider,
    private val sdk: ZalmeLiaSdk,
    private val loggerListener: LocalLoggerListener,
    trackRepository: TrackRepositoryV2,
    @DefaultCoroutineScope private val scope: CoroutineScope,
    @DefaultDispatchersProvider private val dispatchers: DispatchersProvider
) : CommonPresenter(scope, dispatchers, trackRepository), ZalmeLiaContract.Presenter {

    /**
     * Set by bindView and cleared by unbindView, so it is null whenever no matching view is
     * attached.
     */
    internal var view: ZalmeLiaContract.View? = null
    /**
     * Holds the last list received from a CONNECT or GET_CREDENTIALS response. It starts empty and
     * becomes null if a response carries null.
     */
    private var cards: List<CardEntity>? = emptyList()

    /**
     * Registered with the SDK in onViewCreated. Only START_SC_CLIENT, CONNECT, GET_CREDENTIALS and
     * CONNECT_ERROR are acted on; every other type is ignored.
     */
    private val responseListener = object : SCResponceListener {
        override fun onReceived(response: SCResponse) {
            when (response.type) {
                // Starting the client is chained straight into a connect, so a successful start is
                // followed by a CONNECT response.
                SCResponseType.START_SC_CLIENT -> sdk.connect()

                SCResponseType.CONNECT -> {
                    // params.second is read three ways: the NO_CREDENTIALS marker, the string
                    // "canceled", or otherwise a card list.
                    if (response.params.second == SCResponseType.NO_CREDENTIALS) {
                        // The flag defaults to false when unset, so a user who never started
                        // generation sees the onboarding page rather than the placeholder.
                        if (!preferences.getBoolean("card_generating", false)) {
                            onScreenLoaded(TrackScreensV2.SWIFT_CONNECT_ONBOARDING)
                            view?.showLandingPageView()
                        } else {
                            view?.showCardFragment(getGeneratingCards(), true)
                        }
                    } else if (response.params.second == "canceled") {
                        view?.showContactSupportView()
                        onScreenLoaded(TrackScreensV2.SWIFT_CONNECT_CONTACT_US)
                    } else {
                        // This is an unchecked cast. For a null payload, cards?.isEmpty() == true
                        // is false, so the else branch runs and calls showCardFragment(null,
                        // false).
                        cards = response.params.second as List<CardEntity>?
                        if (cards?.isEmpty() == true) {
                            view?.showCardFragment(getGeneratingCards(), true)
                            // An empty list keeps the placeholder on screen and asks the SDK for
                            // fresh credentials.
                            refreshCredentials()
                        } else {
                            view?.showCardFragment(cards, false)
                        }
                    }
                }

                // This branch is identical to CONNECT, so any change to one branch must be made in
                // the other as well.
                SCResponseType.GET_CREDENTIALS -> {
                    if (response.params.second == SCResponseType.NO_CREDENTIALS) {
                        if (!preferences.getBoolean("card_generating", false)) {
                            onScreenLoaded(TrackScreensV2.SWIFT_CONNECT_ONBOARDING)
                            view?.showLandingPageView()
                        } else {
                            view?.showCardFragment(getGeneratingCards(), true)
                        }
                    } else if (response.params.second == "canceled") {
                        view?.showContactSupportView()
                        onScreenLoaded(TrackScreensV2.SWIFT_CONNECT_CONTACT_US)
                    } else {
                        cards = response.params.second as List<CardEntity>?
                        if (cards?.isEmpty() == true) {
                            view?.showCardFragment(getGeneratingCards(), true)
                            refreshCredentials()
                        } else {
                            view?.showCardFragment(cards, false)
                        }
                    }
                }

                SCResponseType.CONNECT_ERROR -> {
                    view?.hideLoading()

                    // Clearing the flag before unregistering means the next NO_CREDENTIALS
                    // response shows onboarding instead of the generating placeholder.
                    preferences.edit().putBoolean("card_generating", false).apply()

                    view?.showContactSupportView()

                    sdk.unregisterUser()
                }

                else -> {}
            }
        }
    }

    /**
     * The placeholder is shown before credentials are requested. If no token is stored, an empty
     * string is passed to createCredentials.
     */
    override fun activateDigitalKey() {
        view?.showCardFragment(getGeneratingCards(), true)
        sdk.createCredentials(preferences.getString("swift_connect_token", "").toString())
        trackEvent("activate_digital_key", TrackEventType.SWIFT_CONNECT_LOG)
    }

    override fun <ViewType : BaseView> bindView(view: ViewType) {
        // This is a safe cast, so binding a view that does not implement the contract leaves view
        // null.
        this.view = view as? ZalmeLiaContract.View
    }

    override fun contactSupport(currentActivity: FragmentActivity) {
        // Opens an email to the single support address from the module customizations.
        currentActivity.sendEmail(arrayOf(customizationsProvider.getSupportEmail))
    }

    override fun disconnectSdk() {
        // Runs only when a non-empty token is stored. Because the token is removed first, a second
        // call finds it empty and does not disconnect again.
        if (preferences.getString("swift_connect_token", "").toString().isNotEmpty()) {
            preferences.edit().remove("swift_connect_token").apply()
            sdk.disconnect()
        }
    }

    override fun getAppName(): String {
        return getAppName(preferences)
    }

    override fun getToken(isTokeRefresh: Boolean) {
        // Loading and the permission request are shown before the network call starts.
        view?.showLoading()
        view?.requestPermissions()

        launchCoroutine {
            try {
                // Each emitted response is saved on the main thread, in the order it arrives.
                repository.getSCToken(buildingUuidProvider.getDefaultBuildingUuid().toString()).collect { response ->
                    inMain {
                        // Stores the token, then starts the SDK through the view.
                        SaveTokenAction(this@SCMobileAccessPresenter, response).invoke()
                    }
                }
            } catch (error: Throwable) {
                Timber.e(error, "Unable to receive token")
                trackEvent(
                    "get SC token api /user-token",
                    TrackEventType.SC_CONNECT,
                    mapOf("error" to error.message.toString())
                )

                inMain {
                    view?.hideLoading()

                    // Worked cases: a first fetch that fails with an IOException or HTTP 501 goes
                    // to the retry screen. A first fetch with HTTP 500, or any failure when
                    // isTokeRefresh is true, goes to contact support.
                    if (!isTokeRefresh && (error !is HttpException || error.code() == 501)) {
                        view?.showTryAgainView()
                        onScreenLoaded(TrackScreensV2.SWIFT_CONNECT_RETRY)
                        trackEvent(
                            TrackScreensV2.SWIFT_CONNECT_RETRY.toString(),
                            TrackEventType.SC_ERROR
                        )
                    } else {
                        view?.showContactSupportView()
                        onScreenLoaded(TrackScreensV2.SWIFT_CONNECT_CONTACT_US)
                        trackEvent(
                            TrackScreensV2.SWIFT_CONNECT_CONTACT_US.toString(),
                            TrackEventType.SC_ERROR
                        )
                    }
                }
            }
        }
    }

    override fun loadLocalization(keys: List<String>?) {
        // When keys is null, nothing runs, so no token is fetched and no screen is chosen.
        keys?.let {
            localizedStrings.getValues(it) {
                view?.setLocalization(it)

                // A mock SDK short-circuits to a dialog without checking hardware or fetching a
                // token.
                if (loggerListener.isRealSdk(SWIFT_CONNECT)) {
                    if (sdk.isHardwareCompatible()) {
                        // A compatible device gets a first-time fetch, so a failure here can lead
                        // to the retry screen.
                        getToken(false)
                        trackEvent(
                            "get_swift_connect_token",
                            TrackEventType.SWIFT_CONNECT_LOG
                        )
                    } else {
                        view?.showHardwareNotCompatible()
                        trackEvent(
                            TrackScreensV2.SWIFT_CONNECT_SDK_NOT_ATTACHED.toString(),
                            TrackEventType.SWIFT_CONNECT_LOG
                        )
                    }
                } else {
                    view?.showDialogUsingMockSdk()
                    onScreenLoaded(TrackScreensV2.SWIFT_CONNECT_SDK_NOT_ATTACHED)
                    trackEvent(
                        TrackScreensV2.SWIFT_CONNECT_SDK_NOT_ATTACHED.toString(),
                        TrackEventType.SWIFT_CONNECT_LOG
                    )
                }
            }
        }
    }

    override fun onViewCreated() {
        // Localization is requested before the listener is registered, and the token fetch only
        // starts inside the localization callback.
        loadLocalization(view?.getLocalizationKeys())
        sdk.setSCResponseListener(responseListener)
    }

    /**
     * Does nothing, so the response listener stays registered with the SDK after the view is
     * destroyed.
     */
    override fun onViewDestroyed() {}

    override fun refreshCredentials() {
        // Also called by the listener whenever a card list arrives empty.
        sdk.refreshCredentials()
    }

    override fun startSCSdk(lifecycleOwner: LifecycleOwner) {
        // The three connection values are read from preferences at call time. A missing key passes
        // an empty string.
        sdk.startZalmeLiaClient(
            lifecycleOwner,
            preferences.getString("zalmeLiaBaseUrl", "").toString(),
            preferences.getString("zalmeLiaApplicationId", "").toString(),
            preferences.getString("zalmeLiaOrigoUuid", "").toString(),
            APP_DESCRIPTION
        )
    }

    override fun unbindView() {
        // After this, the listener still updates preferences and calls the SDK, but every view
        // call becomes a no-op.
        view = null
    }

    // Sends a Swift Connect event to the local logger
    internal fun trackEvent(event: String, eventType: TrackEventType, params: Map<String, String>? = null) {
        // The Bluetooth state is read again for each event. The sixth argument is always null
        // here.
        sendLocalLoggerEvent(
            loggerListener,
            preferences,
            SWIFT_CONNECT,
            event,
            isBluetoothEnabled(),
            null,
            eventType,
            params
        )
    }

    companion object {
        /**
         * The same name identifies the component both to isRealSdk and to every logged event.
         */
        private const val SWIFT_CONNECT = "Swift Connect"
    }
}
