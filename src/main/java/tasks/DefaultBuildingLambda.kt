/*
 * Looks up the default building and hands its uuid to callback, or passes null instead when the
 * lookup throws.
 */
package tasks

import com.brilatix.app.di.info.SalesforceListenerImpl
import com.brilatix.core.utils.extensions.coInMain
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

class DefaultBuildingLambda(
    private val listener: SalesforceListenerImpl,
    private val callback: (String?) -> Unit
) {
    /**
     * Catching Throwable covers every failure from the repository call, and both outcomes go
     * through coInMain with the caller's own coroutine context.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        try {
            val building = listener.buildingsPublicRepository.getDefaultBuilding()
            scope.coInMain(scope.coroutineContext) { callback(building.uuid) }
        } catch (e: Throwable) {
            Timber.e(e, "Unable to get default building for salesforce")
            scope.coInMain(scope.coroutineContext) { callback(null) }
        }
    }
}
