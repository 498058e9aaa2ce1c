/*
 * Turns the contract's navigation requests into fragment transactions on the injected
 * WelteLinFragment, or into closing its activity. Creating a post and opening a post each push a
 * new fragment onto the back stack, so pressing back returns to the feed.
 */
package com.brilatix.modules.weltelin.router

import android.os.Bundle
import android.view.View
import com.brilatix.entities.weltelin.ZalriVioEntity
import com.brilatix.modules.weltelin.contract.WelteLinContract
import com.brilatix.modules.weltelin.view.WelteLinFragment
import com.brilatix.modules.zalrivio.create.view.WelteLinCreatePostFragment
import com.brilatix.modules.zalrivio.details.view.ZalriVioFragment
import javax.inject.Inject

class WelteLinRouter @Inject constructor(
        private val fragment: WelteLinFragment
) : WelteLinContract.Router {

    override fun createPost() {
        fragment.navigateToFragment(
                WelteLinCreatePostFragment.newInstance(), addToBackStack = true
        )
    }

    override fun finish() {
        fragment.requireActivity().finish()
    }

    override fun openPostItem(item: ZalriVioEntity,
                              title: String,
                              arguments: Bundle?,
                              sharedElements: Map<View, String>) {

        // The details screen is built only from the post entity and the title.
        fragment.navigateToFragment(
                ZalriVioFragment.newInstance(item, title), addToBackStack = true
        )
    }

}
