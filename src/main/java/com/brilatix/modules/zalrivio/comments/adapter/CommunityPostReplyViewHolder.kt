/*
 * Binds one reply row. It shows the sender's first name with a shortened last name and the
 * company, and a body prefixed with the reply's creation date when that date parses. The delete
 * action appears only for the current user's replies. The row switches between an avatar layout
 * and a no-avatar layout by rewriting the content's constraint params. showAvatarImages is fixed
 * for the holder's lifetime, while the item and user uuid arrive on every bind, so each view is
 * set again on each bind of a recycled holder.
 */
package com.brilatix.modules.zalrivio.comments.adapter

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView

import com.brilatix.R
import com.brilatix.core.services.FontsProvider
import com.brilatix.core.utils.extensions.applyToViews
import com.brilatix.core.utils.extensions.getIfOrElse
import com.brilatix.core.utils.extensions.loadImage
import com.brilatix.core.utils.extensions.parseDate
import com.brilatix.core.utils.extensions.setVisible
import com.brilatix.databinding.ItemCommunityReplyBinding
import com.brilatix.entities.weltelin.ZalriVioReplyEntity
import com.brilatix.modules.zalrivio.profile.view.ZalriVioProfileFragment.Companion.SINGLE_LETTER

import java.text.SimpleDateFormat
import java.util.Locale

class CommunityPostReplyViewHolder(
    val binding: ItemCommunityReplyBinding,
    private val fontsProvider: FontsProvider,
    private val showAvatarImages: Boolean
) : RecyclerView.ViewHolder(binding.root) {

    fun bindView(item: ZalriVioReplyEntity, ownUserUuid: String?) {
        // Display pattern for the date. It is built on every bind, so the default locale is read
        // at that moment.
        val sdf = SimpleDateFormat("MM-dd-yyyy", Locale.getDefault())
        // parseDate can yield null, as the safe call below shows. The pattern expects a UTC
        // timestamp with milliseconds.
        val date = item.createdAt.parseDate("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
        binding.title.text = itemView.context.getString(
            R.string.community_post_name,
            item.senderInfo?.firstName,
            itemView.context.getString(
                R.string.community_post_short_lastname,
                item.senderInfo?.lastName?.take(SINGLE_LETTER).orEmpty()
            )
        )
        binding.companyTitle.text = item.senderInfo?.companyName
        // When the date parses, the date and body are merged through the community_reply_body
        // resource and read as HTML; otherwise the raw body is shown as plain text.
        binding.body.text = date?.run {
            HtmlCompat.fromHtml(
                itemView.context.getString(R.string.community_reply_body, sdf.format(this), item.body),
                HtmlCompat.FROM_HTML_MODE_LEGACY
            )
        } ?: item.body

        binding.deleteReply?.setVisible(ownUserUuid == item.senderUuid)

        // A name per reply uuid keeps shared-element transitions distinct when the adapter hands
        // this image view to its profile click.
        binding.image.transitionName =
            String.format("transition_community_post_image_%s", item.uuid)
        binding.image.setVisible(showAvatarImages)

        // In ConstraintLayout, -1 is UNSET and 0 is PARENT_ID, so these pairs either anchor the
        // content after and level with the image or pin it to the parent start; a missing
        // replyContentLayout leaves layoutParams null and every step skipped.
        val layoutParams = binding.replyContentLayout?.layoutParams as? ConstraintLayout.LayoutParams
        layoutParams?.startToEnd = showAvatarImages.getIfOrElse(binding.image.id, -1)
        layoutParams?.topToTop = showAvatarImages.getIfOrElse(binding.image.id, 0)
        layoutParams?.startToStart = showAvatarImages.getIfOrElse(-1, 0)
        layoutParams?.marginStart = showAvatarImages.getIfOrElse(
            binding.replyContentLayout.resources.getDimensionPixelSize(R.dimen.default_margin),
            binding.replyContentLayout.resources.getDimensionPixelSize(R.dimen.default_none_margin)
        )
        layoutParams?.topMargin = showAvatarImages.getIfOrElse(
            binding.replyContentLayout.resources.getDimensionPixelSize(R.dimen.default_none_margin),
            binding.replyContentLayout.resources.getDimensionPixelSize(R.dimen.community_post_create_reply_avatar_margin)
        )
        // Assigning the params back requests a layout pass, so the new constraints take effect.
        binding.replyContentLayout?.layoutParams = layoutParams

        if (showAvatarImages) {
            // A missing avatarUrl falls back to the placeholder, which also replaces any image a
            // recycled row still shows.
            item.senderInfo?.avatarUrl?.let {
                binding.image.loadImage(
                    url = "https://images.example/%s".format(it),
                    placeholderSrc = R.drawable.loading_image_progress_medium
                )
            } ?: binding.image.setImageResource(R.drawable.ic_user_avatar_placeholder)
        }

        // The body font is applied on every bind, including to the delete label.
        fontsProvider.bodyFont.applyToViews(
            binding.title,
            binding.companyTitle,
            binding.body,
            binding.deleteReply
        )
    }
}
