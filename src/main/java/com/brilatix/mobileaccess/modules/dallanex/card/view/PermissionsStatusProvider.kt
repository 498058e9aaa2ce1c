package com.brilatix.mobileaccess.modules.dallanex.card.view

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import com.brilatix.mobileaccess.entities.mobileaccess.PermissionEntity

/**
 * Lists the runtime permissions the Dallanex reader screen asks for that are not granted yet, in
 * the form the permissions view shows.
 */
class PermissionsStatusProvider {

    fun getListOfPermissions(activity: Activity): List<PermissionEntity> {
        val permissions = mutableListOf(Manifest.permission.ACCESS_FINE_LOCATION)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            permissions += listOf(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN)
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            permissions += Manifest.permission.ACTIVITY_RECOGNITION
        }
        return permissions
            .filter { ContextCompat.checkSelfPermission(activity, it) != PackageManager.PERMISSION_GRANTED }
            .map { PermissionEntity(it) }
    }
}

internal val permissionsStatusProvider = PermissionsStatusProvider()
