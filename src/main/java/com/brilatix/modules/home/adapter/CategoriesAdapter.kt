/*
 * Lists home content categories, where each row is a CategoriesViewHolder with its own nested
 * article list. On every bind the adapter styles the row's "see more" control with the primary
 * color and localized text and wires it to onSeeMoreClick. Article clicks are passed unchanged to
 * each view holder. setLocalizedStrings replaces the string map and rebinds all rows.
 */
package com.brilatix.modules.home.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorInt
import com.sydalio.android.`$InternalALPlugin`
import com.brilatix.R
import com.brilatix.core.modules.adapter.BaseAdapter
import com.brilatix.core.modules.adapter.BaseViewHolder
import com.brilatix.core.services.ColorsProvider
import com.brilatix.core.services.FontsProvider
import com.brilatix.core.utils.extensions.setSingleClickListener
import com.brilatix.databinding.ItemArticlesSectionBinding
import com.brilatix.entities.homecontent.CategoryDataEntity
import com.brilatix.entities.homecontent.CategoryInfoEntity

class CategoriesAdapter(
    private val onSeeMoreClick: (CategoryDataEntity) -> Unit,
    private val onArticleClick: (CategoryInfoEntity, View) -> Unit,
    @ColorInt private val primaryColor: Int,
    private val fontsProvider: FontsProvider,
    private var localizedStrings: Map<String, String>?,
    private val colorsProvider: ColorsProvider,
    private val isSpacingAdjustmentsEnabled: Boolean,
) : BaseAdapter<CategoryDataEntity>(
        diffCallback = CategoriesDiff()
        ) {

    override fun onBindViewHolder(holder: BaseViewHolder<CategoryDataEntity>, position: Int) {
        super.onBindViewHolder(holder, position)
        (holder as CategoriesViewHolder).binding.viewAll.apply {
            // The localized value is a format argument for R.string.see_more. When the map or the
            // key is missing, null is passed instead.
            text = `$InternalALPlugin`.getStringNoDefaultValue(
                holder.itemView.context,
                R.string.see_more,
                localizedStrings?.get("Home_Screen_see_more")
            )
            // Taken straight from the map, so it is null until strings are set.
            contentDescription = localizedStrings?.get("Home_Screen_see_more")
            setTextColor(primaryColor)
            setSingleClickListener {
                // This reads the position when the click happens, as ArticleAdapter does.
                currentItem(holder)?.let { onSeeMoreClick.invoke(it) }
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): CategoriesViewHolder {

        val binding = ItemArticlesSectionBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return CategoriesViewHolder(binding, onArticleClick, fontsProvider, colorsProvider, isSpacingAdjustmentsEnabled)
    }

    fun setLocalizedStrings(localizedStrings: Map<String, String>?) {
        this.localizedStrings = localizedStrings
        // Every row shows the localized text, so all rows are rebound rather than signaling
        // per-item changes.
        notifyDataSetChanged()
    }
}
