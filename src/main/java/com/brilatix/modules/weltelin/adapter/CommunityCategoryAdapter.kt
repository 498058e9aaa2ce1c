/*
 * Lists community categories with one highlighted row. setDefaultSelecting stores a uuid to
 * preselect, and the first bind of the row with that uuid turns it into selectedPosition and
 * clears the pending uuid. After that, selection is tracked by position alone. Each row's click
 * goes through ItemClickListener with this adapter, the item and its holder.
 */
package com.brilatix.modules.weltelin.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import app.adapter.ItemClickListener
import com.brilatix.core.modules.adapter.BaseAdapter
import com.brilatix.core.modules.adapter.BaseViewHolder
import com.brilatix.core.services.FontsProvider
import com.brilatix.databinding.ItemCommunityCategoryBinding
import com.brilatix.entities.weltelin.WelteLinCategoryEntity

class CommunityCategoryAdapter(
        internal val onClick: (WelteLinCategoryEntity) -> Unit, private val primaryColor: Int,
        private val fontsProvider: FontsProvider
): BaseAdapter<WelteLinCategoryEntity>(CATEGORY_DIFF) {

    companion object {
        /**
         * Posts with the same uuid are the same row, and the row is only rebound when equals
         * reports a difference.
         */
        val CATEGORY_DIFF: DiffUtil.ItemCallback<WelteLinCategoryEntity> =
                object : DiffUtil.ItemCallback<WelteLinCategoryEntity>() {

            override fun areItemsTheSame(
                    oldItem: WelteLinCategoryEntity,
                    newItem: WelteLinCategoryEntity
            ): Boolean {
                return oldItem.uuid == newItem.uuid
            }

            override fun areContentsTheSame(
                    oldItem: WelteLinCategoryEntity,
                    newItem: WelteLinCategoryEntity
            ): Boolean {
                return oldItem == newItem
            }
        }
    }

    /**
     * A pending preselection, held until the row with this uuid is bound; null means none is
     * pending.
     */
    var defaultSelectedUuid: String? = null
    /**
     * -1 matches no position, so no row is highlighted. It is internal, so other code in the
     * module can change it.
     */
    internal var selectedPosition = -1

    override fun onBindViewHolder(holder: BaseViewHolder<WelteLinCategoryEntity>, position: Int) {
        super.onBindViewHolder(holder, position)
        val categoryHolder = holder as CommunityCategoryViewHolder
        val item = getItem(position)
        defaultSelectedUuid?.let {
            if (item.uuid == it) {
                selectedPosition = position
                defaultSelectedUuid = null
            }
        }
        // While a preselection is pending, no row is shown as selected. For example, if
        // selectedPosition is 2 and setDefaultSelecting targets the row at 5, rebinding row 2
        // first shows it unselected. Binding row 5 then sets selectedPosition to 5 and clears the
        // pending uuid.
        categoryHolder.selectCategory(
                selectedPosition == position && (defaultSelectedUuid == null || defaultSelectedUuid == item.uuid)
        )
        holder.itemView.setOnClickListener(ItemClickListener(this, item, categoryHolder, 0))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommunityCategoryViewHolder {
        return CommunityCategoryViewHolder(
                ItemCommunityCategoryBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                primaryColor,
                fontsProvider
        )
    }

    /**
     * The id is the hash of the uuid, so every row with a null uuid gets 0.
     */
    override fun getItemId(position: Int) = currentList[position].uuid?.hashCode()?.toLong() ?: 0L

    fun setDefaultSelecting(category: WelteLinCategoryEntity) {
        defaultSelectedUuid = category.uuid
        // All rows are rebound so that the row matching the stored uuid can claim selectedPosition
        // the next time it is bound.
        notifyDataSetChanged()
    }

}
