/*
 * Drives the verification screen. The view reports user actions, and the presenter answers by
 * navigating through the router or by calling the repository. Going back clears the stored token
 * and the SSO flag and then returns to login with the saved email. Going forward opens the
 * enter-code screen directly, except in the updated CSV flow: there it first asks for a code and
 * then opens the next screen of the flow. bindView must come before onViewCreated, because
 * localization reaches the view only through the stored reference.
 */
package com.brilatix.modules.signup.verify.presenter

import android.content.SharedPreferences
import androidx.core.os.bundleOf
import com.brilatix.core.data.repository.coroutines.DefaultCoroutineScope
import com.brilatix.core.data.repository.coroutines.DefaultDispatchersProvider
import com.brilatix.core.data.repository.coroutines.DispatchersProvider
import com.brilatix.core.entities.track.v2.TrackScreensV2
import com.brilatix.core.modules.view.BaseView
import com.brilatix.core.services.LocalizedStringsProvider
import com.brilatix.entities.forgotpassword.EmailRequestEntity
import com.brilatix.entities.signup.SignUpEntity
import com.brilatix.entities.signup.v2.flow.SignUpFlow
import com.brilatix.entities.signup.v2.flow.SignUpScreen
import com.brilatix.modules.signup.base.presenter.BaseSignUpPresenter
import com.brilatix.modules.signup.verify.contract.VerifyAccountContract
import com.brilatix.services.BuildingsPublicRepository
import com.brilatix.services.ForgotPasswordRepository
import com.brilatix.services.TrackRepository
import com.brilatix.utils.tokenprovider.TokenProvider
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

class VerifyAccountPresenter @Inject constructor(
    override val router: VerifyAccountContract.Router,
    private val localizationProvider: LocalizedStringsProvider,
    private val tokenProvider: TokenProvider,
    sharedPreferences: SharedPreferences,
    private val forgotPasswordRepository: ForgotPasswordRepository,
    buildingsPublicRepository: BuildingsPublicRepository,
    trackRepository: TrackRepository,
    @DefaultCoroutineScope private val coroutineScope: CoroutineScope,
    @DefaultDispatchersProvider dispatchersProvider: DispatchersProvider
) : BaseSignUpPresenter(
    router,
    sharedPreferences,
    buildingsPublicRepository,
    trackRepository,
    coroutineScope,
    dispatchersProvider
), VerifyAccountContract.Presenter {

    /**
     * Nullable so that callbacks which arrive after unbindView are dropped instead of touching a
     * destroyed view.
     */
    private var view: VerifyAccountContract.View? = null

    override fun <ViewType : BaseView> bindView(view: ViewType) {
        // The "as" cast throws ClassCastException for any view that does not implement the verify
        // contract's View.
        this.view = view as VerifyAccountContract.View
    }

    override fun getCurrentScreen(): SignUpScreen {
        return SignUpScreen.VERIFY_ACCOUNT
    }

    override fun handleNavigationBack() {
        // The token and the SSO flag are cleared before the saved email is read, so the login
        // screen starts without an authorized session.
        tokenProvider.clear()
        sharedPreferences.edit().remove("is_user_authorized_via_sso").apply()
        // Null when no email was saved; the router still puts it into the login bundle.
        val email = sharedPreferences.getString("signin_email", null)

        router.goToLogin(email)
    }

    override fun handleNextClick(fromSso: Boolean, signUpEntity: SignUpEntity?) {
        // The coroutine path runs only when the updated flow is on and the current flow is CSV.
        // Every other case falls through to navigateToEnterCode.
        if (shouldUseUpdatedFlow()) {
            // In the updated CSV flow, send the code right away and open the next screen of the flow.
            if (getCurrentFlow() == SignUpFlow.CSV) {

                launchCoroutine(
                    block = {
                        try {
                            val request = EmailRequestEntity(signUpEntity?.email.orEmpty())
                            forgotPasswordRepository.resendCode(request)
                            // The next screen opens only after resendCode returns. If it throws,
                            // the error is only logged and the user stays on this screen.
                            openNextScreen(signUpEntity, bundleOf("sign_up_from_sso" to fromSso))
                        } catch (t: Throwable) {
                            Timber.e(t, "Unable to request a code")
                        }
                    }
                )

                // Returning here keeps the fallback navigation below from opening a second screen.
                return
            }
        }

        router.navigateToEnterCode(fromSso, signUpEntity)
    }

    override fun loadLocalization(keys: List<String>?) {
        // Null keys skip the lookup, so the view keeps its current text.
        keys?.let {
            // The callback can fire after unbindView, and the safe call then ignores it.
            localizationProvider.getValues(it) { values ->
                view?.setLocalization(values)
            }
        }
    }

    override fun onViewCreated() {
        // Localization is requested before the screen-load tracking event is sent.
        loadLocalization(view?.getLocalizationKeys())
        onScreenLoaded(TrackScreensV2.AUTH_VERIFY_ACCOUNT)
    }

    override fun onViewDestroyed() {}

    override fun unbindView() {
        view = null
    }
}
