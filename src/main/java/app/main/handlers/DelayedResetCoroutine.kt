/*
 * Waits delaySeconds, then clears the fragment's manualBuildingSwitch on the main dispatcher via
 * the caller's scope.
 */
package app.main.handlers

import com.brilatix.core.utils.extensions.coInMain
import com.brilatix.modules.main.view.MainFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import timber.log.Timber
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class DelayedResetCoroutine(
    private val delaySeconds: Long,
    private val fragment: MainFragment
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        try {
            delay(delaySeconds.toDuration(DurationUnit.SECONDS))
            val dispatcher = fragment.defaultDispatchersProvider.main
            scope.coInMain(dispatcher) {
                fragment.manualBuildingSwitch = false
            }
        } catch (throwable: Throwable) {
            Timber.e(throwable, "Unable to run on UI thread")
            fragment.manualBuildingSwitch = false
        }
    }
}
