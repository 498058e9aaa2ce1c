/*
 * Base activity that applies installer verification and window flags in onCreate and implements
 * FragmentNavigator. Navigation replaces the content of fragmentContainerId, so it needs a
 * subclass that sets that id. Connectivity changes show or dismiss one warning dialog, found
 * either through connectivityWarningDialog or in the fragment manager. Result navigation registers
 * a listener on supportFragmentManager before the target fragment is built and shown.
 */
package com.brilatix.core.modules.view.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.annotation.ColorInt
import androidx.annotation.IdRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentResultListener
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.brilatix.core.modules.connectivity.warning.view.ConnectivityWarningDialogFragment
import com.brilatix.core.modules.view.fragments.FragmentNavigator
import com.brilatix.core.utils.extensions.isInstallerVerified
import com.brilatix.core.utils.extensions.removeFragmentsFromStack
import com.brilatix.core.utils.extensions.replaceFragment
import com.brilatix.core.utils.extensions.resolveIfOrElse
import kotlin.reflect.KClass
import timber.log.Timber

abstract class BaseActivity : AppCompatActivity(), FragmentNavigator {

    /**
     * Subclasses override these open properties; onCreate reads them once, so a value that changes
     * later does not alter the window.
     */
    protected open val setSecureWindowFlag: Boolean get() = false
    protected open val isFullScreenActivity: Boolean get() = false
    protected open val ignoreInstallerVerification: Boolean get() = false
    protected open val installerPackageName: String get() = "com.android.vending"

    // 0 means no fragment container is provided
    @get:IdRes
    protected open val fragmentContainerId: Int get() = 0

    /**
     * Holds the warning dialog shown by this instance; it is set back to null on reconnect or when
     * that dialog is destroyed.
     */
    private var connectivityWarningDialog: ConnectivityWarningDialogFragment? = null

    override fun clearFragmentsBackStack() {
        removeFragmentsFromStack()
    }
    override fun setStatusBarColor(@ColorInt statusBarColor: Int) {
        window.statusBarColor = statusBarColor
    }
    override fun getActivityInstance(): Activity = this
    /**
     * isDark sets the light-status-bar flag, which draws dark icons; false clears only that bit,
     * so the other visibility flags stay intact.
     */
    override fun setDarkSystemBar(isDark: Boolean) {
        window?.run {
            decorView?.let { decor ->
                decor.systemUiVisibility = if (isDark) {
                    decor.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                } else {
                    decor.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // resolveIfOrElse picks one of the lambdas by ignoreInstallerVerification; the check's
        // result goes to onInstallerVerificationResult, which does nothing unless overridden.
        resolveIfOrElse(
            ignoreInstallerVerification,
            {
                Timber.d("Ignoring app ($appPackageName) installer ($installerPackageName) verification")
            },
            {
                val installerVerificationResult = isInstallerVerified(appPackageName, installerPackageName)
                Timber.d("App ($appPackageName) installer ($installerPackageName) verified: $installerVerificationResult")
                onInstallerVerificationResult(installerVerificationResult)
            }
        )

        if (setSecureWindowFlag) {
            window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
        }

        if (isFullScreenActivity) {
            // Assigning rather than OR-ing drops any earlier visibility flags; together with the
            // transparent color, content draws under the status bar.
            window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
            window.statusBarColor = ContextCompat.getColor(this, android.R.color.transparent)
        }
    }

    override fun onConnectionStatusChanged(isConnected: Boolean) {
        if (isConnected) {
            // A tracked, pending or restored warning is dismissed and cleared, visible or not.
            findConnectivityWarningDialog()?.let {
                it.dismissAllowingStateLoss()
                connectivityWarningDialog = null
            }
        }

        if (!isConnected) {
            // Only one warning is created while disconnected, so repeated false updates do not
            // stack dialogs.
            if (findConnectivityWarningDialog() == null) {
                connectivityWarningDialog = ConnectivityWarningDialogFragment.newInstance().also {
                    // The identity check stops an older dialog's destruction from clearing the
                    // reference to a newer one.
                    it.lifecycle.addObserver(LifecycleEventObserver { _, event ->
                        if (event == Lifecycle.Event.ON_DESTROY && connectivityWarningDialog === it) connectivityWarningDialog = null
                    })
                    it.show(supportFragmentManager)
                }
            }
        }
    }

    override fun navigateToFragment(
        fragment: Fragment,
        sharedElements: Map<View, String>,
        addToBackStack: Boolean
    ) {
        // With the default id 0 the call does nothing, so the fragment is never shown.
        if (fragmentContainerId != 0) {
            replaceFragment(
                containerId = fragmentContainerId,
                fragment = fragment,
                sharedElements = sharedElements,
                addToBackStack = addToBackStack
            )
        }
    }

    override fun <T> navigateToFragmentForResult(
        fragmentClass: KClass<out Fragment>,
        arguments: Bundle,
        requestKey: String,
        caller: T
    ) where T : LifecycleOwner, T : FragmentResultListener {
        // The listener is keyed by requestKey and bound to caller's lifecycle, so the fragment
        // manager removes it once caller is destroyed.
        supportFragmentManager.setFragmentResultListener(requestKey, caller, caller)
        // The caller's Bundle is modified to carry the request key, so the opened fragment can
        // read the key to post its result under.
        arguments.putString(FragmentNavigator.RESULT_REQUEST_KEY, requestKey)
        // Building through fragmentFactory by class name lets a custom factory create the
        // fragment, as it also does when the manager recreates it.
        val fragment = supportFragmentManager.fragmentFactory.instantiate(classLoader, fragmentClass.java.name)
        fragment.arguments = arguments
        // Result screens are always added to the back stack.
        navigateToFragment(fragment, addToBackStack = true)
    }

    /**
     * Falls back to scanning supportFragmentManager when the field is null, as after recreation,
     * when a restored dialog exists but was never tracked here.
     */
    private fun findConnectivityWarningDialog(): ConnectivityWarningDialogFragment? =
        connectivityWarningDialog
            ?: supportFragmentManager.fragments.filterIsInstance<ConnectivityWarningDialogFragment>().firstOrNull()

    protected val appPackageName: String get() = application.packageName

    protected open fun onInstallerVerificationResult(isInstallerVerified: Boolean) { }

    /**
     * Requests made while the activity is finishing are dropped without error.
     */
    override fun startActivity(intent: Intent?) {
        if (!isFinishing) super.startActivity(intent)
    }
}
