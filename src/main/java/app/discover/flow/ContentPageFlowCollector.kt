package app.discover.flow

import kotlinx.coroutines.flow.FlowCollector

class ContentPageFlowCollector {
    // Emits the page and reports whether it was full enough to expect another one
    suspend operator fun <T> invoke(collector: FlowCollector<List<T>>, value: List<T>): Boolean {
        var items = value
        collector.emit(items)
        // Any page with at least six items counts as full here.
        return items.size >= 6
    }
}
