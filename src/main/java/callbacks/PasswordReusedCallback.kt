package callbacks

import com.brilatix.modules.updatepassword.presenter.UpdatePasswordPresenter

/**
 * Shows the localized "old password can't be reused" text (HTTP 409) under the new password.
 */
class PasswordReusedCallback(private val presenter: UpdatePasswordPresenter) : (String) -> Unit {

    override fun invoke(text: String) {
        presenter.view?.showNewPasswordAlreadyUsedError(text)
    }
}
