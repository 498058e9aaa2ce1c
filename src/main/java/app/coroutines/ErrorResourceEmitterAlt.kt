/*
 * Sends the collector one error Resource with the cause and no data attached.
 */
package app.coroutines

import com.brilatix.core.data.repository.Resource

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Resource<Any>>.ErrorResourceEmitterAlt(cause: Throwable) {
    emit(Resource.error(cause, null))
}
