/*
 * Copies each flag value it receives into the application's injected SharedPreferences, choosing
 * the put method by the value's type and skipping three boolean flags.
 */
package com.brilatix.app

import com.launchdarkly.sdk.LDValue
import com.launchdarkly.sdk.LDValueType

class SaveLaunchDarklyFlagsAction(private val application: HqoApplication) :
    (String, LDValue) -> Unit {
    override fun invoke(flag: String, value: LDValue) {
        val editor = application.sharedPreferences.edit()
        // A number 3.0 counts as an int and is stored by putInt as 3, while 2.5 goes through
        // putFloat. Null, array and object values write nothing.
        when (value.type) {
            LDValueType.BOOLEAN -> {
                if (flag == "MAINTENANCE_MODE" ||
                    flag == "UPDATE-BLOCKER" ||
                    flag == "sso_feature"
                ) {
                    // these flags are never stored
                } else {
                    editor.putBoolean(flag, value.booleanValue())
                }
            }
            LDValueType.NUMBER -> {
                if (value.isInt) editor.putInt(flag, value.intValue())
                else editor.putFloat(flag, value.floatValue())
            }
            LDValueType.STRING -> editor.putString(flag, value.stringValue())
            else -> {
            }
        }
        // apply writes in the background and runs even when nothing was put.
        editor.apply()
    }
}
