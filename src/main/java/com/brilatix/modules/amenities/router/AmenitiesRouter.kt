/*
 * Performs navigation for the amenities screen using the fragment it was built with: finishing
 * closes the hosting activity, and opening an item swaps in a details fragment created from that
 * item alone.
 */
package com.brilatix.modules.amenities.router

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.brilatix.entities.amenities.AmenityEntity
import com.brilatix.modules.amenities.contract.AmenitiesContract
import com.brilatix.modules.amenities.view.AmenitiesFragment
import com.brilatix.modules.amenitydetails.view.AmenityDetailsFragment
import javax.inject.Inject

class AmenitiesRouter @Inject constructor(private val fragment: AmenitiesFragment) :
    AmenitiesContract.Router {

    override fun finish() {
        fragment.requireActivity().finish()
    }

    override fun openNativeItem(
        item: AmenityEntity,
        arguments: Bundle?,
        sharedElements: Map<android.view.View, String>
    ) {
        val detailsFragment: Fragment = AmenityDetailsFragment.newInstance(item)
        // Added to the back stack so pressing back returns to the list.
        fragment.navigateToFragment(detailsFragment, addToBackStack = true)
    }

}
