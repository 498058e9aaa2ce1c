package callbacks

import com.brilatix.modules.updatepassword.presenter.UpdatePasswordPresenter

/**
 * Shows the localized "new password not valid" text (HTTP 422) under the new password.
 */
class SdkModuleCoroutine(private val presenter: UpdatePasswordPresenter) : (String) -> Unit {

    override fun invoke(text: String) {
        presenter.view?.showNewPasswordAlreadyUsedError(text)
    }
}
