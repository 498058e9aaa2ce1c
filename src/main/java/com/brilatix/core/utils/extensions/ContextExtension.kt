package com.brilatix.core.utils.extensions

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.RippleDrawable
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.util.TypedValue
import androidx.annotation.ColorInt
import androidx.annotation.IntegerRes
import androidx.annotation.RequiresPermission
import androidx.core.content.ContextCompat
import com.brilatix.core.ui.fontsawesome.FontsAwesomeDrawable
import timber.log.Timber
import java.io.File

/**
 * A solid background in the given colour with the pressed-state ripple.
 */
fun Context.getRippleDrawable(@ColorInt color: Int): Drawable =
    RippleDrawable(ColorStateList.valueOf(RIPPLE_COLOR), ColorDrawable(color), null)

private const val RIPPLE_COLOR = 0x40FFFFFF

fun Context.getSelectableItemBackgroundDrawable(): Drawable? {
    val outValue = TypedValue()
    theme.resolveAttribute(android.R.attr.selectableItemBackground, outValue, true)
    return ContextCompat.getDrawable(this, outValue.resourceId)
}

@RequiresPermission(Manifest.permission.ACCESS_NETWORK_STATE)
fun Context.hasConnection(): Boolean {
    val manager = getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
    val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
    return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
}

fun Context.getStatusBarHeight(): Int {
    val id = resources.getIdentifier("status_bar_height", "dimen", "android")
    return if (id > 0) resources.getDimensionPixelSize(id) else 0
}

fun Context.isPermissionGranted(permission: String): Boolean =
    ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED

/**
 * True when the given app was installed by the given installer (store) package.
 */
fun Context.isInstallerVerified(appPackageName: String, installerPackageName: String): Boolean =
    runCatching {
        val installer = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            packageManager.getInstallSourceInfo(appPackageName).installingPackageName
        } else {
            @Suppress("DEPRECATION")
            packageManager.getInstallerPackageName(appPackageName)
        }
        installer == installerPackageName
    }.getOrDefault(false)

fun Context.loadStringFromAssets(fileName: String): String? = try {
    assets.open(fileName).bufferedReader().use { it.readText() }
} catch (e: Exception) {
    Timber.e(e)
    null
}

/**
 * Reads a bitmap saved by [saveBitmapToInternalStorage]; null when there is none.
 */
fun Context.getBitmapFromInternalStorage(fileName: String): Bitmap? =
    File(filesDir, fileName).takeIf { it.exists() }?.let { BitmapFactory.decodeFile(it.absolutePath) }

fun Context.saveBitmapToInternalStorage(bitmap: Bitmap, fileName: String) {
    try {
        File(filesDir, fileName).outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    } catch (e: Exception) {
        Timber.e(e)
    }
}

fun Context.deleteFileFromInternalStorage(fileName: String): Boolean = File(filesDir, fileName).delete()

/**
 * A typeface from the app's assets, null when the file is missing.
 */
fun Context.getFont(fileName: String): Typeface? = try {
    Typeface.createFromAsset(assets, fileName)
} catch (e: Exception) {
    Timber.e(e)
    null
}

fun Context.getFontsAwesomeIcon(icon: String?, @ColorInt color: Int = Color.BLACK): Drawable? =
    FontsAwesomeDrawable.getDrawable(this, icon, color)

fun Resources.getLong(@IntegerRes id: Int): Long = getInteger(id).toLong()
