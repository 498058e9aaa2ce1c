/*
 * Forwards a LaunchDarkly flag change to the fragment's onFeatureFlagChanged as a boolean, read
 * with false as the default, and only while the fragment is resumed.
 */
package featureflag

import com.brilatix.core.modules.view.fragments.BaseFragment
import com.launchdarkly.sdk.android.FeatureFlagChangeListener

class FeatureFlagListener(
    private val fragment: BaseFragment<*, *, *>
) : FeatureFlagChangeListener {

    override fun onFeatureFlagChange(featureFlagKey: String?) {
        val launchDarkly = fragment.darklyListener.getLaunchDarkly(fragment)
        if (launchDarkly != null) {
            val boolVariation = launchDarkly.boolVariation(featureFlagKey, false)
            // A change that arrives while the fragment is not resumed is dropped here, not queued.
            if (fragment.isResumed) {
                fragment.onFeatureFlagChanged(boolVariation)
            }
        }
    }
}
