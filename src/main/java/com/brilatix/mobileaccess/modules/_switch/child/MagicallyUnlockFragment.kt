package com.brilatix.mobileaccess.modules._switch.child

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.brilatix.core.entities.track.v2.TrackScreensV2
import com.brilatix.core.utils.extensions.applyToViews
import com.brilatix.core.utils.extensions.getSerializableExtra
import com.brilatix.core.utils.extensions.setColorToViews
import com.brilatix.mobileaccess.databinding.FragmentMagicallyUnlockBinding

class MagicallyUnlockFragment : BaseChildFragment<FragmentMagicallyUnlockBinding>() {

    // What the adapter hands over is kept in the arguments, so a page the system restores has it.
    @Suppress("UNCHECKED_CAST")
    private val localizedStrings get() = arguments?.getSerializableExtra(HashMap::class.java, LOCALIZED_STRINGS) as Map<String, String>?
    private val fontsProvider get() = switchFragment.fontsProvider
    private val colorsProvider get() = switchFragment.colorsProvider
    private val primaryColor get() = requireArguments().getInt(PRIMARY_COLOR)

    override val bindingInflater: (inflater: LayoutInflater, viewGroup: ViewGroup?, attachToParent: Boolean) -> FragmentMagicallyUnlockBinding
        get() = FragmentMagicallyUnlockBinding::inflate

    override val trackScreen: TrackScreensV2
        get() = TrackScreensV2.MAC_ONBOARDING_PAGE_1

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            // A missing key or a null map leaves the text blank; the safe calls allow layouts
            // without these views.
            title?.text = localizedStrings?.get("mobile_access_screen_onboarding_slide_one_hid_title")
            description?.text = localizedStrings?.get("mobile_access_screen_onboarding_slide_one_hid_sub_title")
            fontsProvider.bodyFont.applyToViews(binding.title, binding.description)
            colorsProvider.defaultTextColor.setColorToViews(binding.description)
            // The title takes the primary colour after the default colour is set on the
            // description only, so the two never override each other.
            binding.title.setTextColor(primaryColor)
        }
    }

    companion object {
        private const val LOCALIZED_STRINGS = "localized_strings"
        private const val PRIMARY_COLOR = "primary_color"

        fun newInstance(localizedStrings: Map<String, String>?, primaryColor: Int) =
            MagicallyUnlockFragment().apply {
                arguments = bundleOf(LOCALIZED_STRINGS to localizedStrings, PRIMARY_COLOR to primaryColor)
            }
    }
}
