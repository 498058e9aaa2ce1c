/*
 * Drives the reset-password screen: once a view is bound, localization is requested when the view
 * is created, and a Next click sends the code, email and new password to the repository in a
 * coroutine. Success leads to the congratulations screen; failure shows a no-internet dialog or,
 * for a 409 reply, the server's message about a reused password. The view reference is held until
 * unbindView clears it.
 */
package com.brilatix.modules.forgotpassword.password.presenter

import android.content.Context
import com.brilatix.app.data.userinfo.entities.PasswordHasBeenUsedError
import com.brilatix.core.data.repository.coroutines.DefaultCoroutineScope
import com.brilatix.core.data.repository.coroutines.DefaultDispatchersProvider
import com.brilatix.core.data.repository.coroutines.DispatchersProvider
import com.brilatix.core.modules.presenter.CommonPresenter
import com.brilatix.core.modules.view.BaseView
import com.brilatix.core.services.LocalizedStringsProvider
import com.brilatix.core.utils.extensions.hasConnection
import com.brilatix.entities.forgotpassword.ForgotPasswordRequestEntity
import com.brilatix.modules.forgotpassword.password.contract.ResetPasswordContract
import com.brilatix.services.ForgotPasswordRepository
import com.brilatix.services.TrackRepository
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import retrofit2.HttpException
import timber.log.Timber

class ResetPasswordPresenter @Inject constructor(
    private val context: Context,
    private val router: ResetPasswordContract.Router,
    private val forgotPasswordRepository: ForgotPasswordRepository,
    private val localizationProvider: LocalizedStringsProvider,
    trackRepository: TrackRepository,
    @DefaultCoroutineScope private val defaultCoroutinesScope: CoroutineScope,
    @DefaultDispatchersProvider private val defaultDispatchersProvider: DispatchersProvider
) : CommonPresenter(defaultCoroutinesScope, defaultDispatchersProvider, trackRepository), ResetPasswordContract.Presenter {

    /**
     * Nullable, so view calls made after unbindView are skipped instead of reaching a destroyed
     * view.
     */
    private var view: ResetPasswordContract.View? = null

    private fun handleError(exception: HttpException) {
        try {
            val errorJsonAdapter: JsonAdapter<PasswordHasBeenUsedError> = Moshi.Builder().build().adapter(PasswordHasBeenUsedError::class.java)
            // A missing response or body gives null; a syntax error in the body raises an
            // IOException that is logged below.
            val errorResponse = exception.response()?.errorBody()?.source()?.let { errorJsonAdapter.fromJson(it) }
            // Only a non-blank nested message is shown, which is what makes the two !! below hold.
            if (!errorResponse?.message?.message.isNullOrBlank()) {
                view?.showNewPasswordAlreadyUsedError(errorResponse?.message!!.message!!)
            }
        } catch (e: IOException) {
            Timber.e(e)
        }
    }

    override fun <T : BaseView> bindView(view: T) {
        // The cast throws ClassCastException if a view of another type is bound.
        this.view = view as ResetPasswordContract.View
    }

    override fun handleNextClick(email: String, code: Int, newPassword: String) {
        launchCoroutine {
            try {
                forgotPasswordRepository.resetPassword(ForgotPasswordRequestEntity(code, email, newPassword))
                // Reached only if resetPassword returned without throwing.
                router.goToCongratsScreen()
            } catch (exception: Throwable) {
                inMain {
                    // Connectivity is checked first, so a 409 received while offline shows the
                    // no-internet dialog instead of the message; any other error shows nothing and
                    // is only logged.
                    if (!context.hasConnection()) {
                        view?.showNoInternetDialog()
                    } else if (exception is HttpException && exception.code() == 409) {
                        handleError(exception)
                    }
                }
                Timber.e(exception, "Unable to reset password")
            }
        }
    }

    override fun handleUrl(url: String) {
        router.openUrl(url)
    }

    override fun loadLocalization(keys: List<String>?) {
        // Null keys skip the request; the provider's callback passes the values to the view only
        // if one is still bound.
        keys?.let { localizationProvider.getValues(it) { data -> view?.setLocalization(data) } }
    }

    override fun onViewDestroyed() {}

    override fun onViewCreated() {
        // With no view bound, the key list is null and loadLocalization does nothing.
        loadLocalization(view?.getLocalizationKeys())
    }

    override fun unbindView() {
        // Results of a pending reset then reach no view, though the router call on success still
        // runs.
        view = null
    }
}
