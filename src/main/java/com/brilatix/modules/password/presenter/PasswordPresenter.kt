/*
 * Signs a user in from a password screen and then opens the main screen with preloaded data. A
 * boolean flag in shared preferences chooses between two login flows. Both flows lead to
 * loadContent, which chains user info, buildings and theme through callbacks; each loader stores
 * its result in a public field, and openSplash packages those fields for the router. The view is
 * set by bindView and cleared by unbindView, and each view call uses a safe call, so updates that
 * arrive after unbinding are dropped.
 */
package com.brilatix.modules.password.presenter

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Bitmap
import com.brilatix.core.data.repository.Status
import com.brilatix.core.data.repository.coroutines.DefaultCoroutineScope
import com.brilatix.core.data.repository.coroutines.DefaultDispatchersProvider
import com.brilatix.core.data.repository.coroutines.DispatchersProvider
import com.brilatix.core.entities.building.BuildingEntity
import com.brilatix.core.entities.track.v2.TrackScreensV2
import com.brilatix.core.modules.presenter.CommonPresenter
import com.brilatix.core.modules.view.BaseView
import com.brilatix.core.services.LocalizedStringsProvider
import com.brilatix.core.utils.extensions.hasConnection
import com.brilatix.entities.forgotpassword.EmailRequestEntity
import com.brilatix.entities.homecontent.PreloadedHomeData
import com.brilatix.entities.theme.ThemeEntity
import com.brilatix.entities.userinfo.UserInfoEntity
import com.brilatix.modules.password.contract.PasswordContract
import com.brilatix.services.AuthRepository
import com.brilatix.services.BuildingsPublicRepository
import com.brilatix.services.ForgotPasswordRepository
import com.brilatix.services.ThemeRepository
import com.brilatix.services.TrackRepository
import com.brilatix.services.UserInfoRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

class PasswordPresenter @Inject constructor(
    val context: Context,
    val router: PasswordContract.Router,
    val authRepository: AuthRepository,
    val themeRepository: ThemeRepository,
    val buildingsPublicRepository: BuildingsPublicRepository,
    val forgotPasswordRepository: ForgotPasswordRepository,
    val userInfoRepository: UserInfoRepository,
    val localizationProvider: LocalizedStringsProvider,
    val sharedPreferences: SharedPreferences,
    trackRepository: TrackRepository,
    @DefaultCoroutineScope private val defaultCoroutinesScope: CoroutineScope,
    @DefaultDispatchersProvider private val defaultDispatchersProvider: DispatchersProvider
) : CommonPresenter(defaultCoroutinesScope, defaultDispatchersProvider, trackRepository), PasswordContract.Presenter {

    var view: PasswordContract.View? = null
    /**
     * The loaders write these three fields and openSplash reads them together. Each stays null
     * until its load supplies data; theme is also reset to null when the theme load throws.
     */
    var userInfo: UserInfoEntity? = null
    var buildings: List<BuildingEntity>? = null
    var theme: ThemeEntity? = null

    override fun <ViewType : BaseView> bindView(view: ViewType) {
        // The cast is unchecked, so a bound view that does not implement PasswordContract.View
        // throws ClassCastException here.
        this.view = view as PasswordContract.View
    }

    override fun unbindView() {
        this.view = null
    }

    override fun loadLocalization(keys: List<String>?) {
        // A null key list skips the lookup entirely, so the view receives no localization.
        keys?.let { localizationKeys ->
            localizationProvider.getValues(localizationKeys) { data ->
                view?.setLocalization(data)
            }
        }
    }

    override fun onViewCreated() {
        loadLocalization(view?.getLocalizationKeys())

        onScreenLoaded(TrackScreensV2.AUTH_WELCOME_BACK)
    }

    override fun openSplash(backgroundBitmap: Bitmap?, logoBitmap: Bitmap?) {
        // loadContent calls this with null bitmaps, so the router then gets only the preloaded
        // data.
        val preloadedHomeData = PreloadedHomeData(userInfo, buildings, theme)
        router.openMain(backgroundBitmap, logoBitmap, preloadedHomeData)
        view?.hideLoading()
    }

    override fun handleNextClick(email: String, password: String) {
        // The saved sign-in email is removed before every attempt, whichever login flow runs.
        sharedPreferences.edit().remove("signin_email").apply()

        // The flag defaults to false, so the V1 flow runs unless the key is stored as true.
        if (sharedPreferences.getBoolean("enable-jwt-token-refresh-endpoints", false)) {
            view?.showLoading()
            launchCoroutine {
                handleLoginV2(email, password)
            }
        } else {
            view?.showLoading()
            loginV1(email, password)
        }
    }

    private fun loginV1(email: String, password: String) {
        launchCoroutine {
            try {
                // Every emitted resource is checked. Only a success that carries data moves on to
                // loading content. An error status hides the loading indicator and shows a generic
                // error. Other statuses are ignored.
                authRepository.login(email, password).collect { resource ->
                    when (resource.status) {
                        Status.SUCCESS -> {
                            resource.data?.let {
                                handleSuccessfulAuthorization()
                            }
                        }
                        Status.ERROR -> {
                            inMain {
                                view?.hideLoading()
                                view?.showError()
                            }
                        }
                        else -> {
                            // do nothing
                        }
                    }
                }
            } catch (error: Throwable) {
                // A thrown exception goes through showLoginError, so the user sees the no-internet
                // dialog when offline instead of the generic error.
                inMain {
                    view?.hideLoading()
                    showLoginError(error, "Unable to authorize user V1")
                }
            }
        }
    }

    /**
     * There is no catch here. If loginV2 throws, handleSuccessfulAuthorization is skipped and any
     * handling is left to launchCoroutine.
     */
    private suspend fun handleLoginV2(email: String, password: String) {
        authRepository.loginV2(email, password)
        handleSuccessfulAuthorization()
    }

    internal fun handleSuccessfulAuthorization() {
        // Starts a separate coroutine, so callers return at once and do not wait for content to
        // load.
        launchCoroutine {
            loadContent()
        }
    }

    fun showLoginError(throwable: Throwable?, message: String) {
        Timber.e(throwable, message)

        // The connectivity check decides which message the user gets; the error is logged either
        // way.
        if (!context.hasConnection()) {
            view?.showNoInternetDialog()
        } else {
            view?.showError()
        }
    }

    override fun handleForgotPasswordClick(email: String) {
        launchCoroutine {
            try {
                // The verify screen opens only when requestCode returns without throwing. A
                // failure is only logged, and the screen stays where it is.
                forgotPasswordRepository.requestCode(EmailRequestEntity(email))
                router.openVerifyAccount(email)
            } catch (throwable: Throwable) {
                Timber.e(throwable, "Unable to handle forgot password click")
            }
        }
    }

    override fun handleCancelClick() {
        router.navigateBack()
    }

    // Loads user info, then buildings, then the theme before opening the main screen
    internal fun loadContent() {
        // Each step starts only from the previous step's callback. A user-info or buildings error
        // status shows an error and stops the chain before openSplash.
        loadUserInfo {
            loadBuildings {
                loadTheme { theme ->
                    this.theme = theme
                    openSplash(null, null)
                }
            }
        }
    }

    private fun loadUserInfo(callback: () -> Unit) {
        launchCoroutine {
            try {
                userInfoRepository.loadUserInfo().collect { resource ->
                    when (resource.status) {
                        Status.SUCCESS -> {
                            userInfo = resource.data
                            // The callback runs on the main thread, so the buildings load is
                            // started from there.
                            inMain { callback.invoke() }
                        }

                        Status.ERROR -> {
                            Timber.e(resource.error, "Error while loading user info")
                            inMain {
                                view?.showError()
                            }
                        }
                        else -> {}
                    }
                }
            } catch (throwable: Throwable) {
                // Unlike an error status, an exception here still continues the chain, so the main
                // screen may open with userInfo left null.
                Timber.e(throwable, "Unable to load user info")

                inMain { callback.invoke() }
            }
        }
    }

    internal fun loadBuildings(callback: () -> Unit) {
        launchCoroutine {
            try {
                buildingsPublicRepository.loadBuildings().collect { resource ->
                    inMain {
                        when (resource.status) {
                            Status.SUCCESS -> {

                                this@PasswordPresenter.buildings = resource.data

                                callback.invoke()
                            }

                            Status.ERROR -> {
                                Timber.e(resource.error, "Error while loading buildings")

                                view?.showError()
                            }
                            else -> {}
                        }
                    }
                }
            } catch (throwable: Throwable) {
                // An exception shows an error and never invokes the callback, so loadTheme and
                // openSplash are not reached.
                Timber.e(throwable, "Unable to load buildings by users building")

                inMain {
                    view?.showError()
                }
            }
        }
    }

    internal fun loadTheme(callback: (theme: ThemeEntity?) -> Unit) {
        launchCoroutine {
            try {
                val defaultBuilding = buildingsPublicRepository.getDefaultBuilding()
                // A default building without a uuid falls back to an empty string, which is still
                // passed to loadTheme.
                val buildingUuid = defaultBuilding.uuid ?: ""

                themeRepository.loadTheme(buildingUuid).collect { resource ->

                    when (resource.status) {
                        // Success and error both continue the chain with resource.data, so a
                        // failed theme load does not block opening the main screen; the theme is
                        // simply whatever data came with the resource.
                        Status.SUCCESS, Status.ERROR -> {
                            inMain {
                                // loadContent's callback assigns the same value again before
                                // calling openSplash.
                                this@PasswordPresenter.theme = resource.data
                                callback.invoke(resource.data)
                            }
                        }
                        else -> {
                            // ignore
                        }
                    }
                }

            } catch (throwable: Throwable) {
                Timber.e(throwable, "Unable to load theme")

                // On an exception the callback receives null, so loadContent clears theme and
                // still opens the main screen.
                inMain { callback.invoke(null) }
            }
        }
    }
}
