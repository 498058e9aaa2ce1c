/*
 * Reacts to app bar scroll offsets by switching toolbar appearance between collapsed and expanded
 * states. kind picks which fragment type the stored BaseToolbarFragment is cast to. Kind 0 means
 * AmenityDetailsFragment, and any other value means MenuItemFragment. A mismatch throws
 * ClassCastException on the first offset callback. Both branches treat the bar as collapsed only
 * when the absolute offset equals totalScrollRange.
 */
package amenity.ui

import android.graphics.ColorFilter
import androidx.appcompat.app.AppCompatActivity
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import com.google.android.material.appbar.AppBarLayout
import com.brilatix.core.modules.view.fragments.BaseToolbarFragment
import com.brilatix.core.utils.extensions.setVisible
import com.brilatix.modules.amenitydetails.view.AmenityDetailsFragment
import com.brilatix.orderahead.R
import com.brilatix.orderahead.modules.menuitem.view.MenuItemFragment
import kotlin.math.abs

class ToolbarOffsetListener(baseToolbarFragment: BaseToolbarFragment<*, *, *>, kind: Int) :
    AppBarLayout.OnOffsetChangedListener {
    private val fragment: BaseToolbarFragment<*, *, *>
    private val kind: Int

    init {
        fragment = baseToolbarFragment
        this.kind = kind
    }

    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        when (kind) {
            0 -> {
                // With totalScrollRange 300, an offset of -300 gives 300 - 300 = 0, so the title
                // is shown. At -120 the result is -180, so the title is hidden.
                // amenityToolbarTitle may be null, in which case nothing changes.
                val binding = (fragment as AmenityDetailsFragment).binding
                binding.amenityToolbarTitle?.setVisible(
                    abs(verticalOffset) - binding.appbar.totalScrollRange == 0
                )
            }
            else -> {
                val menuItemFragment = fragment as MenuItemFragment
                val binding = menuItemFragment.binding
                // Every partially expanded position takes the else branch, so each callback
                // reapplies one of the two states.
                if (abs(verticalOffset) - binding.appbar.totalScrollRange == 0) {
                    // Builds an SRC_ATOP filter that paints the icons in the
                    // collapsed_toolbar_elements colour. Passing a null theme to getColor resolves
                    // the colour without theme attributes.
                    val colorFilter: ColorFilter? = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                        menuItemFragment.resources.getColor(R.color.collapsed_toolbar_elements, null),
                        BlendModeCompat.SRC_ATOP
                    )
                    binding.toolbar.navigationIcon?.colorFilter = colorFilter
                    // The same filter goes to the menu icons, so they stay consistent with the
                    // navigation icon.
                    menuItemFragment.applyMenuIconFilter(colorFilter)
                    // as? yields null when the host is not an AppCompatActivity. In that case, or
                    // with no support action bar, the title toggle is skipped while the icon tint
                    // still applies.
                    val appCompatActivity = menuItemFragment.activity as? AppCompatActivity
                    if (appCompatActivity != null) {
                        val actionBar = appCompatActivity.getSupportActionBar()
                        if (actionBar != null) {
                            actionBar.setDisplayShowTitleEnabled(true)
                        }
                    }

                } else {
                    // Removing the filter restores the icon's own colours for the expanded state,
                    // and null tells applyMenuIconFilter to do the same.
                    binding.toolbar.navigationIcon?.clearColorFilter()
                    menuItemFragment.applyMenuIconFilter(null)
                    val appCompatActivity = menuItemFragment.activity as? AppCompatActivity
                    if (appCompatActivity != null) {
                        val actionBar = appCompatActivity.getSupportActionBar()
                        if (actionBar != null) {
                            actionBar.setDisplayShowTitleEnabled(false)
                        }
                    }
                }
            }
        }
    }
}
