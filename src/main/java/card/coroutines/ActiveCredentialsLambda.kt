/*
 * Wraps the presenter's active-credentials handling in a no-argument callback object, for code
 * that expects a () -> Unit.
 */
package card.coroutines

import com.brilatix.mobileaccess.modules.card.presenter.CardPresenter

class ActiveCredentialsLambda(private val presenter: CardPresenter) : () -> Unit {

    override fun invoke() {
        presenter.handleActiveCredentials()
    }
}
