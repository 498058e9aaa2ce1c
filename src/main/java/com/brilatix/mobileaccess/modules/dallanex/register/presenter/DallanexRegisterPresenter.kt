/*
 * Drives the Dallanex register screen from view lifecycle calls and Dallanex SDK responses. When
 * the real SDK runs on compatible hardware, onViewCreated shows loading, initializes the SDK,
 * shows the stored email, registers responseListener and asks whether the user is already
 * authorized. Otherwise it loads localization, whose callback warns about incompatible hardware or
 * the mock SDK. responseListener picks the card or register screen from that answer and keeps a
 * per-email onboarding flag in SharedPreferences, then picks the PIN screen or an error after
 * handleSubmitClick's validation. The view is held only between bindView and unbindView, so
 * responses outside that window skip view updates.
 */
package com.brilatix.mobileaccess.modules.dallanex.register.presenter

import android.content.Context
import android.content.SharedPreferences
import com.brilatix.core.data.repository.coroutines.DefaultCoroutineScope
import com.brilatix.core.data.repository.coroutines.DefaultDispatchersProvider
import com.brilatix.core.data.repository.coroutines.DispatchersProvider
import com.brilatix.core.di.LocalLoggerListener
import com.brilatix.core.entities.track.v2.TrackScreensV2
import com.brilatix.core.modules.presenter.CommonPresenter
import com.brilatix.core.modules.view.BaseView
import com.brilatix.core.services.LocalizedStringsProvider
import com.brilatix.core.services.TrackRepositoryV2
import com.brilatix.mobileaccess.entities.shared.DallanexResponse
import com.brilatix.mobileaccess.entities.shared.DallanexResponseType
import com.brilatix.mobileaccess.modules.dallanex.register.contract.DallanexRegisterContract
import com.dallanex.kastlecontroller.DallanexResponseListener
import com.dallanex.kastlecontroller.DallanexSdk
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope

class DallanexRegisterPresenter @Inject constructor(
    context: Context,
    private val sharedPreferences: SharedPreferences,
    private val dallanexSdk: DallanexSdk,
    private val localLoggerListener: LocalLoggerListener,
    private val localizationProvider: LocalizedStringsProvider,
    trackRepository: TrackRepositoryV2,
    @DefaultCoroutineScope
    private val defaultCoroutinesScope: CoroutineScope,
    @DefaultDispatchersProvider
    private val defaultDispatchersProvider: DispatchersProvider
) : CommonPresenter(defaultCoroutinesScope, defaultDispatchersProvider, trackRepository), DallanexRegisterContract.Presenter {

    private var view: DallanexRegisterContract.View? = null

    /**
     * Receives responses only once onViewCreated has registered it; response types other than the
     * two validation types fall into the empty else and are ignored.
     */
    private val responseListener: DallanexResponseListener = object : DallanexResponseListener {
        override fun onReceived(response: DallanexResponse) {
            when (response.type) {
                DallanexResponseType.VALIDATE_AUTHORIZED_USER -> {
                    view?.hideLoading()
                    // params is a pair of status and flag. For example, ("complete", "true") shows
                    // the card only if the stored flag is already true. ("noInternetConnection",
                    // anything) also needs that stored flag.
                    val isComplete = response.params.first == "complete"
                    val isDallanexOnboardingCompleted = response.params.second == "true"
                    val isNoInternetConnection = response.params.first == "noInternetConnection"
                    // The card is shown only when onboarding was already stored as completed for this user
                    if (((isComplete && isDallanexOnboardingCompleted) || isNoInternetConnection)
                        && sharedPreferences.getBoolean(
                            sharedPreferences.getString(
                                "USER_EMAIL_INFO",
                                ""
                            ) + "_DallanexOnboardingCompleted", false
                        )
                    ) {
                        // The flag key is the stored USER_EMAIL_INFO value followed by
                        // "_DallanexOnboardingCompleted", so each email has its own flag; this
                        // branch rewrites true under it.
                        sharedPreferences.edit().putBoolean(
                            sharedPreferences.getString(
                                "USER_EMAIL_INFO",
                                ""
                            ) + "_DallanexOnboardingCompleted", true
                        ).apply()
                        view?.showDallanexCardFragment()
                    } else {
                        // Every other outcome writes false, including a complete, onboarded answer
                        // whose stored flag was not yet true, so this listener never turns the
                        // flag on by itself.
                        sharedPreferences.edit().putBoolean(
                            sharedPreferences.getString(
                                "USER_EMAIL_INFO",
                                ""
                            ) + "_DallanexOnboardingCompleted", false
                        ).apply()
                        view?.showRegisterFragment()
                    }
                }

                DallanexResponseType.VALIDATE_USER -> {
                    view?.hideLoading()
                    val isComplete = response.params.first == "complete"
                    val isValidated = response.params.second == "true"
                    // Only ("complete", "true") opens the PIN screen. Any other pair shows its
                    // second value as the error text, which must be a String for the cast to
                    // succeed.
                    if (isComplete && isValidated) {
                        view?.showPinFragment()
                    } else {
                        val message: String = response.params.second as String
                        view?.showError(message)
                    }
                }

                else -> {}
            }
        }

    }

    /**
     * A view that doesn't implement the contract's View leaves this.view null, and every safe call
     * on it is then skipped.
     */
    override fun <ViewType : BaseView> bindView(view: ViewType) {
        this.view = view as? DallanexRegisterContract.View
    }

    override fun unbindView() {
        view = null
    }

    /**
     * The result comes back as VALIDATE_USER through responseListener, which also hides this
     * loading indicator; that listener is registered only on the real-SDK, compatible-hardware
     * path of onViewCreated.
     */
    override fun handleSubmitClick() {
        val email = sharedPreferences.getString("USER_EMAIL_INFO", "")
        view?.showLoading()
        dallanexSdk.validateUser(email)
    }

    /**
     * Does nothing when keys is null. Once strings arrive, it applies them and tracks the
     * not-attached screen. Incompatible hardware takes precedence over the mock-SDK dialog.
     */
    override fun loadLocalization(keys: List<String>?) {
        keys?.let {
            localizationProvider.getValues(it) { stringsMap ->
                view?.setLocalization(stringsMap)
                onScreenLoaded(TrackScreensV2.DALLANEX_SDK_NOT_ATTACHED)
                if (!dallanexSdk.isHardwareCompatible()) {
                    view?.showHardwareNotCompatible()
                } else if (!localLoggerListener.isRealSdk("Dallanex")) {
                    view?.showDialogUsingMockSdk()
                }
            }
        }
    }

    /**
     * Within the real-SDK path, the listener is registered before validateAuthorizedUser is called
     * so the authorization answer reaches responseListener.
     */
    override fun onViewCreated() {
        if (localLoggerListener.isRealSdk("Dallanex")) {
            if (dallanexSdk.isHardwareCompatible()) {
                view?.showLoading()
                dallanexSdk.initDallanex()
                view?.setEmail(sharedPreferences.getString("USER_EMAIL_INFO", ""))
                dallanexSdk.setDallanexResponseListener(responseListener)
                dallanexSdk.validateAuthorizedUser()
                onScreenLoaded(TrackScreensV2.DALLANEX_ONBOARDING_PRE_PIN)
            } else {
                // Both fallback paths only load localization; which warning appears is decided in
                // loadLocalization's callback.
                loadLocalization(view?.getLocalizationKeys())
            }
        } else {
            loadLocalization(view?.getLocalizationKeys())
        }
    }

    override fun onViewDestroyed() {}
}
