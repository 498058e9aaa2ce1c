/*
 * Forwards a LaunchDarkly flag change to the fragment's onResumedFlagChanged as a boolean, read
 * with false as the default, and only while the fragment is resumed.
 */
package featureflag

import com.brilatix.core.modules.view.fragments.BaseFragment
import com.launchdarkly.sdk.android.FeatureFlagChangeListener

class ResumedFlagListener(
    private val fragment: BaseFragment<*, *, *>
) : FeatureFlagChangeListener {

    override fun onFeatureFlagChange(featureFlagKey: String?) {
        val launchDarkly = fragment.darklyListener.getLaunchDarkly(fragment)
        // If the fragment's listener returns no client, the change is ignored.
        if (launchDarkly != null) {
            val boolVariation = launchDarkly.boolVariation(featureFlagKey, false)
            if (fragment.isResumed) {
                fragment.onResumedFlagChanged(boolVariation)
            }
        }
    }
}
