/*
 * Routes a row click to the selection logic of one of several RecyclerView adapters, chosen by the
 * index given at construction. Adapter, item and holder arrive untyped and each branch casts them
 * to the types it expects, so a mismatched combination throws ClassCastException at click time.
 * Single-choice branches track selectedPosition and redraw the old and new rows; multi-choice
 * branches toggle the clicked entry in a selection collection and redraw only that row.
 */
package app.adapter

import android.view.View
import com.brilatix.core.utils.extensions.hasConnection
import com.brilatix.entities.weltelin.WelteLinCategoryEntity
import com.brilatix.entities.homecontent.CategoryDataEntity
import com.brilatix.entities.garvarel.OfficeAgreementEntity
import com.brilatix.entities.shuttle.StopEntity
import com.brilatix.modules.weltelin.adapter.CommunityCategoryAdapter
import com.brilatix.modules.weltelin.adapter.CommunityCategoryViewHolder
import com.brilatix.modules.zalrivio.create.adapter.CommunityCreatePostCategoryAdapter
import com.brilatix.modules.filters.adapter.FiltersAdapter
import com.brilatix.modules.filters.adapter.FiltersViewHolder
import com.brilatix.modules.officecapacitynative.create.adapter.GarvaRelTermsAdapter
import com.brilatix.modules.officecapacitynative.create.adapter.TermsViewHolder
import com.brilatix.modules.shuttle.inboundoutbound.adapter.StopsAdapter
import com.brilatix.modules.shuttle.inboundoutbound.adapter.StopsViewHolder
import com.brilatix.orderahead.entities.address.AddressEntity
import com.brilatix.orderahead.modules.deliverydetails.adapter.AddressesAdapter
import com.brilatix.orderahead.modules.deliverydetails.adapter.AddressesViewHolder

class ItemClickListener(
    private val adapter: Any,
    private val item: Any,
    private val viewHolder: Any,
    private val index: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (index) {
            0 -> with(adapter as CommunityCategoryAdapter) {
                // Tapping the row already selected does nothing; e.g. with selectedPosition 2, a
                // tap on row 5 redraws row 2, fires the callback, stores 5 and redraws row 5.
                if (selectedPosition
                    != (viewHolder as CommunityCategoryViewHolder).layoutPosition
                ) {
                    notifyItemChanged(selectedPosition)
                    // The callback runs before selectedPosition changes, so it still sees the old
                    // position; the next branch updates the position first.
                    onClick(item as WelteLinCategoryEntity)
                    selectedPosition = viewHolder.layoutPosition
                    notifyItemChanged(selectedPosition)
                }
            }
            1 -> with(adapter as CommunityCreatePostCategoryAdapter) {
                if (selectedPosition
                    != (viewHolder as com.brilatix.modules.zalrivio.create.adapter.CommunityCategoryViewHolder).layoutPosition
                ) {
                    notifyItemChanged(selectedPosition)
                    selectedPosition = viewHolder.layoutPosition
                    onClick(item as WelteLinCategoryEntity)
                    notifyItemChanged(selectedPosition)
                }
            }
            2 -> with(adapter as FiltersAdapter) {
                val category = item as CategoryDataEntity
                // Matching is by uuid, not equality: removeAll returns true if any entry was
                // removed, deselecting every entry with that uuid, and only otherwise is the
                // category added.
                if (!selectedCategories.removeAll { it.uuid == category.uuid }) {
                    selectedCategories.add(category)
                }
                onClick(category)
                notifyItemChanged((viewHolder as FiltersViewHolder).layoutPosition)
            }
            3 -> with(adapter as GarvaRelTermsAdapter) {
                if (selectedAgreements.contains(item as OfficeAgreementEntity)) {
                    selectedAgreements.remove(item)
                } else {
                    selectedAgreements.add(item)
                }
                // Reports true once every list entry whose isRequired is exactly true is selected;
                // a null flag counts as optional, and a list with no required entries reports
                // true.
                onClick(
                    selectedAgreements.containsAll(
                        currentList.filter { it.isRequired == true }
                    )
                )
                notifyItemChanged((viewHolder as TermsViewHolder).layoutPosition)
            }
            // For stops the holder comes first, then the adapter and the stop
            4 -> (adapter as StopsViewHolder).apply {
                // Without a connection the stop is not passed on and the adapter's no-connection
                // handler runs instead.
                if (itemView.context.hasConnection()) {
                    (item as StopsAdapter).onClick(viewHolder as StopEntity)
                } else {
                    (item as StopsAdapter).noConnectionClick()
                }
            }
            else -> (adapter as AddressesAdapter).apply {
                // Any index other than 0 to 4 lands here. The old row is redrawn unconditionally
                // and the selected row again at the end, so tapping the current selection just
                // redraws it without calling onClick.
                notifyItemChanged(selectedPosition)
                if (adapter.selectedPosition != (viewHolder as AddressesViewHolder).layoutPosition) {
                    onClick(item as AddressEntity)
                    selectedPosition = viewHolder.layoutPosition
                }
                notifyItemChanged(selectedPosition)
            }
        }
    }
}
