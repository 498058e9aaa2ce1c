package spotlight.presenter.flows

import kotlinx.coroutines.flow.FlowCollector

class ContentSizeCheck {
    /**
     * Emits the items first; the result is true only for 6 or more items.
     */
    suspend operator fun <T> invoke(emitter: FlowCollector<List<T>>, items: List<T>): Boolean {
        emitter.emit(items)

        // a full page means more items may follow
        return items.size >= 6
    }
}
