/*
 * Binds one category row: its name as the title and, when contents exist, a nested ArticleAdapter
 * showing no more than the first four articles. Clicks inside that nested list go through a
 * CategoryItemClickHandler built with this holder. Fonts and the title color are applied on every
 * bind.
 */
package com.brilatix.modules.home.adapter

import app.home.categories.CategoryItemClickHandler
import android.view.View
import com.brilatix.core.modules.adapter.BaseViewHolder
import com.brilatix.core.services.ColorsProvider
import com.brilatix.core.services.FontsProvider
import com.brilatix.core.utils.extensions.applyToViews
import com.brilatix.core.utils.extensions.setColorToViews
import com.brilatix.databinding.ItemArticlesSectionBinding
import com.brilatix.entities.homecontent.CategoryDataEntity
import com.brilatix.entities.homecontent.CategoryInfoEntity

class CategoriesViewHolder(
    val binding: ItemArticlesSectionBinding,
    internal val onArticleClick: (CategoryInfoEntity, View) -> Unit,
    private val fontsProvider: FontsProvider,
    private val colorsProvider: ColorsProvider,
    private val isSpacingAdjustmentsEnabled: Boolean,
) : BaseViewHolder<CategoryDataEntity>(binding.root) {

    companion object {}

    override fun bindView(item: CategoryDataEntity) {
        binding.title.text = item.name
        item.contents?.let {
            // A new nested adapter is created on each bind and replaces whichever one the list
            // held before.
            val articlesAdapter = ArticleAdapter(
                CategoryItemClickHandler(this@CategoriesViewHolder),
                fontsProvider,
                colorsProvider,
                isSpacingAdjustmentsEnabled
            )
            // Show at most four articles per category
            if (it.size > 4) {
                // subList is a view of indices 0 to 3, so a category with six articles submits
                // four of them.
                articlesAdapter.submitList(it.subList(0,4))
            } else {
                articlesAdapter.submitList(it)
            }
            binding.articlesList.apply {
                adapter = articlesAdapter
            }
        }

        fontsProvider.bodyBoldFont.applyToViews(binding.title)
        fontsProvider.bodyFont.applyToViews(binding.viewAll)

        colorsProvider.defaultTextColor.setColorToViews(binding.title)
    }
}
