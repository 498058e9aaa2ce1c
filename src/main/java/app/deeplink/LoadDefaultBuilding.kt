/*
 * Fetches the default building from the repository and, in a block passed to inMain, aligns the
 * presenter's current building uuid with it and notifies the view; any thrown error is logged
 * rather than rethrown.
 */
package app.deeplink

import com.brilatix.modules.main.presenter.MainPresenter
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

suspend fun CoroutineScope.loadDefaultBuilding(mainPresenter: MainPresenter) {
    try {
        val defaultBuildingEntity = mainPresenter.buildingsRepository.getDefaultBuilding()
        mainPresenter.inMain(this) {
            // An empty uuid means no building was set yet, so only the uuid is pushed to the view.
            if (mainPresenter.currentBuildingUuid == "") {
                mainPresenter.currentBuildingUuid =
                        defaultBuildingEntity.uuid
                mainPresenter.view?.setDefaultBuildingUuid(mainPresenter.currentBuildingUuid)
            } else if (mainPresenter.currentBuildingUuid != defaultBuildingEntity.uuid) {
                mainPresenter.currentBuildingUuid =
                        defaultBuildingEntity.uuid
                mainPresenter.view?.setDefaultBuildingUuid(mainPresenter.currentBuildingUuid)
                // Reached only when a different building was already current, so the view is told
                // to refresh it; an equal uuid changes nothing.
                mainPresenter.view?.updateDefaultBuilding()
            }
        }
    } catch (e: Throwable) {
        Timber.e(e, "Unable to load default building")
    }
}
