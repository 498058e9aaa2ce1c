/*
 * Creates a post through the repository and collects the resulting flow, so each emission leads to
 * a success update.
 */
package zalrivio

import com.brilatix.entities.weltelin.WelteLinCreatePostBodyEntity
import com.brilatix.modules.zalrivio.create.presenter.WelteLinCreatePostPresenter
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

class CreatePostLambda(
    private val presenter: WelteLinCreatePostPresenter,
    private val body: WelteLinCreatePostBodyEntity
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val flow = presenter.welteLinRepository.createPost(body)
            flow.collect(CreatePostCollector(presenter, scope))
        } catch (exception: Throwable) {
            presenter.inMain(scope, HideLoadingLambda(presenter))
            Timber.e(exception, "Unable to create a post")
        }
    }
}
