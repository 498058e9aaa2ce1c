package callbacks

import com.brilatix.modules.updatepassword.presenter.UpdatePasswordPresenter

/**
 * Receives the localized message shown when the new password was used before (HTTP 409) and puts it in the
 * update-password screen's error line.
 */
class PasswordReusedCallback(private val presenter: UpdatePasswordPresenter) : (String) -> Unit {
    override fun invoke(message: String) {
        presenter.view?.showNewPasswordAlreadyUsedError(message)
    }
}
