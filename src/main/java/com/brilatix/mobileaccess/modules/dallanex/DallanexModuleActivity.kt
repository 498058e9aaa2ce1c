/*
 * Entry screen for the Dallanex module: navigate opens this activity from another screen, and
 * onCreate puts the register fragment in as the first content.
 */
package com.brilatix.mobileaccess.modules.dallanex

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.brilatix.core.modules.view.activities.BaseContentActivity
import com.brilatix.mobileaccess.modules.dallanex.register.view.DallanexRegisterFragment

class DallanexModuleActivity : BaseContentActivity() {

    companion object {
        fun navigate(activity: Activity?) {
            activity?.let { it.startActivity(Intent(it, DallanexModuleActivity::class.java)) }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment is added only on a fresh start, because after recreation the system
        // restores the existing fragment.
        if (savedInstanceState == null) {
            navigateToFragment(DallanexRegisterFragment.newInstance())
        }
    }
}
