/*
 * Styles the home screen header for this theme: black logo and icons on a white header, and
 * utility buttons filled from the theme's gradient colours. For the toolbar logo, setLogoDrawable
 * and getLogoBitmap check the same cases in the same order. If displayLogoForTitle is true and a
 * building logo URL exists, the logo is a remote image. If it is false, the logo is a text
 * drawable of headerTitle, or of name when headerTitle is empty. In every other case there is no
 * logo. setLogoDrawable records whether text or an image was chosen in a shared holder, then hands
 * it to a layout change listener. Every method reads the same themeEntity and context.
 */
package com.brilatix.utils.themeprovider

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.Space

import androidx.annotation.ColorInt
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.toBitmap

import com.google.android.material.appbar.CollapsingToolbarLayout
import com.brilatix.R
import com.brilatix.core.utils.extensions.getStatusBarHeight
import com.brilatix.core.utils.extensions.loadImageAsBitmap
import com.brilatix.entities.theme.ThemeEntity
import com.brilatix.modules.home.adapter.utilitybuttons.UtilityButtonStyle
import com.brilatix.modules.home.view.CollapsingImageBehavior
import com.brilatix.utils.extensions.tint
import com.brilatix.views.TextDrawable

import kotlin.jvm.internal.Ref

import app.home.imaging.LoadFailureCallback
import app.home.imaging.LoadSuccessCallback
import app.home.imaging.LogoLayoutChangeListener
import app.home.imaging.PlaceholderFailureCallback
import app.home.imaging.PlaceholderSuccessCallback

/**
 * Divides the screen width to get the portfolio logo width, for example 1080 px / 4.2 = 257.14,
 * which is truncated to 257 px.
 */
private const val PORTFOLIO_LOGO_HALF_DIVIDER = 4.2

/**
 * The theme's logo path replaces %s to build the full image URL.
 */
private const val IMAGE_BASE_URL = "https://images.example/%s"

/**
 * Keeps themeEntity as a property so every override can read the theme fields directly.
 */
class ThemeProviderSecond(
    context: Context,
    private val themeEntity: ThemeEntity,
    isHomeScreenUIRefreshEnabled: Boolean
) : ThemeProvider(context, themeEntity) {

    /**
     * A null displayLogoForTitle matches neither the true nor the false branches, so it falls
     * through to clearing the image.
     */
    override fun setLogoDrawable(
        view: ImageView,
        viewSpace: Space,
        placeholder: Bitmap?,
        isHomeScreenUIRefreshEnabled: Boolean
    ) {
        val toolbarLogoColor = ContextCompat.getColor(context, R.color.black)
        // The view must sit in a CoordinatorLayout, or the cast throws. behavior may be null, and
        // then textFormat starts as null.
        val behavior =
            (view.layoutParams as CoordinatorLayout.LayoutParams).behavior as CollapsingImageBehavior?
        val toolbarBuildingView = viewSpace.layoutParams as RelativeLayout.LayoutParams
        // This mutable holder is shared with the listener below. The image case sets it to false
        // and the text cases set it to true. In the else case it keeps the behaviour's current
        // value.
        val textFormat = Ref.ObjectRef<Any?>()
        textFormat.element = behavior?.textFormat
        when {
            themeEntity.displayLogoForTitle == true && !themeEntity.buildingLogoUrl.isNullOrEmpty() -> {

                // Widens the spacer to the building logo width. Reassigning layoutParams and
                // requesting layout make the new width take effect.
                toolbarBuildingView.width = context.resources
                    .getDimensionPixelSize(R.dimen.home_toolbar_building_logo_width)
                viewSpace.layoutParams = toolbarBuildingView
                viewSpace.invalidate()
                viewSpace.requestLayout()

                // With no placeholder bitmap from the caller, a progress drawable shows while
                // loading. Otherwise the caller's bitmap shows, with the matching placeholder
                // callbacks.
                if (placeholder == null) {
                    view.loadImageAsBitmap(
                        IMAGE_BASE_URL.format(themeEntity.buildingLogoUrl),
                        drawableRes = R.drawable.loading_image_transparent_progress_medium,
                        LoadSuccessCallback(view),
                        LoadFailureCallback(view)
                    )
                } else {
                    view.loadImageAsBitmap(
                        IMAGE_BASE_URL.format(themeEntity.buildingLogoUrl),
                        placeholder,
                        PlaceholderSuccessCallback(view),
                        PlaceholderFailureCallback(view)
                    )
                }

                textFormat.element = false
            }
            themeEntity.displayLogoForTitle == false
                    && !themeEntity.headerTitle.isNullOrEmpty() -> {
                // headerTitle is used ahead of name when both are present.
                applyTextLogo(
                    themeEntity.headerTitle,
                    view,
                    toolbarBuildingView,
                    viewSpace,
                    toolbarLogoColor,
                    isHomeScreenUIRefreshEnabled
                )
                textFormat.element = true
            }
            themeEntity.displayLogoForTitle == false
                    && !themeEntity.name.isNullOrEmpty() -> {
                applyTextLogo(
                    themeEntity.name,
                    view,
                    toolbarBuildingView,
                    viewSpace,
                    toolbarLogoColor,
                    isHomeScreenUIRefreshEnabled
                )
                textFormat.element = true
            }
            else -> {
                view.setImageDrawable(null)
            }
        }
        // The listener receives the holder itself rather than its value, so it sees whatever flag
        // the when block set.
        view.addOnLayoutChangeListener(
            LogoLayoutChangeListener(
                textFormat,
                behavior,
                1
            )
        )

    }

    /**
     * Narrows the spacer to the text width, draws the given text as a TextDrawable, and tints it
     * with a colour filter. Callers pass black.
     */
    private fun applyTextLogo(
        buildingName: String?,
        toolbarLogoView: ImageView,
        toolbarBuildingView: RelativeLayout.LayoutParams,
        toolbarBuildingTextView: Space,
        @ColorInt color: Int,
        isHomeScreenUIRefreshEnabled: Boolean,
    ) {
        toolbarBuildingView.width = context.resources
            .getDimensionPixelSize(R.dimen.home_toolbar_building_text_width)
        toolbarBuildingTextView.layoutParams = toolbarBuildingView
        toolbarBuildingTextView.invalidate()
        toolbarBuildingTextView.requestLayout()
        toolbarLogoView.setImageDrawable(
            TextDrawable(
                context = context, text = buildingName, isHomeScreenUIRefreshEnabled
            )
        )
        toolbarLogoView.setColorFilter(color)
    }

    /**
     * Sends the logo as a bitmap to action instead of setting it on a view. The image case is
     * asynchronous and the text cases call action at once. action receives null when loading fails
     * or no case matches. Every bitmap delivered is tinted black.
     */
    override fun getLogoBitmap(
        action: (Bitmap?) -> Unit,
        isHomeScreenUIRefreshEnabled: Boolean
    ) {
        val color = ContextCompat.getColor(context, R.color.black)
        when {
            themeEntity.displayLogoForTitle == true && !themeEntity.buildingLogoUrl.isNullOrEmpty() -> {

                val imageUrl =
                    IMAGE_BASE_URL.format(themeEntity.buildingLogoUrl)

                context.loadImageAsBitmap(
                    url = imageUrl,
                    onLoadStarted = {},
                    onImageReady = { bitmap ->
                        action(bitmap.tint(color))
                    },
                    onImageFailed = {
                        action(null)
                    }
                )
            }
            themeEntity.displayLogoForTitle == false && !themeEntity.headerTitle.isNullOrEmpty() -> {

                val textLogoDrawable = TextDrawable(
                    context = context, text = themeEntity.headerTitle, isHomeScreenUIRefreshEnabled,
                )

                // toBitmap renders the drawable at its intrinsic width and height.
                val drawableBitmap = textLogoDrawable.toBitmap()

                action(drawableBitmap.tint(color))
            }
            themeEntity.displayLogoForTitle == false && !themeEntity.name.isNullOrEmpty() -> {

                val textLogoDrawable = TextDrawable(
                    context = context, text = themeEntity.name, isHomeScreenUIRefreshEnabled
                )

                val drawableBitmap = textLogoDrawable.toBitmap()

                action(drawableBitmap.tint(color))
            }
            else -> action(null)
        }
    }

    /**
     * This theme supplies no collapsed logo colours, so both values are null.
     */
    override fun getCollapsedColorsForLogo(isHomeScreenUIRefreshEnabled: Boolean): Pair<Int?, Int?> =
        Pair(null, null)

    /**
     * The search and menu icons are both black when the header is collapsed.
     */
    override fun getCollapsedColorsForIcons(): Pair<Int, Int> {
        val searchColor = ContextCompat.getColor(context, R.color.black)
        val menuColor = ContextCompat.getColor(context, R.color.black)
        return Pair(searchColor, menuColor)
    }

    override fun setHamburgerMenuIcon(toolbar: Toolbar) {
        // The hamburger icon is wrapped as the only layer of a LayerDrawable.
        toolbar.navigationIcon = LayerDrawable(
            arrayOf(
                ResourcesCompat.getDrawable(
                    context.resources,
                    R.drawable.ic_toolbar_hamburger,
                    null
                )
            )
        )
    }

    /**
     * The header is always plain white, whatever the value of isBuildingManuallySwitch.
     */
    override fun setHeaderBackground(view: ImageView, isBuildingManuallySwitch: Boolean) {
        view.setImageDrawable(
            ColorDrawable(
                ContextCompat.getColor(context, R.color.white)
            )
        )
    }

    override fun isNeedChangeToolbar(): Boolean = false

    override fun isTintToolbarBuildingLogoEnabled(): Boolean = true

    /**
     * Acts only when displayPortfolioLogo is true and a portfolio URL exists. Otherwise the view
     * is left as it is.
     */
    override fun setPortfolioLogoDrawable(view: ImageView) {
        when {
            themeEntity.displayPortfolioLogo == true && !themeEntity.portfolioLogoUrl.isNullOrEmpty() -> {

                val imageUrl =
                    IMAGE_BASE_URL.format(themeEntity.portfolioLogoUrl)

                view.loadImageAsBitmap(
                    imageUrl,
                    drawableRes = R.drawable.loading_image_progress_medium,
                    { bitmap ->
                        val originalWidth = bitmap.width
                        val originalHeight = bitmap.height
                        // Uses the full device screen width, for example 1080 / 4.2 → 257 px.
                        val newHorizontalLogoWidth = (Resources.getSystem().displayMetrics.widthPixels / PORTFOLIO_LOGO_HALF_DIVIDER).toInt()
                        // Keeps the aspect ratio using integer division. A 400×100 bitmap becomes
                        // 257 × 100 / 400 = 64 px tall.
                        val newVerticalLogoHeight = newHorizontalLogoWidth * originalHeight / originalWidth
                        val layoutParams = view.layoutParams as CollapsingToolbarLayout.LayoutParams
                        // A top margin equal to the status bar height places the logo below the
                        // status bar. The view must be inside a CollapsingToolbarLayout.
                        layoutParams.topMargin = context.getStatusBarHeight()
                        view.layoutParams = layoutParams
                        view.setImageBitmap(
                            Bitmap.createScaledBitmap(
                                bitmap,
                                newHorizontalLogoWidth,
                                newVerticalLogoHeight,
                                true
                            )
                        )
                    },
                    {
                        // A failed load leaves the view empty rather than showing the progress
                        // drawable.
                        view.setImageBitmap(null)
                    }
                )
            }
        }
    }

    override fun getUtilityBackgroundDrawable(utilityButtonsStyleName: UtilityButtonStyle): Drawable {

        // CIRCLE and GRID each have their own corner radius dimension, and every other style uses
        // the v1 radius.
        val moduleRadius: Int = when (utilityButtonsStyleName) {
            UtilityButtonStyle.CIRCLE -> R.dimen.module_circle_radius
            UtilityButtonStyle.GRID -> R.dimen.module_grid_radius
            else -> R.dimen.module_radius_v1
        }

        // Picks the fill colours. If both gradients are empty, the fill is white. If only
        // gradient2 is blank, gradient1 fills solid. Otherwise the fill runs from gradient1 to
        // gradient2. When gradient1 is empty it falls back to gradient2, so "" and "#FF0000" give
        // solid red. parseColor throws IllegalArgumentException on a malformed colour string.
        if (themeEntity.gradient1.isNullOrEmpty() && themeEntity.gradient2.isNullOrEmpty()) {

            return GradientDrawable(GradientDrawable.Orientation.TL_BR, intArrayOf(Color.WHITE, Color.WHITE))
                .apply {
                    cornerRadius = 0f
                    cornerRadius = context.resources.getDimension(moduleRadius)
                }

        } else if(themeEntity.gradient2.isNullOrBlank()) {

            return GradientDrawable(GradientDrawable.Orientation.TL_BR,
                intArrayOf(
                    android.graphics.Color.parseColor(themeEntity.gradient1),
                    android.graphics.Color.parseColor(themeEntity.gradient1),
                ))
                .apply {
                    cornerRadius = 0f
                    cornerRadius = context.resources.getDimension(moduleRadius)
                }
        } else {
            // The TL_BR orientation runs the gradient from the top-left corner to the bottom-right
            // corner.
            return GradientDrawable(GradientDrawable.Orientation.TL_BR,
                intArrayOf(
                    android.graphics.Color.parseColor(themeEntity.gradient1?.takeIf { it.isNotEmpty() } ?: themeEntity.gradient2),
                    android.graphics.Color.parseColor(themeEntity.gradient2),
                ))
                .apply {
                    cornerRadius = 0f
                    cornerRadius = context.resources.getDimension(moduleRadius)
                }
        }
    }

    /**
     * Parses the theme's icon colour and falls back to black when it is null. A malformed string
     * makes parseColor throw.
     */
    override fun getUtilityIconColor(): Int =
        if (themeEntity.iconColor != null) {
            Color.parseColor(themeEntity.iconColor)
        } else {
            Color.BLACK
        }

    /**
     * Utility button text always uses the same colour as the icons.
     */
    override fun getUtilityTextColor(): Int =
        getUtilityIconColor()

    /**
     * Returns true when both gradients are blank, or when both equal "#ffffff" ignoring case.
     * "#FFFFFF" with "#ffffff" gives true. "#fff", or only one colour set to white, gives false.
     */
    override fun isUtilityButtonWhite(): Boolean {
        if ((themeEntity.gradient1.isNullOrBlank() && themeEntity.gradient2.isNullOrBlank())) {
            return true
        }
        return themeEntity.gradient1?.lowercase() == "#ffffff" &&
                themeEntity.gradient2?.lowercase() == "#ffffff"
    }
}
