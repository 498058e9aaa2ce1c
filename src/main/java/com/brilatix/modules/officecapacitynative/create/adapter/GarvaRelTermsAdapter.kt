/*
 * Shows the agreements a user must accept as checkbox rows, with any number of them ticked at
 * once. Ticked entities are held in selectedAgreements, and each tap toggles one and tells onClick
 * whether all rows are now ticked. After enableValidationMode, every bind shows a row's error text
 * when its box is unchecked and tints boxes with the error color. getSelectedUuid hands back the
 * ids of the ticked agreements.
 */
package com.brilatix.modules.officecapacitynative.create.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil

import com.brilatix.core.modules.adapter.BaseAdapter
import com.brilatix.core.modules.adapter.BaseViewHolder
import com.brilatix.core.services.ColorsProvider
import com.brilatix.core.services.FontsProvider
import com.brilatix.databinding.ItemGarvaRelTermBinding
import com.brilatix.entities.garvarel.OfficeAgreementEntity
import com.brilatix.entities.garvarel.OfficeAgreementPolicyEntity

class GarvaRelTermsAdapter(
        internal val onClick: ((Boolean) -> Unit),
        private val localizedStrings: Map<String, String>?,
        private val onUrlClick: ((String) -> Unit),
        private val policyDetailsClick: ((OfficeAgreementPolicyEntity) -> Unit),
        private val primaryColor: Int,
        private val fontsProvider: FontsProvider,
        private val colorsProvider: ColorsProvider
): BaseAdapter<OfficeAgreementEntity>(TERMS_DIFF) {

    /**
     * Ticked agreements in the order they were ticked; membership uses the entity's equals, so
     * rebinding a row finds its tick again.
     */
    internal val selectedAgreements: MutableList<OfficeAgreementEntity> = mutableListOf()
    private var validationMode: Boolean = false

    override fun onBindViewHolder(holder: BaseViewHolder<OfficeAgreementEntity>, position: Int) {
        super.onBindViewHolder(holder, position)
        (holder as TermsViewHolder).apply {
            val item = getItem(position)
            selectPriority(selectedAgreements.contains(item))
            holder.itemView.setOnClickListener {
                // Toggles the agreement and reports whether every term is accepted
                if (!selectedAgreements.remove(item)) selectedAgreements.add(item)
                selectPriority(selectedAgreements.contains(item))
                // True only when the ticked count equals the row count, e.g. 2 of 3 ticked gives
                // false and ticking the third gives true.
                onClick(selectedAgreements.size == itemCount)
            }
            // checkValidation reads the checkbox state, so it has to run after selectPriority
            // above has set the box for this item.
            if (validationMode) {
                holder.apply {
                    checkValidation()
                    setCheckboxColor(true)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TermsViewHolder =
            TermsViewHolder(
                    ItemGarvaRelTermBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                    localizedStrings,
                    onUrlClick,
                    policyDetailsClick,
                    primaryColor,
                    fontsProvider,
                    colorsProvider,
            )

    fun enableValidationMode() {
        validationMode = true
    }

    /**
     * Ids come back in tick order; agreements whose uuid is null are dropped, so the list can be
     * shorter than selectedAgreements.
     */
    fun getSelectedUuid(): List<String> = selectedAgreements
            .mapNotNull { it.uuid }

    companion object {
        private val TERMS_DIFF = object : DiffUtil.ItemCallback<OfficeAgreementEntity> () {
            // Rows match by uuid and count as unchanged only when the whole entity is equal.
            override fun areItemsTheSame(oldItem: OfficeAgreementEntity, newItem: OfficeAgreementEntity): Boolean =
                    oldItem.uuid == newItem.uuid

            override fun areContentsTheSame(oldItem: OfficeAgreementEntity, newItem: OfficeAgreementEntity): Boolean =
                    oldItem == newItem
        }
    }
}
