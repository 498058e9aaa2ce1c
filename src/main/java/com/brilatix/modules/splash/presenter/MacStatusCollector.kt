/*
 * Shared flow collector, used by loadMacImplementation, that logs failed resource emissions.
 */
package com.brilatix.modules.splash.presenter

import com.brilatix.core.data.repository.Resource
import com.brilatix.core.data.repository.Status

import kotlinx.coroutines.flow.FlowCollector

import timber.log.Timber

val MacStatusCollector = object : FlowCollector<Resource<*>> {
    override suspend fun emit(value: Resource<*>) {
        // Only ERROR emissions are logged; every other status is dropped silently.
        when (value.status) {
            Status.ERROR -> Timber.e(value.error)
            else -> Unit
        }
    }
}
