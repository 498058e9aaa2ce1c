/*
 * Shows the first onboarding page. It fills a title and description from the localized strings in
 * its arguments, applies the pager's body font and default text color, and colors the title with
 * the primary color.
 */
package com.brilatix.mobileaccess.modules._switch.child

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.brilatix.core.entities.track.v2.TrackScreensV2
import com.brilatix.core.utils.extensions.applyToViews
import com.brilatix.core.utils.extensions.setColorToViews
import com.brilatix.mobileaccess.databinding.FragmentMagicallyUnlockBinding

class MagicallyUnlockFragment : BaseChildFragment<FragmentMagicallyUnlockBinding>() {

    override val bindingInflater: (inflater: LayoutInflater, viewGroup: ViewGroup?, attachToParent: Boolean) -> FragmentMagicallyUnlockBinding
        get() = FragmentMagicallyUnlockBinding::inflate

    override val trackScreen: TrackScreensV2
        get() = TrackScreensV2.MAC_ONBOARDING_PAGE_1

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            // A missing map or key sets the text to null, which leaves the view empty.
            title?.text = localizedStrings?.get("mobile_access_screen_onboarding_slide_one_hid_title")
            description?.text = localizedStrings?.get("mobile_access_screen_onboarding_slide_one_hid_sub_title")
            fontsProvider.bodyFont.applyToViews(binding.title, binding.description)
            colorsProvider.defaultTextColor.setColorToViews(binding.description)
            // The title is colored after the fonts and default colors are applied, so it keeps the
            // primary color.
            binding.title.setTextColor(primaryColor)
        }
    }

    companion object {
        fun newInstance(localizedStrings: Map<String, String>?, primaryColor: Int) =
            MagicallyUnlockFragment().apply {
                // This page needs only the shared arguments; it takes no flag, unlike the second
                // page.
                arguments = pageArguments(localizedStrings, primaryColor)
            }
    }
}
