package callbacks

import com.brilatix.modules.updatepassword.presenter.UpdatePasswordPresenter

/**
 * Receives the localized message shown when the current password was not accepted (HTTP 406) and puts it in the
 * update-password screen's error line.
 */
class SetUserUuidCoroutine(private val presenter: UpdatePasswordPresenter) : (String) -> Unit {
    override fun invoke(message: String) {
        presenter.view?.showNewPasswordAlreadyUsedError(message)
    }
}
