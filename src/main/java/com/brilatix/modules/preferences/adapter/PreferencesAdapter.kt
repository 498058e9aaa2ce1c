/*
 * Shows a list of PreferencesEntity rows and sends each switch toggle to onClick as the row's
 * entity id plus its new checked state. Each row is inflated from ItemPreferencesBinding and
 * filled by PreferencesViewHolder through the base bind, while this adapter only attaches the
 * listener. PREFERENCES_DIFF matches rows by id and redraws a row only when its entity is no
 * longer equal.
 */
package com.brilatix.modules.preferences.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil

import com.brilatix.core.modules.adapter.BaseAdapter
import com.brilatix.core.modules.adapter.BaseViewHolder
import com.brilatix.core.services.ColorsProvider
import com.brilatix.core.services.FontsProvider
import com.brilatix.databinding.ItemPreferencesBinding
import com.brilatix.entities.preferences.PreferencesEntity

class PreferencesAdapter(
    internal val onClick: (Long, Boolean) -> Unit,
    private val fontsProvider: FontsProvider,
    private val colorsProvider: ColorsProvider
) : BaseAdapter<PreferencesEntity>(PREFERENCES_DIFF) {

    /**
     * Row ids come straight from the entity id.
     */
    override fun getItemId(position: Int): Long = getItem(position).id

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PreferencesViewHolder {
        val binding = ItemPreferencesBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PreferencesViewHolder(binding, fontsProvider, colorsProvider)
    }

    override fun onBindViewHolder(holder: BaseViewHolder<PreferencesEntity>, position: Int) {
        // The recycled row's old listener is removed before the base bind runs, and this row's
        // listener is attached after it, so state set during binding reaches no listener.
        (holder as PreferencesViewHolder).binding.selector.setOnCheckedChangeListener(null)
        super.onBindViewHolder(holder, position)
        val preference = getItem(position)
        with(holder.binding) {
            // The lambda captures the entity bound at this position, so a toggle reports that
            // row's id until the holder is bound again.
            selector.setOnCheckedChangeListener { _, isChecked -> onClick(preference.id, isChecked) }
        }
    }

    companion object {
        val PREFERENCES_DIFF = object : DiffUtil.ItemCallback<PreferencesEntity>() {
            // Identity is the id alone, so an entity whose fields change keeps its row and is
            // redrawn only when the full equality check below finds a difference.
            override fun areItemsTheSame(
                oldItem: PreferencesEntity,
                newItem: PreferencesEntity
            ): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(
                oldItem: PreferencesEntity,
                newItem: PreferencesEntity
            ): Boolean {
                return oldItem == newItem
            }
        }
    }
}
