/*
 * Loads one page of home content for a given category name and type from the presenter's
 * repository, wrapped by emitFlow.
 */
package spotlight.presenter.flows

import com.brilatix.core.utils.extensions.emitFlow
import com.brilatix.modules.spotlight.presenter.SpotlightPresenter

class ContentForCategoryLambda(
    private val presenter: SpotlightPresenter, private val categoryName: String,
    private val categoryType: String
) {
    suspend operator fun invoke(offset: Int) =
        emitFlow {
            // Each page holds 25 items and starts at offset times 25, so offset 1 starts at item
            // 25 and offset 3 at item 75.
            presenter.homeScreenContentRepository.loadHomeContentForCategory(
                categoryName,
                categoryType,
                25,
                offset * 25
            )
        }
}
