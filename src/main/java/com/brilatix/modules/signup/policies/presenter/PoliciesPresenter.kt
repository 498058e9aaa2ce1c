/*
 * Handles the terms-and-policies step of sign-up and login. It turns the user's acceptance into a
 * profile update, an SSO account creation or a registration, and then routes the user onward. The
 * bound view receives loading, error and localization calls through a nullable reference, so
 * results that arrive after unbindView are dropped. Network work runs in coroutines started with
 * launchCoroutine and switches back through inMain before it touches the view or router. Shared
 * preferences hold the JWT switch, the SSO-authorization flag and the sign-in email, and the token
 * provider holds the tokens written on registration and cleared on back navigation.
 */
package com.brilatix.modules.signup.policies.presenter

import com.brilatix.R
import com.brilatix.entities.sso.SsoAuthenticateEntity
import com.brilatix.entities.jwt.SsoAuthenticateV2Entity
import app.signup.policies.loadBuildingsByEmail
import app.signup.policies.registerUserCoroutine
import app.signup.policies.ssoAuthenticateCoroutine
import app.signup.policies.ssoAuthenticateV2Coroutine
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import androidx.core.os.bundleOf
import com.google.firebase.messaging.FirebaseMessaging
import com.brilatix.app.data.sso.repositories.BaseSsoRepositoryImpl
import com.brilatix.core.data.repository.coroutines.DefaultCoroutineScope
import com.brilatix.core.data.repository.coroutines.DefaultDispatchersProvider
import com.brilatix.core.data.repository.coroutines.DispatchersProvider
import com.brilatix.core.di.DefaultModuleCustomizationsProvider
import com.brilatix.core.modules.view.BaseView
import com.brilatix.core.services.LocalizedStringsProvider
import com.brilatix.core.utils.extensions.coResolveIfOrElse
import com.brilatix.core.utils.extensions.resolveIfOrElse
import com.brilatix.entities.signup.SignUpEntity
import com.brilatix.entities.signup.v2.flow.SignUpFlow
import com.brilatix.entities.signup.v2.flow.SignUpScreen
import com.brilatix.entities.sso.SsoCreateUserInfoEntity
import com.brilatix.entities.userinfo.DeviceTokensRequestEntity
import com.brilatix.entities.userinfo.UserUpdateEntity
import com.brilatix.modules.signup.base.presenter.BaseSignUpPresenter
import com.brilatix.modules.signup.policies.contract.PoliciesContract
import com.brilatix.services.AuthRepository
import com.brilatix.services.BuildingsPublicRepository
import com.brilatix.services.SsoRepository
import com.brilatix.services.TrackRepository
import com.brilatix.services.UserInfoRepository
import com.brilatix.utils.extensions.getTokenSuspend
import com.brilatix.utils.tokenprovider.TokenProvider
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber
import java.util.Locale
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

/**
 * sharedPreferences and buildingsPublicRepository are plain constructor parameters passed to
 * BaseSignUpPresenter, so the methods here use the base class's members of the same names.
 */
class PoliciesPresenter @Inject constructor(
    internal val context: Context,
    public override val router: PoliciesContract.Router,
    private val localizedStringsProvider: LocalizedStringsProvider,
    private val userInfoRepository: UserInfoRepository,
    buildingsPublicRepository: BuildingsPublicRepository,
    internal val tokenProvider: TokenProvider,
    sharedPreferences: SharedPreferences,
    internal val ssoRepository: SsoRepository,
    internal val authRepository: AuthRepository,
    private val trackRepository: TrackRepository,
    private val defaultModuleCustomizationsProvider: DefaultModuleCustomizationsProvider,
    @DefaultCoroutineScope private val defaultCoroutinesScope: CoroutineScope,
    @DefaultDispatchersProvider private val defaultDispatchersProvider: DispatchersProvider
) : BaseSignUpPresenter(router, sharedPreferences, buildingsPublicRepository, trackRepository, defaultCoroutinesScope, defaultDispatchersProvider), PoliciesContract.Presenter {

    /**
     * Set by bindView and cleared by unbindView, so any call made while no view is bound does
     * nothing.
     */
    internal var view: PoliciesContract.View? = null

    override fun getCurrentScreen(): SignUpScreen = SignUpScreen.ACCEPT_TERMS_CONDITIONS

    /**
     * The lint suppression covers the ANDROID_ID read in getUploadDeviceTokenSingle, which this
     * method reaches.
     */
    @SuppressLint("HardwareIds")
    override fun goToNextScreen(
        email: String,
        fromSso: Boolean,
        ssoTransactionUuid: String,
        userUpdate: UserUpdateEntity,
        signUpEntity: SignUpEntity?
    ) {
        // In the updated SSO-domain flow nothing is sent to the server here; the collected answers
        // travel to the next screen as bundle keys instead.
        if (shouldUseUpdatedFlow() && getCurrentFlow() == SignUpFlow.SSO_DOMAIN_REQUIRED) {
            openNextScreen(
                signUpEntity,
                bundleOf(
                    "email" to email,
                    "sign_up_buildings" to userUpdate.buildingsUuid,
                    "sign_up_guest" to false,
                    "sign_up_from_sso" to fromSso,
                    "sign_up_sso_transaction_uuid" to ssoTransactionUuid
                )
            )
        } else {
            view?.showLoading()
            launchCoroutine {
                try {
                    // When fromSso is true the account is created through SSO with the transaction
                    // id; otherwise only the profile is updated with the brand header.
                    coResolveIfOrElse(fromSso, { getAcceptPoliciesSingleSsoSignUp(email, ssoTransactionUuid, userUpdate) }) {
                        getAcceptPoliciesSingleRegularSignUp(
                            userUpdate
                        )
                    }
                    // The device token is sent only after acceptance succeeds, and a failure in
                    // this upload also lands in the catch below.
                    getUploadDeviceTokenSingle()
                    inMain {
                        view?.hideLoading()
                        // In the SCIM flow a null signUpEntity leads to no navigation at all; only
                        // the loading indicator is hidden.
                        if (getCurrentFlow() == SignUpFlow.SCIM) {
                            signUpEntity?.let {
                                loadBuildings(it)
                            }
                        } else {
                            router.navigateToCongratsScreen()
                        }
                    }
                } catch (throwable: Throwable) {
                    Timber.e(throwable, "Unable to accept create account")
                    inMain {
                        view?.hideLoading()
                        // Only an SSO authentication failure keeps the user here with an error.
                        // Any other failure, including a failed token upload after a successful
                        // acceptance, still goes to the congrats screen.
                        if (throwable is BaseSsoRepositoryImpl.SsoAuthenticationException) {
                            view?.showError()
                        } else {
                            router.navigateToCongratsScreen()
                        }
                    }
                }
            }
        }
    }

    override fun handleContactUsClick(userEmail: String?) {
        // The subject arrives asynchronously in this callback, and if the view was unbound by then
        // no mail intent is built.
        localizedStringsProvider.getValue("Email_marketing_subject_header") {
            view?.let { view ->
                val intent = Intent(Intent.ACTION_SENDTO)
                // ACTION_SENDTO with a mailto: URI restricts the chooser to email apps; recipient,
                // subject and body come from the extras.
                intent.data = Uri.parse("mailto:")
                intent.putExtra(
                    Intent.EXTRA_EMAIL,
                    arrayOf(defaultModuleCustomizationsProvider.getSupportEmail)
                )
                intent.putExtra(Intent.EXTRA_SUBJECT, it)
                // A null or empty email selects the logged-out support text. Any other email
                // selects the logged-in text that includes it.
                intent.putExtra(
                    Intent.EXTRA_TEXT,
                    resolveIfOrElse(
                        userEmail.isNullOrEmpty(),
                        LoggedOutSupportDetails(this),
                        LoggedInSupportDetails(this, userEmail.orEmpty())
                    )
                )
                view.sendMailToSupport(intent)
            }
        }
    }

    override fun handleNavigationBack() {
        // Tokens and the SSO flag are cleared before leaving, so the login screen starts
        // unauthenticated and is prefilled with the stored sign-in email, or null if none was
        // saved.
        tokenProvider.clear()
        sharedPreferences.edit().remove("is_user_authorized_via_sso").apply()
        val email = sharedPreferences.getString("signin_email", null)
        router.goToLogin(email)
    }

    override fun handleNextClickInLogin(userUpdate: UserUpdateEntity, arguments: Bundle) {
        // On success the main screen opens with an empty map and the caller's arguments; on
        // failure the user stays here.
        acceptPolicies(userUpdate) { router.openMain(emptyMap(), arguments) }
    }

    override fun handleNextClickInSignup(signUpEntity: SignUpEntity) {
        // The switch defaults to false when it is absent, which selects the V1 registration; both
        // branches show loading and leave hiding it to the launched work.
        if (sharedPreferences.getBoolean("enable-jwt-token-refresh-endpoints", false)) {
            view?.showLoading()
            launchCoroutine { signUpV2(signUpEntity) }
        } else {
            view?.showLoading()
            launchCoroutine { registerUserCoroutine(this@PoliciesPresenter, signUpEntity) }
        }
    }

    // The JWT sign-up: like the V1 registration, with the access and refresh tokens and their
    // lifetimes kept for the token refresh.
    private suspend fun CoroutineScope.signUpV2(signUpEntity: SignUpEntity) {
        try {
            val registerResponse = authRepository.registerV2(signUpEntity)
            // Each value is written only when present, so a null response or a missing field
            // leaves the provider's previous value in place.
            registerResponse?.token?.let { tokenProvider.token = it }
            registerResponse?.expiresIn?.let { tokenProvider.tokenExpiresIn = it }
            registerResponse?.refreshToken?.token?.let { tokenProvider.refreshToken = it }
            registerResponse?.refreshToken?.expiresIn?.let { tokenProvider.refreshTokenExpiresIn = it }
            // The user id is stored under the key text of R.string.user_id, and the SSO flag is
            // reset, only when the response carries an id.
            registerResponse?.user?.id?.let {
                sharedPreferences.edit()
                    .putLong(context.getString(R.string.user_id), it)
                    .putBoolean("is_user_authorized_via_sso", false)
                    .apply()
            }
            // The chosen building becomes the default before navigation, so the screens that
            // follow already see it.
            signUpEntity.buildingUuid?.let { buildingsPublicRepository.updateDefaultBuildingUuid(it, true) }
            inMain {
                view?.hideLoading()
                view?.sendBrazeIdentify(signUpEntity)
                // Only confirmed == true goes to congrats; false or a missing user sends the user
                // to account verification with the flag false.
                if (registerResponse?.user?.confirmed == true) {
                    router.navigateToCongratsScreen()
                } else {
                    router.goToVerifyAccountScreen(false, signUpEntity)
                }
            }
        } catch (e: Throwable) {
            // A failed registration only hides loading, with no error shown and no navigation.
            Timber.e(e, "Unable to register user V2")
            inMain { view?.hideLoading() }
        }
    }

    override fun handleNextClickInSso(signUpEntity: SignUpEntity) {
        // Nothing is sent from here; the view gathers the user's info and calls back to accept the
        // policies.
        view?.sendBrazeIdentify(signUpEntity)
        view?.collectUserInfoAndAcceptPolicies(signUpEntity)
    }

    override fun handleNextClickInUpdatedSignup(
        userUpdate: UserUpdateEntity,
        signUpEntity: SignUpEntity?
    ) {
        // The buildings load only after acceptance succeeds; a null signUpEntity still loads them,
        // using an empty email.
        acceptPolicies(userUpdate) { loadBuildings(signUpEntity) }
    }

    override fun handleUrlClick(url: String, title: String?) {
        router.openUrl(url, title)
    }

    override fun loadLocalization(keys: List<String>?, customGuidUuid: String?) {
        // Null keys request nothing, so the view receives no localization call.
        keys?.let {
            localizedStringsProvider.getValues(it) { localizationMap ->
                this.view?.setLocalization(localizationMap, checkIvanhoeBuilding(customGuidUuid))
            }
        }
    }

    override fun onViewCreated() {
        // With no bound view the pair is (null, null), and loadLocalization then does nothing.
        val (keys, guid) = view?.getLocalizationKeys("grandnash".uppercase(Locale.getDefault()) == "CFCONCIERGE") ?: Pair(null, null)
        loadLocalization(keys, guid)
    }

    // The buildings offered for the address's domain go to the next screen of the flow.
    private fun loadBuildings(entity: SignUpEntity?) {
        view?.showLoading()
        launchCoroutine { loadBuildingsByEmail(this@PoliciesPresenter, entity?.email.orEmpty(), entity ?: SignUpEntity()) }
    }

    override fun unbindView() {
        view = null
    }

    override fun <ViewType : BaseView> bindView(view: ViewType) {
        // The cast is unchecked in effect: binding a view that does not implement
        // PoliciesContract.View throws ClassCastException.
        this.view = view as PoliciesContract.View
    }

    /**
     * The callback runs on the main thread, and only after the profile update returns without
     * throwing; on failure the error is logged, loading is hidden and the callback never runs.
     */
    internal fun acceptPolicies(userUpdate: UserUpdateEntity, callback: () -> Unit) {
        view?.showLoading()
        launchCoroutine {
            try {
                getAcceptPoliciesSingleRegularSignUp(
                    userUpdate
                )
                inMain {
                    view?.hideLoading()
                    callback()
                }
            } catch (throwable: Throwable) {
                Timber.e(throwable, "Unable to accept terms")
                inMain {
                    view?.hideLoading()
                }
            }
        }
    }

    private suspend fun getAcceptPoliciesSingleRegularSignUp(userUpdate: UserUpdateEntity): Any? {
        // Every regular acceptance sends this fixed brand header alongside the profile update.
        val header = mapOf("signup_app_brand" to "GRANDNASH")
        return userInfoRepository.updateUserProfile(userUpdate, header)
    }

    private suspend fun getAcceptPoliciesSingleSsoSignUp(
        email: String,
        ssoTransactionUuid: String,
        userUpdate: UserUpdateEntity
    ): Any? {
        // A null or empty building list falls back to defaultBuildingUuid. Otherwise only the first
        // listed building is sent.
        val buildingUuid = userUpdate.buildingsUuid?.firstOrNull() ?: userUpdate.defaultBuildingUuid
        val ssoCreateUserInfoEntity = SsoCreateUserInfoEntity(
            email,
            buildingUuid,
            userUpdate.firstName,
            userUpdate.lastName,
            userUpdate.termsAccepted,
            userUpdate.emailAccepted
        )
        // The same JWT switch as registration picks V2 when it is true and V1 otherwise; both
        // suspend until their continuation is resumed.
        return coResolveIfOrElse(
            sharedPreferences.getBoolean("enable-jwt-token-refresh-endpoints", false),
            { getAcceptPoliciesSingleSsoSignUpV2(email, ssoTransactionUuid, ssoCreateUserInfoEntity) },
            { getAcceptPoliciesSingleSsoSignUpV1(email, ssoTransactionUuid, ssoCreateUserInfoEntity) }
        )
    }

    // Suspends the caller until the sign-up coroutine launched on the presenter scope finishes
    internal suspend fun getAcceptPoliciesSingleSsoSignUpV1(
        email: String,
        ssoTransactionUuid: String,
        ssoCreateUserInfoEntity: SsoCreateUserInfoEntity
    ): Any? =
        suspendCoroutine<SsoAuthenticateEntity> { continuation ->
            launchCoroutine {
                // ssoAuthenticateCoroutine must resume the continuation exactly once: never
                // resuming leaves the caller suspended, and a second resume throws
                // IllegalStateException.
                ssoAuthenticateCoroutine(this@PoliciesPresenter, email, ssoTransactionUuid, ssoCreateUserInfoEntity, continuation)
            }
        }

    /**
     * Same bridge as V1 for the JWT endpoint, producing an SsoAuthenticateV2Entity; the same
     * single-resume rule applies to ssoAuthenticateV2Coroutine.
     */
    internal suspend fun getAcceptPoliciesSingleSsoSignUpV2(
        email: String,
        ssoTransactionUuid: String,
        ssoCreateUserInfoEntity: SsoCreateUserInfoEntity
    ): Any? =
        suspendCoroutine<SsoAuthenticateV2Entity> { continuation ->
            launchCoroutine {
                ssoAuthenticateV2Coroutine(this@PoliciesPresenter, email, ssoTransactionUuid, ssoCreateUserInfoEntity, continuation)
            }
        }

    private suspend fun getUploadDeviceTokenSingle(): Any? {
        // The Firebase messaging token is paired with the device's ANDROID_ID, which is sent as
        // appUuid.
        val token = FirebaseMessaging.getInstance().getTokenSuspend()
        val androidId = Settings.Secure.getString(
            context.contentResolver,
            Settings.Secure.ANDROID_ID
        )
        val requestEntity = DeviceTokensRequestEntity(
            deviceToken = token,
            appUuid = androidId
        )
        return userInfoRepository.sendDeviceTokens(requestEntity)
    }

    private fun checkIvanhoeBuilding(customGuidUuid: String?): Boolean {
        val specialBuildingUuids = arrayOf(
            "6a15238d-e5d0-44bf-9e14-0a65de8853c0",
            "db377f0d-5744-4635-9760-f26802892f5a",
            "4992c7e4-bb28-470d-836b-ff27dfac0b72",
            "98210520-993b-4deb-b35d-0371a7bc36cf",
            "555c8dd5-d721-4b72-8630-3998cb73d133",
            "793391b4-9514-448e-82c8-63f0edfe92cb",
            "8b02129b-2143-49da-b9e2-cb76e63a9691",
            "6fbe5ddd-1431-422a-b310-11e362f11ee1",
            "aeaa7f96-1b8b-4127-b4f6-ffe3b24fbdb0",
            "75417fd9-1e5f-4dbf-b002-bfb7d35380a2"
        )
        // A null id never matches, since the array holds no null, so it yields false.
        return specialBuildingUuids.contains(customGuidUuid)
    }
}
