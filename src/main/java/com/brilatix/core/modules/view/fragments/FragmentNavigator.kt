package com.brilatix.core.modules.view.fragments

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.annotation.ColorInt
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentResultListener
import androidx.lifecycle.LifecycleOwner
import kotlin.reflect.KClass

/**
 * Host-activity operations that fragments call for navigation, system bar styling and the shared
 * progress indicator.
 */
interface FragmentNavigator {
    fun getActivityInstance(): Activity

    fun onConnectionStatusChanged(isConnected: Boolean)

    /**
     * With an empty sharedElements map no shared-element transition is set up. The fragment is
     * kept on the back stack only when addToBackStack is true.
     */
    fun navigateToFragment(
        fragment: Fragment,
        sharedElements: Map<View, String> = emptyMap(),
        addToBackStack: Boolean = false
    )

    /**
     * Opens a new [fragmentClass] with [arguments] on the back stack. The result it sets under
     * [requestKey] (found in its arguments under [RESULT_REQUEST_KEY]) reaches [caller] once the
     * caller is started again.
     */
    fun <T> navigateToFragmentForResult(
        fragmentClass: KClass<out Fragment>,
        arguments: Bundle,
        requestKey: String,
        caller: T
    ) where T : LifecycleOwner, T : FragmentResultListener

    /**
     * Set status bar color
     *
     * @param statusBarColor status bar color
     */
    fun setStatusBarColor(@ColorInt statusBarColor: Int)

    fun setDarkSystemBar(isDark: Boolean)

    fun clearFragmentsBackStack()

    fun setActivityProgressUnderActionBar()

    /**
     * Sets activity's progress state to [show].
     *
     * @param show flag that defines if progress should be shown or not
     * @param consumer identifies the caller of this method
     */
    fun showActivityProgress(show: Boolean = true, consumer: Any? = null)

    val isActivityProgressShown: Boolean

    companion object {
        const val RESULT_REQUEST_KEY = "FragmentNavigator.RESULT_REQUEST_KEY"
    }
}

/**
 * Opens the system location settings from the host activity; does nothing without a host.
 */
fun FragmentNavigator?.launchLocationSettings() {
    this?.getActivityInstance()?.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
}
