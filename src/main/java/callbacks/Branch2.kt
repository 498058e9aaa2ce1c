package callbacks

import com.brilatix.modules.updatepassword.presenter.UpdatePasswordPresenter

/**
 * Shows the localized generic input error (any other HTTP error) under the new password.
 */
class Branch2(private val presenter: UpdatePasswordPresenter) : (String) -> Unit {

    override fun invoke(text: String) {
        presenter.view?.showNewPasswordAlreadyUsedError(text)
    }
}
