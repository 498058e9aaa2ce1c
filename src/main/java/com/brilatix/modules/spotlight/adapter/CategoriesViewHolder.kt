/*
 * Binds one spotlight category section by setting its title and building a nested
 * DiscoverArticleAdapter for the category's articles. Clicks on an article, together with the
 * tapped image view, are forwarded to onArticleClick. The font and color providers and the spacing
 * flag pass straight through to the nested adapter.
 */
package com.brilatix.modules.spotlight.adapter

import android.view.View
import com.brilatix.core.modules.adapter.BaseViewHolder
import com.brilatix.core.services.ColorsProvider
import com.brilatix.core.services.FontsProvider
import com.brilatix.core.utils.extensions.applyToViews
import com.brilatix.databinding.ItemSpotlightArticlesSectionBinding
import com.brilatix.entities.homecontent.CategoryDataEntity
import com.brilatix.entities.homecontent.CategoryInfoEntity
import com.brilatix.modules.discover.adapter.DiscoverArticleAdapter

class CategoriesViewHolder(
    private val binding: ItemSpotlightArticlesSectionBinding,
    internal val onArticleClick: (article: CategoryInfoEntity, image: View?) -> Unit,
    private val fontsProvider: FontsProvider,
    private val colorsProvider: ColorsProvider,
    private val isSpacingAdjustmentsEnabled: Boolean
) : BaseViewHolder<CategoryDataEntity>(binding.root) {

    override fun bindView(item: CategoryDataEntity) {
        with(binding) {
            title.text = item.name
            // When contents is null no new adapter is set, so articlesList keeps any adapter left
            // from an earlier bind.
            item.contents?.let { contentList ->
                articlesList.adapter = DiscoverArticleAdapter(
                    onClick = { data, image -> onArticleClick(data, image) },
                    fontsProvider = fontsProvider,
                    colorsProvider = colorsProvider,
                    isSpacingAdjustmentsEnabled = isSpacingAdjustmentsEnabled
                ).also { it.submitList(contentList) }
            }
            // The bold font is reapplied on every bind, after the title text is set.
            fontsProvider.bodyBoldFont.applyToViews(title)
        }
    }
}
