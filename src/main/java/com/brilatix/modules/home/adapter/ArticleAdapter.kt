/*
 * Shows article entries in a RecyclerView, creating one ArticleViewHolder per row and passing each
 * one the shared font, color and spacing settings. The diff callback given to BaseAdapter matches
 * rows by uuid and redraws them when the entity is no longer equal. A click reports the entity
 * together with the row's image view.
 */
package com.brilatix.modules.home.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import com.brilatix.core.modules.adapter.BaseAdapter
import com.brilatix.core.modules.adapter.BaseViewHolder
import com.brilatix.core.services.ColorsProvider
import com.brilatix.core.services.FontsProvider
import com.brilatix.core.utils.extensions.setSingleClickListener
import com.brilatix.databinding.ItemArticleBinding
import com.brilatix.entities.homecontent.CategoryInfoEntity

class ArticleAdapter (
    private val onClick: (CategoryInfoEntity, View) -> Unit,
    private val fontsProvider: FontsProvider,
    private val colorsProvider: ColorsProvider,
    private val isSpacingAdjustmentsEnabled: Boolean,
) : BaseAdapter<CategoryInfoEntity>(
        diffCallback = ARTICLE_DIFF
        ) {

    companion object {
        private val ARTICLE_DIFF = object : DiffUtil.ItemCallback<CategoryInfoEntity>() {
            // The same uuid means the same row, so an edited entry is updated in place instead of
            // being removed and inserted again.
            override fun areItemsTheSame(oldItem: CategoryInfoEntity, newItem: CategoryInfoEntity) =
                oldItem.uuid == newItem.uuid

            // Relies on CategoryInfoEntity equality, so any difference that equals detects causes
            // a rebind.
            override fun areContentsTheSame(
                oldItem: CategoryInfoEntity,
                newItem: CategoryInfoEntity,
            ) = oldItem == newItem
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder<CategoryInfoEntity>, position: Int) {
        super.onBindViewHolder(holder, position)
        holder.itemView.setSingleClickListener {
            // The position is read when the click fires, not at bind time, so a row that moved
            // after binding still reports its current item. The cast holds because
            // onCreateViewHolder only creates ArticleViewHolder. The image is passed on because
            // ArticleViewHolder gives it a transitionName per uuid.
            onClick.invoke(getItem(holder.adapterPosition), (holder as ArticleViewHolder).binding.image)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): ArticleViewHolder {

        val binding = ItemArticleBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ArticleViewHolder(binding, fontsProvider, colorsProvider, isSpacingAdjustmentsEnabled)
    }
}
