/*
 * Implements the reader contract with methods that do nothing and a compatibility check that
 * answers false. It keeps one response listener, a no-op object at first, which callers can swap
 * through a setter; being open and injectable, it can be subclassed to override any member.
 */
package com.dallanex.kastlecontroller

import android.app.Application
import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.brilatix.mobileaccess.entities.shared.DallanexResponse
import javax.inject.Inject

open class DallanexSdk @Inject constructor(application: Application) : DallanexInterface {

    /**
     * Starting with a non-null no-op object keeps the field non-nullable, so invoking it never
     * needs a null check.
     */
    private var dallanexResponseListener: DallanexResponseListener = object : DallanexResponseListener {
        override fun onReceived(response: DallanexResponse) {
        }
    }

    fun setDallanexResponseListener(listener: DallanexResponseListener) {
        dallanexResponseListener = listener
    }

    /**
     * Constant false; a subclass must override it for any other answer.
     */
    override fun isHardwareCompatible() = false

    override fun initDallanex() {
    }

    override fun initBle() {
    }

    override fun permissionRequest() {
    }

    override fun registerReaderCallback() {
    }

    override fun unregisterReaderCallback() {
    }

    override fun registerUserWithPin(pin: String) {
    }

    override fun generateTempPIN() {
    }

    override fun validateAuthorizedUser() {
    }

    override fun exportDallanexLogs(context: Context, currentActivity: FragmentActivity) {
    }

    override fun refreshReaderData() {
    }

    override fun receiveRemoteReader() {
    }

    override fun remoteUnlock(cardId: Int, cardDesignator: String) {
    }

    override fun setConfiguration() {
    }

    override fun logout() {
    }

    override fun openDoorForIntentType() {
    }

    override fun validateUser(email: String?) {
    }
}
