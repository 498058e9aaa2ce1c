/*
 * Shows CompanyEntity items in a RecyclerView, and each row is built by CompanyViewHolder with the
 * fonts, colors and flag this adapter was given. List updates are diffed by uuid to decide which
 * rows are the same item, and by name, description and heroImageUrl to decide whether a row needs
 * rebinding. On every bind, the row's click listener is replaced with a new CompanyClickListener
 * built from this adapter and that holder.
 */
package com.brilatix.modules.companies.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import companies.logo.CompanyClickListener
import com.brilatix.core.modules.adapter.BaseAdapter
import com.brilatix.core.modules.adapter.BaseViewHolder
import com.brilatix.core.services.ColorsProvider
import com.brilatix.core.services.FontsProvider
import com.brilatix.databinding.ItemCompanyBinding
import com.brilatix.entities.company.CompanyEntity

class CompaniesAdapter(
    internal val onClick: (CompanyEntity, View) -> Unit,
    private val fontProvider: FontsProvider,
    private val colorsProvider: ColorsProvider,
    private val enableMerchantDirectoryEnhancements: Boolean
) : BaseAdapter<CompanyEntity>(COMPANY_DIFF) {
    companion object {
        private val COMPANY_DIFF = object : DiffUtil.ItemCallback<CompanyEntity>() {
            override fun areItemsTheSame(oldItem: CompanyEntity, newItem: CompanyEntity) : Boolean = oldItem.uuid == newItem.uuid
            // Other fields, such as logoUrl, are not compared here.
            override fun areContentsTheSame(oldItem: CompanyEntity, newItem: CompanyEntity) = oldItem.name == newItem.name &&
                    oldItem.description == newItem.description &&
                    oldItem.heroImageUrl == newItem.heroImageUrl
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder<CompanyEntity>, position: Int) {
        // The base binding runs first, and then a new listener is set, so a recycled row never
        // keeps the listener made for its previous item.
        super.onBindViewHolder(holder, position)
        // The company image is passed on as the shared element for the transition
        holder.itemView.setOnClickListener(CompanyClickListener(this, holder))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CompanyViewHolder {
        // attachToParent is false because RecyclerView adds the row to the parent itself.
        val binding = ItemCompanyBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CompanyViewHolder(binding, fontProvider, colorsProvider, enableMerchantDirectoryEnhancements)
    }
}
