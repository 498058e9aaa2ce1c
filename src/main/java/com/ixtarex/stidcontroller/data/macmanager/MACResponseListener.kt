/*
 * Callback that receives MACResponse values one at a time through onReceived.
 */
package com.ixtarex.stidcontroller.data.macmanager

import com.ixtarex.stidcontroller.entities.shared.MACResponse

interface MACResponseListener {
    fun onReceived(response: MACResponse)
}
