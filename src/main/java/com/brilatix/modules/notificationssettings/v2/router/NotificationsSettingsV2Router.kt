/*
 * Performs the screen's navigation for the fragment that Dagger supplies: closing its activity, or
 * opening the system notification settings for this app.
 */
package com.brilatix.modules.notificationssettings.v2.router

import android.content.Intent
import android.provider.Settings
import com.brilatix.modules.notificationssettings.v2.contract.NotificationsSettingsV2Contract
import com.brilatix.modules.notificationssettings.v2.view.NotificationsSettingsV2Fragment
import javax.inject.Inject

class NotificationsSettingsV2Router @Inject constructor(
        private val fragment: NotificationsSettingsV2Fragment
): NotificationsSettingsV2Contract.Router {
    override fun finish() {
        fragment.activity?.finish()
    }

    override fun goToSettings() {
        // The package extra tells the system which app's notification settings to show;
        // requireContext and requireActivity throw if the fragment is not attached.
        val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra(Settings.EXTRA_APP_PACKAGE, fragment.requireContext().packageName)
        fragment.requireActivity().startActivity(intent)
    }

    companion object
}
