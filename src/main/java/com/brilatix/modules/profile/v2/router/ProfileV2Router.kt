/*
 * Maps each profile-screen navigation request to an activity launch from the fragment's host
 * activity, and shares a Branch short link through the system share chooser. Every call reads
 * `fragment.activity` at the moment it runs, so a detached fragment hands null to the target's
 * `navigate` method. Sharing happens in two steps: the short URL is generated first, and the
 * chooser is started only from the generation callback.
 */
package com.brilatix.modules.profile.v2.router

import android.content.Intent
import com.brilatix.modules.about.view.AboutThisAppActivity
import com.brilatix.modules.buildings.v2.view.BuildingsV2Activity
import com.brilatix.modules.languagepicker.v2.view.LanguagesV2Activity
import com.brilatix.modules.locallogger.view.LocalLoggerActivity
import com.brilatix.modules.main.view.MainActivity
import com.brilatix.modules.notificationssettings.v2.view.NotificationsSettingsV2Activity
import com.brilatix.modules.payment.view.PaymentsActivity
import com.brilatix.modules.preferences.view.PreferencesActivity
import com.brilatix.modules.privacysecurity.view.PrivacySecurityActivity
import com.brilatix.modules.profile.v2.contract.ProfileV2Contract
import com.brilatix.modules.profile.v2.view.ProfileV2Fragment
import io.branch.indexing.BranchUniversalObject
import io.branch.referral.util.LinkProperties
import io.branch.referral.util.ShareSheetStyle
import javax.inject.Inject

class ProfileV2Router @Inject constructor(
    private val fragment: ProfileV2Fragment
) : ProfileV2Contract.Router {

    override fun finish() {
        // The safe call makes this do nothing when the fragment is not attached to an activity.
        fragment.activity?.finish()
    }

    override fun openAboutApp() {
        AboutThisAppActivity.navigate(fragment.activity)
    }

    override fun openAppLanguage() {
        LanguagesV2Activity.navigate(fragment.activity)
    }

    override fun openAuthorization() {
        MainActivity.navigate(fragment.activity, true)
    }

    override fun openWelteLin() {
        PreferencesActivity.navigate(fragment.activity)
    }
    
    override fun openLocalLogger() {
        LocalLoggerActivity.navigate(fragment.activity)
    }

    override fun openMyBuildings() {
        BuildingsV2Activity.navigate(fragment.activity)
    }

    override fun openNotificationSettings() {
        NotificationsSettingsV2Activity.navigate(fragment.activity)
    }

    override fun openPayments() {
        PaymentsActivity.navigate(fragment.activity)
    }

    override fun openPrivacySecurity() {
        PrivacySecurityActivity.navigate(fragment.activity)
    }

    override fun showBranchShareSheet(
        universalObject: BranchUniversalObject,
        linkProperties: LinkProperties,
        shareSheetStyle: ShareSheetStyle
    ) {
        // `requireContext()` throws if the fragment is already detached when sharing starts, and
        // the URL arrives later in the callback.
        universalObject.generateShortUrl(fragment.requireContext(), linkProperties) { url, error ->
            if (error == null && fragment.isAdded) {
                val intent = Intent(Intent.ACTION_SEND)
                intent.type = "text/plain"
                intent.putExtra(Intent.EXTRA_TEXT, url)
                // A null chooser title leaves the system's default heading.
                fragment.startActivity(Intent.createChooser(intent, null))
            }
        }
    }
}
