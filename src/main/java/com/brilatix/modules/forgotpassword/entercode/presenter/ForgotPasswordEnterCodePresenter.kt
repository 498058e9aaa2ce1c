/*
 * Drives the enter-code screen by resending a code, validating an entered code and loading
 * localized strings, then reporting results to a nullable view. bindView stores the view, and
 * unbindView clears it. Callbacks that finish after the view is unbound do nothing, because every
 * view call goes through a safe call. Repository work runs inside launchCoroutine from
 * CommonPresenter, and the resend and error paths post view updates through inMain.
 */
package com.brilatix.modules.forgotpassword.entercode.presenter

import com.brilatix.core.data.repository.coroutines.DefaultCoroutineScope
import com.brilatix.core.data.repository.coroutines.DefaultDispatchersProvider
import com.brilatix.core.data.repository.coroutines.DispatchersProvider
import com.brilatix.core.modules.presenter.CommonPresenter
import com.brilatix.core.modules.view.BaseView
import com.brilatix.core.services.LocalizedStringsProvider
import com.brilatix.entities.forgotpassword.EmailRequestEntity
import com.brilatix.modules.forgotpassword.entercode.contract.ForgotPasswordEnterCodeContract
import com.brilatix.services.ForgotPasswordRepository
import com.brilatix.services.TrackRepository
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber
import javax.inject.Inject

class ForgotPasswordEnterCodePresenter @Inject constructor(
        private val router: ForgotPasswordEnterCodeContract.Router,
        private val forgotPasswordRepository: ForgotPasswordRepository,
        private val localizationProvider: LocalizedStringsProvider,
        trackRepository: TrackRepository,
        @DefaultCoroutineScope private val defaultCoroutinesScope: CoroutineScope,
        @DefaultDispatchersProvider private val defaultDispatchersProvider: DispatchersProvider
) : CommonPresenter(defaultCoroutinesScope, defaultDispatchersProvider, trackRepository),
    ForgotPasswordEnterCodeContract.Presenter {

    /**
     * This is null before bindView and after unbindView.
     */
    private var view: ForgotPasswordEnterCodeContract.View? = null

    override fun <ViewType : BaseView> bindView(view: ViewType) {
        // This is an unchecked cast: a view that does not implement the contract's View throws
        // ClassCastException here.
        this.view = view as ForgotPasswordEnterCodeContract.View
    }

    override fun handleDidNotGetCodeClick(email: String) {
        launchCoroutine {
            try {
                // Success shows the modal with true, and any Throwable shows it with false, so a
                // bound view gets a result either way.
                forgotPasswordRepository.resendCode(EmailRequestEntity(email))

                inMain {
                    view?.showResendModal(true)
                }
            } catch (t: Throwable) {
                Timber.e(t, "Unable to resend the code")

                inMain {
                    view?.showResendModal(false)
                }
            }
        }
    }

    override fun handleNextClick(email: String, code: Int) {
        launchCoroutine {
            try {
                // If validateCode throws, the router is not called. An exception from the router
                // call also lands in the catch and shows the wrong-code message.
                forgotPasswordRepository.validateCode(code, email)
                router.navigateToPasswordScreen(email, code)
            } catch (t: Throwable) {
                Timber.e(t, "Unable to verify the code")

                inMain {
                    view?.showWrongVerificationCode(true)
                }
            }
        }
    }

    override fun loadLocalization(keys: List<String>?) {
        // Null keys request nothing, and the view keeps its current strings.
        keys?.let {
            localizationProvider.getValues(it) { localization -> view?.setLocalization(localization) }
        }
    }

    override fun onViewCreated() {
        // With no view bound, the keys are null and no localization is loaded.
        loadLocalization(view?.getLocalizationKeys())
    }

    override fun unbindView() {
        view = null
    }
}
