/*
 * Fills one article card from a CategoryInfoEntity in this order: title, a description taken from
 * subtitle or description title, the image or a fallback background, an optional calendar badge
 * showing month and ordinal day, and finally fonts and text colors. The spacing flag picks one of
 * two corner radii and one of two fallback backgrounds, so loaded images and placeholders share
 * the same corner style. The image gets a transition name keyed by uuid, which matches the shared
 * element the adapter hands to its click callback.
 */
package com.brilatix.modules.discover.adapter

import android.view.View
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
import com.brilatix.databinding.ItemArticleDiscoveryBinding
import com.brilatix.entities.homecontent.CategoryInfoEntity
import java.text.SimpleDateFormat
import java.util.Locale

class DiscoverArticleViewHolder(
    val binding: ItemArticleDiscoveryBinding,
    private val fontsProvider: FontsProvider,
    private val colorsProvider: ColorsProvider,
    private val isSpacingAdjustmentsEnabled: Boolean
) : BaseViewHolder<CategoryInfoEntity>(binding.root) {

    override fun bindView(item: CategoryInfoEntity) {
        binding.run {
            title.text = item.title

            // subTitle wins when it has text, descriptionTitle is the fallback, and the result is
            // an empty string when both are null or empty.
            description.text = if (!item.subTitle.isNullOrEmpty()) {
                item.subTitle
            } else if (!item.descriptionTitle.isNullOrEmpty()) {
                item.descriptionTitle
            } else {
                ""
            }
            // INVISIBLE, unlike GONE, keeps the description's layout space even when it has no
            // text.
            description.visibility = getIfOrElse((!description.text.isNullOrEmpty()), View.VISIBLE, View.INVISIBLE)

            // For example, uuid "a1" gives "transition_article_image_a1", a name unique to each
            // article.
            image.transitionName = String.format("transition_article_image_%s", item.uuid)

            val imageCornerRadius = getIfOrElse(isSpacingAdjustmentsEnabled,
                itemView.resources.getDimension(R.dimen.module_radius_v1),
                itemView.resources.getDimension(R.dimen.image_corners_radius)
            )

            item.imageUrl?.let {
                image.loadImage(
                    String.format("https://media.example/%s", item.imageUrl),
                    imageCornerRadius.toInt(),
                    placeholderSrc = R.drawable.loading_image_progress_medium
                )
            } ?: run {
                // Holders are recycled, so clearing the drawable stops the previous article's
                // image from staying on top of the fallback background.
                image.setImageDrawable(null)
                image.setBackgroundResource(
                    getIfOrElse(isSpacingAdjustmentsEnabled,
                        R.drawable.bg_default_image_adjusted_corners,
                        R.drawable.bg_default_image
                    )
                )
            }

            // The flag is nullable, so null hides the badge the same way false does.
            if (item.displayCalendarIcon == true) {
                // startAt is parsed first, and displayStartAt is used only when startAt yields no
                // date.
                val date = item.startAt.parseDate("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'") ?: item.displayStartAt.parseDate("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
                date?.let {
                    calendar?.setVisible(true)
                    val monthDateFormat = SimpleDateFormat("MMM", Locale.getDefault())
                    val intDateFormat = SimpleDateFormat("dd", Locale.getDefault())
                    calendarMonth.text = it.formatWithTZ(monthDateFormat)
                    val suffixes = itemView.context.resources.getStringArray(R.array.suffixes)
                    // The day of month picks its ordinal suffix from the array
                    val dayOfMonth = it.formatWithTZ(intDateFormat)
                    // dayOfMonth is a two-digit string, so "03" selects index 3, and the suffixes
                    // array needs an entry for every index up to 31.
                    calendarDate.text = itemView.context.getString(R.string.home_content_date, dayOfMonth, suffixes[dayOfMonth.toInt()])
                }
            } else {
                calendar?.setVisible(false)
            }

            fontsProvider.bodyRegularFont.applyToViews(description)
            fontsProvider.bodyBoldFont.applyToViews(title, calendarMonth)
            fontsProvider.bodyBlackFont.applyToViews(calendarDate)

            val textColor = colorsProvider.defaultTextColor
            // Only title and calendarDate take the default text color here; description and
            // calendarMonth are not recolored.
            textColor.setColorToViews(title, calendarDate)
        }
    }
}
