/*
 * Drives the invitation-code screen. Once the view is created, it loads localized strings, applies
 * them, and then starts the MAC manager with a response listener. Submitting a code sends it to
 * the manager on the IO dispatcher and shows loading on the main dispatcher for each emitted
 * value. Each manager response hides loading and then shows either the code error or the
 * credential-added dialog. The view is held only between bindView and unbindView, so every view
 * call is null-safe.
 */
package com.brilatix.mobileaccess.modules.invitationcode.presenter

import com.brilatix.core.data.repository.coroutines.DefaultCoroutineScope
import com.brilatix.core.data.repository.coroutines.DefaultDispatchersProvider
import com.brilatix.core.data.repository.coroutines.DispatchersProvider
import com.brilatix.core.entities.track.v2.TrackScreensV2
import com.brilatix.core.modules.presenter.CommonPresenter
import com.brilatix.core.modules.view.BaseView
import com.brilatix.core.services.LocalizedStringsProvider
import com.brilatix.core.services.TrackRepositoryV2
import com.brilatix.core.utils.extensions.coInMain
import com.brilatix.core.utils.extensions.coLaunchCoroutine
import com.brilatix.macmanager.data.MACResponseListener
import com.brilatix.macmanager.entities.MACResponse
import com.brilatix.mobileaccess.data.macmanager.manager.MACManager
import com.brilatix.mobileaccess.modules.invitationcode.contract.InvitationCodeContract
import kotlinx.coroutines.CoroutineScope
import javax.inject.Inject
import timber.log.Timber

class InvitationCodePresenter @Inject constructor(
    private val localizationProvider: LocalizedStringsProvider,
    private val macManager: MACManager,
    trackRepository: TrackRepositoryV2,
    @DefaultCoroutineScope private val defaultCoroutinesScope: CoroutineScope,
    @DefaultDispatchersProvider private val defaultDispatchersProvider: DispatchersProvider
) : CommonPresenter(defaultCoroutinesScope, defaultDispatchersProvider, trackRepository), InvitationCodeContract.Presenter {

    private var view: InvitationCodeContract.View? = null

    override fun <ViewType : BaseView> bindView(view: ViewType) {
        // The safe cast stores null for a view of another type instead of throwing, which leaves
        // later view calls as no-ops.
        this.view = view as? InvitationCodeContract.View
    }

    override fun unbindView() {
        view = null
    }

    override fun handleSubmitButton(invitationCode: String?) {
        // This work runs on the IO dispatcher, and a null code is passed to submitSetupCode
        // unchanged.
        defaultCoroutinesScope.coLaunchCoroutine(dispatcher = defaultDispatchersProvider.io) {
            try {
                // collect suspends until the flow completes, switching to the main dispatcher on
                // each emission. Any failure in the flow or in that switch is only logged, so the
                // view receives no error.
                macManager.submitSetupCode(invitationCode).collect {
                    coInMain(defaultDispatchersProvider.main) {
                        view?.showLoading()
                    }
                }
            } catch (t: Throwable) {
                Timber.e(t, "Unable to submit setup code")
            }
        }
    }

    override fun loadLocalization(keys: List<String>?) {
        keys?.let {
            // Startup happens only inside this callback, after strings are applied. If the view
            // was unbound by then, startup receives a null activity.
            localizationProvider.getValues(it) { localization ->
                view?.setLocalization(localization)
                macManager.startup(view?.getCurrentActivity(), { }, macListener)
            }
        }
    }

    override fun onViewCreated() {
        // An unbound view yields null keys, and then neither localization nor manager startup
        // happens.
        loadLocalization(view?.getLocalizationKeys())
        onScreenLoaded(TrackScreensV2.MAC_HID_ONBOARDING_MANUAL_INIT_FINAL_PAGE)
    }

    override fun onViewDestroyed() {
    }

    /**
     * This same instance is handed to each startup call, so every response reaches whichever view
     * is bound when it arrives.
     */
    private val macListener = object : MACResponseListener {
        override fun onReceived(response: MACResponse) {
            defaultCoroutinesScope.coLaunchCoroutine(dispatcher = defaultDispatchersProvider.main) {
                try {
                    view?.hideLoading()
                    // For example, params of ("complete", "false") shows the code error, while
                    // ("complete", "true") or any other progress value shows the credential
                    // dialog. An exception here, including from destructuring, is only logged
                    // after loading is already hidden.
                    val (progress, complete) = response.params
                    // A finished setup that reports "false" means the code was rejected
                    if (progress == "complete" && complete == "false") {
                        view?.displayCodeError()
                    } else {
                        view?.showCredentialAddedDialog()
                    }
                } catch (t: Throwable) {
                    Timber.e(t, "Unable to process MACResponse: $response")
                }
            }
        }
    }
}
