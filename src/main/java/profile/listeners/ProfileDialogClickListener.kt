/*
 * Routes a click to one of four profile actions, chosen by the identifier fixed at construction;
 * the clicked view is ignored. The profile identifier opens an AlertDialog whose texts come from
 * the fragment's localizationTexts, and the other branches forward to presenter handlers.
 */
package profile.listeners

import android.app.AlertDialog
import android.view.View
import app.card.actions.DialogClickListener
import app.listeners.ConfirmClickListener
import com.brilatix.modules.profile.v1.view.ProfileV1Fragment

class ProfileDialogClickListener(
    private val fragment: ProfileV1Fragment,
    private val identifier: Int,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // Any identifier other than the three constants, for example 3 or -1, takes the else
        // branch and calls handleLogoutClick.
        when (identifier) {
            IDENTIFIER_PROFILE -> {
                val builder = AlertDialog.Builder(fragment.context)
                // When localizationTexts is null, the safe calls pass null for the message and
                // both button labels.
                builder.setMessage(
                    fragment.localizationTexts?.get("profile_choose_image")
                )
                    .setPositiveButton(
                        fragment.localizationTexts?.get("profile_camera"),
                        DialogClickListener(fragment, 7)
                    )
                    .setNegativeButton(
                        fragment.localizationTexts?.get("profile_gallery"),
                        ConfirmClickListener(
                            fragment,
                            9
                        )
                    )
                    .create()
                    .show()
            }
            IDENTIFIER_PAYMENTS -> {
                fragment.presenter.handlePaymentsClick()
            }
            IDENTIFIER_COMMUNITY -> {
                fragment.presenter.handleWelteLinClick()
            }
            else -> {
                fragment.presenter.handleLogoutClick()
            }
        }
    }

    companion object {
        const val IDENTIFIER_PROFILE = 0
        const val IDENTIFIER_PAYMENTS = 1
        const val IDENTIFIER_COMMUNITY = 2
    }
}
