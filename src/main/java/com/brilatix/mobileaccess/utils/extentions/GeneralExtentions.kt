/*
 * Extension helpers on Context that build a solid-color drawable with equally rounded corners,
 * open the system app-details settings screen for this package, and check runtime permissions for
 * location and Bluetooth. Each permission check compares ContextCompat.checkSelfPermission against
 * PERMISSION_GRANTED, and the helpers share no state.
 */
package com.brilatix.mobileaccess.utils.extentions

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.annotation.ColorInt
import androidx.annotation.DimenRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

fun Context.getCornerDrawable(
    @DimenRes radiusRes: Int,
    @ColorInt color: Int
) = GradientDrawable().apply {
    shape = GradientDrawable.RECTANGLE
    val cornerRadius = resources.getDimension(radiusRes)
    // GradientDrawable reads cornerRadii as eight values, an x and a y radius for each of the four
    // corners, so repeating one dimension rounds every corner the same.
    cornerRadii = floatArrayOf(
        cornerRadius,
        cornerRadius,
        cornerRadius,
        cornerRadius,
        cornerRadius,
        cornerRadius,
        cornerRadius,
        cornerRadius
    )
    setColor(color)
}

fun Context.openAppSettings(fragment: Fragment) {
    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
    // The receiver Context supplies the package name, but the Fragment starts the activity, so the
    // fragment must be attached when this is called.
    val uri = Uri.fromParts("package", packageName, null)
    intent.data = uri
    fragment.startActivity(intent)
}

fun Context.isFineLocationPermissionGranted() = ContextCompat.checkSelfPermission(
    this,
    Manifest.permission.ACCESS_FINE_LOCATION
) == PackageManager.PERMISSION_GRANTED

fun Context.isBackgroundLocationPermissionGranted() = ContextCompat.checkSelfPermission(
    this,
    Manifest.permission.ACCESS_BACKGROUND_LOCATION
) == PackageManager.PERMISSION_GRANTED

/**
 * Below Android 12 (S) these runtime permissions do not exist, so the result is true; from S on
 * the checks are joined with ||, so a grant of any one of CONNECT, SCAN or ADVERTISE returns true.
 */
fun Context.isBluetoothPermissionGranted() = Build.VERSION.SDK_INT < Build.VERSION_CODES.S ||
        ContextCompat.checkSelfPermission(
    this,
    Manifest.permission.BLUETOOTH_CONNECT
) == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(
    this,
    Manifest.permission.BLUETOOTH_SCAN
) == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(
    this,
    Manifest.permission.BLUETOOTH_ADVERTISE
) == PackageManager.PERMISSION_GRANTED
