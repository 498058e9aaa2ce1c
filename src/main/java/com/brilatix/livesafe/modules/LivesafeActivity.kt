package com.brilatix.livesafe.modules

import android.app.Activity
import android.widget.Toast
import com.brilatix.core.modules.view.activities.BaseContentActivity

class LivesafeActivity : BaseContentActivity() {

    companion object {

        /**
         * Toast.makeText needs a non-null Context, so a null activity would fail here; traitName
         * is ignored.
         */
        fun navigate(activity: Activity?, traitName: String?) {
            // Empty implementation: only shows a toast, does not launch anything
            Toast.makeText(activity, "Empty implementation", Toast.LENGTH_LONG).show()
        }

        /**
         * Extra key for passing the trait name.
         */
        const val TRAIT_NAME = "trait_name"
    }
}
