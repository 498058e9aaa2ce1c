package companies.logo

import android.view.View
import com.brilatix.core.modules.adapter.BaseViewHolder
import com.brilatix.modules.companies.adapter.CompaniesAdapter
import com.brilatix.modules.companies.adapter.CompanyViewHolder

/**
 * Binds one adapter position at creation, so a list that shifts after binding makes the click
 * report whatever item now sits at that position.
 */
class CompanyClickListener(
    private val adapter: CompaniesAdapter,
    private val position: Int,
    private val holder: BaseViewHolder<*>
) : View.OnClickListener {

    override fun onClick(view: View) {
        val entity = adapter.currentList[position]
        // The holder must be a CompanyViewHolder; any other holder type throws ClassCastException
        // here.
        adapter.onClick(entity, (holder as CompanyViewHolder).binding.image)
    }

}
