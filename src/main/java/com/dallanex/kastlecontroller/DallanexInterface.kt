package com.dallanex.kastlecontroller

import android.content.Context
import androidx.fragment.app.FragmentActivity

/**
 * Contract for driving the Dallanex reader stack; results are not returned here but delivered
 * asynchronously elsewhere.
 */
interface DallanexInterface {
    fun isHardwareCompatible(): Boolean
    fun initDallanex()
    fun initBle()
    fun permissionRequest()
    fun registerReaderCallback()
    fun unregisterReaderCallback()
    /**
     * Email may be null, so implementations must handle a missing address.
     */
    fun validateUser(email: String?)
    fun registerUserWithPin(pin: String)
    fun generateTempPIN()
    fun validateAuthorizedUser()
    fun exportDallanexLogs(context: Context, currentActivity: FragmentActivity)
    fun refreshReaderData()
    fun receiveRemoteReader()
    fun remoteUnlock(cardId: Int, cardDesignator: String)
    fun setConfiguration()
    fun logout()
    fun openDoorForIntentType()
}
