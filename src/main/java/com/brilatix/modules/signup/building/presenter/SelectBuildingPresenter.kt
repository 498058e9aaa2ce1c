/*
 * Runs the select-building step of sign-up. It loads the buildings tied to an email, moves the
 * user forward or back to login, and builds a support email. Work runs through launchCoroutine,
 * and screen updates go through inMain. Every screen call goes through the nullable view, so
 * results that arrive after unbindView are dropped. Which way "next" goes depends on
 * shouldUseUpdatedFlow and getCurrentFlow: SSO-domain flows first authenticate through
 * SsoRepository, other flows save the chosen building as default, and only then does
 * openNextScreen run.
 */
package com.brilatix.modules.signup.building.presenter

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import androidx.core.os.bundleOf
import com.brilatix.R
import com.brilatix.core.data.repository.coroutines.DefaultCoroutineScope
import com.brilatix.core.data.repository.coroutines.DefaultDispatchersProvider
import com.brilatix.core.data.repository.coroutines.DispatchersProvider
import com.brilatix.core.di.DefaultModuleCustomizationsProvider
import com.brilatix.core.entities.track.v2.TrackScreensV2
import com.brilatix.core.modules.view.BaseView
import com.brilatix.core.services.LocalizedStringsProvider
import com.brilatix.core.utils.extensions.coResolveIfOrElse
import com.brilatix.entities.signup.SignUpEntity
import com.brilatix.entities.signup.v2.flow.SignUpFlow
import com.brilatix.entities.signup.v2.flow.SignUpScreen
import com.brilatix.entities.sso.SsoCreateUserInfoEntity
import com.brilatix.modules.signup.base.presenter.BaseSignUpPresenter
import com.brilatix.modules.signup.building.contract.SelectBuildingContract
import com.brilatix.services.AuthRepository
import com.brilatix.services.BuildingsPublicRepository
import com.brilatix.services.SsoRepository
import com.brilatix.services.TrackRepository
import com.brilatix.utils.tokenprovider.TokenProvider
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

class SelectBuildingPresenter @Inject constructor(
    override val router: SelectBuildingContract.Router,
    private val context: Context,
    private val authRepository: AuthRepository,
    buildingsPublicRepository: BuildingsPublicRepository,
    private val defaultModuleCustomizationsProvider: DefaultModuleCustomizationsProvider,
    private val localizationProvider: LocalizedStringsProvider,
    internal val tokenProvider: TokenProvider,
    sharedPreferences: SharedPreferences,
    internal val ssoRepository: SsoRepository,
    trackRepository: TrackRepository,
    @DefaultCoroutineScope private val defaultCoroutinesScope: CoroutineScope,
    @DefaultDispatchersProvider private val defaultDispatchersProvider: DispatchersProvider,
) : BaseSignUpPresenter(
    router,
    sharedPreferences,
    buildingsPublicRepository,
    trackRepository,
    defaultCoroutinesScope,
    defaultDispatchersProvider
), SelectBuildingContract.Presenter {
    /**
     * Set by bindView and cleared by unbindView; null means no screen is attached.
     */
    private var view: SelectBuildingContract.View? = null

    override fun <ViewType : BaseView> bindView(view: ViewType) {
        // An unchecked cast, so a view that does not implement SelectBuildingContract.View throws
        // ClassCastException here.
        this.view = view as SelectBuildingContract.View
    }

    override fun onViewCreated() {
        // Keys are requested only when a view is bound and returns a non-null list.
        loadLocalization(view?.getLocalizationKeys())

        onScreenLoaded(TrackScreensV2.AUTH_SELECT_BUILDING)
    }

    override fun onViewDestroyed() {
    }

    override fun handleInitBuildings(emailDetail: String) {
        view?.showLoading()
        launchCoroutine {
            try {
                val buildings = authRepository.getBuildingsByEmail(emailDetail)

                inMain {
                    view?.hideLoading()
                    // An empty result gets its own callback, so the screen can show an empty state
                    // instead of an empty list.
                    if (buildings.isNotEmpty()) {
                        view?.setBuildings(buildings)
                    } else {
                        view?.onBuildingsListEmpty()
                    }
                }
            } catch (e: Throwable) {
                // On failure only the loading state is cleared; the error is logged and the view
                // gets no error callback.
                inMain {
                    view?.hideLoading()
                }
                Timber.e(e, "Unable to get buildings by email")
            }
        }
    }

    override fun handleNavigationBack() {
        // Tokens and the SSO flag are cleared before routing, so login starts without an
        // authorized session.
        tokenProvider.clear()

        sharedPreferences.edit().remove("is_user_authorized_via_sso").apply()

        // The stored sign-in email is passed on, or null if none was saved.
        router.goToLogin(sharedPreferences.getString("signin_email", null))
    }

    override fun handleNextClick(signUpEntity: SignUpEntity, fromSso: Boolean, ssoTransactionUuid: String) {
        // In the older flow no request is made here; the router gets the entity and SSO values
        // unchanged.
        if (shouldUseUpdatedFlow()) {
            view?.showLoading()

            launchCoroutine {
                try {
                    if (getCurrentFlow() == SignUpFlow.SSO_DOMAIN_REQUIRED) {
                        // A null email is sent as an empty string, while the entity keeps the raw
                        // email together with the chosen building and consent flags.
                        getAcceptPoliciesSingleSsoSignUp(
                            signUpEntity.email ?: "",
                            ssoTransactionUuid,
                            SsoCreateUserInfoEntity(signUpEntity.email, signUpEntity.buildingUuid, signUpEntity.firstName, signUpEntity.lastName, signUpEntity.isTermAccepted, signUpEntity.isEmailAccepted)
                        )
                    } else {
                        // A null building uuid is sent as an empty string.
                        buildingsPublicRepository.updateDefaultBuildingUuid(signUpEntity.buildingUuid ?: "", false)
                    }

                    inMain {
                        view?.hideLoading()

                        // Reached only when the request above did not throw; any exception skips
                        // navigation and leaves the user on this screen.
                        openNextScreen(
                            signUpEntity = signUpEntity,
                            bundle = bundleOf(
                                "sign_up_from_sso" to fromSso,
                                "sign_up_sso_transaction_uuid" to ssoTransactionUuid,
                            )
                        )
                    }
                } catch (e: Throwable) {
                    Timber.e(e, "Can't set default building uuid")
                    inMain {
                        view?.hideLoading()
                    }
                }
            }
        } else {
            router.goToCreateAccount(signUpEntity, fromSso, ssoTransactionUuid)
        }
    }

    /**
     * Passes the "enable-jwt-token-refresh-endpoints" preference, which defaults to false when
     * unset, to coResolveIfOrElse together with the V2 and V1 calls.
     */
    private suspend fun getAcceptPoliciesSingleSsoSignUp(
        email: String,
        ssoTransactionUuid: String,
        entity: SsoCreateUserInfoEntity,
    ) = coResolveIfOrElse(
        sharedPreferences.getBoolean("enable-jwt-token-refresh-endpoints", false),
        { getAcceptPoliciesSingleSsoSignUpV2(email, ssoTransactionUuid, entity) },
        { getAcceptPoliciesSingleSsoSignUpV1(email, ssoTransactionUuid, entity) },
    )

    // Suspends until the sign up request launched on the presenter's scope completes
    internal suspend fun getAcceptPoliciesSingleSsoSignUpV1(
        email: String,
        ssoTransactionUuid: String,
        entity: SsoCreateUserInfoEntity,
    ) = suspendCoroutine<Unit> { continuation ->
        launchCoroutine {
            try {
                ssoRepository.authenticate(email, ssoTransactionUuid, entity)
                continuation.resume(Unit)
            } catch (e: Throwable) {
                // Rethrows the repository error in the suspended caller, so handleNextClick's
                // catch block receives it.
                continuation.resumeWithException(e)
            }
        }
    }

    /**
     * Same bridging as the V1 variant, but it calls authenticateV2.
     */
    internal suspend fun getAcceptPoliciesSingleSsoSignUpV2(
        email: String,
        ssoTransactionUuid: String,
        entity: SsoCreateUserInfoEntity,
    ) = suspendCoroutine<Unit> { continuation ->
        launchCoroutine {
            try {
                ssoRepository.authenticateV2(email, ssoTransactionUuid, entity)
                continuation.resume(Unit)
            } catch (e: Throwable) {
                continuation.resumeWithException(e)
            }
        }
    }

    override fun loadLocalization(keys: List<String>?) {
        keys?.let {
            // The callback writes to whichever view is bound when it runs, or to none.
            localizationProvider.getValues(it) { map ->
                view?.setLocalization(map)
            }
        }
    }

    override fun handleSupportClick() {
        // Without a bound view no intent is built or sent.
        view?.let {
            val intent = Intent(Intent.ACTION_SENDTO).apply {
                data = Uri.parse("mailto:")
                // EXTRA_EMAIL takes an array of recipients; here it is the single configured
                // support address.
                putExtra(Intent.EXTRA_EMAIL, arrayOf(defaultModuleCustomizationsProvider.getSupportEmail))
                putExtra(
                    Intent.EXTRA_SUBJECT,
                    context.getString(R.string.support_subject_cant_see_my_buildings)
                )
                // The body format is filled with the app name and a fixed string argument.
                val bodyMessage = context.getString(
                    R.string.support_details_format_logged_out,
                    context.getString(R.string.app_name),
                    "23.06.27"
                )
                putExtra(Intent.EXTRA_TEXT, bodyMessage)
            }

            it.sendMailToSupport(intent)
        }
    }

    override fun getCurrentScreen(): SignUpScreen {
        return SignUpScreen.SELECT_PRIMARY_BUILDING
    }

    /**
     * After this, coroutine results that arrive late find no view and change nothing on screen.
     */
    override fun unbindView() {
        view = null
    }
}
