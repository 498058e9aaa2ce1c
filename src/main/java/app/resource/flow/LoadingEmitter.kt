/*
 * Emits a loading resource with no data into a flow of resources.
 */
package app.resource.flow

import com.brilatix.core.data.repository.Resource
import kotlinx.coroutines.flow.FlowCollector

suspend fun <T> FlowCollector<Resource<T>>.emitLoading() {
    emit(Resource.loading(null))
}
