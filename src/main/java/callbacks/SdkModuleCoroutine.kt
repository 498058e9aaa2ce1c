package callbacks

import com.brilatix.modules.updatepassword.presenter.UpdatePasswordPresenter

/**
 * Receives the localized message shown when the new password is not valid (HTTP 422) and puts it in the
 * update-password screen's error line.
 */
class SdkModuleCoroutine(private val presenter: UpdatePasswordPresenter) : (String) -> Unit {
    override fun invoke(message: String) {
        presenter.view?.showNewPasswordAlreadyUsedError(message)
    }
}
