package com.brilatix.livesafe.modules

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.brilatix.core.modules.view.activities.BaseContentActivity
import com.brilatix.livesafe.modules.parent.view.LivesafeParentFragment

class LivesafeActivity : BaseContentActivity() {

    companion object {

        /**
         * With a null activity nothing starts.
         */
        fun navigate(activity: Activity?, traitName: String?) {
            activity?.startActivity(Intent(activity, LivesafeActivity::class.java).putExtra(TRAIT_NAME, traitName))
        }

        /**
         * Extra key for passing the trait name.
         */
        const val TRAIT_NAME = "trait_name"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // After recreation the restored fragment is reused instead of stacking a second one.
        if (savedInstanceState == null) {
            navigateToFragment(LivesafeParentFragment.newInstance(intent.getStringExtra(TRAIT_NAME)))
        }
    }
}
