/*
 * Binds one permission row by applying the body font to the label and setting its text from the
 * localized strings map, chosen by the item's permission string. Several permission strings share
 * one message, so a single row text can cover a group of related permissions.
 */
package com.brilatix.mobileaccess.modules.dallanex.card.adapter

import android.Manifest
import com.brilatix.core.modules.adapter.BaseViewHolder
import com.brilatix.core.services.FontsProvider
import com.brilatix.core.utils.extensions.applyToViews
import com.brilatix.mobileaccess.databinding.ItemPermissionBinding
import com.brilatix.mobileaccess.entities.mobileaccess.PermissionEntity

class PermissionViewHolder(
    private val fontsProvider: FontsProvider, private val binding: ItemPermissionBinding,
    private val localizedStrings: Map<String, String>?
) : BaseViewHolder<PermissionEntity>(binding.root) {
    override fun bindView(item: PermissionEntity) {
        with(fontsProvider) {
            bodyFont.applyToViews(binding.permissionsNameOff)
            // A permission string outside these branches leaves the label text unchanged. A null
            // map, or a missing key, sets the text to null.
            when (item.permission) {
                "mobile_access_screen_MobileAccessError_enableNfc" -> {
                    binding.permissionsNameOff.text =
                        localizedStrings?.get("mobile_access_screen_MobileAccessError_enableNfc")
                }
                // Both Bluetooth runtime permissions, activity recognition and the Bluetooth
                // message key all show one message. For example, an item whose permission is
                // BLUETOOTH_SCAN shows the text stored under the enableBluetooth key.
                Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN,
                "mobile_access_screen_MobileAccessError_enableBluetooth", Manifest.permission.ACTIVITY_RECOGNITION -> {
                    binding.permissionsNameOff.text = localizedStrings?.get(
                        "mobile_access_screen_MobileAccessError_enableBluetooth"
                    )
                }
                // All three location permissions share the enableLocation text.
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_BACKGROUND_LOCATION ->
                    binding.permissionsNameOff.text =
                        localizedStrings?.get("mobile_access_screen_MobileAccessError_enableLocation")
            }
        }
    }
}
