/*
 * Turns a list of CategoryInfoEntity into article cards for a RecyclerView, building each card as
 * a DiscoverArticleViewHolder that receives the font, color and spacing settings given to this
 * adapter. A tap on a card is passed to the caller together with the card's image view, so the
 * caller can use that image as a shared element. List updates are diffed by uuid to match items
 * and by full equality to detect changed contents.
 */
package com.brilatix.modules.discover.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import com.brilatix.core.modules.adapter.BaseAdapter
import com.brilatix.core.modules.adapter.BaseViewHolder
import com.brilatix.core.services.ColorsProvider
import com.brilatix.core.services.FontsProvider
import com.brilatix.core.utils.extensions.setSingleClickListener
import com.brilatix.databinding.ItemArticleDiscoveryBinding
import com.brilatix.entities.homecontent.CategoryInfoEntity

class DiscoverArticleAdapter(
    private val onClick: (categoryInfoEntity: CategoryInfoEntity, sharedElement: View) -> Unit,
    private val fontsProvider: FontsProvider,
    private val colorsProvider: ColorsProvider,
    private val isSpacingAdjustmentsEnabled: Boolean
) : BaseAdapter<CategoryInfoEntity>(ARTICLE_DIFF) {

    override fun onBindViewHolder(holder: BaseViewHolder<CategoryInfoEntity>, position: Int) {
        super.onBindViewHolder(holder, position)
        // The listener is set again on every bind, replacing the previous one, and it looks up the
        // item through adapterPosition when the tap happens, so a card moved by a later diff still
        // reports the entity it shows now.
        holder.itemView.setSingleClickListener {
            // The cast holds because onCreateViewHolder only ever creates
            // DiscoverArticleViewHolder.
            onClick(getItem(holder.adapterPosition), (holder as DiscoverArticleViewHolder).binding.image)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DiscoverArticleViewHolder {
        return DiscoverArticleViewHolder(
            ItemArticleDiscoveryBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            fontsProvider,
            colorsProvider,
            isSpacingAdjustmentsEnabled
        )
    }

    companion object {
        private val ARTICLE_DIFF = object : DiffUtil.ItemCallback<CategoryInfoEntity>() {
            override fun areContentsTheSame(oldItem: CategoryInfoEntity, newItem: CategoryInfoEntity): Boolean = oldItem == newItem
            // Equal uuids mark the same article, so an edited title with the same uuid is shown as
            // a change, not as a removal plus an insertion.
            override fun areItemsTheSame(oldItem: CategoryInfoEntity, newItem: CategoryInfoEntity): Boolean = oldItem.uuid == newItem.uuid
        }
    }
}
