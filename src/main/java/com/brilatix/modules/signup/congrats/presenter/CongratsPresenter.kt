/*
 * Runs the post-signup congratulations screen. The Go action shows loading, then in a coroutine
 * loads user info, the theme for the user's default building and the public buildings one after
 * another. It sets that default building and passes the theme and bundled data to the view on the
 * main thread. If any step throws, it logs the error and goes straight to the main app. Back
 * navigation clears the token and SSO flag, then returns to login.
 */
package com.brilatix.modules.signup.congrats.presenter

import android.content.SharedPreferences
import android.graphics.Bitmap
import com.brilatix.core.data.repository.Status
import com.brilatix.core.data.repository.coroutines.DefaultCoroutineScope
import com.brilatix.core.data.repository.coroutines.DefaultDispatchersProvider
import com.brilatix.core.data.repository.coroutines.DispatchersProvider
import com.brilatix.core.entities.track.v2.TrackScreensV2
import com.brilatix.core.modules.presenter.CommonPresenter
import com.brilatix.core.modules.view.BaseView
import com.brilatix.core.services.LocalizedStringsProvider
import com.brilatix.entities.homecontent.PreloadedHomeData
import com.brilatix.modules.signup.congrats.contract.CongratsContract
import com.brilatix.services.BuildingsPublicRepository
import com.brilatix.services.ThemeRepository
import com.brilatix.services.TrackRepository
import com.brilatix.services.UserInfoRepository
import com.brilatix.utils.tokenprovider.TokenProvider
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.firstOrNull
import timber.log.Timber

class CongratsPresenter @Inject constructor(
    private val router: CongratsContract.Router,
    private val localizationProvider: LocalizedStringsProvider,
    private val sharedPreferences: SharedPreferences,
    private val tokenProvider: TokenProvider,
    private val userInfoRepository: UserInfoRepository,
    private val themeRepository: ThemeRepository,
    private val buildingsPublicRepository: BuildingsPublicRepository,
    trackRepository: TrackRepository,
    @param:DefaultCoroutineScope private val coroutineScope: CoroutineScope,
    @param:DefaultDispatchersProvider dispatchersProvider: DispatchersProvider
) : CommonPresenter(coroutineScope, dispatchersProvider, trackRepository), CongratsContract.Presenter {

    private var view: CongratsContract.View? = null

    override fun <VT : BaseView> bindView(view: VT) {
        // The cast throws ClassCastException unless the view implements CongratsContract.View.
        this.view = view as CongratsContract.View
    }

    override fun unbindView() {
        view = null
    }


    override fun handleGoClick() {
        view?.showLoading()
        launchCoroutine {
            try {
                // firstOrNull keeps collecting until an emission has data and is not LOADING. If
                // the flow completes without one, userInfo is null.
                val userInfo = userInfoRepository.loadUserInfo()
                    .firstOrNull { it.data != null && it.status != Status.LOADING }
                    ?.data


                // Without user info, the theme is requested with an empty building uuid.
                val theme = themeRepository.loadTheme(userInfo?.defaultBuildingUuid ?: "")
                    .firstOrNull { it.data != null && it.status != Status.LOADING }?.data

                // Stricter than the two loads above: only a SUCCESS emission with data counts, so
                // cached LOADING data is ignored.
                val buildings = buildingsPublicRepository
                    .loadBuildings()
                    .firstOrNull { it.status == Status.SUCCESS && it.data != null }
                    ?.data

                buildingsPublicRepository.updateDefaultBuildingUuid(userInfo?.defaultBuildingUuid ?: "", false)

                // The view is touched only on the main thread.
                inMain {
                    view?.loadThemeImages(theme, PreloadedHomeData(userInfo, buildings, theme))
                }

            } catch (exception: Throwable) {

                Timber.e(exception, "Unable to load initial data")

                // On failure, the main screen opens with no images or preloaded data.
                inMain {
                    openMainAppScreen(null, null, null)
                }
            }
        }
    }

    override fun handleNavigationBack() {
        tokenProvider.clear()
        // The stored sign-in email is kept and passed to login, or null if none was saved.
        sharedPreferences.edit().remove("is_user_authorized_via_sso").apply()
        router.goToLogin(sharedPreferences.getString("signin_email", null))
    }

    override fun loadLocalization(keys: List<String>?) {
        // Null keys request nothing.
        keys?.let {
            localizationProvider.getValues(it) { localizationMap ->
                view?.setLocalization(localizationMap)
            }
        }
    }

    override fun onViewCreated() {
        loadLocalization(view?.getLocalizationKeys())
        onScreenLoaded(TrackScreensV2.AUTH_CONGRATULATIONS)
    }

    override fun onViewDestroyed() = Unit

    /**
     * All three parameters are ignored. Removing the email here means a later back-to-login gets
     * null.
     */
    override fun openMainAppScreen(backgroundBitmap: Bitmap?, logoBitmap: Bitmap?, preloadedHomeData: PreloadedHomeData?) {
        sharedPreferences.edit().remove("signin_email").apply()
        router.goToMainActivity()
        // Ends the loading shown when Go was clicked.
        view?.hideLoading()
    }
}
