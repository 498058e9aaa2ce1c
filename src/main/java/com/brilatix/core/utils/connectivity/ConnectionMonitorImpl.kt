package com.brilatix.core.utils.connectivity

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import javax.inject.Inject

/**
 * This class monitors connections of the device and updates each listener
 */

class ConnectionMonitorImpl @Inject constructor(context: Context) : LiveData<Boolean>(), ConnectionMonitor {
    private val connectivityManager: ConnectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    private val networkCallback: ConnectivityManager.NetworkCallback =
        object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                postValue(true)
            }

            override fun onLost(network: Network) {
                postValue(false)
            }

            override fun onUnavailable() {
                postValue(false)
            }

        }

    /**
     * Every state is posted (while a post is pending the current value is stale, and a later post
     * replaces the pending one); a value equal to the current one is dropped when the post is
     * delivered, so observers only hear about changes.
     */
    public override fun setValue(value: Boolean?) {
        if (this.value != value) {
            super.setValue(value)
        }
    }

    override fun monitorConnections(owner: LifecycleOwner, observer: Observer<Boolean>) {
        observe(owner, observer)
    }

    /**
     * Posts the current state first, so new observers get a value before any network callback
     * fires.
     */
    public override fun onActive() {
        val activeNetworkInfo = connectivityManager.activeNetworkInfo
        val isActive = activeNetworkInfo?.isConnectedOrConnecting ?: false
        postValue(isActive)
        connectivityManager.registerDefaultNetworkCallback(networkCallback)
    }

    /**
     * The callback is unregistered once no observers are active and registered again on the next
     * onActive.
     */
    public override fun onInactive() {
        connectivityManager.unregisterNetworkCallback(networkCallback)
    }

    override fun removeConnectionMonitors(observer: Observer<Boolean>) {
        removeObserver(observer)
    }
}
