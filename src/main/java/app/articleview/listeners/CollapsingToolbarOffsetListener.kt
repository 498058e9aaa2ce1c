/*
 * Reacts to app bar scroll offsets for four screens, choosing the screen by kind and casting
 * target to match. The article branch keeps its state in the fragment's retryCount and
 * isContentShown fields. The other branches hold no state of their own and act only on the offset
 * each time it changes.
 */
package app.articleview.listeners

import androidx.appcompat.app.AppCompatActivity
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.core.view.ViewCompat
import com.google.android.material.appbar.AppBarLayout
import com.brilatix.core.utils.extensions.setVisible
import com.brilatix.modules.articleview.universal.view.UniversalArticleViewFragment
import com.brilatix.modules.companydetails.view.CompanyDetailsViewHolder
import com.brilatix.modules.home.view.HomeFragment
import com.brilatix.orderahead.R
import com.brilatix.orderahead.modules.mainmenu.view.MainMenuFragment
import kotlin.math.abs

class CollapsingToolbarOffsetListener(
    val target: Any,
    val kind: Int,
) : AppBarLayout.OnOffsetChangedListener {

    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        when (kind) {
            0 -> {
                val fragment = target as UniversalArticleViewFragment
                // A fully collapsed bar has abs(offset) equal to the scroll range, so with a range
                // of 300 an offset of -300 gives 0 and the title shows.
                val isCollapsed =
                    abs(verticalOffset) - fragment.binding.contentArticleView.appbar.totalScrollRange == 0
                fragment.binding.contentArticleView.toolbarTitle?.setVisible(isCollapsed)
                // The first nonzero scroll range is cached in retryCount. While the range is zero,
                // later calls try again.
                if (fragment.retryCount == 0) {
                    fragment.retryCount = appBarLayout.totalScrollRange
                }
                // Guards the division below while no nonzero range has been seen.
                if (fragment.retryCount == 0) return
                // Integer percent collapsed: an offset of -150 with a range of 300 gives
                // 150*100/300 = 50, which counts as the shrunk side.
                val currentPercentage =
                    abs(verticalOffset) * 100 / fragment.retryCount
                // The logo animates only when isContentShown flips as the value crosses 50, so it
                // does not restart on every offset callback.
                if (currentPercentage >= 50 && !fragment.isContentShown) {
                    fragment.isContentShown = true
                    fragment.binding.contentArticleView.apply {
                        ViewCompat.animate(this.logo)
                            .scaleY(0f)
                            .scaleX(0f)
                            .start()
                    }
                }
                if (currentPercentage < 50 && fragment.isContentShown) {
                    fragment.isContentShown = false
                    fragment.binding.contentArticleView.apply {
                        ViewCompat.animate(this.logo)
                            .scaleY(1f)
                            .scaleX(1f)
                            .start()
                    }
                }
            }
            1 -> {
                val holder = target as CompanyDetailsViewHolder
                holder.toolbarTitle.setVisible(abs(verticalOffset) - holder.appbar.totalScrollRange == 0)
            }
            2 -> {
                val fragment = target as HomeFragment
                fragment.applyParallaxMatrix(fragment.viewHolder?.homeBackdrop, verticalOffset)
            }
            else -> {
                // Any kind other than 0, 1 or 2 lands here, so target must be a MainMenuFragment
                // or the cast throws.
                val fragment = target as MainMenuFragment
                if (abs(verticalOffset) - fragment.binding.appbar.totalScrollRange == 0) {
                    val colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                        fragment.resources.getColor(R.color.collapsed_toolbar_elements, null),
                        BlendModeCompat.SRC_ATOP
                    )
                    fragment.binding.shadowView.setVisible(true)
                    fragment.tintMenuIcons(colorFilter)
                    (fragment.activity as? AppCompatActivity)?.supportActionBar?.setDisplayShowTitleEnabled(true)
                } else {
                    fragment.tintMenuIcons(null)
                    (fragment.activity as? AppCompatActivity)?.supportActionBar?.setDisplayShowTitleEnabled(false)
                    fragment.binding.shadowView.setVisible(false)
                }
            }
        }
    }
}
