/*
 * Declares hooks, each taking a fragment, for getting or starting a LaunchDarkly client and for
 * forcing a splash.
 */
package com.brilatix.core.modules.forcedarklylistener

import com.brilatix.core.modules.view.fragments.BaseFragment
import com.launchdarkly.sdk.android.LDClient

interface ForceDarklyListener {
    fun getLaunchDarkly(fragment : BaseFragment<*, *, *>) : LDClient?
    fun forceSplash(fragment : BaseFragment<*, *, *>)
    /**
     * Unlike getLaunchDarkly, which may return null, this returns a non-null client.
     */
    fun startLaunchDarkly(fragment : BaseFragment<*, *, *>, userId: String, selectedBuildingUuid: String, primaryBuildingUuid: String, email: String, mobileKey: String) : LDClient
}
