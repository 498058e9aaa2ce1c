/*
 * A RecyclerView adapter that shows CompanyEntity rows. Updates are diffed by uuid for identity
 * and by name, description and logo for content. Each row is inflated into a CompanyViewHolder
 * that shares the adapter's font and color providers. Binding runs the base bind, then attaches
 * the click callback and the in-app ordering label.
 */
package com.brilatix.orderahead.modules.common.companies.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil

import com.brilatix.core.modules.adapter.BaseAdapter
import com.brilatix.core.modules.adapter.BaseViewHolder
import com.brilatix.core.services.ColorsProvider
import com.brilatix.core.services.FontsProvider
import com.brilatix.orderahead.databinding.ItemOrderAheadCompanyBinding
import com.brilatix.orderahead.entities.company.CompanyEntity

class CompanyAdapter(
    private val onClick: (CompanyEntity) -> Unit,
    private val fontsProvider: FontsProvider,
    private val colorsProvider: ColorsProvider
) : BaseAdapter<CompanyEntity>(COMPANY_DIFF) {

    /**
     * This is read on each bind, so rows already on screen keep the old text until they are
     * rebound.
     */
    var inAppOrderingText: String? = null

    companion object {
        private val COMPANY_DIFF = object : DiffUtil.ItemCallback<CompanyEntity>() {
            override fun areItemsTheSame(oldItem: CompanyEntity, newItem: CompanyEntity): Boolean {
                return oldItem.uuid == newItem.uuid
            }

            override fun areContentsTheSame(
                oldItem: CompanyEntity,
                newItem: CompanyEntity
            ): Boolean {
                // Only these three fields decide whether a row with the same uuid is redrawn.
                return oldItem.name == newItem.name
                        && oldItem.description == newItem.description
                        && oldItem.logoUrl == newItem.logoUrl
            }
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder<CompanyEntity>, position: Int) {
        super.onBindViewHolder(holder, position)
        val company: CompanyEntity = getItem(position)
        // The lambda captures the entity bound here, not the position, so a click reports the
        // company that was shown when the row was bound.
        holder.itemView.setOnClickListener { onClick(company) }

        (holder as? CompanyViewHolder)?.setInAppOrdering(company, inAppOrderingText)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CompanyViewHolder {
        val companyBinding = ItemOrderAheadCompanyBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return CompanyViewHolder(companyBinding, fontsProvider, colorsProvider)
    }
}
