/*
 * Drives a privacy and security settings screen by binding an optional view, fetching localized
 * strings for it, and turning each user action into either a router call or a background
 * coroutine. Clear cache and delete account first open a localized confirmation sheet, and its
 * confirm callback runs the matching Confirmed handler. Those handlers work through the auth and
 * user repositories, the MAC manager, the token provider, shared preferences and the two SDK
 * fields in a fixed order. The view is nullable throughout, so every view call is a safe call that
 * does nothing once unbindView has run.
 */
package com.brilatix.modules.privacysecurity.presenter

import android.content.Context
import android.content.SharedPreferences
import com.brilatix.core.data.repository.coroutines.DefaultCoroutineScope
import com.brilatix.core.data.repository.coroutines.DefaultDispatchersProvider
import com.brilatix.core.data.repository.coroutines.DispatchersProvider
import com.brilatix.core.modules.presenter.CommonPresenter
import com.brilatix.core.modules.primarycolorprovider.PrimaryColorProvider
import com.brilatix.core.modules.view.BaseView
import com.brilatix.core.services.LocalizedStringsProvider
import com.brilatix.macmanager.data.MACInterface
import com.brilatix.modules.confirmationbottomsheet.v2.view.ConfirmationBottomSheetV2
import com.brilatix.modules.privacysecurity.contract.PrivacySecurityContract
import com.brilatix.services.AuthRepository
import com.brilatix.services.TrackRepository
import com.brilatix.services.UserInfoRepository
import com.brilatix.utils.tokenprovider.TokenProvider
import com.dallanex.kastlecontroller.DallanexInterface
import com.zalmelia.swiftconnectcontroller.SCInterface
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect
import timber.log.Timber

class PrivacySecurityPresenter @Inject constructor(
    internal val context: Context,
    internal val router: PrivacySecurityContract.Router,
    internal val authRepository: AuthRepository,
    private val userInfoRepository: UserInfoRepository,
    internal val sharedPreferences: SharedPreferences,
    private val localizationProvider: LocalizedStringsProvider,
    internal val macManager: MACInterface,
    internal val tokenProvider: TokenProvider,
    internal val dallanexSdk: DallanexInterface,
    internal val zalmeLiaSdk: SCInterface,
    private val colorProvider: PrimaryColorProvider,
    trackRepository: TrackRepository,
    @DefaultCoroutineScope private val defaultCoroutinesScope: CoroutineScope,
    @DefaultDispatchersProvider private val defaultDispatchersProvider: DispatchersProvider
) : CommonPresenter(defaultCoroutinesScope, defaultDispatchersProvider, trackRepository), PrivacySecurityContract.Presenter {

    /**
     * Set only by bindView and cleared by unbindView.
     */
    internal var view: PrivacySecurityContract.View? = null

    override fun <ViewType : BaseView> bindView(view: ViewType) {
        // A view that does not implement the contract is stored as null by the safe cast, so the
        // presenter ignores it rather than throwing.
        this.view = view as? PrivacySecurityContract.View
    }

    override fun onViewDestroyed() {}

    override fun unbindView() {
        this.view = null
    }

    override fun onViewCreated() {
        // Needs bindView to have run first; with no view the keys are null and loadLocalization
        // does nothing.
        loadLocalization(view?.getLocalizationKeys())
    }

    override fun handleUpdatePasswordClick() {
        router.openUpdatePassword()
    }

    internal fun handleLogoutClick() {
        // Loading is shown here but never hidden by this method, and the logout result is not
        // handled.
        view?.showLoading()
        launchCoroutine {
            authRepository.logout()
        }
    }

    override fun handleClearCacheClick() {
        // All four strings come from one lookup; a missing key becomes an empty string through
        // orEmpty, so the modal still opens with blank text.
        localizationProvider.getValues(
            keys = listOf(
                "privacy_alert_Clear_cache",
                "privacy_clear_cache_message",
                "privacy_Clear_cache",
                "privacy_Back_to_settings"
            )
        ) { values ->
            router.openConfirmationModal(
                title = values["privacy_alert_Clear_cache"].orEmpty(),
                message = values["privacy_clear_cache_message"].orEmpty(),
                positiveText = values["privacy_Clear_cache"].orEmpty(),
                negativeText = values["privacy_Back_to_settings"].orEmpty(),
                positiveButtonColor = colorProvider.getPrimaryColor(sharedPreferences, context),
                iconResId = com.brilatix.R.drawable.ic_confirmation_v2_clear_cache,
                listener = object : ConfirmationBottomSheetV2.ConfirmationBottomSheetV2Listener {
                    override fun onCancel() {}
                    // Only confirming does anything; cancelling just closes the sheet.
                    override fun onConfirm() = handleClearCacheConfirmed()
                }
            )
        }
    }

    override fun handleClearCacheConfirmed() {
        launchCoroutine {
            try {
                // The SDK calls run once per emission of this flow, so two emissions log out twice
                // and an empty flow never logs out. Any exception, including one thrown by the SDK
                // calls, is only logged.
                macManager.clearActiveCredentials().collect {
                    inMain {
                        dallanexSdk.logout()
                        zalmeLiaSdk.clearUser()
                    }
                }
            } catch (e: Throwable) {
                Timber.e(e, "Unable to clear the cache")
            }
        }
    }

    override fun handleDeleteAccountConfirmed() {
        view?.showLoading()
        launchCoroutine {
            try {
                // The steps run in sequence, and a throw skips everything after it; a failing
                // deleteCurrentUser, for example, leaves the session, MAC user, token and SSO flag
                // untouched.
                userInfoRepository.deleteCurrentUser()
                authRepository.logout()
                // collect with no action drains the flow only so the coroutine waits until
                // clearing has finished.
                macManager.clearUser().collect()
                tokenProvider.token = ""
                // apply writes the removal to disk asynchronously, but the in-memory preferences
                // change at once.
                sharedPreferences.edit().remove("is_user_authorized_via_sso").apply()
                // Reuses the clear-cache path to log out of the Dallanex and ZalmeLia SDKs. On
                // success the loading indicator is never hidden here.
                inMain {
                    handleClearCacheConfirmed()
                }
            } catch (e: Throwable) {
                Timber.e(e, "Unable to delete account")
                // This failure path is the only place where the delete flow hides its loading
                // indicator.
                inMain {
                    view?.hideLoading()
                }
            }
        }
    }

    override fun handleDeleteMyAccountClick() {
        localizationProvider.getValues(
            keys = listOf(
                "privacy_alert_Delete_account",
                "privacy_Delete_my_account",
                "privacy_delete_account_message",
                "privacy_Keep_account_go_back"
            )
        ) { values ->
            router.openConfirmationModal(
                title = values["privacy_alert_Delete_account"].orEmpty(),
                message = values["privacy_delete_account_message"].orEmpty(),
                positiveText = values["privacy_Delete_my_account"].orEmpty(),
                negativeText = values["privacy_Keep_account_go_back"].orEmpty(),
                positiveButtonColor = context.getColor(com.brilatix.R.color.admin_pink),
                iconResId = com.brilatix.R.drawable.ic_confirmation_v2_delete_account,
                listener = object : ConfirmationBottomSheetV2.ConfirmationBottomSheetV2Listener {
                    override fun onCancel() {}
                    override fun onConfirm() = handleDeleteAccountConfirmed()
                }
            )
        }
    }

    override fun handleRequestMyDataClick() {
        // The localized string is passed to the router together with the fixed policy address.
        localizationProvider.getValue(key = "settings_Request_Data") {
            router.openRequestYourData("https://www.privacy.example/privacy-policy/", it)
        }
    }

    override fun loadLocalization(keys: List<String>?) {
        // The returned map reaches the view only if one is still bound when the callback fires.
        keys?.let { localizationKeys ->
            localizationProvider.getValues(localizationKeys) {
                view?.setLocalization(it)
            }
        }
    }
}
