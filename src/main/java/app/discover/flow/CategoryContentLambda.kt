/*
 * Wraps a paged load of one category's home content in a flow.
 */
package app.discover.flow

import com.brilatix.core.utils.extensions.emitFlow
import com.brilatix.modules.discover.presenter.DiscoverPresenter

class CategoryContentLambda(val presenter: DiscoverPresenter, val uuid: String, val categoryId: String) {
    suspend operator fun invoke(label: Int) = emitFlow {
        // Pages hold 25 items, so label 3 asks for 25 items from offset 75.
        presenter.homeScreenContentRepository.loadHomeContentForCategory(uuid, categoryId, 25, label * 25)
    }
}
