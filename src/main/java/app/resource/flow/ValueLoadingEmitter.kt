/*
 * Emits a loading resource that still carries the given data into the flow.
 */
package app.resource.flow

import com.brilatix.core.data.repository.Resource
import kotlinx.coroutines.flow.FlowCollector

suspend fun <T> FlowCollector<Resource<T>>.emitValueLoading(data: T) {
    emit(Resource.loading(data))
}
