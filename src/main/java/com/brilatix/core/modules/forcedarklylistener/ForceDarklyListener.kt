package com.brilatix.core.modules.forcedarklylistener

import androidx.viewbinding.ViewBinding
import com.brilatix.core.modules.presenter.BasePresenter
import com.brilatix.core.modules.view.BaseView
import com.brilatix.core.modules.view.fragments.BaseFragment
import com.launchdarkly.sdk.android.LDClient

/**
 * Lets a fragment reach a LaunchDarkly client; getLaunchDarkly returns null when no client is
 * available, while startLaunchDarkly always yields one.
 */
interface ForceDarklyListener {
    fun getLaunchDarkly(fragment : BaseFragment<BasePresenter, BaseView, ViewBinding>) : LDClient?
    fun forceSplash(fragment : BaseFragment<BasePresenter, BaseView, ViewBinding>)
    fun startLaunchDarkly(fragment : BaseFragment<BasePresenter, BaseView, ViewBinding>, userId: String, selectedBuildingUuid: String, primaryBuildingUuid: String, email: String, mobileKey: String) : LDClient
}
