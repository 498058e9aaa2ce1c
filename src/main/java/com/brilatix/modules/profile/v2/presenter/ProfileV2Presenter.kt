/*
 * Presenter for the profile screen. Most click handlers only forward to the router, while logout,
 * share and the local-logging switch do their own work first. When the view is created it loads
 * localization, then starts four independent loads through helper objects, each constructed with
 * this presenter. The view is nullable and set by bindView and cleared by unbindView, so calls to
 * it do nothing before binding or after unbinding.
 */
package com.brilatix.modules.profile.v2.presenter

import app.profile.load.LoadPaymentsJob
import app.profile.load.LoadProfileLambda
import app.profile.load.LoadThemeJob
import app.profile.load.PrimaryBuildingLoader
import app.profile.load.TrackEventSender
import android.content.Context
import android.content.SharedPreferences

import com.brilatix.core.data.repository.Status
import com.brilatix.core.data.repository.coroutines.DefaultCoroutineScope
import com.brilatix.core.data.repository.coroutines.DefaultDispatchersProvider
import com.brilatix.core.data.repository.coroutines.DispatchersProvider
import com.brilatix.core.entities.track.TrackEventType
import com.brilatix.core.entities.track.v2.TrackScreensV2
import com.brilatix.core.modules.presenter.CommonPresenter
import com.brilatix.core.modules.view.BaseView
import com.brilatix.core.services.LocalizedStringsProvider
import com.brilatix.core.utils.extensions.getSelectedLanguage
import com.brilatix.entities.track.TrackEntityV1
import com.brilatix.macmanager.data.MACInterface
import com.brilatix.modules.profile.v2.contract.ProfileV2Contract
import com.brilatix.services.AuthRepository
import com.brilatix.services.BuildingsPublicRepository
import com.brilatix.services.WelteLinRepository
import com.brilatix.services.CompaniesRepository
import com.brilatix.services.PaymentsRepository
import com.brilatix.services.ThemeRepository
import com.brilatix.services.TrackRepository
import com.brilatix.services.UserInfoRepository
import com.brilatix.utils.extensions.isLocalLoggingEnabled

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.dropWhile

import javax.inject.Inject

import timber.log.Timber

/**
 * Every constructor argument is stored again as an internal property, so other code in the module,
 * including the helpers built from this presenter below, can reach these dependencies.
 */
class ProfileV2Presenter @Inject constructor(
    context: Context,
    router: ProfileV2Contract.Router,
    themeRepository: ThemeRepository,
    buildingsPublicRepository: BuildingsPublicRepository,
    authRepository: AuthRepository,
    userInfoRepository: UserInfoRepository,
    companiesRepository: CompaniesRepository,
    localizationProvider: LocalizedStringsProvider,
    macManager: MACInterface,
    sharedPreferences: SharedPreferences,
    trackRepository: TrackRepository,
    paymentsRepository: PaymentsRepository,
    welteLinRepository: WelteLinRepository,
    @DefaultCoroutineScope
    defaultCoroutinesScope: CoroutineScope,
    @DefaultDispatchersProvider
    internal val defaultDispatchersProvider: DispatchersProvider
) : CommonPresenter(coroutinesScope = defaultCoroutinesScope,  dispatchersProvider = defaultDispatchersProvider , trackRepository = trackRepository), ProfileV2Contract.Presenter {

    /**
     * Null until bindView succeeds and after unbindView; all view calls use ?. and are silently
     * skipped while it is null.
     */
    var view: ProfileV2Contract.View? = null
    /**
     * Internal rather than private so the helper objects constructed with this presenter can read
     * these dependencies.
     */
    internal val context: Context = context
    internal val router: ProfileV2Contract.Router = router
    internal val themeRepository: ThemeRepository = themeRepository
    internal val buildingsPublicRepository: BuildingsPublicRepository = buildingsPublicRepository
    internal val authRepository: AuthRepository = authRepository
    internal val userInfoRepository: UserInfoRepository = userInfoRepository
    internal val companiesRepository: CompaniesRepository = companiesRepository
    internal val localizationProvider: LocalizedStringsProvider = localizationProvider
    internal val macManager: MACInterface = macManager
    internal val sharedPreferences: SharedPreferences = sharedPreferences
    internal val trackRepository: TrackRepository = trackRepository
    internal val paymentsRepository: PaymentsRepository = paymentsRepository
    internal val welteLinRepository: WelteLinRepository = welteLinRepository
    internal val defaultCoroutineScope: CoroutineScope = defaultCoroutinesScope

    @Suppress
    override fun <ViewType : BaseView> bindView(view: ViewType) {
        // A safe cast: a view that does not implement ProfileV2Contract.View leaves this field
        // null instead of throwing.
        this@ProfileV2Presenter.view = view as? ProfileV2Contract.View
    }

    override fun handleAboutAppClick() {
        router.openAboutApp()
    }

    override fun handleAppLanguageClick() {
        router.openAppLanguage()
    }

    override fun handleWelteLinClick() {
        router.openWelteLin()
    }

    override fun handleLocalLoggerClick() {
        router.openLocalLogger()
    }

    override fun handleLocalLoggerSwitch(enabled: Boolean) {
        // apply() saves the flag in the background without blocking the caller.
        sharedPreferences.edit()
            .putBoolean(ENABLE_LOCAL_LOGGING_KEY, enabled)
            .apply()
    }

    override fun handleLogoutClick() {
        view?.showLoading()
        // The success and error paths end the same way: the local user is cleared and the
        // authorization screen opens, so a failed server logout still signs the user out on the
        // device.
        launchCoroutine {
            try {
                authRepository.logout()
                Timber.d("logout succeed")
                // collect() with no action runs the flow to completion, so navigation waits until
                // clearing has finished.
                macManager.clearUser().collect()
                inMain {
                    view?.hideLoading()
                    router.openAuthorization()
                }
            } catch (e: Throwable) {
                Timber.e(e, "logout error")
                macManager.clearUser().collect()
                inMain {
                    view?.hideLoading()
                    router.openAuthorization()
                }
            }
        }
    }

    override fun handleNotificationSettingsClick() {
        router.openNotificationSettings()
    }

    override fun handlePaymentButtonClick() {
        router.openPayments()
    }

    override fun handlePrimaryBuildingClick() {
        router.openMyBuildings()
    }

    override fun handlePrivacySecurityClick() {
        router.openPrivacySecurity()
    }

    override fun handleShareClick() {
        view?.showLoading()
        launchCoroutine {
            try {
                // dropWhile skips emissions while there is no data or the status is LOADING; once
                // one emission passes, every later emission also reaches collect.
                userInfoRepository.loadUserInfo()
                    .dropWhile { it.data == null || it.status == Status.LOADING }
                    .collect {
                        // An emission whose data has no uuid starts no share.
                        it.data?.uuid?.let { uuid ->
                            inMain {
                                LocalizedShareCoroutine(this@ProfileV2Presenter, uuid).share()
                            }
                        }
                    }
            } catch (e: Throwable) {
                // On failure the loading indicator is hidden here; the success path does not hide
                // it in this method.
                Timber.e(e,"Unable to load user info")
                inMain {
                    view?.hideLoading()
                }
            }
        }
    }

    override fun loadLocalization(keys: List<String>?) {
        // Null keys do nothing. With keys, the callback applies the strings and then the stored
        // language, if there is one.
        keys?.let {
            localizationProvider.getValues(it) {
                view?.setLocalization(it)
                sharedPreferences.getSelectedLanguage()?.let {
                    view?.setSelectedLanguage(it)
                }
            }
        }
    }

    override fun onViewCreated() {
        loadLocalization(view?.getLocalizationKeys())
        // The switch shows as on if local logging is enabled or the "show-local-logger-in-profile"
        // preference is true. A missing preference counts as false.
        view?.setLocalLoggerState(sharedPreferences.run {
            isLocalLoggingEnabled(this) || getBoolean("show-local-logger-in-profile", false)
        })
        // Each load is launched as its own coroutine, so none of them waits for another to finish.
        launchCoroutine { loadTheme() }
        launchCoroutine { loadProfile() }
        launchCoroutine { loadPrimaryBuilding() }
        launchCoroutine { loadPayments() }
        // The screen view is tracked right away, without waiting for the loads above.
        onScreenLoaded(TrackScreensV2.MY_PROFILE)
    }

    override fun onViewDestroyed() {
        // no-op
    }

    override fun unbindView() {
        view = null
    }

    // Tracks the share-link click, then runs the given action.
    internal fun trackReferralLink(onTracked: () -> Unit) {
        // The share-link click event is sent with no attributes.
        val trackEntity = TrackEntityV1(TrackEventType.SHARE_LINK_BUTTON_CLICKED, emptyMap())
        view?.showLoading()
        // this here is the scope of the launched coroutine, which the sender receives for its
        // work.
        launchCoroutine { TrackEventSender(this@ProfileV2Presenter, trackEntity, onTracked).send(this) }
    }

    /**
     * Declared as an extension on CoroutineScope, so each loader gets the scope of the coroutine
     * that launchCoroutine started.
     */
    private suspend fun CoroutineScope.loadTheme() = LoadThemeJob(this@ProfileV2Presenter).load(this)

    private suspend fun CoroutineScope.loadProfile() = LoadProfileLambda(this@ProfileV2Presenter).load(this)

    private suspend fun CoroutineScope.loadPrimaryBuilding() =
        with(PrimaryBuildingLoader(this@ProfileV2Presenter)) { loadPrimaryBuilding() }

    private suspend fun CoroutineScope.loadPayments() = LoadPaymentsJob(this@ProfileV2Presenter).load(this)

    companion object {
        // Preference key written by handleLocalLoggerSwitch.
        private const val ENABLE_LOCAL_LOGGING_KEY = "IS_LOCAL_LOGGING_ENABLED"
    }
}
