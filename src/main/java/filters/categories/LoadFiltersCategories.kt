/*
 * Loads audience-content categories for the default building and passes them to the presenter's
 * view through presenter.inMain, hiding loading whether the requests succeed or throw.
 */
package filters.categories

import com.brilatix.entities.homecontent.CategoryTypeEntity
import com.brilatix.modules.filters.presenter.FiltersPresenter
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

class LoadFiltersCategories(
    private val presenter: FiltersPresenter
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        try {
            val building = presenter.buildingsPublicRepository.getDefaultBuilding()
            // A null building uuid is sent as an empty string rather than failing.
            val categories = presenter.homeScreenContentRepository
                .loadHomeScreenCategories(
                    building.uuid.orEmpty(),
                    CategoryTypeEntity.AudienceContent
                )
            presenter.inMain(scope) {
                presenter.view?.hideLoading()
                presenter.view?.setFiltersItems(categories)
            }
        } catch (e: Throwable) {
            // A Throwable from either repository call lands here, so the view hides loading but
            // gets no items.
            Timber.e(e, "Can't load categories")
            presenter.inMain(scope) {
                presenter.view?.hideLoading()
            }
        }
    }
}
