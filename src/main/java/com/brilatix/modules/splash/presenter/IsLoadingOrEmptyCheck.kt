/*
 * Same check as isLoadingOrEmpty: true while loading or whenever data is null.
 */
package com.brilatix.modules.splash.presenter

import com.brilatix.core.data.repository.Resource
import com.brilatix.core.data.repository.Status

fun isLoadingOrEmptyCheck(resource: Resource<*>): Boolean =
    resource.status == Status.LOADING || resource.data == null
