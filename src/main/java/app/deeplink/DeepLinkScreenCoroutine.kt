/*
 * Finds the default building's utility button that the deep link screen names and opens it on the
 * main thread with the given bundle.
 */
package app.deeplink

import android.os.Bundle
import com.brilatix.core.data.repository.Status
import com.brilatix.modules.main.entities.DeepLinkScreen
import com.brilatix.modules.main.presenter.MainPresenter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import timber.log.Timber

/** Opens the utility button of the default building that the deep link screen names. */
class DeepLinkScreenCoroutine(
    private val presenter: MainPresenter,
    private val screen: DeepLinkScreen,
    private val bundle: Bundle
) {

    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        try {
            // With no default building UUID there is nothing to look up, so the method returns
            // without any message.
            val buildingUuid = presenter.buildingsRepository.getDefaultBuilding().uuid ?: return

            // With this predicate, first suspends past LOADING emissions and takes the first
            // settled resource, whether it succeeded or failed.
            val resource = presenter.utilityButtonsRepository.loadUtilityButtons(buildingUuid).first {
                it.status != Status.LOADING
            }

            presenter.inMain(coroutineScope) {
                // Null data or no button with a matching name leaves the screen unchanged.
                resource.data
                    ?.firstOrNull { it.utilityName == screen.utilityButtonName }
                    ?.let { presenter.handleUtilityButtonDeepLinkScreen(it, bundle) }
            }
        } catch (e: Throwable) {
            Timber.e(e, "Unable to load utility buttons")
        }
    }
}
