/*
 * Shows a list of Language rows and marks one as the default with the row's arrow.
 * setDefaultLanguage only stores a language code and rebinds every row. The row whose code matches
 * claims selectedPosition when it is bound and clears the stored code. A click on any row passes
 * that row's Language to onClick.
 */
package com.brilatix.modules.languagepicker.v1.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil

import com.brilatix.core.entities.localization.Language
import com.brilatix.core.modules.adapter.BaseAdapter
import com.brilatix.core.modules.adapter.BaseViewHolder
import com.brilatix.core.services.ColorsProvider
import com.brilatix.core.services.FontsProvider
import com.brilatix.databinding.ItemLanguageBinding

class LanguagesAdapter(
        internal val onClick: (Language) -> Unit,
        private val fontsProvider: FontsProvider,
        private val colorsProvider: ColorsProvider,
        private val localizedStrings: Map<String, String>?
) : BaseAdapter<Language>(LANGUAGE_DIFF) {

    /**
     * Code waiting to be matched. It stays set until a row with that code is bound, so a code that
     * no row has is never cleared.
     */
    private var pendingDefaultLanguageCode: String? = null
    /**
     * Adapter position of the row that shows the arrow, or -1 for none. A new default code leaves
     * it unchanged until the matching row is bound.
     */
    internal var selectedPosition = -1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LanguagesViewHolder {
        val binding = ItemLanguageBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
        )
        return LanguagesViewHolder(binding, fontsProvider, colorsProvider, localizedStrings)
    }

    override fun onBindViewHolder(holder: BaseViewHolder<Language>, position: Int) {
        super.onBindViewHolder(holder, position)
        val language = getItem(position) as Language

        (holder as LanguagesViewHolder).apply {
            // The match is checked before the arrow is set, so the matched row shows its arrow in
            // this same bind.
            pendingDefaultLanguageCode?.let {
                if (language.languageCode == it) {
                    selectedPosition = position
                    pendingDefaultLanguageCode = null
                }
            }
            setDefaultLanguage(selectedPosition == position)
            itemView.setOnClickListener {
                onClick(language)
            }
        }
    }

    fun setDefaultLanguage(defaultLanguageCode: String?) {
        pendingDefaultLanguageCode = defaultLanguageCode
        notifyDataSetChanged()
    }

    companion object {
        private val LANGUAGE_DIFF: DiffUtil.ItemCallback<Language> =
                object : DiffUtil.ItemCallback<Language>() {

                    override fun areItemsTheSame(oldItem: Language, newItem: Language): Boolean =
                            oldItem.languageCode == newItem.languageCode

                    // Compares identity, not equality: a new instance with the same code counts as
                    // changed and is rebound.
                    override fun areContentsTheSame(oldItem: Language, newItem: Language): Boolean =
                            oldItem === newItem
                }
    }
}
