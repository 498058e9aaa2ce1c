/*
 * Waits the toolbar scrim animation duration, then on the main dispatcher scrolls the building
 * list so the selected building is visible; failures are only logged.
 */
package app.main.handlers

import androidx.recyclerview.widget.LinearLayoutManager
import com.brilatix.R
import com.brilatix.core.utils.extensions.coInMain
import com.brilatix.core.utils.extensions.getLong
import com.brilatix.modules.main.view.MainFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import timber.log.Timber

class ScheduleScrollCoroutine(
    private val fragment: MainFragment
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        try {
            val delayMillis = fragment.resources.getLong(R.integer.home_toolbar_scrim_animation_duration)
            delay(delayMillis)
            val dispatcher = fragment.defaultDispatchersProvider.main
            scope.coInMain(dispatcher) {
                val selectedPosition = fragment.buildingAdapter.selectedBuildingPosition
                val layoutManager = fragment.viewHolder?.buildingsList?.layoutManager as? LinearLayoutManager
                // A missing or non-linear layout manager gives 0..0, so any selected position but
                // 0 is scrolled to.
                val first = layoutManager?.findFirstVisibleItemPosition() ?: 0
                val last = layoutManager?.findLastVisibleItemPosition() ?: 0

                // A visible-position lookup returns -1 when nothing is shown, which skips the
                // scroll. Example: visible 3..7, selected 10 scrolls to 10; selected 5 does
                // nothing.
                if (first >= 0 && last >= 0 && selectedPosition !in first..last) {
                    fragment.viewHolder?.buildingsList?.scrollToPosition(selectedPosition)
                }
            }
        } catch (throwable: Throwable) {
            // Cancellation during the delay also lands here and is logged, not rethrown.
            Timber.e(throwable, "Unable to schedule in UI thread")
        }
    }
}
