package callbacks

import com.brilatix.modules.updatepassword.presenter.UpdatePasswordPresenter

/**
 * Shows the localized "current password not valid" text (HTTP 406) under the new password.
 */
class SetUserUuidCoroutine(private val presenter: UpdatePasswordPresenter) : (String) -> Unit {

    override fun invoke(text: String) {
        presenter.view?.showNewPasswordAlreadyUsedError(text)
    }
}
