/*
 * Ends a successful post creation by hiding loading and then showing the success dialog.
 */
package zalrivio

import com.brilatix.modules.zalrivio.create.presenter.WelteLinCreatePostPresenter
import kotlinx.coroutines.CoroutineScope

class PostCreatedLambda(
    private val presenter: WelteLinCreatePostPresenter
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // When no view is attached, both calls are skipped.
        presenter.view?.hideLoading()
        presenter.view?.showSuccessDialog()
    }
}
