/*
 * Activity that hosts the landing-page fragment; navigate starts it from a caller activity and
 * ignores a null caller.
 */
package com.brilatix.mobileaccess.modules.zalmelia.landingpage.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.brilatix.core.modules.view.activities.BaseContentActivity

class ZalmeLiaLandActivity: BaseContentActivity() {

    companion object {

        fun navigate(context: Activity?) {

            context?.let {
                val intent = Intent(it, ZalmeLiaLandActivity::class.java)
                it.startActivity(intent)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Adds the fragment only on first creation; after recreation the fragment manager restores
        // the existing one, so adding again would stack a duplicate.
        if (savedInstanceState == null) {
            navigateToFragment(ZalmeLiaLandFragment.newInstance())
        }
    }
}
