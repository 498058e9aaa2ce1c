/*
 * Reads the primary building from the presenter's repository and hands it to the view on the main
 * scope.
 */
package app.profile.loaders

import com.brilatix.modules.profile.v1.presenter.ProfileV1Presenter
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

class PrimaryBuildingLoader(
    private val presenter: ProfileV1Presenter,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        try {
            val building = presenter.buildingsPublicRepository.getPrimaryBuilding()
            presenter.inMain(coroutineScope) {
                presenter.view?.setDefaultBuilding(building)
            }
        } catch (t: Throwable) {
            // A failure is only logged, and the view is left unchanged.
            Timber.e(t, "Unable to load primary building")
        }
    }
}
