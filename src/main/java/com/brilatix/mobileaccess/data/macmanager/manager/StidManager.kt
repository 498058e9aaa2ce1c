/*
 * Adapts a MACManager to SdkManagerInterface for the STID implementation and drives a
 * MobileAccessParentContract.View with the result. sdkFlow checks Bluetooth first, and
 * getActiveCredentials then collects credentials on the io dispatcher. Each credential becomes a
 * CardEntity through getStidCards, and setupCards shows them on the main dispatcher. If collection
 * throws, the view falls back to cards cached in SharedPreferences under keys prefixed with the
 * lowercased USER_EMAIL_INFO value. The generating screen is shown instead when onboarding is
 * marked complete but no cards are cached. The GECINA_APP flag decides which card screen appears,
 * and every screen change is logged.
 */
package com.brilatix.mobileaccess.data.macmanager.manager

import androidx.fragment.app.FragmentActivity
import android.content.SharedPreferences
import com.google.gson.Gson
import com.brilatix.core.data.repository.coroutines.DefaultCoroutineScope
import com.brilatix.core.data.repository.coroutines.DefaultDispatchersProvider
import com.brilatix.core.data.repository.coroutines.DispatchersProvider
import com.brilatix.core.di.LocalLoggerListener
import com.brilatix.core.entities.track.v2.TrackScreensV2
import com.brilatix.core.services.TrackRepositoryV2
import com.brilatix.core.utils.extensions.coInMain
import com.brilatix.core.utils.extensions.coLaunchCoroutine
import com.brilatix.macmanager.data.MacImplementation
import com.brilatix.macmanager.entities.CardEntity
import com.brilatix.macmanager.entities.CardState
import com.brilatix.macmanager.utils.isBluetoothEnabled
import com.brilatix.macmanager.utils.sendLocalLoggerEvent
import com.brilatix.mobileaccess.entities.mobileaccess.CardList
import com.brilatix.mobileaccess.modules.parent.contract.MobileAccessParentContract
import com.brilatix.mobileaccess.utils.trackCardStatus
import com.evrivo.developmentkit.Vcard
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.onCompletion
import timber.log.Timber
import javax.inject.Inject

class StidManager @Inject constructor(
    internal val macManager: MACManager,
    internal val sharedPreferences: SharedPreferences,
    private val localLoggerListener: LocalLoggerListener,
    private val trackRepositoryV2: TrackRepositoryV2,
    @DefaultCoroutineScope private val defaultCoroutinesScope: CoroutineScope,
    @DefaultDispatchersProvider private val defaultDispatchersProvider: DispatchersProvider,
): SdkManagerInterface {

    /**
     * Tags the event with the STID implementation name and the current Bluetooth state before
     * handing it to sendLocalLoggerEvent.
     */
    internal fun logEvent(event: String) {
        sendLocalLoggerEvent(
            localLoggerListener,
            sharedPreferences,
            MacImplementation.STID.implementation,
            event,
            isBluetoothEnabled()
        )
    }

    /**
     * Because action is a Unit parameter, the caller has already evaluated it before this call, so
     * the first lambda only returns Unit; the second callback is empty.
     */
    override fun startUpSdk(currentActivity: FragmentActivity?, action: Unit) {
        macManager.startup(
            currentActivity,
            { action },
            { }
        )
    }

    override fun sdkFlow(
        view: MobileAccessParentContract.View?,
        generatingCard: MutableList<CardEntity>
    ) {
        // With Bluetooth off, no credentials are requested; the view is asked to enable BLE and
        // the activate button is re-enabled.
        when {
            isBluetoothEnabled() -> {
                getActiveCredentials(view, generatingCard)
            }
            else -> {
                view?.allowBle()
                view?.setActivateCardButtonEnabled(true)
            }
        }

    }

    override fun getActiveCredentials(
        view: MobileAccessParentContract.View?,
        generatingCard: MutableList<CardEntity>
    ) {
        view?.showLoading()
        // Work runs on the io dispatcher, and every view call below is switched back to main
        // through coInMain.
        defaultCoroutinesScope.coLaunchCoroutine(dispatcher = defaultDispatchersProvider.io) {

            try {
                macManager.getActiveCredentials()
                    .onCompletion {
                        coInMain(defaultDispatchersProvider.main) {
                            view?.hideLoading()
                            view?.setActivateCardButtonEnabled(true)
                        }
                    }
                    .collect { list ->
                        val cardList = list.map {
                            // The second element of each credential's params pair is kept;
                            // getStidCards turns only Vcard values into filled cards.
                            it.params.second
                        }
                        coInMain(defaultDispatchersProvider.main) {
                            setupCards(
                                view,
                                getStidCards(cardList, sharedPreferences.getBoolean("GECINA_APP", false))
                            )
                        }
                    }
            } catch (tr: Throwable) {
                // Catches failures from the flow and from the collect block; onCompletion has
                // already run by this point.
                Timber.e(tr, "Unable to get active credentials")
                coInMain(defaultDispatchersProvider.main) {
                    view?.hideLoading()

                    // With no stored email, the prefix is empty and keys become
                    // "_isStidOnboardingCompleted"; "User" gives "user_STID_CARDS".
                    val keyPrefix =
                        sharedPreferences.getString("USER_EMAIL_INFO", "")
                            ?.lowercase()

                    // If onboarding is not marked complete, the only visible effect is the hidden
                    // loading indicator.
                    if (sharedPreferences.getBoolean("${keyPrefix}_isStidOnboardingCompleted", false)) {
                        if (isCardSaved()) {
                            // Reached only after isCardSaved has parsed the same cached JSON
                            // successfully.
                            getCachedCards(view)
                        } else { // show generating screen if card is not generated
                            view?.showGeneratingCardScreen(generatingCard)
                            logEvent(CardState.GENERATING.toString())
                            trackRepositoryV2.trackCardStatus(
                                TrackScreensV2.STID_CARD_GENERATING_CARD_VIEW,
                                defaultCoroutinesScope,
                                defaultDispatchersProvider,
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns true only when the stored JSON parses to a CardList with a non-empty cardList; a
     * missing key, a null or empty list, or a parse exception all give false.
     */
    internal fun isCardSaved(): Boolean =
        try {
            val keyPrefix = sharedPreferences.getString("USER_EMAIL_INFO", "")?.lowercase()
            val savedCardsJson = sharedPreferences.getString("${keyPrefix}_STID_CARDS", null)
            !savedCardsJson?.let { Gson().fromJson(it, CardList::class.java) }?.cardList.isNullOrEmpty()
        } catch (exception: Exception) {
            false
        }

    internal fun getCachedCards(view: MobileAccessParentContract.View?) {
        val keyPrefix = sharedPreferences.getString("USER_EMAIL_INFO", "")?.lowercase()
        // Does nothing when the key is missing or the parsed cardList is null.
        sharedPreferences.getString("${keyPrefix}_STID_CARDS", null)
            ?.let { Gson().fromJson(it, CardList::class.java) }
            ?.cardList
            ?.let { list ->
                setupCards(view, list)
            }
    }

    // Non-Vcard entries become empty cards with the same state
    internal fun getStidCards(list: List<Any?>, isGecina: Boolean): List<CardEntity> =
        list.map {
            // The state comes from the flag alone, so with isGecina true, [Vcard, "x"] yields two
            // GECINA cards, the second with empty uuid and data.
            val state = if (isGecina) CardState.GECINA else CardState.READY
            if (it is Vcard) {
                CardEntity(it.uuid, it.data, state)
            } else {
                CardEntity("", "", state)
            }
        }

    internal fun setupCards(view: MobileAccessParentContract.View?, list: List<CardEntity>) {
        // Reads GECINA_APP again instead of using the cards' states to pick the screen.
        if (sharedPreferences.getBoolean("GECINA_APP", false)) {
            view?.showGesinaCard(list)
            logEvent("GECINA_APP")
        } else {
            view?.showCardInfoScreen(list)
            logEvent(CardState.ACTIVE.toString())
            // Card status is tracked only for the standard card screen, not the Gecina one.
            trackRepositoryV2.trackCardStatus(
                TrackScreensV2.STID_CARD_VIEW,
                defaultCoroutinesScope,
                defaultDispatchersProvider,
            )
        }
    }

    override fun submitInvitationCode(
        invitationCode: String?,
        view: MobileAccessParentContract.View?,
        generatingCard: MutableList<CardEntity>
    ) {
    }

    override fun getCardStatus(
        view: MobileAccessParentContract.View?,
        generatingCard: MutableList<CardEntity>
    ) {
    }

    override fun isHardwareCompatible(): Boolean = macManager.isHardwareCompatible()
}
