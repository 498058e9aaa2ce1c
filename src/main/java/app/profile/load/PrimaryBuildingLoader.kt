/*
 * Loads the primary building from the presenter's repository and passes it to the view, logging
 * any failure instead of rethrowing it.
 */
package app.profile.load

import com.brilatix.modules.profile.v2.presenter.ProfileV2Presenter
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

class PrimaryBuildingLoader(private val presenter: ProfileV2Presenter) {

    suspend fun CoroutineScope.loadPrimaryBuilding() {
        try {
            val primaryBuilding = presenter.buildingsPublicRepository.getPrimaryBuilding()
            // The view call runs inside inMain with this scope; a null view skips the update.
            presenter.inMain(this) {
                presenter.view?.setDefaultBuilding(primaryBuilding)
            }
        } catch (e: Throwable) {
            Timber.e(e, "Unable to load primary building")
        }
    }
}
