/*
 * Reports whether a resource is done loading with data: any status other than LOADING, paired with
 * non-null data, returns true.
 */
package tasks

import com.brilatix.core.data.repository.Resource
import com.brilatix.core.data.repository.Status

class ResourceLoadedLambda(private val resource: Resource<Any?>) {
    operator fun invoke(): Boolean =
        resource.status !== Status.LOADING && resource.data != null
}
