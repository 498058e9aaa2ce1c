/*
 * Runs the settings screen. It loads localized strings into the bound view, builds a header from
 * the stored environment or farm selection, and turns clicks into router navigation. Logout,
 * account deletion and cache clearing run in coroutines started by CommonPresenter's
 * launchCoroutine, and return to the main thread through inMain before touching the view. The view
 * lives in a nullable field set by bindView and cleared by unbindView, so every view call is
 * skipped while nothing is bound. Delete account and clear cache both open the same router
 * confirmation modal, and the listener passed in gets the user's answer.
 */
package com.brilatix.modules.settings.presenter

import android.content.Context
import android.content.SharedPreferences

import com.brilatix.core.data.repository.coroutines.DefaultCoroutineScope
import com.brilatix.core.data.repository.coroutines.DefaultDispatchersProvider
import com.brilatix.core.data.repository.coroutines.DispatchersProvider
import com.brilatix.core.entities.track.v2.TrackScreensV2
import com.brilatix.core.modules.presenter.CommonPresenter
import com.brilatix.core.modules.view.BaseView
import com.brilatix.core.services.LocalizedStringsProvider
import com.brilatix.core.utils.extensions.getSelectedLanguage
import com.brilatix.entities.farm.EnvironmentEntity
import com.brilatix.entities.farm.FarmEntity
import com.brilatix.macmanager.data.MACInterface
import com.brilatix.modules.confirmationbottomsheet.v1.view.ConfirmationBottomSheetV1
import com.brilatix.modules.settings.contract.SettingsContract
import com.brilatix.services.AuthRepository
import com.brilatix.services.TrackRepository
import com.brilatix.services.UserInfoRepository
import com.brilatix.utils.tokenprovider.TokenProvider
import com.dallanex.kastlecontroller.DallanexInterface
import com.zalmelia.swiftconnectcontroller.SCInterface

import android.support.v4.media.session.StringBuilderFactory

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect

import timber.log.Timber

class SettingsPresenter @Inject constructor(
    internal val context: Context,
    private val router: SettingsContract.Router,
    private val authRepository: AuthRepository,
    private val userInfoRepository: UserInfoRepository,
    private val sharedPreferences: SharedPreferences,
    private val localizationProvider: LocalizedStringsProvider,
    private val macManager: MACInterface,
    private val tokenProvider: TokenProvider,
    internal val dallanexSdk: DallanexInterface,
    internal val zalmeLiaSdk: SCInterface,
    trackRepository: TrackRepository,
    @DefaultCoroutineScope private val defaultCoroutinesScope: CoroutineScope,
    @DefaultDispatchersProvider private val defaultDispatchersProvider: DispatchersProvider
) : CommonPresenter(defaultCoroutinesScope, defaultDispatchersProvider, trackRepository), SettingsContract.Presenter {
    /**
     * Set only by bindView and cleared by unbindView, so calls that finish after unbinding update
     * nothing.
     */
    private var view: SettingsContract.View? = null

    override fun onViewCreated() {
        // With no bound view the keys are null and loadLocalization does nothing, so bindView must
        // come before onViewCreated.
        loadLocalization(view?.getLocalizationKeys())
        onScreenLoaded(TrackScreensV2.SETTINGS)
    }

    override fun onViewDestroyed() = Unit

    override fun <ViewType : BaseView> bindView(view: ViewType) {
        // A view that does not implement SettingsContract.View leaves the field null, which
        // silently turns off all view updates.
        this.view = view as? SettingsContract.View
    }

    override fun unbindView() {
        view = null
    }

    override fun loadLocalization(keys: List<String>?) {
        keys?.let {
            // Everything below runs inside the callback, so the header, version and language are
            // set only after the strings arrive.
            localizationProvider.getValues(keys) { localization ->
                view?.setLocalization(localization)
                // Both selections are stored as JSON strings under preference keys, and a missing
                // key yields null for that entity.
                val environment: EnvironmentEntity? = sharedPreferences.getString(KEY_SELECTED_ENVIRONMENT, null)
                    ?.let { StringBuilderFactory.fromJson(it, EnvironmentEntity::class.java) }
                val farm: FarmEntity? = sharedPreferences.getString(KEY_SELECTED_FARM, null)
                    ?.let { StringBuilderFactory.fromJson(it, FarmEntity::class.java) }

                val selectedFarmName = environment?.branch
                // The farm row is hidden only when both the farm description and the environment
                // branch are null or blank.
                if (farm?.description.isNullOrBlank() && selectedFarmName.isNullOrBlank()) {
                    view?.setFarmSelectedVisible(false)
                } else {
                    // The environment branch wins: branch "North" with farm "Main" gives the
                    // profile_environment_selected text plus "North", while a blank branch with
                    // farm "Main" gives the Farm_Selected text plus "Main".
                    val selectedFarmNameHeader = if (selectedFarmName.isNullOrBlank()) {
                        "${localization[KEY_FARM_SELECTED]} ${farm?.description}"
                    } else {
                        "${localization[KEY_ENVIRONMENT_SELECTED_FARM]} $selectedFarmName"
                    }
                    view?.setHeaderFarm(selectedFarmNameHeader)
                }

                // version name and version code of the build
                view?.setHeaderVersion("${localization[KEY_VERSION]} ${"%s.%d".format("23.06.27", 1693492109)}")

                // The language is pushed to the view only when one has been stored.
                val selectedLanguage = sharedPreferences.getSelectedLanguage()
                selectedLanguage?.let {
                    view?.setSelectedLanguage(it)
                }
            }
        }
    }

    override fun handleRequestYourDataClick(url: String, title: String) {
        router.openRequestYourData(url, title)
    }

    override fun handleUpdatePasswordClick() {
        router.openUpdatePassword()
    }

    override fun handleSelectLanguageClick() {
        router.openSelectLanguage()
    }

    override fun handleTermsClick() {
        // The title is looked up asynchronously, and the router opens the page only inside that
        // callback.
        localizationProvider.getValue(KEY_SETTINGS_TERMS_OF_SERVICE) { title ->
            router.openTermsService(TERMS_URL, title)
        }
    }

    override fun handlePrivacyPolicyClick() {
        localizationProvider.getValue(KEY_SETTINGS_PRIVACY_POLICY) { title ->
            router.openPrivacyPolicy(URL_PRIVACY_POLICY, title)
        }
    }

    override fun handleOpenSourceAttributionsClick() {
        router.openOssLicenses()
    }

    override fun handleLogoutClick() {
        // Loading is shown before the coroutine starts, and both the success and error branches
        // hide it again.
        view?.showLoading()
        launchCoroutine {
            try {
                // The server logout runs first, so if it throws, the local clearing below is
                // skipped and the user stays on this screen.
                authRepository.logout()
                Timber.d("logout succeed")
                // Calling collect runs the flow to completion, so the MAC user data is cleared
                // before the token is cleared.
                macManager.clearUser().collect()
                tokenProvider.clear()
                sharedPreferences.edit().remove(KEY_IS_USER_AUTHORIZED_VIA_SSO).apply()
                // Hiding the loader and navigating happen on the main thread, after all the
                // clearing steps have finished.
                inMain {
                    view?.hideLoading()
                    router.openAuthorization()
                }
            } catch (error: Throwable) {
                Timber.e(error, "logout error")
                inMain {
                    view?.hideLoading()
                }
            }
        }
    }

    override fun handleDeleteAccountConfirmed() {
        view?.showLoading()
        launchCoroutine {
            try {
                // Deletion comes before logout, so if it fails nothing else runs and the session
                // stays intact.
                userInfoRepository.deleteCurrentUser()
                authRepository.logout()
                macManager.clearUser().collect()
                // This path assigns the token directly, while logout calls clear().
                tokenProvider.token = ""
                sharedPreferences.edit().remove(KEY_IS_USER_AUTHORIZED_VIA_SSO).apply()
                inMain {
                    view?.hideLoading()
                    // Navigation does not happen here; it waits for handleAccountDeletedConfirmed,
                    // which the user triggers from this modal.
                    view?.showAccountDeletedConfirmationModal()
                }
            } catch (error: Throwable) {
                Timber.e(error, "Unable to delete account")
                inMain {
                    view?.hideLoading()
                }
            }
        }
    }

    override fun handleAccountDeletedConfirmed() {
        router.openAuthorization()
    }

    /**
     * This only forwards to the shared confirmation modal; the listener decides whether
     * handleDeleteAccountConfirmed follows.
     */
    override fun handleDeleteAccountClick(
        message: String,
        positiveText: String,
        negativeText: String,
        listener: ConfirmationBottomSheetV1.ConfirmationBottomSheetListener
    ) {
        router.openConfirmationModal(
            message,
            positiveText,
            negativeText,
            listener
        )
    }

    /**
     * It is the same forwarding as delete account, and the listener decides whether
     * handleClearCacheConfirmed follows.
     */
    override fun handleClearCacheClick(
        message: String,
        positiveText: String,
        negativeText: String,
        listener: ConfirmationBottomSheetV1.ConfirmationBottomSheetListener
    ) {
        router.openConfirmationModal(
            message,
            positiveText,
            negativeText,
            listener
        )
    }

    override fun handleClearCacheConfirmed() {
        launchCoroutine {
            try {
                // The confirmation modal is shown once for each value the flow emits, so if the
                // flow emits nothing, no modal appears.
                macManager.clearActiveCredentials().collect {
                    inMain {
                        view?.showClearCacheConfirmationModal()
                    }
                }
            } catch (error: Throwable) {
                // Failures are only logged, and since this path shows no loading indicator, the
                // user gets no feedback.
                Timber.e(error, "Unable to clear the cache")
            }
        }
    }

    /**
     * The KEY_SELECTED_* and SSO keys are SharedPreferences entries, and the remaining keys are
     * localization lookups.
     */
    companion object {
        private const val URL_PRIVACY_POLICY: String = "https://www.vendor.example/privacy-policy/"
        private const val TERMS_URL = "https://www.vendor.example/end-user-license-agreement/"

        private const val KEY_SELECTED_ENVIRONMENT = "selected_environment"
        private const val KEY_SELECTED_FARM = "selected_farm"
        private const val KEY_FARM_SELECTED = "Farm_Selected"
        private const val KEY_ENVIRONMENT_SELECTED_FARM = "profile_environment_selected"
        private const val KEY_VERSION = "Version"
        private const val KEY_SETTINGS_TERMS_OF_SERVICE = "settings_Terms_Of_Service"
        private const val KEY_SETTINGS_PRIVACY_POLICY = "settings_Privacy_Policy"
        private const val KEY_IS_USER_AUTHORIZED_VIA_SSO = "is_user_authorized_via_sso"
    }
}
