package spotlight.presenter.flows

import kotlinx.coroutines.flow.FlowCollector

class CategorySizeCheck {
    /**
     * Emits the page before returning, so an empty page is still passed downstream.
     */
    suspend operator fun <T> invoke(emitter: FlowCollector<List<T>>, categories: List<T>): Boolean {
        emitter.emit(categories)

        // a full page means more items may follow
        return categories.size >= 6
    }
}
