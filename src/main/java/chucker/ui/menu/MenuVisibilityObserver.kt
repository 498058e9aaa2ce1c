/*
 * Shows or hides the encode_url menu item to match each Boolean it observes. The kind value
 * chooses a branch, but both branches run identical code, so kind has no effect on the result.
 */
package chucker.ui.menu

import android.view.Menu
import androidx.lifecycle.Observer
import com.chuckerteam.chucker.R

class MenuVisibilityObserver(val kind:Int, val menu: Menu) : Observer<Any?> {

    companion object {
        const val OVERVIEW_FRAGMENT = 0

    }
    override fun onChanged(value: Any?) {
        when (kind) {
            OVERVIEW_FRAGMENT -> {
                // A null or non-Boolean value throws ClassCastException here, before the menu is
                // touched.
                val isVisible = value as Boolean
                menu.findItem(R.id.encode_url).run {
                    this.isVisible = isVisible
                }
            }
            else -> {
                val isVisible = value as Boolean
                menu.findItem(R.id.encode_url).run {
                    this.isVisible = isVisible
                }
            }
        }
    }


}
