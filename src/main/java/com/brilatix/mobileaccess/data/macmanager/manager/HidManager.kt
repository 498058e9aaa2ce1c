/*
 * Runs the HID mobile access card flow for a screen. It chooses a path from the stored initiation
 * flow, then fetches card status, submits invitation codes, syncs the device and shows the results
 * on the given view. Work runs on the IO dispatcher of the injected scope, and each result is
 * switched back to the main dispatcher before the view is touched. The last card state and card
 * list are cached in SharedPreferences under keys prefixed with the stored "Building" value, and
 * displayState replays that cache when a network step fails. An invitation passes through
 * getLastInvitationCode, which stores its credential id in setupRequest, and then through
 * submitInvitationCode, which re-enters getCardStatus.
 */
package com.brilatix.mobileaccess.data.macmanager.manager

import android.content.SharedPreferences
import android.support.v4.media.session.StringBuilderFactory
import androidx.fragment.app.FragmentActivity
import com.brilatix.core.data.repository.coroutines.DefaultCoroutineScope
import com.brilatix.core.data.repository.coroutines.DefaultDispatchersProvider
import com.brilatix.core.data.repository.coroutines.DispatchersProvider
import com.brilatix.core.di.ContactUsFlowListener
import com.brilatix.core.di.DefaultBuildingUuidProvider
import com.brilatix.core.di.LocalLoggerListener
import com.brilatix.core.entities.track.TrackEventType
import com.brilatix.core.entities.track.v2.TrackScreensV2
import com.brilatix.core.services.TrackRepositoryV2
import com.brilatix.core.utils.extensions.coInMain
import com.brilatix.core.utils.extensions.coLaunchCoroutine
import com.brilatix.core.utils.extensions.parseDate
import com.brilatix.core.utils.extensions.putSerializable
import com.brilatix.macmanager.data.MacImplementation
import com.brilatix.macmanager.entities.CardEntity
import com.brilatix.macmanager.entities.CardStatus
import com.brilatix.macmanager.utils.isBluetoothEnabled
import com.brilatix.macmanager.utils.sendLocalLoggerEvent
import com.brilatix.macmanager.utils.sendLocalLoggerEventProps
import com.brilatix.mobileaccess.entities.mobileaccess.CardList
import com.brilatix.mobileaccess.entities.mobileaccess.DeviceAsSetupRequestEntity
import com.brilatix.mobileaccess.entities.mobileaccess.MACInvitationResponseEntity
import com.brilatix.mobileaccess.modules.parent.contract.MobileAccessParentContract
import com.brilatix.mobileaccess.services.MobileAccessRepository
import com.brilatix.mobileaccess.utils.trackCardStatus
import invitation.GetCardStatusCoroutine
import invitation.fetchInvitationCode
import invitation.syncDevice as syncDeviceCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.onCompletion
import timber.log.Timber
import javax.inject.Inject

/**
 * SdkManagerInterface implementation that delegates SDK work to macManager and backend calls to
 * mobileAccessRepository. It holds two pieces of mutable state, setupRequest and cardInfoShown,
 * which are shared by every call on the same instance.
 */
class HidManager @Inject constructor(
    internal val macManager: MACManager,
    internal val mobileAccessRepository: MobileAccessRepository,
    internal val defaultBuildingUuidProvider: DefaultBuildingUuidProvider,
    internal val contactUsFlowListener: ContactUsFlowListener,
    internal val sharedPreferences: SharedPreferences,
    internal val localLoggerListener: LocalLoggerListener,
    internal val trackRepository: TrackRepositoryV2,
    @DefaultCoroutineScope private val defaultCoroutinesScope: CoroutineScope,
    @DefaultDispatchersProvider internal val defaultDispatchersProvider: DispatchersProvider
) : SdkManagerInterface {

    /**
     * Shared request body for markDeviceAsSetup. getLastInvitationCode writes credentialId into it
     * before it calls submitInvitationCode, so a code submitted by any other route carries
     * whatever id was stored last, or null if none was stored.
     */
    internal val setupRequest = DeviceAsSetupRequestEntity(null)

    /**
     * Only displayState sets this to true, and only after it shows cached cards. The status entry
     * points reset it to false first, so manageInviteCodeButtonForAcs reflects only the latest
     * refresh.
     */
    internal var cardInfoShown = false

    override fun isHardwareCompatible(): Boolean = macManager.isHardwareCompatible()

    /**
     * Passes macManager.startup the activity, a first callback that evaluates to action, and a
     * second callback that does nothing.
     */
    override fun startUpSdk(currentActivity: FragmentActivity?, action: Unit) {
        macManager.startup(
            currentActivity,
            { action },
            { }
        )
    }

    override fun sdkFlow(view: MobileAccessParentContract.View?, generatingCard: MutableList<CardEntity>) {
        // A missing preference falls back to "", so a fresh install takes the else branch, which
        // shows the generating screen and polls card status.
        when (sharedPreferences.getString("ACSInitiatedFlow", "")) {
            "ACS_INITIATED" -> {
                sendLocalLoggerEvent(
                    localLoggerListener = localLoggerListener,
                    sharedPreferences = sharedPreferences,
                    sdkName = MacImplementation.HID.implementation,
                    message = "ACS_INITIATED",
                    bleStatus = isBluetoothEnabled()
                )
                // Invitation lookup runs on IO. fetchInvitationCode returns a function that is
                // then invoked with this coroutine scope.
                coLaunchCoroutine(defaultCoroutinesScope, dispatcher = defaultDispatchersProvider.io) {
                    fetchInvitationCode(view, generatingCard)(this)
                }
            }
            "MANUAL_INITIATED" -> {
                // The manual path does no network work here. It only re-enables the button and
                // shows the code entry screen, and submission happens later through
                // submitInvitationCode.
                view?.setActivateCardButtonEnabled(true)
                view?.showInvitationCodeScreen()
                sendLocalLoggerEvent(
                    localLoggerListener = localLoggerListener,
                    sharedPreferences = sharedPreferences,
                    sdkName = MacImplementation.HID.implementation,
                    message = "MANUAL_INITIATED",
                    bleStatus = isBluetoothEnabled()
                )
            }
            else -> {
                view?.showGeneratingCardScreen(generatingCard)
                // Cleared before polling starts, so a stale true from an earlier cached display
                // cannot keep the invite button visible.
                cardInfoShown = false
                coLaunchCoroutine(defaultCoroutinesScope, dispatcher = defaultDispatchersProvider.io) {
                    GetCardStatusCoroutine(this@HidManager, view, generatingCard)()
                }
            }
        }
    }

    override fun getActiveCredentials(
        view: MobileAccessParentContract.View?,
        generatingCard: MutableList<CardEntity>
    ) {
        cardInfoShown = false
        // The flow is collected on IO, and each emitted credential set is applied on main by
        // HidCardStateUpdate. A failure is only logged to Timber and leaves the view as it was.
        coLaunchCoroutine(defaultCoroutinesScope, dispatcher = defaultDispatchersProvider.io) {
            try {
                macManager.getActiveCredentials().collect {
                    coInMain(defaultDispatchersProvider.main) {
                        HidCardStateUpdate(it, this@HidManager, view, generatingCard).update()
                    }
                }
            } catch (throwable: Throwable) {
                Timber.e(throwable, "Unable to get active credentials")
            }
        }
    }

    /**
     * cardInfoShown is reset here because this method can be reached again from
     * submitInvitationCode after a code is accepted.
     */
    override fun getCardStatus(view: MobileAccessParentContract.View?, generatingCard: MutableList<CardEntity>) {
        cardInfoShown = false
        coLaunchCoroutine(defaultCoroutinesScope, dispatcher = defaultDispatchersProvider.io) {
            try {
                // The building UUID is fetched inside the try, so a failure there also lands in
                // the catch below and falls back to the cached state.
                mobileAccessRepository.getCardStatus(defaultBuildingUuidProvider.getDefaultBuildingUuid().toString())
                    .collect { cardsStatusResponseDTO ->
                        coInMain(defaultDispatchersProvider.main) {
                            // A null dataEntity or state falls to the else branch and shows
                            // onboarding. ACTIVE does not show cards directly but starts a device
                            // sync first.
                            when (cardsStatusResponseDTO.dataEntity?.state) {
                                CardStatus.ACTIVE -> syncDevice(view, generatingCard)
                                CardStatus.PENDING -> {
                                    view?.showGeneratingCardScreen(generatingCard)
                                    // PENDING is cached with an empty card list, so after a later
                                    // failure displayState shows the generating screen rather than
                                    // stale cards.
                                    saveState(CardStatus.PENDING.toString(), CardList(emptyList()))
                                }
                                else -> view?.showOnBoardingScreen()
                            }
                            // Logging runs after the when for every state. It uses macManager's
                            // reported implementation, while sendHidLog always reports HID.
                            sendLocalLoggerEvent(
                                localLoggerListener = localLoggerListener,
                                sharedPreferences = sharedPreferences,
                                sdkName = macManager.macImplementation().implementation,
                                message = cardsStatusResponseDTO.dataEntity?.state.toString(),
                                bleStatus = isBluetoothEnabled()
                            )
                            sendHidLog(
                                "get card status api /acs-state",
                                mapOf(
                                    STATUS to cardsStatusResponseDTO.dataEntity?.state.toString()
                                )
                            )
                        }
                    }
            } catch (throwable: Throwable) {
                Timber.e(throwable, "Unable to receive building uuid")
                sendLocalLogger(
                    "get card status api /acs-state",
                    throwable,
                    mapOf(
                        "error" to throwable.message.toString()
                    )
                )
                // Offline fallback: the screen is rebuilt from the last saved state, or left
                // unchanged when nothing is saved.
                coInMain(defaultDispatchersProvider.main) {
                    displayState(view, generatingCard)
                }
            }
        }
    }

    override fun submitInvitationCode(invitationCode: String?, view: MobileAccessParentContract.View?, generatingCard: MutableList<CardEntity>) {
        coLaunchCoroutine(defaultCoroutinesScope, dispatcher = defaultDispatchersProvider.io) {
            try {
                // Each emission of submitSetupCode counts as an accepted code and triggers its own
                // backend setup mark and status refresh.
                macManager.submitSetupCode(invitationCode).collect {
                    try {
                        // setupRequest must already hold the credential id. When this call fails,
                        // control goes to the inner catch, so getCardStatus is not reached.
                        mobileAccessRepository.markDeviceAsSetup(setupRequest, defaultBuildingUuidProvider.getDefaultBuildingUuid().toString())

                        coInMain(defaultDispatchersProvider.main) {
                            // getCardStatus is started from main but launches its own IO
                            // coroutine, so this does not block the collector.
                            getCardStatus(view, generatingCard)
                        }
                        sendHidLog(
                            "mark device as setup api /setup-completed",
                            mapOf(
                                "complete" to true.toString()
                            )
                        )
                    } catch (throwable: Throwable) {
                        // Inner failure: the code was accepted but the backend mark failed. The
                        // button is re-enabled and the error is logged, but no dialog is shown.
                        Timber.e(throwable, "Unable to submit setup code")
                        sendLocalLogger(
                            "mark device as setup api /setup-completed",
                            throwable,
                            mapOf(
                                "error" to throwable.message.toString()
                            )
                        )
                        coInMain(defaultDispatchersProvider.main) {
                            view?.setActivateCardButtonEnabled(true)
                            sendEvent(throwable.message.toString(), throwable)
                        }
                    }
                }
            } catch (throwable: Throwable) {
                // Outer failure covers submitSetupCode itself. Only this path shows the error
                // dialog with the contact-us listener.
                coInMain(defaultDispatchersProvider.main) {
                    view?.setActivateCardButtonEnabled(true)
                    view?.showDialogErrorOnGetCardsStatus(contactUsFlowListener)
                    sendEvent(throwable.message.toString(), throwable)
                }
                Timber.e(throwable, "Unable to submit setup code")
            }
        }
    }

    fun manualFlowComplete(view: MobileAccessParentContract.View?, generatingCard: MutableList<CardEntity>) {
        // Loading is shown before any work starts. It is hidden either by onCompletion below or by
        // the outer catch.
        view?.showLoading()
        coLaunchCoroutine(defaultCoroutinesScope, dispatcher = defaultDispatchersProvider.io) {
            try {
                // Active credentials are read only after the sync flow emits, so the card list
                // reflects the synced device.
                macManager.syncDevice().collect {
                    try {
                        macManager.getActiveCredentials()
                            .onCompletion {
                                coInMain(defaultDispatchersProvider.main) {
                                    view?.hideLoading()
                                    view?.setActivateCardButtonEnabled(true)
                                }
                            }.collect { cards ->
                                coInMain(defaultDispatchersProvider.main) {
                                    HidManualInitCardUpdate(
                                        cards,
                                        this@HidManager,
                                        view,
                                        generatingCard
                                    ).update()
                                }
                            }
                    } catch (throwable: Throwable) {
                        // A credential read failure shows the cached state instead of leaving the
                        // screen on the loading view.
                        Timber.e(throwable, "Unable to get active credentials")
                        coInMain(defaultDispatchersProvider.main) {
                            displayState(view, generatingCard)
                            sendEvent(throwable.message.toString(), throwable)
                        }
                    }
                }
            } catch (throwable: Throwable) {
                Timber.e(throwable, "Unable to sync device with HID")
                // A sync failure logs the error, hides the loading indicator shown earlier and
                // enables the activate button again.
                coInMain(defaultDispatchersProvider.main) {
                    view?.hideLoading()
                    view?.setActivateCardButtonEnabled(true)
                }
                sendEvent(throwable.message.toString(), throwable)
            }
        }
    }

    /**
     * Chooses one invitation from the response and submits it. A null or empty list sends the user
     * to the request access screen instead.
     */
    internal fun getLastInvitationCode(invitationResponse: MACInvitationResponseEntity, view: MobileAccessParentContract.View?, list: MutableList<CardEntity>) {
        if (invitationResponse.data.isNullOrEmpty()) {
            view?.setActivateCardButtonEnabled(true)
            view?.showRequestAccessScreen()
        } else {
            // Sorting by parsed expiration in descending order picks the invitation that expires
            // last. For example, with one invitation expiring a week from now and one a month from
            // now, the month one is submitted. Null sort keys compare lowest, so they end up after
            // any dated entry.
            invitationResponse.data?.sortedByDescending {
                it.expiration?.parseDate("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
            }?.first()?.let {
                // The credential id must be stored before submission, because submitInvitationCode
                // reads setupRequest once the code is accepted.
                setupRequest.credentialId = it.id
                submitInvitationCode(it.invitationCode, view, list)
                sendHidLog(
                    "invitation code api /invitations",
                    mapOf(
                        INVITATION_CODE to it.invitationCode.toString()
                    )
                )
            }
        }
    }

    /**
     * True only when the show flag is set, the stored flow is ACS_INITIATED or USER_INITIATED, and
     * cached cards are currently shown. MANUAL_INITIATED or a missing flow returns false.
     */
    fun manageInviteCodeButtonForAcs(): Boolean = sharedPreferences.getBoolean("show_invite_code_button_acs_initiated", false)
            && (sharedPreferences.getString("ACSInitiatedFlow", "") == "ACS_INITIATED"
            || sharedPreferences.getString("ACSInitiatedFlow", "") == "USER_INITIATED")
            && cardInfoShown

    /**
     * Rebuilds the screen from the cache when a live call fails. With no saved state it does
     * nothing, leaving the current screen in place.
     */
    private fun displayState(view: MobileAccessParentContract.View?, generatingCard: MutableList<CardEntity>) {
        cardInfoShown = false
        if (isStateSaved()) {
            // Keys are built from the current "Building" value. For a building value "B1", the
            // state is read from "B1_ACS_STATE" and the cards from "B1_HID_CARDS".
            val state = sharedPreferences.getString("${sharedPreferences.getString("Building", "")}_ACS_STATE", "")
            if (state == CardStatus.ACTIVE.toString()) {
                val savedHidCards = sharedPreferences.getString(
                    "${sharedPreferences.getString("Building", "")}_HID_CARDS", null
                )
                // Restores the card list stored as serialized text
                val savedCardList = savedHidCards?.let {
                    StringBuilderFactory.fromJson(it, CardList::class.java)
                }?.cardList
                // If the state is ACTIVE but no card list is stored, nothing is shown and
                // cardInfoShown stays false.
                savedCardList?.let {
                    cardInfoShown = true
                    view?.showCardInfoScreen(savedCardList)
                }
            } else if (state == CardStatus.PENDING.toString()) {
                view?.showGeneratingCardScreen(generatingCard)
            } else {
                view?.showOnBoardingScreen()
            }
        }
    }

    /**
     * Both keys are written in one editor and committed together with apply(). That call updates
     * memory at once and writes to disk asynchronously, so a displayState that runs right after
     * sees the new values.
     */
    internal fun saveState(status: String, cardList: CardList) {
        sharedPreferences.edit().putString("${sharedPreferences.getString("Building", "")}_ACS_STATE", status)
            .putSerializable("${sharedPreferences.getString("Building", "")}_HID_CARDS", cardList).apply()
    }

    /**
     * Starts the imported sync routine, under its alias, on a fresh IO coroutine. It does not call
     * this method again.
     */
    private fun syncDevice(view: MobileAccessParentContract.View?, generatingCard: MutableList<CardEntity>) {
        coLaunchCoroutine(defaultCoroutinesScope, dispatcher = defaultDispatchersProvider.io) {
            syncDeviceCoroutine(view, generatingCard)
        }
    }

    /**
     * Uses the repository passed in, not the injected field of the same name, together with this
     * manager's scope and dispatchers.
     */
    internal fun trackCardStatus(trackRepository: TrackRepositoryV2, screenName: TrackScreensV2) {
        trackRepository.trackCardStatus(screenName, defaultCoroutinesScope, defaultDispatchersProvider)
    }

    /**
     * Error event tagged with whatever implementation macManager reports, not with the fixed HID
     * tag used by the two helpers below.
     */
    internal fun sendEvent(message: String, throwable: Throwable) {
        sendLocalLoggerEventProps(
            localLoggerListener,
            sharedPreferences,
            message,
            macManager.macImplementation().implementation,
            throwable
        )
    }

    /**
     * HID_LOG error event for a failed API call. The API name is sent as the message, and the
     * Bluetooth state is read at the time of the call.
     */
    internal fun sendLocalLogger(apiName: String, throwable: Throwable, props: Map<String, String>) {
        sendLocalLoggerEvent(
            localLoggerListener,
            sharedPreferences,
            MacImplementation.HID.implementation,
            apiName,
            isBluetoothEnabled(),
            error = throwable,
            TrackEventType.HID_LOG,
            props
        )
    }

    /**
     * Success counterpart of sendLocalLogger. It sends the same HID_LOG event with a null error,
     * so success and failure can be told apart by the error field.
     */
    internal fun sendHidLog(apiName: String, props: Map<String, String>) {
        sendLocalLoggerEvent(
            localLoggerListener = localLoggerListener,
            sharedPreferences = sharedPreferences,
            sdkName = MacImplementation.HID.implementation,
            message = apiName,
            bleStatus = isBluetoothEnabled(),
            error = null,
            properties = props,
            eventType = TrackEventType.HID_LOG
        )
    }

    /**
     * True when a non-empty state string is stored for the current building. Changing "Building"
     * switches this to that building's entry.
     */
    fun isStateSaved(): Boolean =
        sharedPreferences.getString("${sharedPreferences.getString("Building", "")}_ACS_STATE","").isNullOrEmpty().not()

    /**
     * Property keys for log event maps. In the code here, STATUS tags card status logs and
     * INVITATION_CODE tags invitation logs.
     */
    companion object {
        const val INVITATION_CODE = "invitationCode"
        const val DEVICE_ID = "id"
        const val CREDENTIAL_ID = "credentialId"
        const val CARD_NUMBER = "cardNumber"
        const val CREATED_DATE = "createdDate"
        const val EXPIRATION_DATE = "expirationDate"
        const val IS_SUSPEND = "isSuspend"
        const val CREDENTIAL_STATUS = "credentialStatus"
        const val CREDENTIAL_TYPE = "credentialType"
        const val PART_NUMBER_FRIENDLY_NAME = "partNumberFriendlyName"
        const val PART_NUMBER = "partNumber"
        const val STATUS = "status"
    }
}
