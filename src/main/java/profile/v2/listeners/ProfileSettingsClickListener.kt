/*
 * Maps a fixed row index, captured when the listener is built, to one handler on the fragment's
 * presenter, so all profile settings rows share one listener class.
 */
package profile.v2.listeners

import android.view.View
import com.brilatix.modules.profile.v2.view.ProfileV2Fragment

// Forwards a profile row click to the presenter; index selects the row.
class ProfileSettingsClickListener(
    private val fragment: ProfileV2Fragment,
    private val index: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        // Index 4, and also any value outside 0 to 3, reaches the share handler, so a wrong index
        // shares instead of failing.
        when (index) {
            0 -> fragment.presenter.handlePrimaryBuildingClick()
            1 -> fragment.presenter.handleNotificationSettingsClick()
            2 -> fragment.presenter.handlePrivacySecurityClick()
            3 -> fragment.presenter.handlePaymentButtonClick()
            else -> fragment.presenter.handleShareClick()
        }
    }
}
