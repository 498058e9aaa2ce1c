/*
 * Returns true only when the given resource is in the LOADING status.
 */
package app.coroutines

import com.brilatix.core.data.repository.Resource
import com.brilatix.core.data.repository.Status

internal suspend fun LoadingStatusCheckAlt(resource: Resource<*>): Boolean =
    resource.status == Status.LOADING
