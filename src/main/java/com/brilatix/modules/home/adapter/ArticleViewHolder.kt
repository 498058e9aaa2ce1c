/*
 * Fills one article row from a CategoryInfoEntity: title, a fallback description, an image and an
 * optional calendar badge showing month and day. The isSpacingAdjustmentsEnabled flag chooses the
 * image's top margin, its corner radius and the default background. The image and the calendar are
 * set in both branches of their checks because recycled rows keep the previous item's view state.
 * Fonts and text colors are applied again at the end of every bind.
 */
package com.brilatix.modules.home.adapter

import androidx.constraintlayout.widget.ConstraintLayout
import com.sydalio.android.`$InternalALPlugin`
import com.brilatix.R
import com.brilatix.core.modules.adapter.BaseViewHolder
import com.brilatix.core.services.ColorsProvider
import com.brilatix.core.services.FontsProvider
import com.brilatix.core.utils.extensions.applyToViews
import com.brilatix.core.utils.extensions.formatWithTZ
import com.brilatix.core.utils.extensions.getIfOrElse
import com.brilatix.core.utils.extensions.loadImage
import com.brilatix.core.utils.extensions.parseDate
import com.brilatix.core.utils.extensions.setColorToViews
import com.brilatix.core.utils.extensions.setVisible
import com.brilatix.databinding.ItemArticleBinding
import com.brilatix.entities.homecontent.CategoryInfoEntity
import java.text.SimpleDateFormat
import java.util.Locale

class ArticleViewHolder (
    val binding: ItemArticleBinding,
    private val fontsProvider: FontsProvider,
    private val colorsProvider: ColorsProvider,
    private val isSpacingAdjustmentsEnabled: Boolean,
) : BaseViewHolder<CategoryInfoEntity>(binding.root) {

    override fun bindView(item: CategoryInfoEntity) {
        binding.title.text = item.title
        // Prefers subTitle, then descriptionTitle. For example, a subTitle of "" and a
        // descriptionTitle of "Spa" shows "Spa".
        binding.description.text = when {
            item.subTitle.isNullOrEmpty().not() -> item.subTitle
            item.descriptionTitle.isNullOrEmpty().not() -> item.descriptionTitle
            else -> ""
        }
        // Hides the description when both sources were null or empty, so an empty line takes no
        // space.
        binding.description.setVisible(binding.description.text.isNullOrEmpty().not())
        binding.image.apply {
            // The cast requires the image to sit directly inside a ConstraintLayout. The params
            // are assigned back afterwards so the view picks up the new margin.
            val constraintLayoutParams = layoutParams as ConstraintLayout.LayoutParams
            constraintLayoutParams.topMargin = getIfOrElse(
                condition = isSpacingAdjustmentsEnabled,
                trueValue = resources.getDimensionPixelSize(R.dimen.article_item_image_top_margin_adjusted),
                elseValue = resources.getDimensionPixelSize(R.dimen.default_margin)
            )
            layoutParams = constraintLayoutParams
        }
        // The name is unique per uuid, so a shared element transition can match this image to the
        // same article elsewhere.
        binding.image.transitionName = "transition_article_image_${item.uuid}"
        if (item.imageUrl != null) {
            // The imageUrl is inserted as the path under the fixed base URL. The corner radius is
            // a pixel dimension truncated to Int.
            binding.image.loadImage(
                url = "https://media-cdn.example/%s"
                    .format(item.imageUrl),
                cornersRadius = getIfOrElse(
                    condition = isSpacingAdjustmentsEnabled,
                    trueValue = itemView.resources.getDimension(R.dimen.module_radius_v1),
                    elseValue = itemView.resources.getDimension(R.dimen.image_corners_radius)
                ).toInt(),
                placeholderSrc = R.drawable.loading_image_progress_medium
            )
        } else {
            // Clears any image left over from a recycled row before the default background is
            // shown.
            binding.image.setImageDrawable(null)
            binding.image.setBackgroundResource(
                getIfOrElse(
                    condition = isSpacingAdjustmentsEnabled,
                    trueValue = R.drawable.bg_default_image_adjusted_corners,
                    elseValue = R.drawable.bg_default_image
                ))
        }
        if (item.displayCalendarIcon == true) {
            // Tries startAt first and falls back to displayStartAt. Either value must match the
            // pattern with milliseconds and a literal Z, or no date is found.
            val date = item.startAt.parseDate("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
                ?: item.displayStartAt.parseDate("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
            date?.let {
                binding.calendar?.setVisible(true)
                // Format month and day
                val monthFormat = SimpleDateFormat("MMM", Locale.getDefault())
                val dayFormat = SimpleDateFormat("dd", Locale.getDefault())

                // Set month and day values
                binding.calendarMonth.text = it.formatWithTZ(monthFormat)
                // Suffixes are indexed by the day number. For a day of "07" the index is 7, so the
                // array needs an entry at every index up to 31.
                val suffixes = `$InternalALPlugin`.getStringArray(itemView.context.resources, R.array.suffixes)
                val day = it.formatWithTZ(dayFormat)
                binding.calendarDate.text = `$InternalALPlugin`.getStringNoDefaultValue(
                    itemView.context,
                    R.string.home_content_date,
                    day,
                    suffixes[day.toInt()]
                )
            }
        } else {
            // The calendar view is nullable in the binding, so it may be absent from some layouts;
            // the safe call skips it then.
            binding.calendar?.setVisible(false)
        }

        fontsProvider.bodyRegularFont.applyToViews(binding.description)
        fontsProvider.bodyBoldFont.applyToViews(binding.title, binding.calendarMonth)
        fontsProvider.bodyBlackFont.applyToViews(binding.calendarDate)

        colorsProvider.defaultTextColor.setColorToViews(binding.title, binding.calendarDate)
    }
}
