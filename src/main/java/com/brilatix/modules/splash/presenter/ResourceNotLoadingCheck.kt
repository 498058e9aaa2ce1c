/*
 * Reports whether a resource has settled: true for every status except LOADING, SUCCESS included.
 */
package com.brilatix.modules.splash.presenter

import com.brilatix.core.data.repository.Resource
import com.brilatix.core.data.repository.Status

class ResourceNotLoadingCheck {
    suspend operator fun invoke(resource: Resource<*>): Boolean = resource.status != Status.LOADING
}
