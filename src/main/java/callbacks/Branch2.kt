package callbacks

import com.brilatix.modules.updatepassword.presenter.UpdatePasswordPresenter

/**
 * Receives the localized message shown when the request fails with any other HTTP error and puts it in the
 * update-password screen's error line.
 */
class Branch2(private val presenter: UpdatePasswordPresenter) : (String) -> Unit {
    override fun invoke(message: String) {
        presenter.view?.showNewPasswordAlreadyUsedError(message)
    }
}
