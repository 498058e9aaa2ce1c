/*
 * Shows permission items in a RecyclerView and turns a tap on a row into the action for that
 * requirement. onCreateViewHolder inflates a row and hands it to PermissionViewHolder, which sets
 * the text. onBindViewHolder then attaches a click handler whose permission groups match the
 * holder's groups, so the label and the action stay in step. The diff callback compares rows by
 * permission string alone.
 */
package com.brilatix.mobileaccess.modules.dallanex.card.adapter

import android.Manifest
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DiffUtil
import com.brilatix.core.modules.adapter.BaseAdapter
import com.brilatix.core.modules.adapter.BaseViewHolder
import com.brilatix.core.services.FontsProvider
import com.brilatix.mobileaccess.databinding.ItemPermissionBinding
import com.brilatix.mobileaccess.entities.mobileaccess.PermissionEntity
import com.brilatix.mobileaccess.utils.showDialogEnableBluetooth
import com.brilatix.mobileaccess.utils.showDialogEnableNfc

class PermissionsAdapter (
    private val fontsProvider: FontsProvider,
    private val localizedStrings: Map<String, String>?,
    private val context: Context,
    private val fragment: Fragment
) : BaseAdapter<PermissionEntity>(permissionDiffCallback) {

    override fun onBindViewHolder(holder: BaseViewHolder<PermissionEntity>, position: Int) {
        super.onBindViewHolder(holder, position)
        // The item is read at bind time, and the listener is set again on every bind, so a
        // recycled row acts for the item it currently shows.
        val item = getItem(position)
        holder.itemView.setOnClickListener {
            when (item.permission) {
                Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN,
                "mobile_access_screen_MobileAccessError_enableBluetooth", Manifest.permission.ACTIVITY_RECOGNITION -> {
                    // Bluetooth, nearby-device and activity-recognition rows all open the
                    // Bluetooth dialog on the given fragment.
                    showDialogEnableBluetooth(fragment)
                }
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_BACKGROUND_LOCATION ->
                    fragment.safeUseCases { this.requestLocationPermissions() }
                "mobile_access_screen_MobileAccessError_enableNfc" -> showDialogEnableNfc(fragment)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PermissionViewHolder {
        val binding = ItemPermissionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PermissionViewHolder(fontsProvider, binding, localizedStrings)
    }

    companion object {
        /**
         * Identity and contents are both the permission string. Two items with equal permission
         * count as the same, unchanged row, so a change in any other field does not rebind that
         * row.
         */
        private val permissionDiffCallback = object : DiffUtil.ItemCallback<PermissionEntity>() {
            override fun areItemsTheSame(
                oldItem: PermissionEntity,
                newItem: PermissionEntity
            ) = oldItem.permission == newItem.permission

            override fun areContentsTheSame(
                oldItem: PermissionEntity,
                newItem: PermissionEntity
            ) = oldItem.permission == newItem.permission
        }
    }
}
