/*
 * Emits one error Resource carrying the throwable and an empty list as data.
 */
package app.coroutines

import com.brilatix.core.data.repository.Resource

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Resource<Any>>.EmptyErrorEmitter(cause: Throwable) {
    emit(Resource.error(cause, emptyList<Any>()))
}
