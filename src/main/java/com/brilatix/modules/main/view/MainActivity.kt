/*
 * Hosts the app's entry screen and chooses the first fragment on creation. It shows the email
 * screen when launched with the goToEmail extra. Otherwise it shows the splash screen on a fresh
 * start, or when a restored state must be dropped because notification permission was revoked.
 * onPause records the current notification permission in SharedPreferences, and the next onCreate
 * compares that record with the live permission. New intents restart the Branch deep-link session,
 * and the Dagger component, built lazily from the application's component, injects fields before
 * super.onCreate runs.
 */
package com.brilatix.modules.main.view

import app.main.handlers.DeepLinkInitListener
import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import com.sydalio.android.`$InternalALPlugin`
import com.brilatix.app.HqoApplication
import com.brilatix.core.modules.view.activities.BaseContentActivity
import com.brilatix.modules.email.view.EmailFragment
import com.brilatix.modules.main.DeepLinkHandler
import com.brilatix.modules.main.MainScreenCommunicator
import com.brilatix.modules.main.di.DaggerMainActivityComponent
import com.brilatix.modules.main.di.MainActivityComponent
import com.brilatix.modules.splash.view.SplashFragment
import com.brilatix.utils.DeviceHelpers
import com.brilatix.utils.extensions.isSecureWindowFlagRequired
import io.branch.referral.Branch
import io.branch.referral.Defines
import io.embrace.android.embracesdk.annotation.StartupActivity
import javax.inject.Inject
import timber.log.Timber

@StartupActivity
class MainActivity : BaseContentActivity(), MainScreenCommunicator {

    /**
     * Injected at the start of onCreate; reading it before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var sharedPreferences: SharedPreferences

    override val isFullScreenActivity = true
    override val ignoreInstallerVerification = false
    override val setSecureWindowFlag
        get() = this.isSecureWindowFlagRequired

    /**
     * Stays null until some component calls setMainDeepLinkHandler.
     */
    var deepLinkHandler: DeepLinkHandler? = null

    /**
     * Built on first access, which is the inject call in onCreate. The cast throws
     * ClassCastException if the application is not an HqoApplication.
     */
    private val mainActivityComponent: MainActivityComponent by lazy {
        DaggerMainActivityComponent.factory().create(
            (application as HqoApplication).component,
            this
        )
    }

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(`$InternalALPlugin`.wrap(newBase))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so the fields are already set when the base
        // class's onCreate executes.
        mainActivityComponent.inject(this)
        super.onCreate(savedInstanceState)

        Timber.d("This device is rooted: ${DeviceHelpers.isDeviceRooted()}")

        // A restored state is kept only if the notification permission was not revoked since the last pause
        val canKeepRestoredState =
            Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU || (!sharedPreferences.getBoolean(
                "is_notification_permission_granted",
                false
            ) || ContextCompat.checkSelfPermission(
                applicationContext,
                Manifest.permission.POST_NOTIFICATIONS
            ) == PackageManager.PERMISSION_GRANTED)

        // This is checked first, so the email screen appears whenever the launch intent carries
        // the flag, with or without saved state.
        if (intent.getBooleanExtra(GO_TO_EMAIL, false)) {
            navigateToFragment(
                EmailFragment.newInstance(
                    bundleOf(
                        SHOW_TOKEN_EXPIRED_DIALOG to intent.getBooleanExtra(
                            SHOW_TOKEN_EXPIRED_DIALOG,
                            false
                        )
                    )
                )
            )
        } else if (savedInstanceState == null || !canKeepRestoredState) {
            // A restored instance whose state can be kept adds no fragment here.
            navigateToFragment(SplashFragment.newInstance().apply {
                arguments = Bundle().apply { putBoolean("isFirstLoad", true) }
            })
        }
    }

    override fun onCreateView(name: String, context: Context, attrs: AttributeSet): View? {
        // Passes the inflation request to the wrapper first, then returns the normal result
        // unchanged.
        `$InternalALPlugin`.onCreateView(name, context, attrs)
        return super.onCreateView(name, context, attrs)
    }

    override fun onNewIntent(intent: Intent?) {
        // The force-new-session extra is added before the intent reaches super and setIntent, so
        // the reInit below reads an intent that asks Branch for a fresh session.
        super.onNewIntent(intent?.apply {
            putExtra(Defines.IntentKeys.ForceNewBranchSession.key, true)
        })
        setIntent(intent)
        Branch.sessionBuilder(this).withCallback(DeepLinkInitListener(this, 0)).reInit()
    }

    override fun onPause() {
        super.onPause()
        // Below API 33 this stores false, which onCreate then treats as nothing to compare
        // against.
        val isGranted = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
            ContextCompat.checkSelfPermission(
                applicationContext,
                Manifest.permission.POST_NOTIFICATIONS
            ) == PackageManager.PERMISSION_GRANTED

        // apply persists asynchronously, so the value is visible in memory at once and reaches
        // disk shortly after.
        sharedPreferences.edit().putBoolean(
            "is_notification_permission_granted",
            isGranted
        ).apply()
    }

    override fun onStart() {
        super.onStart()
        // Asks Branch to wait for an explicit session initialization instead of starting one on
        // its own.
        Branch.expectDelayedSessionInitialization(true);
    }

    override fun setMainDeepLinkHandler(handler: DeepLinkHandler) {
        deepLinkHandler = handler
    }

    companion object {
        private const val GO_TO_EMAIL = "goToEmail"
        const val SHOW_TOKEN_EXPIRED_DIALOG = "show_token_expired_dialog"

        /**
         * CLEAR_TASK together with NEW_TASK discards every activity in the existing task, so
         * MainActivity becomes its only activity. A null activity starts nothing.
         */
        fun navigate(activity: Activity?, goToEmail: Boolean? = false, showTokenExpiredDialog: Boolean = false) {
            activity?.startActivity(Intent(activity, MainActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
                putExtra(GO_TO_EMAIL, goToEmail)
                putExtra(SHOW_TOKEN_EXPIRED_DIALOG, showTokenExpiredDialog)
            })
        }
    }

    private val branchSessionCallback = Branch.BranchReferralInitListener { referringParams, error ->
        if (error != null) {
            Timber.e(error.message)
        } else {
            Timber.d("Branch session reinitialized: $referringParams")
        }
    }
}
