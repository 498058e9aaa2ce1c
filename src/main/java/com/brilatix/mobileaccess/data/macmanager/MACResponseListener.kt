/*
 * Single-method callback for receiving a MACResponse.
 */
package com.brilatix.mobileaccess.data.macmanager

import com.brilatix.mobileaccess.entities.shared.MACResponse

interface MACResponseListener {
    fun onReceived(response: MACResponse)
}
