/*
 * Lets callers observe connectivity as Booleans under a lifecycle owner, then remove that
 * observer.
 */
package com.brilatix.core.utils.connectivity

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

interface ConnectionMonitor {
    fun monitorConnections(owner: LifecycleOwner, observer: Observer<Boolean>)
    fun removeConnectionMonitors(observer: Observer<Boolean>)
}
