package com.brilatix.mobileaccess.modules.dallanex.card.adapter

import android.Manifest
import androidx.fragment.app.Fragment

private const val LOCATION_PERMISSIONS_REQUEST = 1001

/**
 * Runs the block only while the fragment is attached, so a late row tap cannot reach a detached
 * fragment.
 */
fun <T : Fragment> T.safeUseCases(block: T.() -> Unit) {
    if (isAdded && activity != null) block()
}

fun Fragment.requestLocationPermissions() {
    @Suppress("DEPRECATION")
    requestPermissions(
        arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION),
        LOCATION_PERMISSIONS_REQUEST
    )
}
