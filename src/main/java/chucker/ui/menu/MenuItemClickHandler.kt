/*
 * Handles menu clicks for two screens, chosen by kind. Kind 0 toggles URL encoding on the object
 * returned by the activity's g(), and any other kind launches c on the payload fragment with a
 * timestamped export name. It always returns true.
 */
package chucker.ui.menu

import android.view.MenuItem
import com.chuckerteam.chucker.internal.ui.transaction.TransactionActivity
import com.chuckerteam.chucker.internal.ui.transaction.TransactionPayloadFragment

class MenuItemClickHandler(val owner:Any?, val kind:Int) : MenuItem.OnMenuItemClickListener {

    companion object {
        const val ENCODE_TRANS_ACTIVITY = 0
    }

    override fun onMenuItemClick(item: MenuItem): Boolean {
        when(kind) {
            // If owner is null, owner!! throws NullPointerException.
            ENCODE_TRANS_ACTIVITY -> (owner!! as TransactionActivity).g().switchUrlEncoding()
            else -> {
                (owner!! as TransactionPayloadFragment).run {
                    // With a clock reading of 42 ms, the name is chucker-export-42.
                    val exportFilename = "chucker-export-${System.currentTimeMillis()}"
                    c.launch(exportFilename)
                }
            }
        }
        return true
    }

}
