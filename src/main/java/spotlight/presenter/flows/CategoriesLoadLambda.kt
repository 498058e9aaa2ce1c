/*
 * Loads one page of secondary-content categories for a single category name from the presenter's
 * repository, wrapped by emitFlow.
 */
package spotlight.presenter.flows

import com.brilatix.core.utils.extensions.emitFlow
import com.brilatix.entities.homecontent.CategoryTypeEntity
import com.brilatix.modules.spotlight.presenter.SpotlightPresenter

class CategoriesLoadLambda(private val presenter: SpotlightPresenter, private val categoryName: String) {
    suspend operator fun invoke(offset: Int) =
        emitFlow {
            // Each page holds 6 items and starts at offset times 6, so offset 0 covers items 0 to
            // 5 and offset 2 starts at 12.
            presenter.homeScreenContentRepository.loadHomeScreenCategories(
                categoryName,
                CategoryTypeEntity.SecondaryContent,
                6,
                offset * 6
            )
        }
}
