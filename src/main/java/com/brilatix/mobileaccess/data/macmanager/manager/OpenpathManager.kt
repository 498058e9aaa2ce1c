/*
 * Drives mobile access card setup and card status for a parent view through macManager, the
 * repository and a cache of saved items. Each public operation launches a coroutine on the IO
 * dispatcher of the injected scope, collects a flow and switches to the main dispatcher before
 * touching the view. Setup runs from sdkFlow through the device setup request into
 * submitInvitationCode, which hands each result to OpenpathSetupCompletion; status checks run from
 * getCardStatus into getActiveCredentials, which hands results to OpenpathCardStateUpdate. Both
 * helpers receive this manager, and on failure the screen falls back to cached card state or an
 * error dialog, with the error logged locally.
 */
package com.brilatix.mobileaccess.data.macmanager.manager

import android.content.SharedPreferences
import androidx.fragment.app.FragmentActivity
import com.brilatix.core.data.repository.coroutines.DefaultCoroutineScope
import com.brilatix.core.data.repository.coroutines.DefaultDispatchersProvider
import com.brilatix.core.data.repository.coroutines.DispatchersProvider
import com.brilatix.core.di.ContactUsFlowListener
import com.brilatix.core.di.DefaultBuildingUuidProvider
import com.brilatix.core.di.LocalLoggerListener
import com.brilatix.core.entities.track.TrackEventType
import com.brilatix.core.services.TrackRepositoryV2
import com.brilatix.core.utils.extensions.coInMain
import com.brilatix.core.utils.extensions.coLaunchCoroutine
import com.brilatix.macmanager.data.MACResponseListener
import com.brilatix.macmanager.data.MacImplementation
import com.brilatix.macmanager.entities.CardEntity
import com.brilatix.macmanager.entities.CardStatus
import com.brilatix.macmanager.entities.MACResponse
import com.brilatix.macmanager.entities.MACResponseType
import com.brilatix.macmanager.utils.sendLocalLoggerEventProps
import com.brilatix.mobileaccess.entities.mobileaccess.DeviceAsSetupRequestEntity
import com.brilatix.mobileaccess.modules.parent.contract.MobileAccessParentContract
import com.brilatix.mobileaccess.services.MobileAccessRepository
import com.brilatix.mobileaccess.utils.isBluetoothEnabled
import com.brilatix.mobileaccess.utils.sendLocalLoggerEvent
import com.norvevik.openpathcontroller.OPItemsCache
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

/**
 * Several dependencies are internal rather than private so that other code in the module, such as
 * the helper objects this manager passes itself to, can reach them.
 */
class OpenpathManager @Inject constructor(
    private val macManager: MACManager,
    internal val mobileAccessRepository: MobileAccessRepository,
    internal val buildingUuidProvider: DefaultBuildingUuidProvider,
    private val contactUsFlowListener: ContactUsFlowListener,
    internal val preferences: SharedPreferences,
    internal val localLogger: LocalLoggerListener,
    private val itemsCache: OPItemsCache,
    internal val trackRepository: TrackRepositoryV2,
    @DefaultCoroutineScope internal val coroutineScope: CoroutineScope,
    @DefaultDispatchersProvider internal val dispatchersProvider: DispatchersProvider
) : SdkManagerInterface {

    /**
     * The object is created once per manager and its credentialId stays null until sdkFlow
     * receives a setup response; later setups overwrite the same field.
     */
    internal val setupRequest =
        DeviceAsSetupRequestEntity(
            credentialId = null
        )

    override fun isHardwareCompatible() = macManager.isHardwareCompatible()

    /**
     * Syncs the device first, and each value the sync flow emits triggers a fresh credentials
     * query, which starts its own IO coroutine. If the sync throws, the cached card state decides
     * the screen instead.
     */
    override fun getCardStatus(
        view: MobileAccessParentContract.View?,
        generatingCard: MutableList<CardEntity>
    ) {
        coLaunchCoroutine(
            scope = coroutineScope,
            dispatcher = dispatchersProvider.io
        ) {
            try {
                macManager.syncDevice()
                    .collect {
                        // Passes the collecting coroutine as the scope, so the switch to main
                        // happens inside the work started above.
                        coInMain(
                            scope = this,
                            mainDispatcher = dispatchersProvider.main
                        ) { getActiveCredentials(view, generatingCard) }
                    }
            } catch (error: Throwable) {
                Timber.e(error, "Unable to sync device")
                coInMain(this, dispatchersProvider.main) {
                    showScreenForCardState(view, generatingCard)
                    logError(error.message.toString(), error)
                }
            }
        }
    }

    /**
     * Picks a screen from the cache alone, without any network call. For example, saved cards with
     * state "ACTIVE" show the card info screen, "PENDING" shows the generating screen, and any
     * other state, or no saved cards, shows onboarding.
     */
    private fun showScreenForCardState(
        view: MobileAccessParentContract.View?,
        generatingCard: MutableList<CardEntity>
    ) {
        when {
            itemsCache.isCardsSaved() -> when (itemsCache.getState()) {
                // The cached state is a string, so it is compared with the enum's toString. A null
                // cardList after conversion becomes an empty list.
                CardStatus.ACTIVE.toString() -> view?.showCardInfoScreen(
                    itemsCache
                        .getEntries()
                        .toCardList()
                        .cardList ?: listOf()
                )
                CardStatus.PENDING.toString() -> view?.showGeneratingCardScreen(
                    generatingCard
                )
                else -> view?.showOnBoardingScreen()
            }
            else -> view?.showOnBoardingScreen()
        }
    }

    /**
     * The generating screen is shown at once, before the setup request starts, so the user sees
     * progress during the network call.
     */
    override fun sdkFlow(view: MobileAccessParentContract.View?, generatingCard: MutableList<CardEntity>) {
        view?.showGeneratingCardScreen(generatingCard)
        coLaunchCoroutine(
            scope = coroutineScope,
            dispatcher = dispatchersProvider.io
        ) {
            try {
                mobileAccessRepository.deviceSetup()
                    .collect { responseEntity ->
                        coInMain(this, dispatchersProvider.main) {
                            // The credential id is stored before the invitation code is submitted,
                            // so code that runs after submission can read it from setupRequest.
                            setupRequest.credentialId = responseEntity.id
                            submitInvitationCode(responseEntity.invitationCode, view, generatingCard)
                        }

                        // Logged on the IO side for every response. Missing credential fields
                        // appear as the text "null" because toString is called on nullable values.
                        localLogger.sendOpenpathLog(
                            preferences = preferences,
                            eventName = "device setup api /device-setups",
                            eventProps = mapOf(
                                "id" to responseEntity.id.toString(),
                                "invitationCode" to responseEntity.invitationCode.toString(),
                                "status" to responseEntity.status.toString(),
                                "createdDate" to responseEntity.createdDate.toString(),
                                "expirationDate" to responseEntity.expirationDate.toString(),
                                "credentialId" to responseEntity.credential?.id.toString(),
                                "partNumber" to responseEntity.credential?.partNumber.toString(),
                                "partNumberFriendlyName" to responseEntity.credential?.partNumberFriendlyName.toString(),
                                "cardNumber" to responseEntity.credential?.cardNumber.toString(),
                                "credentialStatus" to responseEntity.credential?.status.toString(),
                                "credentialType" to responseEntity.credential?.credentialType.toString(),
                                "isSuspend" to responseEntity.credential?.isSuspend.toString()
                            )
                        )
                    }
            } catch (error: Throwable) {
                // On failure the activate button is enabled again so the user can retry setup.
                Timber.e(error, "unable to setup device")
                coInMain(this, dispatchersProvider.main) {
                    view?.showDialogErrorOnGetCardsStatus(contactUsFlowListener)
                    view?.setActivateCardButtonEnabled(true)
                    logError(error.message.toString(), error)
                }
            }
        }
    }

    /**
     * Every flag is derived from the first element of each emitted list only. For example, if the
     * first response has params.first equal to "Readers not found", clearCards is true and
     * hasCredentials is false. An empty list gives false for every flag and an empty items list.
     */
    override fun getActiveCredentials(
        view: MobileAccessParentContract.View?,
        generatingCard: MutableList<CardEntity>
    ) {
        coLaunchCoroutine(
            scope = coroutineScope,
            dispatcher = dispatchersProvider.io
        ) {
            try {
                // items keeps the second value of params from every response, not only from the
                // first.
                macManager.getActiveCredentials().collect { responseList ->
                    coInMain(
                        scope = this,
                        mainDispatcher = dispatchersProvider.main,
                        block = { OpenpathCardStateUpdate(
                            items = responseList.map { it.params.second },
                            hasCards =
                            responseList.firstOrNull()?.type == MACResponseType.ACTIVE_CREDENTIALS,
                            hasCredentials =
                            responseList.firstOrNull()?.params?.first == "cardObject",
                            clearCards =
                            responseList.firstOrNull()?.params?.first == "Readers not found",
                            view = view,
                            manager = this@OpenpathManager,
                            cards = generatingCard
                        ).update() }
                    )
                }
            } catch (error: Throwable) {
                // A failure here is only written to Timber, so the view keeps whatever screen it
                // showed before.
                Timber.e(error, "Unable to get active credentials")
            }
        }
    }

    /**
     * Submits the code and, for each emission, starts another IO coroutine that runs
     * OpenpathSetupCompletion. That coroutine uses the injected coroutineScope rather than the
     * scope of the collecting coroutine.
     */
    override fun submitInvitationCode(
        code: String?,
        view: MobileAccessParentContract.View?,
        generatingCard: MutableList<CardEntity>
    ) {
        coLaunchCoroutine(
            scope = coroutineScope,
            dispatcher = dispatchersProvider.io
        ) {
            try {
                macManager.submitSetupCode(code)
                    .collect {
                        coLaunchCoroutine(
                            scope = coroutineScope,
                            dispatcher = dispatchersProvider.io,
                            block = { OpenpathSetupCompletion(
                                manager = this@OpenpathManager,
                                view = view,
                                cards = generatingCard
                            ).submitSetupCode(this) }
                        )
                    }
            } catch (error: Throwable) {
                Timber.e(error, "Unable to submit setup code")
                // If cards were saved earlier, they are shown and the failure is logged as a
                // message without the error. Only when the cache is empty does the user get the
                // error dialog.
                coInMain(this, dispatchersProvider.main) { when {
                    itemsCache.isCardsSaved() -> {
                        showScreenForCardState(view, generatingCard)
                        logError("Saved open path cards are displayed")
                    }
                    else -> {
                        view?.showDialogErrorOnGetCardsStatus(contactUsFlowListener)
                        view?.setActivateCardButtonEnabled(true)
                        logError(error.message.toString(), error)
                    }
                } }
            }
        }
    }

    /**
     * Only RESTART_ACTIVITY responses are acted on, and only when an activity is present; the
     * activity is started again with its own intent. All other responses are ignored.
     */
    override fun startUpSdk(activity: FragmentActivity?, action: Unit) {
        macManager.startup(activity,
            {},
            MACResponseListener { response ->
                when {
                    response.type == MACResponseType.RESTART_ACTIVITY && activity != null -> activity.startActivity(activity.intent)
                    else -> {}
                }
            }, true
        )
    }

    /**
     * The SDK name comes from whichever implementation macManager currently reports, so the same
     * call can log under different names.
     */
    internal fun logError(action: String, error: Throwable? = null) {
        sendLocalLoggerEventProps(
            localLoggerListener = localLogger,
            sharedPreferences = preferences,
            message = action,
            sdkName = macManager.macImplementation().implementation,
            error = error,
        )
    }

    /**
     * Unlike logError, the SDK name is fixed to OPENPATH and the event type is OPENPATH_LOG. The
     * Bluetooth state is read at the moment the event is sent.
     */
    internal fun LocalLoggerListener.sendOpenpathLog(preferences: SharedPreferences, eventName: String, eventProps: Map<String, Any>) {
        sendLocalLoggerEvent(
            localLoggerListener = this,
            sharedPreferences = preferences,
            sdkName = MacImplementation.OPENPATH.implementation,
            message = eventName,
            bleStatus = isBluetoothEnabled(),
            null,
            eventType = TrackEventType.OPENPATH_LOG,
            properties = eventProps
        )
    }
}
