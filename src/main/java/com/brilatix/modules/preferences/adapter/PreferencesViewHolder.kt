/*
 * Fills one preference row from its entity: title and description text, then the switch state,
 * then the shared body font and default text color on both labels.
 */
package com.brilatix.modules.preferences.adapter

import com.brilatix.core.modules.adapter.BaseViewHolder
import com.brilatix.core.services.ColorsProvider
import com.brilatix.core.services.FontsProvider
import com.brilatix.core.utils.extensions.applyToViews
import com.brilatix.core.utils.extensions.setColorToViews
import com.brilatix.databinding.ItemPreferencesBinding
import com.brilatix.entities.preferences.PreferencesEntity

class PreferencesViewHolder(
    val binding: ItemPreferencesBinding,
    private val fontsProvider: FontsProvider,
    private val colorsProvider: ColorsProvider
) : BaseViewHolder<PreferencesEntity>(binding.root) {

    override fun bindView(item: PreferencesEntity) {
        with(binding) {
            title.text = item.title
            text.text = item.description
            // A null isEnabled shows as off; the adapter clears the switch listener before this
            // runs, so setting the state here reports no click.
            selector.isChecked = item.isEnabled ?: false

            applyToViews(fontsProvider.bodyRegularFont, title, text)
            setColorToViews(colorsProvider.defaultTextColor, title, text)
        }
    }
}
