/*
 * Reports whether the given resource's status is LOADING, ignoring its data.
 */
package app.coroutines

import com.brilatix.core.data.repository.Resource
import com.brilatix.core.data.repository.Status

class LoadingStatusCheck(private val resource: Resource<*>) {
    operator fun invoke(): Boolean {
        return resource.status == Status.LOADING
    }
}
