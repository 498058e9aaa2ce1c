/*
 * A single-method interface, so a Kotlin lambda can serve as the listener.
 */
package com.brilatix.macmanager.data

import com.brilatix.macmanager.entities.MACResponse

fun interface MACResponseListener {
    fun onReceived(response: MACResponse)
}
