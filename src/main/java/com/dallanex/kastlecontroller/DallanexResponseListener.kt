/*
 * Callback through which a DallanexResponse is handed to whoever registered it.
 */
package com.dallanex.kastlecontroller

import com.brilatix.mobileaccess.entities.shared.DallanexResponse

interface DallanexResponseListener {
    fun onReceived(response: DallanexResponse)
}
