/*
 * Reports whether a resource's status is LOADING; any other status gives false.
 */
package app.coroutines

import com.brilatix.core.data.repository.Resource
import com.brilatix.core.data.repository.Status

internal suspend fun LoadingStatusCheck2(resource: Resource<*>): Boolean = resource.status == Status.LOADING
