/*
 * A list adapter for spotlight category sections that compares items with CategoriesDiff. Every
 * section gets a CategoriesViewHolder that shares this adapter's click callback, providers and
 * spacing flag.
 */
package com.brilatix.modules.spotlight.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.brilatix.core.modules.adapter.BaseAdapter
import com.brilatix.core.services.ColorsProvider
import com.brilatix.core.services.FontsProvider
import com.brilatix.databinding.ItemSpotlightArticlesSectionBinding
import com.brilatix.entities.homecontent.CategoryDataEntity
import com.brilatix.entities.homecontent.CategoryInfoEntity
import com.brilatix.modules.home.adapter.CategoriesDiff

class SpotlightCategoriesAdapter(
    private val onArticleClick: (article: CategoryInfoEntity, image: View?) -> Unit,
    private val fontsProvider: FontsProvider,
    private val colorsProvider: ColorsProvider,
    private val isSpacingAdjustmentsEnabled: Boolean
) : BaseAdapter<CategoryDataEntity>(CategoriesDiff()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoriesViewHolder {
        // Passing the parent with attachToRoot false gives the row its layout params from the
        // RecyclerView while leaving the attaching to it.
        val binding = ItemSpotlightArticlesSectionBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        // viewType is ignored, so every row uses the same section layout and holder.
        return CategoriesViewHolder(
            binding = binding,
            fontsProvider = fontsProvider,
            colorsProvider = colorsProvider,
            onArticleClick = onArticleClick,
            isSpacingAdjustmentsEnabled = isSpacingAdjustmentsEnabled
        )
    }
}
