/*
 * Handles navigation away from the buildings screen through the activity that hosts the injected
 * fragment.
 */
package com.brilatix.modules.buildings.v1.router

import android.graphics.Bitmap
import com.brilatix.modules.buildings.v1.contract.BuildingsV1Contract
import com.brilatix.modules.buildings.v1.view.BuildingsV1Fragment
import com.brilatix.modules.main.view.MainActivity
import javax.inject.Inject

class BuildingsV1Router @Inject constructor(private val fragment: BuildingsV1Fragment) : BuildingsV1Contract.Router {
    override fun finish() {
        // The activity is null once the fragment is detached, and then finish is not called.
        fragment.activity?.finish()
    }

    override fun openSplashScreen(backgroundBitmap: Bitmap?, logoBitmap: Bitmap?) {
        MainActivity.navigate(fragment.activity, false)
    }
}
