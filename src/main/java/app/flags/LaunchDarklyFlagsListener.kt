/*
 * Keeps the application's stored flags in step with LaunchDarkly. On every change notification it
 * ignores the reported keys and saves every current flag, not just the changed ones. One
 * SaveLaunchDarklyFlagsAction instance handles all entries.
 */
package app.flags

import com.brilatix.app.HqoApplication
import com.brilatix.app.SaveLaunchDarklyFlagsAction
import com.launchdarkly.sdk.LDValue
import com.launchdarkly.sdk.android.LDAllFlagsListener
import com.launchdarkly.sdk.android.LDClient

class LaunchDarklyFlagsListener(context: HqoApplication) : LDAllFlagsListener {
    private val context: HqoApplication

    init {
        this.context = context
    }

    override fun onChange(flagKeys: List<String?>?) {
        val flagsMap = LDClient.get().allFlags()
        // A null result from allFlags leaves stored values untouched.
        if (flagsMap != null) {
            val saveFlag = SaveLaunchDarklyFlagsAction(
                context
            )
            flagsMap.forEach { (key: String, value: LDValue) ->
                saveFlag.invoke(key, value)
            }
        }
    }
}
