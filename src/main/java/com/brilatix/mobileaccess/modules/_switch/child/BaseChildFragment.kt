/*
 * Provides the shared base for the onboarding pages. Each page inflates its binding through
 * bindingInflater and reads strings and its color from arguments set by pageArguments. It reads
 * fonts, colors and the track listener from the enclosing MobileAccessSwitchFragment. When the
 * view is created, the page sends one screen impression tagged with its trackScreen. The page must
 * be a child of that switch fragment, and binding is usable only while the view exists.
 */
package com.brilatix.mobileaccess.modules._switch.child

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.brilatix.core.entities.track.v2.TrackEntityPropertiesV2
import com.brilatix.core.entities.track.v2.TrackEntityV2
import com.brilatix.core.entities.track.v2.TrackEventTypeEntityV2
import com.brilatix.core.entities.track.v2.TrackScreensV2
import com.brilatix.core.entities.track.v2.TrackTypeEntityV2
import com.brilatix.core.utils.extensions.getSerializableExtra
import com.brilatix.mobileaccess.modules._switch.view.MobileAccessSwitchFragment

abstract class BaseChildFragment<ViewBindingType : ViewBinding> : Fragment() {

    /**
     * The pager's screen, whose providers the pages use: a page the system restores without the
     * adapter finds them there too, as the screen injects them before its pages' views exist.
     */
    private val switchFragment get() = requireParentFragment() as MobileAccessSwitchFragment

    /**
     * requireParentFragment throws if the page is not nested, and the cast throws if the parent is
     * another fragment type.
     */
    private val trackEventListener get() = switchFragment.trackEventListener

    // What the adapter hands over is kept in the arguments, so a page the system restores has it.
    @Suppress("UNCHECKED_CAST")
    protected val localizedStrings get() = arguments?.getSerializableExtra(HashMap::class.java, LOCALIZED_STRINGS) as Map<String, String>?
    protected val fontsProvider get() = switchFragment.fontsProvider
    protected val colorsProvider get() = switchFragment.colorsProvider
    /**
     * requireArguments throws if no bundle was set; a bundle without the key yields 0.
     */
    protected val primaryColor get() = requireArguments().getInt(PRIMARY_COLOR)

    private var _binding: ViewBindingType? = null

    /**
     * _binding is set in onCreateView and cleared in onDestroyView, so binding is only valid
     * between those calls; outside them it returns null under a non-null type.
     */
    @Suppress("UNCHECKED_CAST")
    val binding: ViewBindingType
        get() = _binding as ViewBindingType

    /**
     * Subclasses pass their generated binding's inflate function; the base calls it with
     * attachToParent false.
     */
    abstract val bindingInflater: (inflater: LayoutInflater, viewGroup: ViewGroup?, attachToParent: Boolean) -> ViewBindingType

    /**
     * Names the screen reported in the impression event sent from onViewCreated.
     */
    abstract val trackScreen: TrackScreensV2

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The root is not attached here because the fragment manager adds the returned view to the
        // container itself.
        _binding = bindingInflater.invoke(inflater, container, false)
        return requireNotNull(_binding).root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The page instance can outlive its view in the pager, so dropping the binding keeps the
        // destroyed view hierarchy from being held.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // One impression is sent per view creation, so a page whose view is destroyed and rebuilt
        // reports again.
        trackEventListener.sendHelixEventV2(
            TrackEntityV2(
                TrackTypeEntityV2.TYPE_IMPRESSION,
                TrackEventTypeEntityV2.SCREEN_IMPRESSION,
                TrackEntityPropertiesV2(trackScreen)
            )
        )
    }

    companion object {
        /**
         * Both keys are private, so pages write arguments only through pageArguments and read them
         * through the getters above.
         */
        private const val LOCALIZED_STRINGS = "localized_strings"
        private const val PRIMARY_COLOR = "primary_color"

        /** The arguments every page takes from the adapter. */
        internal fun pageArguments(localizedStrings: Map<String, String>?, primaryColor: Int) =
            bundleOf(LOCALIZED_STRINGS to localizedStrings, PRIMARY_COLOR to primaryColor)
    }
}
