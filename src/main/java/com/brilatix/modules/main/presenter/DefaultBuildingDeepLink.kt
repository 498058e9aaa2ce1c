/*
 * Switches to the building a deep link names, unless it is already the default building. The
 * repository lookup runs in the suspend call, and only the switch is posted to the main thread
 * through the presenter.
 */
package com.brilatix.modules.main.presenter

import com.brilatix.modules.main.entities.BranchDeepLink
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

class DefaultBuildingDeepLink(
    private val presenter: MainPresenter,
    private val uuid: String,
    private val deepLink: BranchDeepLink
) {

    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        try {
            val building = presenter.buildingsRepository.getDefaultBuilding()
            if (uuid != building.uuid)
                presenter.inMain(coroutineScope) {
                    presenter.handleSelectedBuilding(uuid, false, deepLink)
                }
        } catch (throwable: Throwable) {
            // Any failure, including one from the repository lookup, is only logged, so no
            // building switch happens.
            Timber.e(throwable, "Unable to get default building")
        }
    }
}
