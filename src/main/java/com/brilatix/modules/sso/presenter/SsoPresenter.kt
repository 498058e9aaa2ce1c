/*
 * Runs the SSO sign-in screen. It looks up the SSO providers for the domain of an email, passes
 * them to the bound view, and keeps the transaction UUID from that lookup for later sign-in calls.
 * User actions then go either to the router (default sign-in, provider authorization link, splash)
 * or into coroutine blocks that receive this presenter: create account, V1 or V2 sign-in, and a
 * buildings check by domain. bindView and unbindView set and clear the view, and every view call
 * is null-safe, so nothing reaches the screen after unbinding. The sign-up flow is kept in
 * SharedPreferences under "sign_up_flow" and is written only when the "Sign-Up-Flow-UI-Update"
 * flag is true.
 */
package com.brilatix.modules.sso.presenter

import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Bitmap
import androidx.activity.result.ActivityResultLauncher
import com.brilatix.core.data.repository.coroutines.DefaultCoroutineScope
import com.brilatix.core.data.repository.coroutines.DefaultDispatchersProvider
import com.brilatix.core.data.repository.coroutines.DispatchersProvider
import com.brilatix.core.entities.track.v2.TrackScreensV2
import com.brilatix.core.modules.presenter.CommonPresenter
import com.brilatix.core.modules.view.BaseView
import com.brilatix.core.services.LocalizedStringsProvider
import com.brilatix.core.utils.extensions.resolveIfOrElse
import com.brilatix.entities.homecontent.PreloadedHomeData
import com.brilatix.entities.signup.v2.flow.SignUpFlow
import com.brilatix.entities.jwt.SsoAuthFailureType
import com.brilatix.entities.sso.SsoCreateUserInfoEntity
import com.brilatix.entities.sso.SsoDomainProviderEntity
import com.brilatix.entities.sso.SsoUserNameEntity
import com.brilatix.entities.userinfo.UserInfoEntity
import com.brilatix.modules.sso.contract.SsoContract
import com.brilatix.modules.sso.router.SsoRouter
import com.brilatix.services.AuthRepository
import com.brilatix.services.BuildingsPublicRepository
import com.brilatix.services.SsoRepository
import com.brilatix.services.ThemeRepository
import com.brilatix.services.TrackRepository
import com.brilatix.services.UserInfoRepository
import com.brilatix.utils.tokenprovider.TokenProvider
import kotlinx.coroutines.CoroutineScope
import retrofit2.HttpException
import app.sso.CheckBuildingsByDomainCoroutine
import app.sso.RedirectCreateAccountCoroutine
import app.sso.SsoSignInV1
import app.sso.SsoSignInV2
import timber.log.Timber
import javax.inject.Inject

/**
 * trackRepository has no val because it is only forwarded to CommonPresenter.
 */
class SsoPresenter @Inject constructor(
    val ssoRepository: SsoRepository,
    val authRepository: AuthRepository,
    val localizationProvider: LocalizedStringsProvider,
    val router: SsoRouter,
    val tokenProvider: TokenProvider,
    val userInfoRepository: UserInfoRepository,
    val sharedPreferences: SharedPreferences,
    val themeRepository: ThemeRepository,
    val buildingsPublicRepository: BuildingsPublicRepository,
    trackRepository: TrackRepository,
    @DefaultCoroutineScope
    val defaultCoroutinesScope: CoroutineScope,
    @DefaultDispatchersProvider
    val defaultDispatchersProvider: DispatchersProvider
) : CommonPresenter(defaultCoroutinesScope, defaultDispatchersProvider, trackRepository), SsoContract.Presenter {

    /**
     * Stays null until bindView receives a SsoContract.View.
     */
    var view: SsoContract.View? = null
    /**
     * Set only by a successful loadData. Until then, handleRedirectLink passes an empty string in
     * its place.
     */
    var transactionUuid: String? = null

    override fun onViewCreated() {
        loadLocalization(view?.getLocalizationKeys())
        onScreenLoaded(TrackScreensV2.AUTH_SSO_SIGN_IN)
    }

    override fun onViewDestroyed() {}

    override fun openSplash(
        backgroundBitmap: Bitmap?,
        logoBitmap: Bitmap?,
        preloadedHomeData: PreloadedHomeData?
    ) {
        router.goToSplash(backgroundBitmap, logoBitmap, preloadedHomeData)
        view?.hideLoading()
    }

    override fun loadData(email: String) {
        view?.showLoading()
        launchCoroutine {
            kotlin.runCatching {
                val domain = email.substring(email.indexOf("@") + 1)
                val response = loadSsoDomains(domain)
                // The view and transactionUuid are updated together, inside inMain.
                inMain {
                    transactionUuid = response.transactionUuid
                    view?.setData(response.oidcProviders, response.samlProviders, response.ssoRequired)
                    view?.hideLoading()
                }
            }.onFailure { throwable ->
                Timber.e(throwable, "Unable to load domains")
                // Every failure maps to UNKNOWN, whether it is a network error or the
                // HttpException thrown for an empty body, and the loading indicator is cleared on
                // this path as well.
                inMain {
                    view?.showError(SsoAuthFailureType.UNKNOWN)
                    view?.hideLoading()
                }
            }
        }
    }

    override fun loadLocalization(keys: List<String>?) {
        // When keys is null, no strings are requested and setLocalization is never called.
        keys?.let {
            localizationProvider.getValues(it) { values -> view?.setLocalization(values) }
        }
    }

    override fun <ViewType : BaseView> bindView(view: ViewType) {
        // A view of any other type leaves view null, so the presenter's later view calls do
        // nothing.
        this.view = view as? SsoContract.View
    }

    override fun unbindView() {
        view = null
    }

    override fun handleRedirectLink(email: String?, needCreateAccount: Boolean) {
        view?.showLoading()
        // Account creation ignores the JWT flag and goes straight to
        // RedirectCreateAccountCoroutine.
        if (needCreateAccount) {
            view?.showLoading()
            launchCoroutine(
                block = RedirectCreateAccountCoroutine(
                    presenter = this,
                    email = email.orEmpty(),
                    transactionUuid = transactionUuid.orEmpty()
                )
            )
        } else {
            val signInEmail = email.orEmpty()
            val signInTransactionUuid = transactionUuid.orEmpty()
            val ssoCreateUserInfoEntity = SsoCreateUserInfoEntity()
            // The "enable-jwt-token-refresh-endpoints" preference picks SsoSignInV2. If it is
            // missing or false, SsoSignInV1 runs, and both receive the same default
            // SsoCreateUserInfoEntity.
            if (sharedPreferences.getBoolean("enable-jwt-token-refresh-endpoints", false)) {
                launchCoroutine(
                    block = SsoSignInV2(
                        presenter = this,
                        email = signInEmail,
                        transactionUuid = signInTransactionUuid,
                        ssoCreateUserInfoEntity = ssoCreateUserInfoEntity
                    )
                )
            } else {
                launchCoroutine(
                    block = SsoSignInV1(
                        presenter = this,
                        email = signInEmail,
                        transactionUuid = signInTransactionUuid,
                        ssoCreateUserInfoEntity = ssoCreateUserInfoEntity
                    )
                )
            }
        }
    }

    /**
     * Public so that flows outside this class can start the buildings check. The domain here uses
     * substringAfter, which returns the whole email when there is no "@".
     */
    fun checkBuildingsByDomain(email: String, transactionUuid: String, needCreateAccount: Boolean) {
        val domain = email.substringAfter("@")
        view?.showLoading()
        launchCoroutine(
            block = CheckBuildingsByDomainCoroutine(
                ssoPresenter = this,
                needCreateAccount = needCreateAccount,
                domain = domain,
                email = email,
                transactionUuid = transactionUuid
            )
        )
    }

    /**
     * Returns an empty UserInfoEntity when ssoUserNameEntity is null. Otherwise it returns one
     * that carries the SSO first and last name.
     */
    fun getUserInfoEntity(ssoUserNameEntity: SsoUserNameEntity?): UserInfoEntity =
        resolveIfOrElse(
            ssoUserNameEntity == null,
            { UserInfoEntity() },
            { UserInfoEntity(firstName = ssoUserNameEntity?.firstName, lastName = ssoUserNameEntity?.lastName) }
        )

    // Throws HttpException when the response carries no body
    private suspend fun loadSsoDomains(domain: String): SsoDomainProviderEntity {
        val response = ssoRepository.loadDomains(domain)
        // A null body becomes an HttpException built from the response, and loadData's failure
        // branch catches it.
        return response.body() ?: throw HttpException(response)
    }

    override fun handleDefaultSignInClick(email: String, needCreateAccount: Boolean) {
        if (needCreateAccount) {
            // Moves the sign-up flow to an "email chosen" state. No stored flow and
            // SSO_DOMAIN_REQUIRED both become SSO_OPTIONAL_CHOSEN_EMAIL, CSV_SSO_OPTIONAL becomes
            // CSV_SSO_OPTIONAL_CHOSEN_EMAIL, and any other flow is left as is.
            when (getSignUpFlow()) {
                null -> saveSignUpFlow(SignUpFlow.SSO_OPTIONAL_CHOSEN_EMAIL)
                SignUpFlow.CSV_SSO_OPTIONAL -> saveSignUpFlow(SignUpFlow.CSV_SSO_OPTIONAL_CHOSEN_EMAIL)
                SignUpFlow.SSO_DOMAIN_REQUIRED -> saveSignUpFlow(SignUpFlow.SSO_OPTIONAL_CHOSEN_EMAIL)
                else -> { }
            }
            // Runs the buildings check with an empty transaction UUID and needCreateAccount set to
            // false, even though the caller asked to create an account.
            checkBuildingsByDomain(email = email, transactionUuid = "", needCreateAccount = false)
        } else {
            router.goToDefaultSignIn(email)
        }
    }

    override fun handleProviderClick(
        url: String?,
        redirectUrl: String?,
        useGeckoWebEngine: Boolean?,
        activityResultLauncher: ActivityResultLauncher<Intent>?
    ) {
        // Same kind of mapping as for email, but only a missing flow or CSV_SSO_OPTIONAL is
        // changed. The router opens the provider link whatever the result.
        when (getSignUpFlow()) {
            null -> saveSignUpFlow(SignUpFlow.SSO_OPTIONAL_CHOSEN_PROVIDER)
            SignUpFlow.CSV_SSO_OPTIONAL -> saveSignUpFlow(SignUpFlow.CSV_SSO_OPTIONAL_CHOSEN_PROVIDER)
            else -> { }
        }

        router.goToAuthorizationLink(url, redirectUrl, useGeckoWebEngine, activityResultLauncher)
    }

    private fun saveSignUpFlow(signUpFlow: SignUpFlow) {
        // When this flag is absent or false, the flow is not saved, so getSignUpFlow keeps
        // returning the earlier value.
        val allowed = sharedPreferences.getBoolean("Sign-Up-Flow-UI-Update", false)
        if (allowed) {
            // apply writes asynchronously, but a read right after it sees the new value in memory.
            sharedPreferences.edit().putString("sign_up_flow", signUpFlow.name).apply()
        }
    }

    internal fun getSignUpFlow(): SignUpFlow? {
        // A missing key reads as an empty string before it is mapped. Callers treat a null result
        // from forFlowName as no flow recorded.
        val flowName = sharedPreferences.getString("sign_up_flow", "")
        return SignUpFlow.forFlowName(flowName)
    }

    companion object
}
