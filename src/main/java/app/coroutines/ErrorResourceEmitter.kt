/*
 * Emits one error Resource that holds the given throwable and null data.
 */
package app.coroutines

import com.brilatix.core.data.repository.Resource

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Resource<Any>>.ErrorResourceEmitter(cause: Throwable) {
    emit(Resource.error(cause, null))
}
