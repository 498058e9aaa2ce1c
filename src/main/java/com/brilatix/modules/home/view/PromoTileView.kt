/*
 * A card that shows one promoted article as a tile, with a title, a subtitle, an image and an
 * optional calendar badge. setPromotedArticle is the entry point: it stores the article, fills in
 * each present field, then applies the spacing mode and stores the click callback. The click
 * handler set up in init reads the stored article and callback at click time, so clicks before the
 * first setPromotedArticle do nothing. The spacing flag switches between an elevated, rounded card
 * with inset text and a flat, borderless layout.
 */
package com.brilatix.modules.home.view

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.webkit.URLUtil
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import androidx.core.view.updatePaddingRelative
import com.brilatix.R
import com.brilatix.core.ui.components.CustomViewOutlineProvider
import com.brilatix.core.utils.extensions.applyTypeface
import com.brilatix.core.utils.extensions.formatWithTZ
import com.brilatix.core.utils.extensions.getIfOrElse
import com.brilatix.core.utils.extensions.loadImage
import com.brilatix.core.utils.extensions.parseDate
import com.brilatix.core.utils.extensions.setSingleClickListener
import com.brilatix.core.utils.extensions.setVisible
import com.brilatix.databinding.ViewPromoTileBinding
import com.brilatix.entities.homecontent.CategoryInfoEntity
import java.text.SimpleDateFormat
import java.util.Locale

class PromoTileView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CardView(context, attrs, defStyleAttr) {

    /**
     * Inflates the tile layout with this card as the parent, so the content sits inside the card.
     */
    private val binding: ViewPromoTileBinding =
        ViewPromoTileBinding.inflate(LayoutInflater.from(context), this)

    private var articleEntity: CategoryInfoEntity? = null

    private var onClickListener: ((CategoryInfoEntity) -> Unit)? = null

    /**
     * The handler is registered once and reads the fields on each click, so later calls to
     * setPromotedArticle change the target without registering it again.
     */
    init {
        isClickable = true
        setSingleClickListener {
            articleEntity?.let {
                onClickListener?.invoke(it)
            }
        }
    }

    /**
     * Enabled: elevation from the corner-radius dimension, the promo card radius, full title
     * margins and bottom container padding. Disabled: the none-margin dimension for elevation,
     * radius and side margins, and a half top margin on the title.
     */
    private fun adjustSpacings(isSpacingAdjustmentsEnabled: Boolean) {
        elevation =
            getIfOrElse(
                isSpacingAdjustmentsEnabled,
                resources.getDimensionPixelSize(R.dimen.default_corners_radius).toFloat(),
                resources.getDimensionPixelSize(R.dimen.default_none_margin).toFloat()
            )
        radius =
            getIfOrElse(
                isSpacingAdjustmentsEnabled,
                resources.getDimensionPixelSize(R.dimen.promo_tile_card_radius).toFloat(),
                resources.getDimensionPixelSize(R.dimen.default_none_margin).toFloat()
            )
        // The title's bottom margin is the none-margin dimension in both modes; only the top and
        // side margins depend on the flag.
        binding.promoTileTitle.updateLayoutParams<ConstraintLayout.LayoutParams> {
            bottomMargin = resources.getDimensionPixelSize(R.dimen.default_none_margin)
            if (isSpacingAdjustmentsEnabled) {
                topMargin = resources.getDimensionPixelSize(R.dimen.default_margin)
                marginEnd = resources.getDimensionPixelSize(R.dimen.default_margin)
                marginStart = resources.getDimensionPixelSize(R.dimen.default_margin)
            } else {
                topMargin = resources.getDimensionPixelSize(R.dimen.default_half_margin)
                marginEnd = resources.getDimensionPixelSize(R.dimen.default_none_margin)
                marginStart = resources.getDimensionPixelSize(R.dimen.default_none_margin)
            }
        }
        binding.promoTileDescription.updateLayoutParams<ConstraintLayout.LayoutParams> {
            topMargin = if (isSpacingAdjustmentsEnabled) {
                resources.getDimensionPixelSize(R.dimen.default_quarter_margin)
            } else {
                resources.getDimensionPixelSize(R.dimen.default_half_margin)
            }
        }
        binding.promoTileContainer.updatePaddingRelative(
            bottom = getIfOrElse(
                isSpacingAdjustmentsEnabled,
                resources.getDimensionPixelSize(R.dimen.default_padding),
                resources.getDimensionPixelSize(R.dimen.default_none_margin)
            )
        )
    }

    /**
     * A URL that URLUtil does not accept is put into the CDN format string, so a bare path such as
     * banner.jpg gets the host put in front of it. An already valid URL passes through unchanged,
     * which is why the resolution done earlier by setPromotedArticle has no further effect here.
     */
    private fun loadImage(url: String, isSpacingAdjustmentsEnabled: Boolean) {
        // Relative image paths are resolved against the image CDN host
        val imageUrl = getIfOrElse(
            URLUtil.isValidUrl(url),
            url,
            "https://media-cdn.example/%s".format(url)
        )
        // If the result still fails the check, the image view is hidden and nothing is loaded.
        if (imageUrl.isNotEmpty() && URLUtil.isValidUrl(imageUrl)) {
            // Enabled mode rounds only the bottom area, so the image fits under the card's own
            // rounded corners. The other mode uses the tile-image radius with the default area.
            binding.promoTileImage.loadImage(
                imageUrl,
                cornersRadius = getIfOrElse(
                    isSpacingAdjustmentsEnabled,
                    resources.getDimension(R.dimen.default_none_margin).toInt(),
                    resources.getDimension(R.dimen.module_tile_image_corners_radius).toInt()
                ),
                roundedArea = getIfOrElse(
                    isSpacingAdjustmentsEnabled,
                    CustomViewOutlineProvider.RoundedArea.BOTTOM,
                    CustomViewOutlineProvider.RoundedArea.DEFAULT
                ),
                placeholderSrc = R.drawable.loading_image_progress_medium,
            )
            binding.promoTileImage.setVisible(true)
        } else {
            binding.promoTileImage.setVisible(false)
        }
    }

    private fun setArticleClickListener(actionFunction: (CategoryInfoEntity) -> Unit) {
        onClickListener = actionFunction
    }

    private fun setDate(item: CategoryInfoEntity) {
        // Only a true flag shows the badge. startAt is parsed first, and displayStartAt is tried
        // when startAt gives no date.
        if (item.displayCalendarIcon == true) {
            val textDate = item.startAt.parseDate("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
                ?: item.displayStartAt.parseDate("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
            if (textDate != null) {
                binding.promoTileCalendar.setVisible(true)
                val monthFormat = SimpleDateFormat("MMM", Locale.getDefault())
                val dateFormat = SimpleDateFormat("dd", Locale.getDefault())
                binding.promoTileCalendarMonth.text = textDate.formatWithTZ(monthFormat)
                // The suffix is picked by the day of the month, so a day of 05 reads index 5. The
                // array needs an entry at every index up to 31.
                val suffixes = context.resources.getStringArray(R.array.suffixes)
                val date = textDate.formatWithTZ(dateFormat)
                binding.promoTileCalendarDate.text =
                    context.getString(R.string.home_content_date, date, suffixes[date.toInt()])
            }

        } else {
            binding.promoTileCalendar.setVisible(false)
        }
    }

    /**
     * The text is always assigned, but the view is shown only when it is not blank.
     */
    private fun setSubTitle(subTitle: String?) {
        binding.promoTileDescription.text = subTitle
        binding.promoTileDescription.setVisible(subTitle?.isNotBlank() == true)
    }

    private fun setTitle(title: String?) {
        binding.promoTileTitle.text = title
        binding.promoTileTitle.setVisible(title?.isNotBlank() == true)
    }

    /**
     * Changes only the title and description. The calendar texts keep their own typeface.
     */
    fun setFont(font: Typeface) {
        binding.promoTileTitle.applyTypeface(font)
        binding.promoTileDescription.applyTypeface(font)
    }

    fun setPromotedArticle(
        article: CategoryInfoEntity?,
        isSpacingAdjustmentsEnabled: Boolean,
        listener: (CategoryInfoEntity) -> Unit
    ) {
        articleEntity = article
        // With a null article no view is touched, and the stored null entity makes clicks do
        // nothing.
        article?.apply {
            // Each null field is skipped, so its view keeps whatever it showed before.
            title?.also { setTitle(it) }
            subTitle?.also { setSubTitle(it) }
            imageUrl?.also {
                loadImage(
                    getIfOrElse(URLUtil.isValidUrl(it), it, "https://media-cdn.example/%s".format(it)),
                    isSpacingAdjustmentsEnabled
                )
            }
            setDate(this)
            // Spacing is applied after the content is filled in.
            adjustSpacings(isSpacingAdjustmentsEnabled)
        }
        // The listener is stored even when the article is null.
        setArticleClickListener(listener)
    }
}
