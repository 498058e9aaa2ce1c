/*
 * Turns the given throwable into a single emitted error Resource with null data.
 */
package app.coroutines

import com.brilatix.core.data.repository.Resource

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Resource<Any>>.ErrorResourceEmitterCopy(cause: Throwable) {
    emit(Resource.error(cause, null))
}
