/*
 * Binds a farm's description and url into an item row. The adapter toggles the check icon that
 * marks the default farm separately from bindView.
 */
package com.brilatix.modules.farms.list

import com.brilatix.core.modules.adapter.BaseViewHolder
import com.brilatix.core.utils.extensions.setVisible
import com.brilatix.databinding.ItemFarmBinding
import com.brilatix.entities.farm.FarmEntity

class FarmListViewHolder(val binding: ItemFarmBinding) : BaseViewHolder<FarmEntity>(binding.root) {

    override fun bindView(item: FarmEntity) {
        binding.run {
            name.text = item.description
            url.text = item.url
        }
    }

    fun setSelectedFarm(isDefault: Boolean) {
        binding.checkIcon.setVisible(isDefault)
    }
}
