/*
 * Loads amenity categories for the default building and sends each outcome to the presenter's view
 * through presenter.inMain. Each emitted resource goes to CategoriesResultHandler. A failure in
 * the category flow clears the list, and an AmenitiesAllEntitiesException also sets loadEnabled to
 * false. If the default building cannot be fetched, the list is cleared as well.
 */
package app.amenities.presenter

import com.brilatix.app.data.amenities.repositories.AmenitiesRepositoryImpl
import com.brilatix.core.data.repository.Resource
import com.brilatix.entities.amenities.AmenityCategoryEntity
import com.brilatix.modules.amenities.presenter.AmenitiesPresenter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class LoadCategoriesTask(
    private val presenter: AmenitiesPresenter,
    private val categoryId: Int,
) {

    suspend fun execute(recipient: CoroutineScope) {
        // Failures while handling a load error fall through to the building error path.
        try {
            val defaultBuilding = presenter.buildingsPublicRepository.getDefaultBuilding()

            try {
                presenter.amenitiesRepository.loadAmenitiesByCategory(
                    defaultBuilding.uuid ?: "",
                    categoryId,
                ).collect(CategoriesFlowCollector(presenter, recipient))
            } catch (throwable: Throwable) {
                // The view is cleared before the exception is classified, so every flow failure
                // empties the list whatever its type.
                presenter.inMain(recipient) { EmptyCategoriesOnError(presenter).execute() }
                when (throwable) {
                    is AmenitiesRepositoryImpl.AmenitiesAllEntitiesException -> {
                        // Turns off further loading on the presenter; other errors are only
                        // logged.
                        presenter.loadEnabled = false
                    }

                    else -> Timber.e(throwable, "Unable to load amenities")
                }
            }
        } catch (throwable: Throwable) {
            Timber.e(throwable, "Unable to get default building")
            presenter.inMain(recipient) { EmptyCategoriesOnBuildingError(presenter).execute() }
        }
    }

    class CategoriesFlowCollector(
        private val presenter: AmenitiesPresenter,
        private val recipient: CoroutineScope,
    ) : FlowCollector<Resource<List<AmenityCategoryEntity>>> {
        /**
         * Called once per flow emission, and each value gets its own handler.
         */
        override suspend fun emit(value: Resource<List<AmenityCategoryEntity>>) {
            presenter.inMain(recipient) { CategoriesResultHandler(recipient, value, presenter).execute() }
        }
    }

    class EmptyCategoriesOnError(private val presenter: AmenitiesPresenter) {
        fun execute() {
            presenter.view?.hideLoading()

            presenter.view?.setCategories(emptyList())
        }
    }

    /**
     * Has the same view effect as EmptyCategoriesOnError, but is kept as a separate type for the
     * building-lookup failure.
     */
    class EmptyCategoriesOnBuildingError(private val presenter: AmenitiesPresenter) {
        fun execute() {
            presenter.view?.hideLoading()

            presenter.view?.setCategories(emptyList())
        }
    }
}
