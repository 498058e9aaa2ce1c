/*
 * Connects the card screen to the ZalmeLia SDK and shared preferences. The fragment binds itself
 * as the view. onViewCreated then loads localized strings and registers the SDK response listener.
 * setupCardList records the onboarding state in preferences and hands the list back to the view.
 * startSCSdk reads the client's connection settings from preferences, and the other calls pass
 * straight through to the SDK.
 */
package com.brilatix.mobileaccess.modules.zalmelia.card.presenter

import android.content.Context
import android.content.SharedPreferences
import androidx.lifecycle.LifecycleOwner
import com.brilatix.core.data.repository.coroutines.DefaultCoroutineScope
import com.brilatix.core.data.repository.coroutines.DefaultDispatchersProvider
import com.brilatix.core.data.repository.coroutines.DispatchersProvider
import com.brilatix.core.di.LocalLoggerListener
import com.brilatix.core.entities.track.v2.TrackScreensV2
import com.brilatix.core.modules.presenter.CommonPresenter
import com.brilatix.core.modules.view.BaseView
import com.brilatix.core.services.LocalizedStringsProvider
import com.brilatix.core.services.TrackRepositoryV2
import com.brilatix.macmanager.entities.CardEntity
import com.brilatix.mobileaccess.modules.zalmelia.card.contract.ZalmeLiaCardContract
import com.brilatix.mobileaccess.utils.getAppName
import com.zalmelia.swiftconnectcontroller.SCResponceListener
import com.zalmelia.swiftconnectcontroller.SCResponse
import com.zalmelia.swiftconnectcontroller.SCResponseType
import com.zalmelia.swiftconnectcontroller.ZalmeLiaSdk
import kotlinx.coroutines.CoroutineScope
import javax.inject.Inject

class ZalmeLiaCardPresenter @Inject constructor(
    context: Context,
    private val localizationProvider: LocalizedStringsProvider,
    private val sharedPreferences: SharedPreferences,
    private val zalmeLiaSdk: ZalmeLiaSdk,
    private val localLoggerListener: LocalLoggerListener,
    trackRepository: TrackRepositoryV2,
    @DefaultCoroutineScope defaultCoroutinesScope: CoroutineScope,
    @DefaultDispatchersProvider defaultDispatchersProvider: DispatchersProvider
) : CommonPresenter(defaultCoroutinesScope, defaultDispatchersProvider, trackRepository), ZalmeLiaCardContract.Presenter {

    private val coroutineScope = defaultCoroutinesScope

    /**
     * Null until bindView and again after unbindView; every view call goes through ?., so
     * callbacks that arrive while no view is bound do nothing.
     */
    private var view: ZalmeLiaCardContract.View? = null

    /**
     * Only a START_SC_CLIENT response is acted on, by calling connect(); every other response type
     * is ignored.
     */
    private val scResponseListener = SCResponceListener { scResponse: SCResponse ->
        when (scResponse.type) {
            SCResponseType.START_SC_CLIENT -> {
                zalmeLiaSdk.connect()
            }
            else -> {}
        }
    }

    override val appName: String
        get() = getAppName(sharedPreferences)

    override fun <ViewType : BaseView> bindView(view: ViewType) {
        // The safe cast leaves view null, instead of throwing, when the bound object does not
        // implement this screen's View.
        this.view = view as? ZalmeLiaCardContract.View
    }

    override fun unbindView() {
        view = null
    }

    override fun isGeneratingCard(): Boolean {
        // Reads the card_generating flag, which is false when it was never stored; the fragment
        // uses it to decide whether to start the SDK client and whether to show progress.
        return sharedPreferences.getBoolean("card_generating", false)
    }

    override fun loadLocalization(keys: List<String>?) {
        // A null key list skips the lookup; results go to whichever view is bound when the
        // callback runs.
        keys?.let {
            localizationProvider.getValues(keys) {
                view?.setLocalization(it)

            }
        }
    }

    override fun onViewCreated() {
        loadLocalization(view?.getLocalizationKeys())
        // The listener is registered here, so START_SC_CLIENT responses are handled from this
        // point on.
        zalmeLiaSdk.setSCResponseListener(scResponseListener)
    }

    override fun onViewDestroyed() {
    }

    override fun refreshCredentials() {
        zalmeLiaSdk.refreshCredentials()
    }

    override fun setupCardList(cardsList: List<CardEntity>?, isGeneratingCard: Boolean) {
        // Each setup reports a view of this screen to tracking.
        onScreenLoaded(TrackScreensV2.SWIFT_CONNECT_VIEW_CARD)
        // The key is prefixed with the stored building, e.g. building "B1" gives
        // "B1_zalmeLiaOnboardingCompleted"; with no building stored the key starts with the
        // bare suffix. Onboarding counts as completed only when no card is being generated.
        sharedPreferences.edit().putBoolean(sharedPreferences.getString("Building", "") + "_zalmeLiaOnboardingCompleted", isGeneratingCard.not()).apply()

        view?.setCardList(cardsList, isGeneratingCard)
    }

    override fun startSCSdk(lifecycleOwner: LifecycleOwner) {
        zalmeLiaSdk.startZalmeLiaClient(
            lifecycleOwner,
            sharedPreferences.getString("zalmeLiaBaseUrl", "").toString(),
            sharedPreferences.getString("zalmeLiaApplicationId", "").toString(),
            sharedPreferences.getString("zalmeLiaOrigoUuid", "").toString(),
            "test app description"
        )
    }

    override fun startScanning() {
        zalmeLiaSdk.startScanning()
    }
}
