/*
 * Drives the ArcBlue SDK behind the MACInterface contract. startup must run first, because it
 * creates and activates the one ArcBlue instance, and every later call that touches it either
 * checks hasArcBlue or relies on it. getActiveCredentials either lists the SDK's saved cards at
 * once or, when the SDK holds a single card, fetches a UUID through StidRepository, asks the SDK
 * to download the card and suspends until the download callback returns the list. A per-user
 * onboarding flag in SharedPreferences, keyed by the lowercased stored email, gates scanning and
 * feeds isSetup, while scanRunning and scanActive track the scan. Several interface methods only
 * return a fixed LOG response.
 */
package com.ixtarex.stidcontroller

import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.content.SharedPreferences
import android.nfc.NfcAdapter
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import com.brilatix.core.data.repository.coroutines.DefaultCoroutineScope
import com.brilatix.core.data.repository.coroutines.DefaultDispatchersProvider
import com.brilatix.core.data.repository.coroutines.DispatchersProvider
import com.brilatix.core.di.LocalLoggerListener
import com.brilatix.core.entities.localogger.LocalLoggerDataEntity
import com.brilatix.core.entities.track.TrackEventType
import com.brilatix.core.utils.extensions.coInMain
import com.brilatix.core.utils.extensions.coLaunchCoroutine
import com.brilatix.core.utils.extensions.emitFlow
import com.brilatix.core.utils.extensions.hasConnection
import com.brilatix.core.utils.extensions.putSerializable
import com.brilatix.macmanager.data.MACInterface
import com.brilatix.macmanager.data.MACResponseListener
import com.brilatix.macmanager.entities.CardEntity
import com.brilatix.macmanager.entities.CardState
import com.brilatix.macmanager.entities.MACResponse
import com.brilatix.macmanager.entities.MACResponseType
import com.ixtarex.stidcontroller.entities.StidStatusCode
import com.ixtarex.stidcontroller.entities.UUIDResponseEntity
import com.ixtarex.stidcontroller.services.StidRepository
import com.evrivo.developmentkit.ArcBlue
import com.evrivo.developmentkit.OnAuthenticationEvent
import com.evrivo.developmentkit.OnVcardOnlineEvent
import com.evrivo.developmentkit.Vcard
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.suspendCancellableCoroutine
import timber.log.Timber
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * Same text as the preference key that logLocalEvent reads the building id from.
 */
const val BUILDING_LOG = "Building"

const val SERVER_NAME = "serverName"
const val UUID = "uuid"
const val STID = "stid"
/**
 * Suffix of the per-user flag key, built as "<lowercased email>_isStidOnboardingCompleted".
 */
const val STID_ONBOARDING_COMPLETED = "isStidOnboardingCompleted"

class StidController @Inject constructor(
        private val context: Context,
        private val sharedPreferences: SharedPreferences,
        private val stidRepository: StidRepository,
        private val localLoggerListener: LocalLoggerListener,
        @DefaultCoroutineScope private val defaultCoroutinesScope: CoroutineScope,
        @DefaultDispatchersProvider private val defaultDispatchersProvider: DispatchersProvider
) : MACInterface {
    /**
     * Set only in startup. startScanAndGetCardsList and UuidCollector use it without the
     * hasArcBlue check, so they need startup to have run first.
     */
    private lateinit var arcBlue: ArcBlue
    /**
     * Blocks a second startScan until stopScanning clears it.
     */
    private var scanRunning = false
    /**
     * Copy of scanRunning that isScanning reports. Both start false and are set and cleared
     * together.
     */
    private var scanActive = scanRunning
    /**
     * Read once when the controller is built. A stored "ABC" gives the flag key
     * "abc_isStidOnboardingCompleted".
     */
    private val userEmailKey: String? = sharedPreferences.getString("USER_EMAIL_INFO", "")?.lowercase()


    /**
     * Creates the SDK instance at most once; a repeat call with Bluetooth on skips creation and
     * only reports success. callback runs once on each path, before the response is returned.
     * Example: Bluetooth present but switched off gives ("complete", "false") and creates no
     * instance.
     */
    override fun startup(currentActivity: FragmentActivity?,
                         callback: () -> Unit,
                         macListener: MACResponseListener,
                         askPermissions: Boolean): MACResponse {
        val bluetooth = BluetoothAdapter.getDefaultAdapter()
        // The return inside run exits startup, so the lines after this block run only when the
        // device has no Bluetooth adapter.
        bluetooth?.run {
            return if (bluetooth.isEnabled) {
                if (!hasArcBlue()) {
                    arcBlue = ArcBlue.getInstance(context)
                    logMessage("Instance Created")
                    arcBlue.activate()
                    logMessage("Activated")
                    // Registers the listener that authenticates cards when a reader is detected.
                    arcBlue.setOnAuthenticationEventListener(onAuthEventListener)
                }
                callback()
                MACResponse(MACResponseType.STARTUP_STATUS, Pair("complete", "true"))
            } else {
                callback()
                MACResponse(MACResponseType.STARTUP_STATUS, Pair("complete", "false"))
            }
        }
        callback()
        return MACResponse(MACResponseType.STARTUP_STATUS, Pair("complete", "false"))
    }

    /**
     * Reports "false" only when the onboarding flag is unset and the SDK is missing or holds
     * exactly one card, which is the same one-card case that getActiveCredentials treats as no
     * cards. Example: an instance holding three cards gives "true" whatever the flag says.
     */
    override suspend fun isSetup(): Flow<MACResponse> {
        var connectionPair = Pair("status", "true")
        if (!hasArcBlue() || arcBlue.vcardList.size == 1) {
            if (!sharedPreferences.getBoolean("${userEmailKey}_isStidOnboardingCompleted", false)) {
                connectionPair = Pair("status", "false")
            }
        }

        return flowOf(MACResponse(MACResponseType.IS_SETUP, connectionPair))
    }

    /**
     * Clears the onboarding flag first, so a later startScan refuses to run until the flag is set
     * again.
     */
    override suspend fun clearUser(): Flow<MACResponse> {
        sharedPreferences.edit().putBoolean("${userEmailKey}_isStidOnboardingCompleted", false).apply()

        stopScanning()
        // The return inside run exits clearUser with an empty pair under CLEAR_USER, after logging
        // that type as a local event.
        MACResponseType.CLEAR_USER.run {
            logLocalEvent(this.type)
            return flowOf(
                MACResponse(
                        this@run,
                        Pair("", "")
                )
            )
        }
    }

    /**
     * Returns a fixed LOG response with an empty pair and has no other effect. getLog,
     * markDeviceAsSetup, submitSetupCode, sendLogs, openDoor, setStarted, generateDeviceSetupCode
     * and startUITakeover return the same kind of response.
     */
    override suspend fun syncDevice(): Flow<MACResponse> = flowOf(
        MACResponse(MACResponseType.LOG, Pair("", ""))
    )

    override suspend fun getLog(callback: () -> Unit): Flow<MACResponse> {
        return flowOf(
            MACResponse(MACResponseType.LOG, Pair("", ""))
        )
    }

    override suspend fun markDeviceAsSetup(): Flow<MACResponse> = flowOf(
        MACResponse(MACResponseType.LOG, Pair("", ""))
    )

    override suspend fun submitSetupCode(invitationCode: String?): Flow<MACResponse> = flowOf(
        MACResponse(MACResponseType.LOG, Pair("", ""))
    )

    override fun sendLogs(currentActivity: FragmentActivity, supportEmail: String, subject: String): MACResponse {
        return MACResponse(MACResponseType.LOG, Pair("", ""))
    }
    override suspend fun openDoor(doorId: String?): Flow<MACResponse> = flowOf(
        MACResponse(MACResponseType.LOG, Pair("", ""))
    )


    /**
     * Has three outcomes. With no SDK instance, or with one stored card and every credential and
     * the email blank, it returns one placeholder ACTIVE_CREDENTIALS response. An instance with
     * any other card count returns the saved cards at once. One stored card with some value set
     * suspends until the SDK finishes downloading the card fetched from the server.
     */
    override suspend fun getActiveCredentials(): Flow<List<MACResponse>> {
        logMessage("Requesting Active Credentials")
        if (hasArcBlue()) {
            logMessage("Instance Found")
            if (arcBlue.vcardList.size == 1) {
                logMessage("No Cards Found")
                val accessToken: String = sharedPreferences.getString("macMetadataAccessToken", "")!!
                val macConfigName: String = sharedPreferences.getString("macConfigName", "")!!
                val macSiteName: String = sharedPreferences.getString("macSiteName", "")!!
                // One non-blank value is enough. With only the email stored, the UUID request
                // still goes out with a blank token, config name and site name.
                if (accessToken.isNotBlank() || macConfigName.isNotBlank() || macSiteName.isNotBlank() || userEmailKey!!.isNotBlank()) {
                    // The caller stays suspended until the repository call fails or
                    // onVcardDownloadEnd resumes it. If neither happens, it waits until it is
                    // cancelled.
                    return suspendCancellableCoroutine { continuation ->
                        coLaunchCoroutine(defaultCoroutinesScope, dispatcher = defaultDispatchersProvider.io) {
                            try {
                                // Each UUID the repository emits goes to UuidCollector, which
                                // starts the card download on the SDK.
                                stidRepository.getUUIDV3(macConfigName, macSiteName,
                                        accessToken,
                                        userEmailKey).collect(UuidCollector(this, this@StidController))
                            } catch (throwable: Throwable) {
                                // Any failure in the request or while collecting resumes the
                                // caller with that throwable and records its message as a local
                                // event.
                                Timber.e(throwable)
                                continuation.resumeWithException(throwable)
                                logLocalEvent("stid authorization api /GetUUIDV3/", mapOf("error" to throwable.message.toString()))
                            }
                        }

                        // When the flag is unset, it is set to the result of
                        // context.hasConnection(), so it can be true before any card has been
                        // downloaded.
                        if (!sharedPreferences.getBoolean("${sharedPreferences.getString("USER_EMAIL_INFO", "")?.lowercase()}_isStidOnboardingCompleted", false)) {
                            sharedPreferences.edit().putBoolean("${userEmailKey}_isStidOnboardingCompleted", context.hasConnection()).apply()
                        }
                        // Only onVcardDownloadEnd acts on the result; the other callbacks only
                        // log.
                        arcBlue.setOnVcardDownloadedListener(object : OnVcardOnlineEvent {
                            override fun onVcardVerificationStart() {
                                logMessage("Card verification has been started")
                            }

                            override fun onVCardVerificationEnded(vcardPresent: Int) {
                                logMessage("Card verification has been ended")
                            }

                            override fun onVcardDownloadStart() {
                                logMessage("Downloading Card")
                            }

                            override fun onVcardDownloadEnd(statusCode: Int) {
                                // This message is logged for every status, before the code is
                                // mapped.
                                logMessage(  "Card Downloaded Successfully")
                                // A code with no matching entry makes from throw, and the resume
                                // below is then not reached.
                                when (StidStatusCode.from(statusCode)) {
                                    StidStatusCode.CODE_DOWNLOAD_COMPLETE -> logMessage("Card Downloaded Successfully")
                                    StidStatusCode.CODE_BAD_UUID -> logMessage("Bad UUID")
                                    StidStatusCode.CODE_ERROR_LINK_EXPIRED -> logMessage("Link Expired")
                                    StidStatusCode.CODE_ERROR_KEY_MISMATCH -> logMessage("Key Mismatch")
                                    StidStatusCode.CODE_ERROR_BAD_DATA -> logMessage("Bad Data")
                                    StidStatusCode.CODE_ERROR_CSN_ALREADY_UPDATED -> logMessage("CSN Already Updated")
                                    StidStatusCode.CODE_ERROR_MISMATCH_CARD_TYPE -> logMessage("Mismatch Card Type")
                                    StidStatusCode.CODE_ERROR_BAD_JSON -> logMessage("Bad JSON")
                                    StidStatusCode.CODE_ERROR_INSUFFICIENT_CREDITS -> logMessage("Insufficient Credits")
                                    StidStatusCode.CODE_ERROR_SHARED_KEY_MISMATCH -> logMessage("Shared Key Mismatch")
                                    StidStatusCode.CODE_ERROR_HASH_SIGNATURE_MISMATCH -> logMessage("Hash Signature Mismatch")
                                    StidStatusCode.CODE_SERVER_SIDE_ERROR -> logMessage("Server Side Error")
                                    StidStatusCode.CODE_ERROR_NO_REVOKED_CARD -> logMessage("No Revoked VCard")
                                    StidStatusCode.CODE_ERROR_UNKNOWN -> logMessage("Error Unknown")
                                    StidStatusCode.CODE_ERROR_DOMAIN_NOT_ALLOWED -> logMessage("Domain Not Allowed")
                                    StidStatusCode.CODE_ERROR_UPDATE_FAILURE -> logMessage("Update Failure")
                                    StidStatusCode.CODE_ERROR_INCOMPATIBLE_VCARD -> logMessage("Incompatible VCard")
                                    else -> {
                                    }
                                }
                                // This check stops a second download-end callback, or one that
                                // arrives after cancellation, from resuming the same continuation
                                // again. The list comes from startScanAndGetCardsList, which also
                                // starts scanning and stores the cards.
                                if (continuation.isActive) {
                                    continuation.resume(flowOf(startScanAndGetCardsList()))
                                }
                            }

                            override fun onUUIDReceived(vcardPresent: Int, uuid: String?, error: String?, uuidStatus: Boolean) {
                                logMessage("Card UUID is received")
                            }

                            override fun onVcardsRevoked() {
                                logMessage("Card is revoked")
                            }

                            override fun OnServiceStartError(context: Context?) {
                                logMessage("service start error")
                            }
                        })
                    }
                }
            } else {
                // No server call is made here. The saved cards are returned at once, and scanning
                // starts while the list is built.
                return emitFlow {
                    startScanAndGetCardsList()
                }
            }
        }

        // Placeholder reached when there is no SDK instance, or when there is one stored card and
        // every credential is blank.
        return flowOf(
            mutableListOf(
                    MACResponse(MACResponseType.ACTIVE_CREDENTIALS, Pair("complete", ""))
            )
        )
    }

    /**
     * Checks for an NFC adapter. Any throwable raised while asking counts as not compatible.
     */
    override fun isHardwareCompatible(): Boolean {
        return try {
            NfcAdapter.getDefaultAdapter(context) != null
        } catch (t: Throwable) {
            Timber.e(t, "Unable to check hardware compatibility")
            false
        }
    }

    override suspend fun setStarted(started: Boolean) = flowOf(MACResponse(MACResponseType.LOG, Pair("", "")))

    override suspend fun generateDeviceSetupCode(): Flow<MACResponse> = flowOf(
        MACResponse(MACResponseType.LOG, Pair("", ""))
    )

    /**
     * Same steps as clearUser, but answers with CLEAR_ACTIVE_CREDENTIALS and ("complete", "").
     */
    override suspend fun clearActiveCredentials(): Flow<MACResponse> {
        sharedPreferences.edit().putBoolean("${userEmailKey}_isStidOnboardingCompleted", false).apply()

        stopScanning()
        MACResponseType.CLEAR_ACTIVE_CREDENTIALS.run {
            logLocalEvent(this.type)
            return flowOf(
                MACResponse(
                        this@run,
                        Pair("complete", "")
                )
            )
        }
    }

    /**
     * Stops the SDK scan only when an instance exists; otherwise nothing happens.
     */
    override fun onDestroy() {
        if (hasArcBlue()) {
            arcBlue.stopScan()
        }
    }

    override suspend fun startUITakeover() = flowOf(
        MACResponse(MACResponseType.LOG, Pair("", ""))
    )

    /**
     * The pair's second value is the Boolean scanActive, not a String.
     */
    override suspend fun isScanning() = flowOf(
        MACResponse(MACResponseType.IS_SCANNING, Pair("complete", scanActive))
    )


    /**
     * Refuses to scan when there is no instance, a scan is already running, or the onboarding flag
     * is false, and logs which case applies. A running scan logs "Scanning already running", and
     * every other refusal logs "Scanning Failed to Start". Example: an instance with the flag
     * false gives the second message and no scan.
     */
    override fun startScan() {
        if (hasArcBlue().not() || scanRunning || sharedPreferences.getBoolean("${userEmailKey}_isStidOnboardingCompleted", false).not()) {
            if (scanRunning) {
                Timber.d("Scanning already running")
                logLocalEvent("Scanning already running")
            } else{
                Timber.d("Scanning Failed to Start")
                logLocalEvent("Scanning Failed to Start")
            }
            return
        }

        // The flags are set only after the SDK call returns, so if startScan throws they stay
        // false.
        arcBlue.startScan()
        scanRunning = true
        scanActive = true

        Timber.d("Start Scanning")
        logLocalEvent("Start Scanning")

    }

    /**
     * Without an instance this does nothing, and the flags keep their values.
     */
    override fun stopScanning() {
        if (hasArcBlue()) {
            logMessage("Stop Scanning")
            scanRunning = false
            scanActive = false
            arcBlue.stopScan()
        }
    }

    private fun hasArcBlue(): Boolean = ::arcBlue.isInitialized

    /**
     * For each emitted UUID, it asks the SDK, through coInMain on the main dispatcher, to download
     * the card from the given server. It then logs the UUID and server name as a local event.
     * Because it is nested, it can read the controller's private arcBlue and dispatchers.
     */
    private class UuidCollector(private val scope: CoroutineScope, private val controller: StidController) : FlowCollector<UUIDResponseEntity> {
        override suspend fun emit(value: UUIDResponseEntity) {
            doCollect(value)
        }

        private suspend fun doCollect(value: UUIDResponseEntity) {
            coInMain(scope, controller.defaultDispatchersProvider.main) {
                controller.arcBlue.downloadVcard(value.uuid, value.serverName, 0)
            }
            controller.logLocalEvent("stid authorization api /GetUUIDV3/", mapOf("uuid" to value.uuid, "serverName" to value.serverName))
        }
    }

    /**
     * Sends one entry to the local logger, tagged "stid" and STID_LOG. bleStatus is whether
     * Bluetooth is enabled, and false when the device has no adapter. buildingUuid is the stored
     * "Building" value.
     */
    private fun logLocalEvent(message: String, data : Map<String,Any>? = null) {
        val buildingId = sharedPreferences.getString("Building", "").toString()
        val hasConnection = BluetoothAdapter.getDefaultAdapter()?.isEnabled?: false
        localLoggerListener.log(
                LocalLoggerDataEntity(
                        sdkName = "stid",
                        message = message,
                        buildingUuid = buildingId,
                        bleStatus = hasConnection,
                        eventType = TrackEventType.STID_LOG,
                        properties = data
                )
        )
    }

    /**
     * Registered in startup. A detected reader triggers authentication with every card except the
     * default-named one, in the mode the SDK reported, and a null card list stays null. Completion
     * only shows a toast with the card name and status code.
     */
    private val onAuthEventListener = object : OnAuthenticationEvent {
        override fun onAuthenticationEventDetected(cardList: MutableList<Vcard>?, mode: Int) {
            val validCardList = cardList?.filter {
                it.name != "53546964204D6F62696C65204944"
            }
            Toast.makeText(context, "Reader detected - trying to authenticate", Toast.LENGTH_LONG).show()
            arcBlue.authenticate(validCardList, mode)
        }

        override fun onAuthenticationCompleted(cardName: String?, rssi: Int, statusCode: Int) {
            Toast.makeText(context, "$cardName authenticated successfully. Status code: $statusCode", Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Calls startScan first, so the scan check reads the onboarding flag as it was before this
     * method updates it. Each card without the default name becomes one ACTIVE_CREDENTIALS
     * response carrying the Vcard, and that type is logged for it. The flag is then set to whether
     * any card remained, and the cards are stored. Example: SDK cards [default, A, B] give two
     * responses, set the flag true and store two CardEntity items; [default] alone gives an empty
     * list and sets the flag false.
     */
    fun startScanAndGetCardsList(): List<MACResponse> {
        startScan()
        val savedCard = arcBlue.vcardList.filter { vcard ->
            vcard.name != "53546964204D6F62696C65204944"
        }
        return savedCard.listIterator().asSequence().mapNotNull { vcard ->
            MACResponseType.ACTIVE_CREDENTIALS.let {
                logLocalEvent(it.type)
                Pair(it, vcard)
            }
        }.map {
            MACResponse(it.first, Pair("complete", it.second))
        }.toList().also {
            sharedPreferences.edit().putBoolean("${userEmailKey}_isStidOnboardingCompleted", it.isNotEmpty()).apply()
            // This boolean preference chooses the alternate card state instead of READY for every
            // stored card.
            val useAlternateCardState = sharedPreferences.getBoolean("GECINA_APP", false)
            // All cards are written together as one list under the same key, and nothing is
            // written when the list is empty.
            val cardsKey = "${sharedPreferences.getString("USER_EMAIL_INFO", "")?.lowercase()}_STID_CARDS"
            val cards = it.map { macResponse ->
                if (macResponse.params.second is Vcard) {
                    CardEntity((macResponse.params.second as Vcard).uuid, (macResponse.params.second as Vcard).data, if(useAlternateCardState) CardState.GECINA else CardState.READY)
                } else {
                    CardEntity("", "", if(useAlternateCardState) CardState.GECINA else CardState.READY)
                }
            }
            if (cards.isNotEmpty()) {
                sharedPreferences.edit().putSerializable(cardsKey, cards).apply()
            }
        }
    }

    companion object {
        /**
         * Writes only to Timber at debug level. Unlike logLocalEvent, it never reaches the local
         * logger.
         */
        private fun logMessage(message: String) {
            Timber.d("STidController - $message")
        }
    }
}
