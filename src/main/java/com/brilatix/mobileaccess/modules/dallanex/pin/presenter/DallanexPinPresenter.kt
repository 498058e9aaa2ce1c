/*
 * Handles PIN entry for onboarding. Each submitted PIN goes to the SDK's registerUserWithPin, and
 * the result comes back later through a listener that the presenter registers when its view is
 * created. For a REGISTER_USER_WITH_PIN response whose params read complete and true, it records
 * onboarding as completed in SharedPreferences and asks the view to show the card screen. Any
 * other response of that type shows the error text and records false. The view is held only
 * between bindView and unbindView, so a response arriving after unbinding still writes preferences
 * but reaches no view.
 */
package com.brilatix.mobileaccess.modules.dallanex.pin.presenter

import android.content.Context
import android.content.SharedPreferences

import com.brilatix.core.data.repository.coroutines.DefaultCoroutineScope
import com.brilatix.core.data.repository.coroutines.DefaultDispatchersProvider
import com.brilatix.core.data.repository.coroutines.DispatchersProvider
import com.brilatix.core.entities.track.v2.TrackScreensV2
import com.brilatix.core.modules.presenter.CommonPresenter
import com.brilatix.core.modules.view.BaseView
import com.brilatix.core.services.LocalizedStringsProvider
import com.brilatix.core.services.TrackRepositoryV2
import com.brilatix.mobileaccess.entities.shared.DallanexResponse
import com.brilatix.mobileaccess.entities.shared.DallanexResponseType
import com.brilatix.mobileaccess.modules.dallanex.pin.contract.DallanexPinContract
import com.dallanex.kastlecontroller.DallanexResponseListener
import com.dallanex.kastlecontroller.DallanexSdk

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope

class DallanexPinPresenter @Inject constructor(
    context: Context,
    private val dallanexSdk: DallanexSdk,
    private val localizationProvider: LocalizedStringsProvider,
    private val sharedPreferences: SharedPreferences,
    trackRepository: TrackRepositoryV2,
    @DefaultCoroutineScope private val defaultCoroutinesScope: CoroutineScope,
    @DefaultDispatchersProvider private val defaultDispatchersProvider: DispatchersProvider,
) : CommonPresenter(defaultCoroutinesScope, defaultDispatchersProvider, trackRepository), DallanexPinContract.Presenter {

    /**
     * Nullable so that callbacks arriving after unbindView skip every view call; only bindView
     * sets it.
     */
    private var view: DallanexPinContract.View? = null

    private val dallanexResponseListener = object : DallanexResponseListener {
        override fun onReceived(response: DallanexResponse) {
            when (response.type) {
                DallanexResponseType.REGISTER_USER_WITH_PIN -> {
                    // params is a pair of status and value; only status "complete" with a value
                    // equal to "true" counts as success, so ("complete", "false") takes the error
                    // branch.
                    val isStatusComplete = response.params.first == "complete"
                    // Onboarding state is stored per user e-mail
                    if (isStatusComplete && response.params.second == "true") {
                        // apply() updates the in-memory preferences at once and writes to disk in
                        // the background, so code that reads the flag after the screen switch
                        // already sees true.
                        sharedPreferences.edit()
                            .putBoolean(
                                "${sharedPreferences.getString("USER_EMAIL_INFO", "")}_DallanexOnboardingCompleted",
                                true
                            )
                            .apply()
                        view?.showDallanexCardFragment()
                    } else {
                        // In this branch the second value must be a String; the message is shown
                        // before the flag is written as false.
                        view?.showError(response.params.second as String)
                        sharedPreferences.edit()
                            .putBoolean(
                                "${sharedPreferences.getString("USER_EMAIL_INFO", "")}_DallanexOnboardingCompleted",
                                false
                            )
                            .apply()
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * Returns at once; the outcome arrives later through dallanexResponseListener, which
     * onViewCreated registers before any PIN can be entered.
     */
    override fun handleNextClick(pin: String) {
        dallanexSdk.registerUserWithPin(pin)
    }

    /**
     * A view that does not implement DallanexPinContract.View leaves view null, so every later
     * view call is skipped.
     */
    override fun <ViewType : BaseView> bindView(view: ViewType) {
        this.view = view as? DallanexPinContract.View
    }

    override fun unbindView() {
        view = null
    }

    /**
     * A null key list skips the lookup; the map arrives in a callback and is dropped if the view
     * has been unbound by then.
     */
    override fun loadLocalization(keys: List<String>?) {
        keys?.let {
            localizationProvider.getValues(it) { map ->
                view?.setLocalization(map)
            }
        }
    }

    /**
     * Localization is requested first, then the code view is set to five digits and the SDK
     * listener is registered, and finally the screen view is tracked.
     */
    override fun onViewCreated() {
        loadLocalization(view?.getLocalizationKeys())

        view?.setPinCount(5)
        dallanexSdk.setDallanexResponseListener(dallanexResponseListener)

        onScreenLoaded(TrackScreensV2.DALLANEX_ONBOARDING_PIN)

    }

    override fun onViewDestroyed() {}
}
