/*
 * Forwards a click to a presenter handler picked by the identifier given at construction; the
 * clicked view is not used.
 */
package profile.listeners

import android.view.View
import com.brilatix.modules.profile.v1.view.ProfileV1Fragment

class ProfileNavClickListener(
    private val fragment: ProfileV1Fragment,
    private val identifier: Int,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // Only 0 and 1 have named branches; every other value, such as 2, calls
        // handleUpdatePasswordClick.
        when (identifier) {
            IDENTIFIER_MY_BUILDINGS -> {
                fragment.presenter.handleMyBuildingsClick()
            }
            IDENTIFIER_PHONE -> {
                fragment.presenter.handlePhoneClick()
            }
            else -> {
                fragment.presenter.handleUpdatePasswordClick()
            }
        }
    }

    companion object {
        const val IDENTIFIER_MY_BUILDINGS = 0
        const val IDENTIFIER_PHONE = 1
    }
}
