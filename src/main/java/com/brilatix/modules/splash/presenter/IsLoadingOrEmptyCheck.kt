package com.brilatix.modules.splash.presenter

import com.brilatix.core.data.repository.Resource
import com.brilatix.core.data.repository.Status

/**
 * Same test as isLoadingOrEmpty: loading, or data still null.
 */
fun isLoadingOrEmptyCheck(it: Resource<*>): Boolean =
    it.status == Status.LOADING || it.data == null
