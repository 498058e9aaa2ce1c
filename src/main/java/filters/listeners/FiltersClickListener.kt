/*
 * Routes a click on the filters screen by action code: 0 triggers the fragment's back handling,
 * and any other code applies the filters.
 */
package filters.listeners

import android.view.View
import com.brilatix.modules.filters.view.FiltersFragment

class FiltersClickListener(private val fragment: FiltersFragment, private val action: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> fragment.handleBackButtonClick(true)
            else -> fragment.presenter.applyFilters()
        }
    }
}
