/*
 * Binds one language row: a localized title with the body font and default text color, plus an
 * arrow that the adapter toggles to mark the default.
 */
package com.brilatix.modules.languagepicker.v1.adapter

import com.brilatix.core.entities.localization.Language
import com.brilatix.core.modules.adapter.BaseViewHolder
import com.brilatix.core.services.ColorsProvider
import com.brilatix.core.services.FontsProvider
import com.brilatix.core.utils.extensions.applyToViews
import com.brilatix.core.utils.extensions.setColorToViews
import com.brilatix.core.utils.extensions.setVisible
import com.brilatix.databinding.ItemLanguageBinding

class LanguagesViewHolder(
    val binding: ItemLanguageBinding,
    private val fontsProvider: FontsProvider,
    private val colorsProvider: ColorsProvider,
    private val localizedStrings: Map<String, String>?
) : BaseViewHolder<Language>(binding.root) {

    override fun bindView(item: Language) {
        binding.apply {
            // A null map, or a key missing from it, sets null as the text.
            title.text = localizedStrings?.get(item.localizedStringKey)
            // The font is applied only when the provider has one.
            fontsProvider.bodyRegularFont?.applyToViews(title)
            colorsProvider.defaultTextColor.setColorToViews(title)
        }
    }

    fun setDefaultLanguage(isDefault: Boolean) {
        binding.arrow.setVisible(isDefault)
    }
}
