/*
 * Shows a list of replies through ListAdapter, diffed by REPLY_DIFF. Every holder gets the same
 * font provider and avatar flag, and every bind passes the current user's uuid to decide delete
 * visibility. Avatar taps send the sender info and the image view to onProfileClick, and delete
 * taps send the reply to onDeleteClick; both look up the item when tapped.
 */
package com.brilatix.modules.zalrivio.comments.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

import com.brilatix.core.services.FontsProvider
import com.brilatix.databinding.ItemCommunityReplyBinding
import com.brilatix.entities.weltelin.ZalriVioReplyEntity
import com.brilatix.entities.weltelin.ZalriVioSenderInfoEntity

class ZalriVioCommentsAdapter(
    internal val onProfileClick: (ZalriVioSenderInfoEntity, View) -> Unit,
    private val onDeleteClick: (ZalriVioReplyEntity) -> Unit,
    private val ownUserUuid: String?,
    private val localizedStrings: Map<String, String>?,
    private val fontsProvider: FontsProvider,
    private val showAvatarImages: Boolean
) : ListAdapter<ZalriVioReplyEntity, CommunityPostReplyViewHolder>(REPLY_DIFF) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommunityPostReplyViewHolder {
        val binding = ItemCommunityReplyBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CommunityPostReplyViewHolder(binding, fontsProvider, showAvatarImages)
    }

    override fun onBindViewHolder(holder: CommunityPostReplyViewHolder, position: Int) {
        // The item comes from layoutPosition, and the avatar click below reads layoutPosition again
        // at click time, so an insert or removal without rebind does not leave it stale.
        val currentItem = getItem(holder.layoutPosition)
        holder.bindView(currentItem, ownUserUuid)
        holder.binding.image.setOnClickListener {
            // A reply without senderInfo ignores the tap.
            getItem(holder.layoutPosition).senderInfo?.let { senderInfo ->
                onProfileClick.invoke(senderInfo, holder.binding.image)
            }
        }
        // The label comes from the localized map; a null map or missing key leaves the text null.
        holder.binding.deleteReply?.text = localizedStrings?.get("community_forum_Community_forum_delete")
        holder.binding.deleteReply.setOnClickListener { onDeleteClick.invoke(getItem(holder.layoutPosition)) }
    }

    companion object {
        /**
         * areItemsTheSame matches replies by uuid, so a changed reply is rebound in place instead
         * of being removed and inserted.
         */
        val REPLY_DIFF = object : DiffUtil.ItemCallback<ZalriVioReplyEntity>() {

            override fun areItemsTheSame(
                oldItem: ZalriVioReplyEntity,
                newItem: ZalriVioReplyEntity
            ): Boolean {
                return oldItem.uuid == newItem.uuid
            }

            override fun areContentsTheSame(
                oldItem: ZalriVioReplyEntity,
                newItem: ZalriVioReplyEntity
            ): Boolean {
                // Only these fields count as content, so a change in sender name, company or
                // avatar under the same sender uuid and updatedAt is not rebound.
                return oldItem.body == newItem.body &&
                        oldItem.senderInfo?.uuid == newItem.senderInfo?.uuid &&
                        oldItem.postId == newItem.postId &&
                        oldItem.updatedAt == newItem.updatedAt
            }

        }
    }
}
