/*
 * Treats a resource as not ready while it is loading or whenever its data is null.
 */
package com.brilatix.modules.splash.presenter

import com.brilatix.core.data.repository.Resource
import com.brilatix.core.data.repository.Status

fun isLoadingOrEmpty(resource: Resource<*>): Boolean {
    return resource.status == Status.LOADING || resource.data == null
}
