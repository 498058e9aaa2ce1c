/*
 * Fetches home content through the presenter and wraps the result or failure in a Resource.
 */
package app.coroutines

import com.brilatix.core.data.repository.Resource
import com.brilatix.modules.home.presenter.HomePresenter

private suspend fun HomeFeedLoader(presenter: HomePresenter, query: String): Resource<Any> = try {
    Resource.success(
        presenter.loadHomeContent(query, 10, 0, 4, 0)
    )
} catch (ex: Throwable) {
    // Any throwable ends up here, cancellation included.
    Resource.error(ex, null)
}
