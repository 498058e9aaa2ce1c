/*
 * Turns one ThemeEntity into home-screen visuals: the toolbar hamburger icon, the header
 * background, the building logo or title text, the portfolio logo, and the colours and backgrounds
 * of the utility buttons. Every decision reads the same immutable themeEntity, so the logo-or-text
 * rules in setLogoDrawable, getLogoBitmap and isTintToolbarBuildingLogoEnabled must be kept in
 * step with each other. Remote logos are loaded asynchronously, and their results reach views or
 * the caller only through success and failure callbacks. setLogoDrawable also tells the view's
 * CollapsingImageBehavior whether it now shows an image or text, and it does so after every layout
 * pass.
 */
package com.brilatix.utils.themeprovider

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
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
import com.brilatix.core.utils.extensions.getBitmapFromInternalStorage
import com.brilatix.core.utils.extensions.getStatusBarHeight
import com.brilatix.core.utils.extensions.loadImageAsBitmap
import com.brilatix.core.utils.extensions.resolveIfOrElse
import com.brilatix.entities.theme.ThemeEntity
import com.brilatix.modules.home.adapter.utilitybuttons.UtilityButtonStyle
import com.brilatix.modules.home.view.CollapsingImageBehavior
import com.brilatix.utils.extensions.tint
import com.brilatix.views.TextDrawable

class ThemeProviderThird(
    context: Context,
    private val themeEntity: ThemeEntity,
    isHomeScreenUIRefreshEnabled: Boolean
) : ThemeProvider(context, themeEntity) {

    /**
     * Shows the text as a logo. It widens the spacer to the text-width dimension, then invalidates
     * it and requests layout so the new width takes effect. It always returns true, which
     * setLogoDrawable treats as meaning that text mode is active.
     */
    fun drawTextAsLogo(
        text: String,
        view: ImageView,
        params: RelativeLayout.LayoutParams,
        space: Space,
        @ColorInt color: Int
    ): Boolean {
        params.width =
            context.resources.getDimensionPixelSize(R.dimen.home_toolbar_building_text_width)
        space.layoutParams = params
        space.invalidate()
        space.requestLayout()
        view.setImageDrawable(TextDrawable(context, text))
        view.setColorFilter(color)
        return true
    }

    override fun setHamburgerMenuIcon(toolbar: Toolbar) {
        // The first layer is drawn underneath, so the toolbar background shape sits behind the
        // hamburger glyph.
        toolbar.navigationIcon = LayerDrawable(
            arrayOf(
                ResourcesCompat.getDrawable(context.resources, R.drawable.bg_toolbar_icon, null),
                ResourcesCompat.getDrawable(context.resources, R.drawable.ic_toolbar_hamburger, null)
            )
        )
    }

    override fun isNeedChangeToolbar(): Boolean {
        return true
    }

    override fun setHeaderBackground(view: ImageView, isBuildingManuallySwitch: Boolean) {
        // If the stored background cannot be read, the bitmap is null and the view keeps whatever
        // image it already had.
        val bitmap = context.getBitmapFromInternalStorage("default_app_background.png")

        bitmap?.let {
            val backgroundDrawable = BitmapDrawable(context.resources, bitmap)

            // A top-to-bottom fade from transparent to white is laid over the bitmap, so the lower
            // edge of the header blends into white.
            val shadowDrawable = GradientDrawable(
                    GradientDrawable.Orientation.TOP_BOTTOM,
                    intArrayOf(
                            Color.TRANSPARENT,
                            Color.WHITE,
                    )
            )

            val diameter = bitmap.height

            shadowDrawable.setBounds(0, 0, bitmap.width, diameter)

            val drawable = LayerDrawable(arrayOf(backgroundDrawable, shadowDrawable))
            view.setImageDrawable(drawable)
        }
    }

    override fun setLogoDrawable(
        view: ImageView,
        viewSpace: Space,
        placeholder: Bitmap?,
        isHomeScreenUIRefreshEnabled: Boolean
    ) {
        // Text logos are white when the refreshed home UI is enabled and black otherwise.
        val colorId = if (isHomeScreenUIRefreshEnabled) R.color.white else R.color.black
        val logoColor = ContextCompat.getColor(context, colorId)

        // The view must use CoordinatorLayout params, and any behavior it has must be a
        // CollapsingImageBehavior, or these casts throw.
        val layoutParams = view.layoutParams as CoordinatorLayout.LayoutParams
        val collapsingImageBehavior =
            if (layoutParams.behavior != null) layoutParams.behavior as CollapsingImageBehavior else null
        val spaceLayoutParams = viewSpace.layoutParams as RelativeLayout.LayoutParams

        // Holds the behavior's current mode. The else branch returns it, so an empty theme leaves
        // the mode unchanged.
        val defaultValue: Boolean? = if (collapsingImageBehavior != null) collapsingImageBehavior.textFormat else null

        val logoOrTextSet = when {
            // The logo branch needs displayLogoForTitle to be exactly true. The text branches need
            // it to be exactly false, so a null flag always falls through to the else branch.
            themeEntity.displayLogoForTitle == true && !themeEntity.buildingLogoUrl.isNullOrEmpty() -> {
                spaceLayoutParams.width =
                    context.resources.getDimensionPixelSize(R.dimen.home_toolbar_building_logo_width)
                viewSpace.layoutParams = spaceLayoutParams
                viewSpace.invalidate()
                viewSpace.requestLayout()
                // With no bitmap placeholder supplied, a progress drawable resource is shown while
                // loading. On failure the image is cleared in either case.
                if (placeholder == null) {
                    view.loadImageAsBitmap(
                        "https://images.example/%s".format(themeEntity.buildingLogoUrl),
                        R.drawable.loading_image_transparent_progress_medium,
                        { view.setImageBitmap(it) },
                        { view.setImageBitmap(null) }
                    )
                } else {
                    view.loadImageAsBitmap(
                        "https://images.example/%s".format(themeEntity.buildingLogoUrl),
                        placeholder,
                        { view.setImageBitmap(it) },
                        { view.setImageBitmap(null) }
                    )
                }
                // false marks image mode for the collapsing behavior.
                false
            }
            // headerTitle takes priority over name. name is used only when headerTitle is null or
            // empty.
            themeEntity.displayLogoForTitle == false && !themeEntity.headerTitle.isNullOrEmpty() -> {
                drawTextAsLogo(themeEntity.headerTitle!!, view, spaceLayoutParams, viewSpace, logoColor)
            }
            themeEntity.displayLogoForTitle == false && !themeEntity.name.isNullOrEmpty() -> {
                drawTextAsLogo(themeEntity.name!!, view, spaceLayoutParams, viewSpace, logoColor)
            }
            else -> {
                view.setImageDrawable(null)
                defaultValue
            }
        }

        // Re-applies the chosen logo/text mode to the collapsing behavior after each layout pass
        view.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
            logoOrTextSet?.let { collapsingImageBehavior?.textFormat = it }
        }
    }

    override fun setPortfolioLogoDrawable(view: ImageView) {
        // Nothing happens unless the flag is true and a URL is present, so the view keeps its
        // previous image.
        if (themeEntity.displayPortfolioLogo == true && !themeEntity.portfolioLogoUrl.isNullOrEmpty()) {
            view.loadImageAsBitmap(
                "https://images.example/%s".format(themeEntity.portfolioLogoUrl),
                R.drawable.loading_image_progress_medium,
                {
                    val originalWidth = it.width
                    val originalHeight = it.height

                    // The width is a fixed fraction of the full screen width, and the height keeps
                    // the logo's aspect ratio. For example, a 1080 px screen gives 1080 / 4.2 =
                    // 257 px, and a 500×200 logo then becomes 257×102, because 200 × 257 / 500 is
                    // truncated by integer division.
                    val width = (Resources.getSystem().displayMetrics.widthPixels / 4.2).toInt()
                    val height = originalHeight * width / originalWidth

                    // The view must be inside a CollapsingToolbarLayout. The top margin pushes the
                    // logo below the status bar.
                    val params = view.layoutParams as CollapsingToolbarLayout.LayoutParams
                    params.topMargin = context.getStatusBarHeight()
                    view.layoutParams = params

                    view.setImageBitmap(Bitmap.createScaledBitmap(it, width, height, true))
                },
                {
                    view.setImageBitmap(null)
                })
        }
    }

    /**
     * Follows the same branch order as setLogoDrawable but hands a bitmap to action instead of
     * setting a view. action is called exactly once: asynchronously for a remote logo (with null
     * on failure), and synchronously for text or when nothing is configured.
     */
    override fun getLogoBitmap(action: (Bitmap?) -> Unit, isHomeScreenUIRefreshEnabled: Boolean) {
        val colorId = if (isHomeScreenUIRefreshEnabled) R.color.white else R.color.black
        val logoColor = ContextCompat.getColor(context, colorId)

        when {
            themeEntity.displayLogoForTitle == true && !themeEntity.buildingLogoUrl.isNullOrEmpty() -> {
                context.loadImageAsBitmap(
                    "https://images.example/%s".format(themeEntity.buildingLogoUrl),
                    { },
                    { bitmap ->
                        action(
                            isTintToolbarBuildingLogoEnabled().resolveIfOrElse(
                                { bitmap.tint(logoColor) },
                                { bitmap }
                            )
                        )
                    },
                    { action(null) }
                )
            }
            themeEntity.displayLogoForTitle == false && !themeEntity.headerTitle.isNullOrEmpty() -> {
                // The text is rendered through TextDrawable to a bitmap and then tinted with the
                // white or black logo colour.
                action(TextDrawable(context, themeEntity.headerTitle!!).toBitmap().tint(logoColor))
            }
            themeEntity.displayLogoForTitle == false && !themeEntity.name.isNullOrEmpty() -> {
                action(TextDrawable(context, themeEntity.name!!).toBitmap().tint(logoColor))
            }
            else -> {
                action(null)
            }
        }
    }

    override fun isTintToolbarBuildingLogoEnabled(): Boolean {
        // True only when the logo flag is not true, no building logo URL is set, and at least one
        // of headerTitle or name is non-empty. For example, a null flag, a null URL and name "A"
        // give true.
        return (themeEntity.displayLogoForTitle != true &&
                themeEntity.buildingLogoUrl.isNullOrEmpty()) && !(
                themeEntity.headerTitle.isNullOrEmpty() &&
                        themeEntity.name.isNullOrEmpty()
                )
    }

    override fun isUtilityButtonWhite(): Boolean {
        // && binds tighter than ||. The result is true when both gradients are null or blank, or
        // when both equal "#ffffff" ignoring case. A blank gradient1 with a "#FFFFFF" gradient2
        // gives false.
        val isWhite =
                (themeEntity.gradient1?.isBlank() ?: true) && (themeEntity.gradient2?.isBlank()
                        ?: true) || (themeEntity.gradient1?.lowercase() == "#ffffff" && themeEntity.gradient2?.lowercase() == "#ffffff")

        return isWhite
    }

    override fun getUtilityBackgroundDrawable(utilityButtonsStyleName: UtilityButtonStyle): Drawable {
        // CIRCLE and GRID have their own radius dimensions, and every other style uses the default
        // module radius.
        val radius = when (utilityButtonsStyleName) {
            UtilityButtonStyle.CIRCLE -> R.dimen.module_circle_radius
            UtilityButtonStyle.GRID -> R.dimen.module_grid_radius
            else -> R.dimen.module_radius_v1
        }

        val drawable = when {
            // With no gradient colours at all, the background is plain white.
            themeEntity.gradient1.isNullOrEmpty() && themeEntity.gradient2.isNullOrEmpty() -> {
                GradientDrawable(
                    GradientDrawable.Orientation.TL_BR,
                    intArrayOf(
                        Color.WHITE,
                        Color.WHITE
                    )
                )
            }
            // With only gradient1 set, the background is a solid gradient1 colour.
            // Color.parseColor throws IllegalArgumentException for strings it cannot parse.
            themeEntity.gradient2.isNullOrBlank() -> {
                GradientDrawable(
                    GradientDrawable.Orientation.TL_BR,
                    intArrayOf(
                        Color.parseColor(themeEntity.gradient1),
                        Color.parseColor(themeEntity.gradient1),
                    )
                )
            }
            else -> {
                GradientDrawable(
                    GradientDrawable.Orientation.TL_BR,
                    intArrayOf(
                        Color.parseColor(themeEntity.gradient1?.takeIf { it.isNotEmpty() } ?: themeEntity.gradient2),
                        Color.parseColor(themeEntity.gradient2),
                    )
                )
            }
        }

        drawable.cornerRadius = 0f
        drawable.cornerRadius = context.resources.getDimension(radius)

        return drawable
    }

    override fun getUtilityIconColor(): Int {
        // A null iconColor gives black. A non-null value must parse as a colour, or this throws.
        return if (themeEntity.iconColor != null) Color.parseColor(themeEntity.iconColor) else Color.BLACK
    }

    override fun getUtilityTextColor(): Int {
        // Text colour always matches the icon colour.
        return getUtilityIconColor()
    }

    override fun getCollapsedColorsForIcons(): Pair<Int, Int> =
        Pair(
            ContextCompat.getColor(context, R.color.black),
            ContextCompat.getColor(context, R.color.black)
        )

    /**
     * The refreshed UI gets a white and black pair. Otherwise both values are null, and the caller
     * must handle nulls.
     */
    override fun getCollapsedColorsForLogo(isHomeScreenUIRefreshEnabled: Boolean): Pair<Int?, Int?>  =
        if (isHomeScreenUIRefreshEnabled) {
            Pair(
                ContextCompat.getColor(context, R.color.white),
                ContextCompat.getColor(context, R.color.black)
            )
        } else {
            Pair(null, null)
        }
}
