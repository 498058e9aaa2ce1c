/*
 * Handles clicks by kind: 0 asks the presenter for a referral link; any other value closes the
 * start-side drawer, skipped when the view holder or drawer is null.
 */
package app.main.handlers

import android.view.View
import androidx.core.view.GravityCompat
import com.brilatix.modules.main.view.MainFragment

class FragmentClickListener(
    private val fragment: MainFragment,
    private val kind: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            0 -> fragment.presenter.createReferralLink()
            else -> fragment.viewHolder?.drawerLayout?.closeDrawer(GravityCompat.START)
        }
    }
}
