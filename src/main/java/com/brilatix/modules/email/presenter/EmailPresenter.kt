/*
 * Drives the enter-email step of authentication and decides whether an email continues to password
 * sign-in, SSO sign-in or sign-up. On Next it checks connectivity; when the
 * "Sign-Up-Flow-UI-Update" preference is true it hands the email to ValidateEmailCoroutine,
 * otherwise it goes straight to checkSsoDomain as a sign-in. On sign-up paths, checkGuestBuildings
 * and openSignUpForEmail look up buildings for the email's domain and show a guest dialog when
 * none exist. checkSsoDomain queries the email's domain for SSO providers and picks the route. The
 * view is held nullable between bindView and unbindView, and UI calls go through view?, so work
 * that finishes after unbinding touches no screen.
 */
package com.brilatix.modules.email.presenter

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import com.sydalio.android.`$InternalALPlugin`.getStringNoDefaultValue
import com.brilatix.R
import com.brilatix.app.data.signup.entities.SignUpResponse
import com.brilatix.app.data.signup.entities.SignUpResponseWithObjectMessage
import com.brilatix.core.data.repository.coroutines.DefaultCoroutineScope
import com.brilatix.core.data.repository.coroutines.DefaultDispatchersProvider
import com.brilatix.core.data.repository.coroutines.DispatchersProvider
import com.brilatix.core.di.DefaultModuleCustomizationsProvider
import com.brilatix.core.entities.track.v2.TrackScreensV2
import com.brilatix.core.modules.presenter.CommonPresenter
import com.brilatix.core.modules.view.BaseView
import com.brilatix.core.services.FontsProvider
import com.brilatix.core.services.LocalizedStringsProvider
import com.brilatix.core.utils.extensions.hasConnection
import com.brilatix.entities.signup.v2.flow.SignUpFlow
import com.brilatix.entities.sso.SsoDomainProviderEntity
import com.brilatix.modules.email.contract.EmailContract
import com.brilatix.services.AuthRepository
import com.brilatix.services.SsoRepository
import com.brilatix.services.TrackRepository
import com.brilatix.utils.extensions.isLocalLoggingEnabled
import com.brilatix.utils.tokenprovider.TokenProvider
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import retrofit2.HttpException
import retrofit2.Response
import email.signup.ValidateEmailCoroutine
import timber.log.Timber

/**
 * The injected scope and dispatchers are passed up to CommonPresenter, and the coroutine and
 * tracking helpers this class calls are not defined in it.
 */
class EmailPresenter @Inject constructor(
    internal val router: EmailContract.Router,
    internal val authRepository: AuthRepository,
    private val defaultModuleCustomizationsProvider: DefaultModuleCustomizationsProvider,
    private val context: Context,
    private val localizationProvider: LocalizedStringsProvider,
    private val ssoRepository: SsoRepository,
    private val sharedPreferences: SharedPreferences,
    private val tokenProvider: TokenProvider,
    private val fontsProvider: FontsProvider,
    trackRepository: TrackRepository,
    @DefaultCoroutineScope
    private val defaultCoroutinesScope: CoroutineScope,
    @DefaultDispatchersProvider
    private val defaultDispatchersProvider: DispatchersProvider,
) : CommonPresenter(
    defaultCoroutinesScope,
    defaultDispatchersProvider,
    trackRepository
), EmailContract.Presenter {

    /**
     * Set by bindView and cleared by unbindView; every UI call reads it through a safe call.
     */
    internal var view: EmailContract.View? = null

    /**
     * Read from preferences on every access rather than cached, so a changed value applies on the
     * next call; a missing key gives false and selects the older path.
     */
    private val shouldUseUpdatedSignUpFlow: Boolean
        get() = sharedPreferences.getBoolean("Sign-Up-Flow-UI-Update", false)

    override fun <ViewType : BaseView> bindView(view: ViewType) {
        // Unchecked cast: a view that does not implement EmailContract.View throws
        // ClassCastException here.
        this.view = view as EmailContract.View
    }

    override fun unbindView() {
        view = null
    }

    override fun handleCreateAccountClick() {
        // The subject arrives through a callback, so the mail intent is built only after the
        // localized value is delivered; it is that subject.
        localizationProvider.getValue("support_email_subject_sign_in_issue") {
            view?.sendMailToSupport(Intent(Intent.ACTION_SENDTO).apply {
                // ACTION_SENDTO with a bare mailto: URI restricts the handlers to email apps, with
                // recipients supplied as extras.
                data = Uri.parse("mailto:")
                // EXTRA_EMAIL expects a String array, even for one address.
                putExtra(Intent.EXTRA_EMAIL, arrayOf(defaultModuleCustomizationsProvider.getSupportEmail))
                putExtra(Intent.EXTRA_SUBJECT, it)
                putExtra(
                    Intent.EXTRA_TEXT,
                    getStringNoDefaultValue(
                        context,
                        R.string.support_details_format_logged_out,
                        getStringNoDefaultValue(context, R.string.app_name),
                        "23.06.27"
                    )
                )
            }.let {
                // Wrapping the intent in a chooser lets the user pick the mail app under the
                // Contact_Us title.
                Intent.createChooser(it, getStringNoDefaultValue(context, R.string.Contact_Us))
            })
        }
    }

    override fun handleNextClick(email: String) {
        if (shouldUseUpdatedSignUpFlow) {
            if (context.hasConnection()) {
                view?.showLoading()
                launchCoroutine {
                    try {
                        // The V2 check routes by who created the account: sign-in, sign-up or the
                        // uploaded-user (CSV) flow.
                        ValidateEmailCoroutine.validateEmail(this, this@EmailPresenter, email)
                    } catch (e: HttpException) {
                        // An HTTP error body is only logged; the flow then continues as sign-up
                        // through checkGuestBuildings, which also hides the loading state.
                        e.response()?.let { handleErrorBodyMessage(it) }
                        inMain {
                            checkGuestBuildings(email)
                        }
                    } catch (e: Throwable) {
                        // Any other failure just hides the loading indicator and leaves the user
                        // on this screen.
                        Timber.e(e, "Unable to resolve sign up flow")
                        inMain {
                            view?.hideLoading()
                        }
                    }
                }
            } else {
                view?.showNoConnectionError()
            }
        } else if (context.hasConnection()) {
            view?.showLoading()
            launchCoroutine {
                // The older path does no network work in this coroutine; it switches to the main
                // thread and continues as a sign-in.
                inMain {
                    view?.hideLoading()
                    checkSsoDomain(email, false)
                }
            }
        } else {
            view?.showNoConnectionError()
        }
    }

    override fun onViewCreated() {
        loadLocalization(view?.getLocalizationKeys())
        // Each time the screen is created the stored token and the SSO-authorized flag are
        // cleared, so a new sign-in starts without them.
        tokenProvider.clear()
        sharedPreferences.edit().remove("is_user_authorized_via_sso").apply()
        fontsProvider.handleCustomFonts()
        onScreenLoaded(TrackScreensV2.AUTH_ENTER_EMAIL)
    }

    override fun onViewDestroyed() {
    }

    override fun loadLocalization(keys: List<String>?) {
        // With no bound view the keys are null and no lookup happens.
        keys?.let {
            localizationProvider.getValues(it) { result: Map<String, String> ->
                view?.setLocalization(result)
            }
        }
    }

    fun openSignUpForEmail(email: String, flow: SignUpFlow?) {
        val domain = email.substringAfter("@")
        // The email is saved before the building lookup, so it stays stored even if the lookup
        // fails.
        sharedPreferences.edit().putString("signin_email", email).apply()
        launchCoroutine {
            try {
                val buildings = authRepository.getBuildingsByEmail(domain)
                inMain {
                    if (buildings.isEmpty()) {
                        view?.showEmptyBuildingGuestDialog(domain, defaultModuleCustomizationsProvider.getSupportEmail)
                    } else {
                        router.goToSignUp(email, buildings, false, flow)
                    }
                }
            } catch (e: Throwable) {
                // A failure is only logged; no loading state or dialog changes here.
                Timber.e(e, "Unable to load buildings list")
            }
        }
    }

    fun checkSsoDomain(email: String, isSignUp: Boolean) {
        // The SSO service is consulted only when the view's flag is true; an unbound view yields
        // null and takes the plain branch.
        if (view?.ssoSignInFlag == true) {
            view?.showLoading()
            launchCoroutine {
                try {
                    val ssoDomainEntity = loadSsoDomains(email.substring(email.indexOf("@") + 1))
                    inMain {
                        view?.hideLoading()
                    }
                    // Only when both provider lists are null or empty is the domain treated as
                    // having no SSO.
                    if (ssoDomainEntity.oidcProviders.isNullOrEmpty() && ssoDomainEntity.samlProviders.isNullOrEmpty()) {
                        if (isSignUp) {
                            inMain {
                                saveSignUpFlow(SignUpFlow.STANDARD)
                                openSignUpForEmail(email, null)
                            }
                        } else {
                            // This also runs inside inMain, like the sign-up branch above.
                            inMain {
                                router.goToPassword(email)
                            }
                        }
                    } else {
                        if (isSignUp) {
                            // For sign-up the SSO-required flow is recorded before routing to SSO
                            // sign-in.
                            saveSignUpFlow(SignUpFlow.SSO_DOMAIN_REQUIRED)
                        }
                        inMain {
                            router.goToSsoSignIn(email, isSignUp)
                        }
                    }
                } catch (e: Throwable) {
                    // Any failure, including the HttpException from loadSsoDomains, falls back to
                    // the same routing as a domain with no providers.
                    Timber.e(e, "Unable to load domains")
                    inMain {
                        view?.hideLoading()
                        if (isSignUp) {
                            saveSignUpFlow(SignUpFlow.STANDARD)
                            openSignUpForEmail(email, null)
                        } else {
                            router.goToPassword(email)
                        }
                    }
                }
            }
        } else {
            // Without the SSO flag, sign-up goes to the standard building lookup and sign-in goes
            // straight to the password step.
            if (isSignUp) {
                saveSignUpFlow(SignUpFlow.STANDARD)
                openSignUpForEmail(email, null)
            } else {
                router.goToPassword(email)
            }
        }
    }

    override fun isLocalLoggerEnabled(): Boolean {
        return isLocalLoggingEnabled(sharedPreferences)
    }

    /**
     * Called after an HTTP error from the email validation; it owns hiding the loading indicator
     * on both success and failure.
     */
    internal fun checkGuestBuildings(email: String) {
        val domain = email.substringAfter("@")
        launchCoroutine {
            try {
                val buildings = authRepository.getBuildingsByEmail(domain)
                inMain {
                    view?.hideLoading()
                    if (buildings.isEmpty()) {
                        view?.showEmptyBuildingGuestDialog(domain, defaultModuleCustomizationsProvider.getSupportEmail)
                    } else {
                        // Buildings exist for the domain, so the email continues as a sign-up
                        // through the SSO check.
                        checkSsoDomain(email, true)
                    }
                }
            } catch (e: Throwable) {
                Timber.e(e, "Unable to check guest buildings")
                inMain {
                    view?.hideLoading()
                }
            }
        }
    }

    // SSO being required wins over optional SSO providers
    internal fun getCSVFlow(ssoDomainEntity: SsoDomainProviderEntity): SignUpFlow {
        // True if either list has at least one entry; for example one SAML provider and null OIDC
        // providers gives true.
        val hasSsoProviders = !ssoDomainEntity.oidcProviders.isNullOrEmpty() ||
            !ssoDomainEntity.samlProviders.isNullOrEmpty()
        return when {
            // ssoRequired is compared with == true, so null counts as not required.
            ssoDomainEntity.ssoRequired == true -> SignUpFlow.CSV_SSO_REQUIRED
            hasSsoProviders -> SignUpFlow.CSV_SSO_OPTIONAL
            else -> SignUpFlow.CSV
        }
    }

    // The error body may carry the message either as plain text or as an object
    internal fun handleErrorBodyMessage(response: Response<*>) {
        // The error body stream can be read only once, so its text is taken once and reused by
        // both parse attempts.
        response.errorBody()?.string()?.let { errorBody ->
            try {
                val adapter = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
                    .adapter(SignUpResponse::class.java)
                // First attempt treats message as a plain string; a parse exception moves on to
                // the object-shaped form.
                Timber.e(adapter.fromJson(errorBody)?.message)
            } catch (e: Exception) {
                try {
                    val adapter = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
                        .adapter(SignUpResponseWithObjectMessage::class.java)
                    Timber.e(adapter.fromJson(errorBody)?.message?.error)
                } catch (e: Exception) {
                    // When neither shape parses, only a warning with the exception is logged.
                    Timber.w(e)
                }
            }
        }
    }

    internal suspend fun loadSsoDomains(domain: String): SsoDomainProviderEntity {
        val response = ssoRepository.loadDomains(domain)
        // Retrofit leaves body() null for error responses, so a non-success answer or an empty
        // body becomes an HttpException for the callers' catch blocks.
        return response.body() ?: throw HttpException(response)
    }

    internal fun saveSignUpFlow(flow: SignUpFlow) {
        if (shouldUseUpdatedSignUpFlow) {
            // The enum's name is stored; with the preference off nothing is written, leaving any
            // earlier value in place.
            sharedPreferences.edit().putString("sign_up_flow", flow.name).apply()
        }
    }

    companion object
}
