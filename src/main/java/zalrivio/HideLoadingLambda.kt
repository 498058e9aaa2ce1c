/*
 * Hides the presenter view's loading state when run.
 */
package zalrivio

import com.brilatix.modules.zalrivio.create.presenter.WelteLinCreatePostPresenter
import kotlinx.coroutines.CoroutineScope

class HideLoadingLambda(
    private val presenter: WelteLinCreatePostPresenter
) : suspend (CoroutineScope) -> Unit? {

    override suspend fun invoke(scope: CoroutineScope): Unit? {
        // Gives null when no view is attached and Unit otherwise.
        return presenter.view?.hideLoading()
    }
}
