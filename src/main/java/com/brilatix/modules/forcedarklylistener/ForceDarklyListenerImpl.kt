/*
 * Bridges a fragment to the application-wide LaunchDarkly client. Each LaunchDarkly method goes
 * from the fragment to its activity's application, casts that to HqoApplication, and then either
 * reads its current client or has it start one from user, building, email and mobile-key details.
 * forceSplash instead hands the fragment's activity to MainActivity.navigate.
 */
package com.brilatix.modules.forcedarklylistener

import com.brilatix.app.HqoApplication
import com.brilatix.core.modules.forcedarklylistener.ForceDarklyListener
import com.brilatix.core.modules.view.fragments.BaseFragment
import com.brilatix.modules.main.view.MainActivity
import com.launchdarkly.sdk.android.LDClient
import javax.inject.Inject

class ForceDarklyListenerImpl @Inject constructor() : ForceDarklyListener {
    override fun forceSplash(fragment: BaseFragment<*, *, *>) {
        MainActivity.navigate(fragment.activity)
    }

    override fun getLaunchDarkly(fragment: BaseFragment<*, *, *>)
    : LDClient? {
        // A detached fragment returns null here, so the requireActivity call below only runs while
        // an activity is present.
        if (fragment.activity == null || !fragment.isAdded) return null
        val application = fragment.requireActivity().application
        return (application as HqoApplication).launchDarkly
    }

    override fun startLaunchDarkly(fragment: BaseFragment<*, *, *>,
                                   userId: String,
                                   selectedBuildingUuid: String,
                                   primaryBuildingUuid: String,
                                   email: String,
                                   mobileKey: String) : LDClient {
        // There is no attachment guard here, so requireActivity throws IllegalStateException if
        // the fragment is not attached to an activity.
        val application = fragment.requireActivity().application

        return (application as HqoApplication).startLaunchDarkly(
            userId,
            selectedBuildingUuid,
            primaryBuildingUuid,
            email,
            mobileKey)
    }
}
