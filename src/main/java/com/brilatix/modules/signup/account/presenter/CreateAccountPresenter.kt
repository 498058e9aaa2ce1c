/*
 * Runs the sign-up step where the user enters a name, sitting between the bound view and the
 * router. On Next, it either hands the entity and SSO details to the base presenter's
 * openNextScreen, or picks the policies or password screen itself. On back, it clears the stored
 * token and SSO flag, then returns to login with any saved sign-in email. When the view is
 * created, it loads localized texts and reports the screen to tracking. The view reference exists
 * only between bindView and unbindView, and callbacks that arrive after unbinding are dropped.
 */
package com.brilatix.modules.signup.account.presenter

import android.content.SharedPreferences
import androidx.core.os.bundleOf
import com.brilatix.core.data.repository.coroutines.DefaultCoroutineScope
import com.brilatix.core.data.repository.coroutines.DefaultDispatchersProvider
import com.brilatix.core.data.repository.coroutines.DispatchersProvider
import com.brilatix.core.entities.track.v2.TrackScreensV2
import com.brilatix.core.modules.view.BaseView
import com.brilatix.core.services.LocalizedStringsProvider
import com.brilatix.entities.signup.SignUpEntity
import com.brilatix.entities.signup.v2.flow.SignUpScreen
import com.brilatix.modules.signup.account.contract.CreateAccountContract
import com.brilatix.modules.signup.base.presenter.BaseSignUpPresenter
import com.brilatix.services.BuildingsPublicRepository
import com.brilatix.services.TrackRepository
import com.brilatix.utils.tokenprovider.TokenProvider
import kotlinx.coroutines.CoroutineScope
import javax.inject.Inject

/**
 * Presenter of the sign-up create account screen:
 * - back navigation clears the stored token and returns to the email screen
 * - Next opens the following sign-up step
 */
class CreateAccountPresenter @Inject constructor(
    private val navigator: CreateAccountContract.Router,
    private val localization: LocalizedStringsProvider,
    private val preferences: SharedPreferences,
    private val tokenStore: TokenProvider,
    buildingsPublicRepository: BuildingsPublicRepository,
    trackRepository: TrackRepository,
    @DefaultCoroutineScope defaultCoroutinesScope: CoroutineScope,
    @DefaultDispatchersProvider defaultDispatchersProvider: DispatchersProvider,
) : BaseSignUpPresenter(
    navigator,
    preferences,
    buildingsPublicRepository,
    trackRepository,
    defaultCoroutinesScope,
    defaultDispatchersProvider
), CreateAccountContract.Presenter {

    /**
     * Null until bindView and after unbindView; every use goes through a safe call.
     */
    private var view: CreateAccountContract.View? = null

    override fun <ViewType : BaseView> bindView(view: ViewType) {
        // The cast throws ClassCastException if the bound view does not implement
        // CreateAccountContract.View.
        this.view = view as CreateAccountContract.View
    }

    override fun getCurrentScreen(): SignUpScreen = SignUpScreen.ENTER_NAME

    override fun handleNextClick(signUpEntity: SignUpEntity, fromSso: Boolean, ssoTransactionUuid: String) {
        // In the updated flow the SSO flag and transaction id travel in a bundle under
        // "sign_up_from_sso" and "sign_up_sso_transaction_uuid"; otherwise the route is decided in
        // the branch below.
        if (shouldUseUpdatedFlow()) {
            openNextScreen(signUpEntity, bundleOf(Pair("sign_up_from_sso", fromSso), Pair("sign_up_sso_transaction_uuid", ssoTransactionUuid)))
        } else {
            // In the older flow, SSO sign-ups go straight to policies and skip password creation.
            if (fromSso) {
                navigator.goToPoliciesScreen(signUpEntity, fromSso, ssoTransactionUuid)
            } else {
                navigator.goToCreatePassword(signUpEntity, false)
            }
        }
    }

    override fun handleNavigationBack() {
        // The token and the SSO flag are removed before navigating, so the login screen starts
        // with no session.
        tokenStore.clear()
        preferences.edit().remove("is_user_authorized_via_sso").apply()
        // This is null when no sign-in email was saved, and the router passes it on unchanged.
        val signInEmail = preferences.getString("signin_email", null)
        navigator.goToLogin(signInEmail)
    }

    override fun loadLocalization(keys: List<String>?) {
        // Null keys, as when no view is bound, load nothing.
        if (keys != null) {
            localization.getValues(keys) {
                // If the view unbinds before the strings arrive, the safe call drops them.
                view?.setLocalization(it)
            }
        }
    }

    override fun onViewCreated() {
        // This needs bindView to have run first; otherwise the keys are null and no texts load.
        loadLocalization(view?.getLocalizationKeys())
        onScreenLoaded(TrackScreensV2.AUTH_CREATE_ACCOUNT)
    }

    override fun onViewDestroyed() {
    }

    override fun unbindView() {
        view = null
    }
}
