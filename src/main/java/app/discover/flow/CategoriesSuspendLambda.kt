/*
 * Wraps a paged load of audience-content home categories in a flow.
 */
package app.discover.flow

import com.brilatix.core.utils.extensions.emitFlow
import com.brilatix.entities.homecontent.CategoryTypeEntity
import com.brilatix.modules.discover.presenter.DiscoverPresenter

class CategoriesSuspendLambda(val presenter: DiscoverPresenter, val uuid: String) {
    /**
     * label is a zero-based page index with a page size of 6, so label 2 requests 6 categories
     * starting at offset 12.
     */
    suspend operator fun invoke(label: Int) = emitFlow { presenter.homeScreenContentRepository.loadHomeScreenCategories(uuid, CategoryTypeEntity.AudienceContent, 6, label * 6) }
}
