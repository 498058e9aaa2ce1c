/*
 * Drives the update-password screen. It runs the repository call in a coroutine started by
 * CommonPresenter and returns through inMain to update the bound view. HTTP error codes become
 * localized messages through callback objects. bindView must come before the other calls, and
 * unbindView clears the view. Every view access is null-safe, so results that arrive after
 * unbinding are dropped. onViewCreated requests the view's localization keys, then records the
 * screen load.
 */
package com.brilatix.modules.updatepassword.presenter

import callbacks.GenericInputErrorCallback
import callbacks.PasswordReusedCallback
import callbacks.NewPasswordInvalidCallback
import callbacks.CurrentPasswordInvalidCallback
import com.brilatix.core.data.repository.coroutines.DefaultCoroutineScope
import com.brilatix.core.data.repository.coroutines.DefaultDispatchersProvider
import com.brilatix.core.data.repository.coroutines.DispatchersProvider
import com.brilatix.core.entities.track.v2.TrackScreensV2
import com.brilatix.core.modules.presenter.CommonPresenter
import com.brilatix.core.modules.view.BaseView
import com.brilatix.core.services.LocalizedStringsProvider
import com.brilatix.modules.updatepassword.contract.UpdatePasswordContract
import com.brilatix.services.TrackRepository
import com.brilatix.services.UserInfoRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import retrofit2.HttpException
import timber.log.Timber

class UpdatePasswordPresenter @Inject constructor(
    private val userInfoRepository: UserInfoRepository,
    private val localizationProvider: LocalizedStringsProvider,
    trackRepository: TrackRepository,
    @DefaultCoroutineScope private val defaultCoroutinesScope: CoroutineScope,
    @DefaultDispatchersProvider private val defaultDispatchersProvider: DispatchersProvider,
) : CommonPresenter(defaultCoroutinesScope, defaultDispatchersProvider, trackRepository), UpdatePasswordContract.Presenter {

    internal var view: UpdatePasswordContract.View? = null

    override fun <ViewType : BaseView> bindView(view: ViewType) {
        // This cast is unchecked, so binding a view that does not implement
        // UpdatePasswordContract.View throws ClassCastException.
        this.view = view as UpdatePasswordContract.View
    }

    override fun unbindView() {
        view = null
    }

    /**
     * Loading is shown first, and both the success and failure branches hide it inside inMain
     * before reporting.
     */
    override fun handleUpdatePasswordClick(password: String, newPassword: String) {
        view?.showLoading()

        launchCoroutine {
            try {
                // The user id is fetched inside the same try, so a failure there also takes the
                // error path.
                val result = userInfoRepository.updatePassword(userInfoRepository.getUserId(), password, newPassword)
                inMain {
                    view?.hideLoading()
                    view?.onPasswordUpdateSuccess(result)
                }
            } catch (ex: Throwable) {
                Timber.e(ex, "Unable to update password")
                inMain {
                    view?.hideLoading()
                    handleError(ex)
                }
            }
        }
    }

    private fun handleError(ex: Throwable) {
        // The specific status checks must come before the generic HttpException branch, or 406,
        // 409 and 422 would all get the generic message. For example, a 409 response resolves the
        // reused-password string and passes it to PasswordReusedCallback. Errors that are not
        // HttpException, such as an IOException, skip localization and go straight to
        // onPasswordUpdateError.
        when {
            ex is HttpException && ex.code() == 406 ->
                localizationProvider.getValue("password_current_password_not_valid", CurrentPasswordInvalidCallback(this))
            ex is HttpException && ex.code() == 409 ->
                localizationProvider.getValue(
                    "password_enter_new_password_old_password_cant_reused",
                    PasswordReusedCallback(this)
                )
            ex is HttpException && ex.code() == 422 ->
                localizationProvider.getValue("password_new_password_not_valid", NewPasswordInvalidCallback(this))
            ex is HttpException -> localizationProvider.getValue("Valid_input", GenericInputErrorCallback(this))
            else -> view?.onPasswordUpdateError()
        }
    }

    override fun loadLocalization(keys: List<String>?) {
        // A null key list skips the lookup, so setLocalization is not called.
        keys?.let {
            localizationProvider.getValues(it) { data ->
                view?.setLocalization(data)
            }
        }
    }

    override fun onViewCreated() {
        loadLocalization(view?.getLocalizationKeys())
        onScreenLoaded(TrackScreensV2.UPDATE_PASSWORD)
    }

    override fun onViewDestroyed() {
        // nothing
    }
}
