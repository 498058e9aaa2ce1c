/*
 * Implements the buildings screen's router by acting on the activity that hosts the injected
 * fragment: finish closes it, and openSplashScreen hands navigation to MainActivity.navigate.
 */
package com.brilatix.modules.buildings.v2.router

import android.graphics.Bitmap
import com.brilatix.modules.buildings.v2.contract.BuildingsV2Contract
import com.brilatix.modules.buildings.v2.view.BuildingsV2Fragment
import com.brilatix.modules.main.view.MainActivity
import javax.inject.Inject

class BuildingsV2Router @Inject constructor(
    val fragment: BuildingsV2Fragment
) : BuildingsV2Contract.Router {

    /**
     * Does nothing when the fragment is not attached to an activity, because the safe call skips
     * finish on null.
     */
    override fun finish() {
        fragment.activity?.finish()
    }

    override fun openSplashScreen(backgroundBitmap: Bitmap?, logoBitmap: Bitmap?) {
        MainActivity.navigate(fragment.activity, false)
    }
}
