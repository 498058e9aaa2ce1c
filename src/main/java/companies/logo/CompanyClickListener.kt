package companies.logo

import android.view.View
import com.brilatix.core.modules.adapter.BaseViewHolder
import com.brilatix.modules.companies.adapter.CompaniesAdapter
import com.brilatix.modules.companies.adapter.CompanyViewHolder

/**
 * Reads the holder's current adapter position at click time, so the click reports the item the
 * holder shows even after the list shifts.
 */
class CompanyClickListener(
    private val adapter: CompaniesAdapter,
    private val holder: BaseViewHolder<*>
) : View.OnClickListener {

    override fun onClick(view: View) {
        val entity = adapter.currentItem(holder) ?: return
        // The holder must be a CompanyViewHolder; any other holder type throws ClassCastException
        // here.
        adapter.onClick(entity, (holder as CompanyViewHolder).binding.image)
    }

}
