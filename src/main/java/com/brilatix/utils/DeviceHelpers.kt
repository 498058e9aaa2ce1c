package com.brilatix.utils

import android.os.Build
import java.io.File

/**
 * Facts about the device the app runs on, read from the build properties and the file system.
 */
object DeviceHelpers {

    /** Running on an emulator image (generic/goldfish/ranchu builds or an SDK product). */
    val isEmulator: Boolean
        get() = Build.FINGERPRINT.startsWith("generic") ||
            Build.FINGERPRINT.contains("emulator") ||
            Build.MODEL.contains("Emulator") ||
            Build.MODEL.contains("Android SDK built for") ||
            Build.HARDWARE == "goldfish" || Build.HARDWARE == "ranchu" ||
            Build.PRODUCT.contains("sdk")

    /** The build is signed with test keys or an su binary is on one of the usual paths. */
    fun isDeviceRooted(): Boolean =
        Build.TAGS?.contains("test-keys") == true ||
            listOf("/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/app/Superuser.apk")
                .any { File(it).exists() }
}
