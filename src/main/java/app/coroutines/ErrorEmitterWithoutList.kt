/*
 * Emits a single error resource with the stored throwable and null data to the collector.
 */
package app.coroutines

import com.brilatix.core.data.repository.Resource
import kotlinx.coroutines.flow.FlowCollector

class ErrorEmitterWithoutList<T>(
    private val collector: FlowCollector<Resource<T>>,
    private val error: Throwable
) {
    suspend operator fun invoke() {
        collector.emit(Resource.error(error, null))
    }
}
