package app.discover.flow

import kotlinx.coroutines.flow.FlowCollector

class CategoryPageFlowCollector {
    // Emits the page and reports whether it was full enough to expect another one
    suspend operator fun <T> invoke(collector: FlowCollector<List<T>>, value: List<T>): Boolean {
        var items = value
        collector.emit(items)
        // A page of six or more suggests more data; a shorter page ends paging.
        return items.size >= 6
    }
}
