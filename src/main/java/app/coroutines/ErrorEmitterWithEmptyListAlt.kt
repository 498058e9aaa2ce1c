/*
 * Emits a single error resource holding the stored throwable, with an empty list as its data.
 */
package app.coroutines

import com.brilatix.core.data.repository.Resource
import kotlinx.coroutines.flow.FlowCollector

class ErrorEmitterWithEmptyListAlt<T>(
    private val collector: FlowCollector<Resource<List<T>>>,
    private val error: Throwable
) {
    suspend operator fun invoke() {
        collector.emit(Resource.error(error, emptyList()))
    }
}
