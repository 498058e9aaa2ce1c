/*
 * Fills a community post row from one ZalriVioEntity: title, body, a long-form creation date, a
 * per-post image transition name and, when enabled, the avatar. The showAvatarImages flag is fixed
 * at construction, so every row this holder binds gets the same image visibility and content
 * constraints. Fonts and title color are reapplied from the injected providers at the end of each
 * bind.
 */
package com.brilatix.modules.weltelin.adapter

import androidx.constraintlayout.widget.ConstraintLayout
import com.brilatix.R
import com.brilatix.core.modules.adapter.BaseViewHolder
import com.brilatix.core.services.ColorsProvider
import com.brilatix.core.services.FontsProvider
import com.brilatix.core.utils.extensions.applyToViews
import com.brilatix.core.utils.extensions.getIfOrElse
import com.brilatix.core.utils.extensions.loadImage
import com.brilatix.core.utils.extensions.parseDate
import com.brilatix.core.utils.extensions.setColorToViews
import com.brilatix.core.utils.extensions.setVisible
import com.brilatix.databinding.ItemCommunityPostBinding
import com.brilatix.entities.weltelin.ZalriVioEntity
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale

class CommunityPostViewHolder(
    val binding: ItemCommunityPostBinding,
    private val fontsProvider: FontsProvider,
    private val colorsProvider: ColorsProvider,
    private val showAvatarImages: Boolean
) : BaseViewHolder<ZalriVioEntity>(binding.root) {

    override fun bindView(item: ZalriVioEntity) {
        // The pattern spells out weekday and month in the device's default locale, so the subtitle
        // text varies with the device language.
        val formatter: DateFormat = SimpleDateFormat("EEEE, MMMM dd, yyyy", Locale.getDefault())
        // createdAt is expected as a UTC timestamp with milliseconds and a literal Z, matching
        // this pattern.
        val date = item.createdAt.parseDate("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")

        binding.title.text = item.subject
        binding.body.text = item.body
        binding.subtitle.text = formatter.format(date)
        // The post uuid makes the transition name unique per row, so a shared element handed to
        // the router matches only this post's image.
        binding.image.transitionName = String.format("transition_community_post_image_%s", item.uuid)
        binding.image.setVisible(showAvatarImages)

        // Content sits next to the avatar when it is shown, otherwise it fills the parent
        val params = binding.contentLayout.layoutParams as? ConstraintLayout.LayoutParams
        params?.apply {
            // With the avatar, content starts after the image and is top and bottom aligned to it;
            // without it, start is pinned to the parent and the image anchors become parent
            // anchors.
            startToEnd = showAvatarImages.getIfOrElse(ifTrue = binding.image.id, ifFalse = ConstraintLayout.LayoutParams.UNSET)
            bottomToBottom = showAvatarImages.getIfOrElse(ifTrue = binding.image.id, ifFalse = ConstraintLayout.LayoutParams.PARENT_ID)
            topToTop = showAvatarImages.getIfOrElse(ifTrue = binding.image.id, ifFalse = ConstraintLayout.LayoutParams.PARENT_ID)
            // End stays pinned to the parent in both cases.
            endToEnd = showAvatarImages.getIfOrElse(ifTrue = ConstraintLayout.LayoutParams.PARENT_ID, ifFalse = ConstraintLayout.LayoutParams.PARENT_ID)
            startToStart = showAvatarImages.getIfOrElse(ifTrue = ConstraintLayout.LayoutParams.UNSET, ifFalse = ConstraintLayout.LayoutParams.PARENT_ID)
            // Margins swap between the cases: with the avatar there is no top or bottom margin and
            // a double start gap; without it, double top and bottom and none at the start.
            topMargin = showAvatarImages.getIfOrElse(
                ifTrue = binding.contentLayout.resources.getDimensionPixelSize(R.dimen.default_none_margin),
                ifFalse = binding.contentLayout.resources.getDimensionPixelSize(R.dimen.default_double_margin)
            )
            bottomMargin = showAvatarImages.getIfOrElse(
                ifTrue = binding.contentLayout.resources.getDimensionPixelSize(R.dimen.default_none_margin),
                ifFalse = binding.contentLayout.resources.getDimensionPixelSize(R.dimen.default_double_margin)
            )
            marginStart = showAvatarImages.getIfOrElse(
                ifTrue = binding.contentLayout.resources.getDimensionPixelSize(R.dimen.default_double_margin),
                ifFalse = binding.contentLayout.resources.getDimensionPixelSize(R.dimen.default_none_margin)
            )
        }
        binding.contentLayout.layoutParams = params

        // When avatars are hidden the image view is not loaded at all.
        if (showAvatarImages) {
            // A missing sender or avatar path gives null here, which falls back to the local
            // placeholder avatar.
            val url = item.senderInfo?.avatarUrl?.let { "https://cdn.example/%s".format(it) }

            if (url != null) {
                binding.image.loadImage(
                    url = url,
                    placeholderSrc = R.drawable.loading_image_progress_medium
                )
            } else {
                binding.image.setImageResource(R.drawable.ic_user_avatar_placeholder)
            }
        }

        fontsProvider.bodyFont.applyToViews(binding.title, binding.body, binding.subtitle)

        colorsProvider.defaultTextColor.setColorToViews(binding.title)
    }
}
