/*
 * Maps a fixed integer index, captured when the listener is built, to one presenter handler on the
 * fragment, so every profile menu entry can share this single listener class.
 */
package profile.v2.listeners

import android.view.View
import com.brilatix.modules.profile.v2.view.ProfileV2Fragment

// Forwards a profile menu click to the presenter; index selects the entry.
class ProfileMenuClickListener(
    private val fragment: ProfileV2Fragment,
    private val index: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        // Any index outside 0 to 3, negative values included, falls through to the logout handler.
        when (index) {
            0 -> fragment.presenter.handleLocalLoggerClick()
            1 -> fragment.presenter.handleAppLanguageClick()
            2 -> fragment.presenter.handleAboutAppClick()
            3 -> fragment.presenter.handleWelteLinClick()
            else -> fragment.presenter.handleLogoutClick()
        }
    }
}
