/*
 * Sends a click on the privacy and security screen to one of two presenter handlers, picked by the
 * constructor's action value rather than by the view.
 */
package privacysecurity

import android.view.View
import com.brilatix.modules.privacysecurity.view.PrivacySecurityFragment

// action 0 updates the password, anything else clears the cache
class PrivacyClickListener(private val fragment: PrivacySecurityFragment, private val action: Int) :
    View.OnClickListener {

    override fun onClick(view: View?) {
        when (action) {
            0 -> fragment.presenter.handleUpdatePasswordClick()
            else -> fragment.presenter.handleClearCacheClick()
        }
    }
}
