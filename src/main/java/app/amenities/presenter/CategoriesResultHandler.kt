/*
 * Applies one emitted category resource to the presenter's view. A missing payload only hides
 * loading; a successful payload is shown and then loading is hidden.
 */
package app.amenities.presenter

import com.brilatix.core.data.repository.Resource
import com.brilatix.core.data.repository.Status
import com.brilatix.entities.amenities.AmenityCategoryEntity
import com.brilatix.modules.amenities.presenter.AmenitiesPresenter
import kotlinx.coroutines.CoroutineScope

class CategoriesResultHandler(
    private val scope: CoroutineScope,
    private val resource: Resource<List<AmenityCategoryEntity>>,
    private val presenter: AmenitiesPresenter,
) {

    fun execute() {
        val data = resource.data
        if (data == null) {
            presenter.view?.hideLoading()
            return
        }

        // Any other status that carries data leaves the view untouched.
        if (resource.status == Status.SUCCESS) {
            presenter.view?.setCategories(data)
            presenter.view?.hideLoading()
        }
    }
}
