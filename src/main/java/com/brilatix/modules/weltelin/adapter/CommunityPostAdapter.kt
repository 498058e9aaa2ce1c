/*
 * Shows community posts in a list and forwards each tap to PositionClickListener with the row's
 * adapter position at the moment of the tap. Diffing matches posts by uuid and treats a post as
 * unchanged when its body, sender uuid and category uuid are equal. Changes to any other field
 * therefore do not cause a rebind. Each view holder receives the font and colour providers and the
 * showAvatarImages flag, which defaults to true.
 */
package com.brilatix.modules.weltelin.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.adapter.PositionClickListener
import com.brilatix.core.modules.adapter.BaseAdapter
import com.brilatix.core.modules.adapter.BaseViewHolder
import com.brilatix.core.services.ColorsProvider
import com.brilatix.core.services.FontsProvider
import com.brilatix.databinding.ItemCommunityPostBinding
import com.brilatix.entities.weltelin.ZalriVioEntity

class CommunityPostAdapter(val onClick: (ZalriVioEntity, View) -> Unit,
                           private val fontsProvider: FontsProvider,
                           private val colorsProvider: ColorsProvider,
                           private val showAvatarImages: Boolean = true): BaseAdapter<ZalriVioEntity>(POST_DIFF) {

    companion object {
        val POST_DIFF: DiffUtil.ItemCallback<ZalriVioEntity> =
                object : DiffUtil.ItemCallback<ZalriVioEntity>() {

            override fun areItemsTheSame(
                    oldItem: ZalriVioEntity,
                    newItem: ZalriVioEntity
            ): Boolean {
                return oldItem.uuid == newItem.uuid
            }

            override fun areContentsTheSame(
                    oldItem: ZalriVioEntity,
                    newItem: ZalriVioEntity
            ): Boolean {
                // A missing senderInfo or category compares as a null uuid. So two posts that both
                // lack a sender count as the same sender, and a sender with a null uuid also
                // equals a missing one.
                return oldItem.body == newItem.body &&
                        oldItem.senderInfo?.uuid == newItem.senderInfo?.uuid &&
                        oldItem.category?.uuid == newItem.category?.uuid
            }
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder<ZalriVioEntity>, position: Int) {
        super.onBindViewHolder(holder, position)
        // The position is read at click time, so it stays current if items move without a
        // rebind.
        holder.itemView.setOnClickListener { view ->
            val currentPosition = holder.adapterPosition
            // adapterPosition is NO_POSITION when the holder has been removed or the data changed
            // before the next layout; such taps are dropped.
            if (currentPosition != RecyclerView.NO_POSITION) {
                PositionClickListener(this, currentPosition, holder, 0).onClick(view)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommunityPostViewHolder {
        // The row is inflated without attaching it to the parent, because RecyclerView attaches
        // item views itself.
        return CommunityPostViewHolder(
                ItemCommunityPostBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                fontsProvider,
                colorsProvider,
                showAvatarImages
        )
    }

}
