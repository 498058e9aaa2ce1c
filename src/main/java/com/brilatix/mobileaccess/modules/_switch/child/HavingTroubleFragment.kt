/*
 * Shows the second onboarding page. It chooses one of two visuals by the isGesinaApp argument,
 * fills a title and description from the localized strings, and styles them with the pager's fonts
 * and colors plus the primary color.
 */
package com.brilatix.mobileaccess.modules._switch.child

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.brilatix.core.entities.track.v2.TrackScreensV2
import com.brilatix.core.utils.extensions.applyToViews
import com.brilatix.core.utils.extensions.setColorToViews
import com.brilatix.core.utils.extensions.setVisible
import com.brilatix.mobileaccess.databinding.FragmentHavingTroubleBinding

class HavingTroubleFragment : BaseChildFragment<FragmentHavingTroubleBinding>() {

    /**
     * A bundle without this flag reads as false, which shows the havingTrouble view.
     */
    private val isGesinaApp get() = requireArguments().getBoolean(IS_GESINA_APP)

    override val bindingInflater: (inflater: LayoutInflater, viewGroup: ViewGroup?, attachToParent: Boolean) -> FragmentHavingTroubleBinding
        get() = FragmentHavingTroubleBinding::inflate

    override val trackScreen: TrackScreensV2
        get() = TrackScreensV2.MAC_ONBOARDING_PAGE_2

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            // The two views get opposite visibility, so exactly one of them shows.
            imageGecinaHavingTrouble.setVisible(isGesinaApp)
            havingTrouble.setVisible(isGesinaApp.not())
            // A missing map or key sets the text to null, which leaves the view empty.
            title?.text = localizedStrings?.get("mobile_access_screen_onboarding_having_trouble_hid")
            description?.text = localizedStrings?.get("mobile_access_screen_onboarding_slide_three_hid_sub_title")
            fontsProvider.bodyFont.applyToViews(binding.title, binding.description)
            colorsProvider.defaultTextColor.setColorToViews(binding.description)
            // The title takes the primary color, while the description keeps the provider's
            // default text color.
            binding.title.setTextColor(primaryColor)
        }
    }

    companion object {
        private const val IS_GESINA_APP = "is_gesina_app"

        fun newInstance(localizedStrings: Map<String, String>?, primaryColor: Int, isGesinaApp: Boolean) =
            HavingTroubleFragment().apply {
                // The flag is added to the base bundle under a key private to this class, beside
                // the shared strings and color.
                arguments = pageArguments(localizedStrings, primaryColor).apply { putBoolean(IS_GESINA_APP, isGesinaApp) }
            }
    }
}
