/*
 * Shows CompanyEntity items as in-person company rows in a RecyclerView and passes a tapped
 * company to the onClick callback. Each row gets an InPersonCompanyViewHolder built with the
 * shared fonts and colors providers. COMPANY_DIFF decides which rows a list update can keep.
 */
package com.brilatix.orderahead.modules.common.inpersoncompanies.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import com.brilatix.core.modules.adapter.BaseAdapter
import com.brilatix.core.modules.adapter.BaseViewHolder
import com.brilatix.core.services.ColorsProvider
import com.brilatix.core.services.FontsProvider
import com.brilatix.orderahead.databinding.ItemOrderAheadCompanyInPersonBinding
import com.brilatix.orderahead.entities.company.CompanyEntity

open class InPersonCompanyAdapter(
        private val onClick: (CompanyEntity) -> Unit,
        private val fontsProvider: FontsProvider,
        private val colorsProvider: ColorsProvider,
) : BaseAdapter<CompanyEntity>(COMPANY_DIFF) {

    companion object {
        /**
         * DiffUtil matches rows by uuid. For rows that match, it then compares name, description
         * and logoUrl, and a change in any of them rebinds the row.
         */
        private val COMPANY_DIFF = object : DiffUtil.ItemCallback<CompanyEntity>() {
            override fun areItemsTheSame(oldItem: CompanyEntity, newItem: CompanyEntity) =
                    oldItem.uuid == newItem.uuid

            override fun areContentsTheSame(oldItem: CompanyEntity, newItem: CompanyEntity) =
                    oldItem.name == newItem.name &&
                    oldItem.description == newItem.description &&
                    oldItem.logoUrl == newItem.logoUrl
        }
    }

    /**
     * The listener is replaced on every bind, so a recycled row reports the company now at its
     * position, not the one it showed before.
     */
    override fun onBindViewHolder(holder: BaseViewHolder<CompanyEntity>, position: Int) {
        super.onBindViewHolder(holder, position)
        val company = getItem(position)
        holder.itemView.setOnClickListener { onClick(company) }
    }

    override fun onCreateViewHolder(
            parent: ViewGroup, viewType: Int
    ): InPersonCompanyViewHolder {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        val binding: ItemOrderAheadCompanyInPersonBinding = ItemOrderAheadCompanyInPersonBinding
                .inflate(LayoutInflater.from(parent.context), parent, false)
        return InPersonCompanyViewHolder(binding, fontsProvider, colorsProvider)
    }
}
