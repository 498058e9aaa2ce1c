/*
 * Leaves the notifications settings screen, either by finishing the host activity or by opening
 * the system's per-app notification settings for this package.
 */
package com.brilatix.modules.notificationssettings.v1.router

import android.content.Intent
import com.brilatix.modules.notificationssettings.v1.contract.NotificationsSettingsV1Contract
import com.brilatix.modules.notificationssettings.v1.view.NotificationsSettingsV1Fragment
import javax.inject.Inject

class NotificationsSettingsV1Router @Inject constructor(
    private val fragment: NotificationsSettingsV1Fragment
) : NotificationsSettingsV1Contract.Router {

    override fun finish() {
        fragment.activity?.finish()
    }

    override fun goToSettings() {
        val intent = Intent()
        intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
        // The package name extra tells system settings which app's notification page to show;
        // requireContext and requireActivity throw if the fragment is detached.
        intent.putExtra("android.provider.extra.APP_PACKAGE", fragment.requireContext().packageName)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        fragment.requireActivity().startActivity(intent)
    }

    companion object
}
