package privacysecurity

import android.view.View
import com.brilatix.modules.privacysecurity.view.PrivacySecurityFragment

// action 0 closes the screen, 1 requests the user's data, anything else deletes the account
class PrivacyActionClickListener(private val fragment: PrivacySecurityFragment, private val action: Int) :
    View.OnClickListener {

    /**
     * Any value other than 0 or 1, including negatives, leads to account deletion.
     */
    override fun onClick(view: View?) {
        when (action) {
            // This ends the whole host activity.
            0 -> fragment.requireActivity().finish()
            1 -> fragment.presenter.handleRequestMyDataClick()
            else -> fragment.presenter.handleDeleteMyAccountClick()
        }
    }
}
