/*
 * Shows a list of office requests. Each row's view holder is built by OfficeRequestViewHolder.from
 * from values this adapter passes along unchanged: the priority and approval-status lists,
 * localized strings, a date, and the font and color providers. Row taps report the bound entity
 * through onClick, while onTermsClick is handed to the view holder. Rows are matched across list
 * updates by uuid and redrawn when the entities are not equal.
 */
package com.brilatix.modules.officecapacitynative.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import com.brilatix.core.modules.adapter.BaseAdapter
import com.brilatix.core.modules.adapter.BaseViewHolder
import com.brilatix.core.services.ColorsProvider
import com.brilatix.core.services.FontsProvider
import com.brilatix.entities.garvarel.OfficeApprovalStatusEntity
import com.brilatix.entities.garvarel.OfficePriorityEntity
import com.brilatix.entities.garvarel.OfficeRequestEntity
import java.util.Date

class OfficeRequestAdapter(
    private val onClick: (OfficeRequestEntity) -> Unit,
    private val onTermsClick: () -> Unit,
    private val priorities: List<OfficePriorityEntity>,
    private val approvalStatuses: List<OfficeApprovalStatusEntity>,
    private val localizedStrings: Map<String, String>?,
    private val date: Date,
    private val fontsProvider: FontsProvider,
    private val colorsProvider: ColorsProvider
) : BaseAdapter<OfficeRequestEntity>(officeRequestDiff) {

    override fun onBindViewHolder(holder: BaseViewHolder<OfficeRequestEntity>, position: Int) {
        super.onBindViewHolder(holder, position)
        val data = getItem(position)
        // The listener is replaced on every bind and captures the entity from that bind, so the
        // tap handler never looks the item up again.
        holder.itemView.setOnClickListener { onClick(data) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OfficeRequestViewHolder {
        return OfficeRequestViewHolder.from(
            parent,
            onTermsClick,
            priorities,
            approvalStatuses,
            localizedStrings,
            date,
            fontsProvider,
            colorsProvider
        )
    }

    companion object {
        val officeRequestDiff = object : DiffUtil.ItemCallback<OfficeRequestEntity>() {
            override fun areItemsTheSame(oldItem: OfficeRequestEntity, newItem: OfficeRequestEntity): Boolean {
                // uuid decides identity, so an edited request keeps its row. The row is redrawn
                // only when areContentsTheSame finds the two objects unequal.
                return oldItem.uuid == newItem.uuid
            }

            override fun areContentsTheSame(oldItem: OfficeRequestEntity, newItem: OfficeRequestEntity): Boolean {
                return oldItem == newItem
            }
        }
    }
}
