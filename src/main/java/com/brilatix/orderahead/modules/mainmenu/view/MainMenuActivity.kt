/*
 * Hosts the main menu screen. navigate() packs a company entity and a delivery flag into an
 * Intent. onCreate unpacks them into a new MainMenuFragment, but only on first creation. On
 * recreation the restored fragment is kept, and skipping the savedInstanceState case stops a
 * second copy from being added.
 */
package com.brilatix.orderahead.modules.mainmenu.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.brilatix.core.modules.view.activities.BaseContentActivity
import com.brilatix.core.utils.extensions.getSerializableExtra
import com.brilatix.core.utils.extensions.putSerializableExtra
import com.brilatix.orderahead.entities.company.CompanyEntity

class MainMenuActivity : BaseContentActivity() {

    companion object {
        const val COMPANY_ENTITY = "company_entity"
        const val IS_DELIVERY = "isDelivery"

        /**
         * Does nothing when activity is null.
         */
        fun navigate(activity: Activity?, entity: CompanyEntity, isDelivery: Boolean) {
                activity?.startActivity(Intent(activity, MainMenuActivity::class.java).apply {
                    putSerializableExtra(entity, COMPANY_ENTITY)
                    putExtra(IS_DELIVERY, isDelivery)
                })
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            // The company entity may be null if the extra is absent.
            val companyEntity: CompanyEntity? = intent?.extras?.run {
                getSerializableExtra(CompanyEntity::class.java, COMPANY_ENTITY)
            }
            navigateToFragment(
                MainMenuFragment.newInstance(companyEntity, intent?.getBooleanExtra(IS_DELIVERY, false) ?: false)
            )
        }
    }
}
