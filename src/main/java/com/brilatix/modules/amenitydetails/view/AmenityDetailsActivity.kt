/*
 * Shows one amenity's details. navigate packs an AmenityEntity into the launch intent under a
 * private key, and onCreate reads it back and hands it to a new AmenityDetailsFragment.
 */
package com.brilatix.modules.amenitydetails.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.brilatix.core.modules.view.activities.BaseContentActivity
import com.brilatix.core.utils.extensions.getSerializableExtra
import com.brilatix.core.utils.extensions.putSerializableExtra
import com.brilatix.entities.amenities.AmenityEntity
import com.brilatix.utils.extensions.isSecureWindowFlagRequired

class AmenityDetailsActivity : BaseContentActivity() {

    /**
     * Installer verification is kept for this screen.
     */
    override val ignoreInstallerVerification: Boolean
        get() = false

    override val setSecureWindowFlag: Boolean
        get() = isSecureWindowFlagRequired

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The fragment is created only on a first start, not when state is restored. Nothing is
        // shown if the extras lack the entity.
        if (savedInstanceState == null && intent != null && intent.extras != null) {
            intent.extras?.getSerializableExtra(AmenityEntity::class.java, EXTRA_AMENITY)
                ?.let { entity ->
                    AmenityDetailsFragment.newInstance(entity)
                        .also { fragment -> navigateToFragment(fragment) }
                }
        }
    }

    companion object {
        fun navigate(activity: Activity?, entity: AmenityEntity) {
            // A null activity makes navigation a silent no-op.
            if (activity == null) {
                return
            }
            Intent(activity, AmenityDetailsActivity::class.java).apply {
                putSerializableExtra(entity, EXTRA_AMENITY)
                activity.startActivity(this)
            }
        }

        /**
         * Shared by navigate and onCreate, so both must use this key.
         */
        private const val EXTRA_AMENITY = "amenity_entity"
    }
}
