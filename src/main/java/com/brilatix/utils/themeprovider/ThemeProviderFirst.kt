/*
 * Styles the first template from a ThemeEntity: gradient colors, a building image read from
 * internal storage, and a toolbar logo that is either a remote image or rendered text.
 * setLogoDrawable and getLogoBitmap use the same order of precedence. They take the image when
 * displayLogoForTitle is true and a logo path exists, otherwise headerTitle and then name when it
 * is false, and show no logo in every other case. Remote images come from formatting a relative
 * path into a fixed image-host URL. setLogoDrawable also resizes a sibling Space and, after
 * layout, tells the view's CollapsingImageBehavior whether the logo is text.
 */
package com.brilatix.utils.themeprovider

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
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
import com.brilatix.core.utils.extensions.getBitmapFromInternalStorage
import com.brilatix.core.utils.extensions.getStatusBarHeight
import com.brilatix.core.utils.extensions.loadImageAsBitmap
import com.brilatix.entities.theme.ThemeEntity
import com.brilatix.modules.home.adapter.utilitybuttons.UtilityButtonStyle
import com.brilatix.modules.home.view.CollapsingImageBehavior
import com.brilatix.utils.extensions.tint
import com.brilatix.views.TextDrawable

/**
 * Holds the same value as the literal compared in isTintToolbarBuildingLogoEnabled.
 */
const val INDUSTRY_CITY = "INDUSTRYCITY"
/**
 * Template name that ThemeProviderFactory maps to this provider.
 */
const val THEME_1 = "Theme_1"

/**
 * setHeaderBackground reads the isHomeScreenUIRefreshEnabled property. setLogoDrawable and
 * getLogoBitmap take a parameter of the same name, which shadows it inside them.
 */
class ThemeProviderFirst(context: Context, private val themeEntity: ThemeEntity, private val isHomeScreenUIRefreshEnabled: Boolean) : ThemeProvider(context, themeEntity) {

    companion object {
        /**
         * Used as the left and top bounds of the grey overlay, so the overlay starts at the
         * bitmap's origin.
         */
        const val DEFAULT_VALUE = 0
    }

    override fun setHamburgerMenuIcon(toolbar: Toolbar) {
        // A LayerDrawable draws its layers in array order, so the background circle sits under the
        // hamburger glyph.
        toolbar.navigationIcon = LayerDrawable(arrayOf(
                ResourcesCompat.getDrawable(context.resources, R.drawable.bg_toolbar_icon, null),
                ResourcesCompat.getDrawable(context.resources, R.drawable.ic_toolbar_hamburger, null)))
    }

    /**
     * With displayBuildingImage true, a stored image wins and gradient1 is only a fallback. With
     * it false or null, a non-blank gradient1 wins and the stored image is the fallback. If
     * neither source is available, the view keeps whatever it showed before.
     */
    override fun setHeaderBackground(view: ImageView, isBuildingManuallySwitch: Boolean) {
        if (themeEntity.displayBuildingImage == true) {
            val bitmap = context.getBitmapFromInternalStorage("default_app_background.png")
            if (bitmap != null) {
                // The grey overlay is added only in the old UI and only when both gradients are
                // blank. For example, gradient1 "#112233" shows the image plain.
                if (!isHomeScreenUIRefreshEnabled
                        && (themeEntity.gradient1.isNullOrBlank() && themeEntity.gradient2.isNullOrBlank())) {
                    val backgroundDrawable = BitmapDrawable(context.resources, bitmap)
                    val greyOverlayDrawable: Drawable = ColorDrawable(ContextCompat.getColor(context, R.color.header_background_image_alpha))
                    // The overlay is given the bitmap's pixel size explicitly, starting at 0,0.
                    greyOverlayDrawable.setBounds(DEFAULT_VALUE, DEFAULT_VALUE, bitmap.width, bitmap.height)
                    view.setImageDrawable(LayerDrawable(arrayOf(backgroundDrawable, greyOverlayDrawable)))
                } else {
                    view.setImageBitmap(bitmap)
                }
            } else if (!themeEntity.gradient1.isNullOrBlank()) {
                // Reached only when no image is stored. If gradient1 is blank as well, nothing is
                // set.
                view.setImageDrawable(createGradientDrawable())
            }

        } else {
            // Here the gradient takes priority over the stored image, which is the reverse of the
            // branch above.
            if (!themeEntity.gradient1.isNullOrBlank()) {
                view.setImageDrawable(createGradientDrawable())
            } else {
                val bitmap = context.getBitmapFromInternalStorage("default_app_background.png")
                if (bitmap != null) {
                    view.setImageBitmap(bitmap)
                }
            }
        }
    }

    /**
     * This template always asks for the toolbar to be changed.
     */
    override fun isNeedChangeToolbar(): Boolean = true

    override fun setLogoDrawable(view: ImageView, viewSpace: Space, placeholder: Bitmap?, isHomeScreenUIRefreshEnabled: Boolean) {
        val iconColor = ContextCompat.getColor(context, R.color.white)

        // The view must sit in a CoordinatorLayout and viewSpace in a RelativeLayout, or these
        // casts throw. The behavior itself may be null.
        val layoutParams = view.layoutParams as CoordinatorLayout.LayoutParams
        val behavior = layoutParams.behavior as CollapsingImageBehavior?
        val spaceLayoutParams = viewSpace.layoutParams as RelativeLayout.LayoutParams

        // Starts from the behavior's current textFormat, so the branch that sets no logo leaves
        // that value as it was.
        var areTextSpaceIgnored = behavior?.textFormat

        // A null displayLogoForTitle makes both flags false, which leads to the empty-logo branch.
        val logoAsImage = themeEntity.displayLogoForTitle == true
        val logoAsText = themeEntity.displayLogoForTitle == false

        when {
            (logoAsImage && (!themeEntity.buildingLogoUrl.isNullOrEmpty())) -> {
                areTextSpaceIgnored = drawImageAsLogo(view, spaceLayoutParams, viewSpace, placeholder)
            }
            (logoAsText && (!themeEntity.headerTitle.isNullOrEmpty())) -> {
                // The cast cannot fail, because the check above proved headerTitle is neither null
                // nor empty.
                areTextSpaceIgnored = drawTextAsLogo(themeEntity.headerTitle as String, view, spaceLayoutParams, viewSpace, iconColor)
            }
            (logoAsText && (!themeEntity.name.isNullOrEmpty())) -> {
                areTextSpaceIgnored = drawTextAsLogo(themeEntity.name as String, view, spaceLayoutParams, viewSpace, iconColor)
            }
            else -> view.setImageDrawable(null)
        }

        // Hand the resolved logo format over to the collapsing behavior once the view is laid out
        view.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
            areTextSpaceIgnored?.let { behavior?.textFormat = it }
        }
    }

    @ColorInt
    override fun getUtilityIconColor(): Int = ContextCompat.getColor(context, R.color.black)

    /**
     * Uses setLogoDrawable's order of precedence but hands a Bitmap to action. Text logos and the
     * null case call action at once. Remote images call it from the loader's success or failure
     * callback.
     */
    override fun getLogoBitmap(action: (Bitmap?) -> Unit, isHomeScreenUIRefreshEnabled: Boolean) {
        val whiteIcon = ContextCompat.getColor(context, R.color.white)
        val logoAsImage = themeEntity.displayLogoForTitle == true
        val logoAsText = themeEntity.displayLogoForTitle == false

        when {
            logoAsImage && (!themeEntity.buildingLogoUrl.isNullOrEmpty()) -> {
                // The first lambda is empty, so that callback is ignored. Success tints the bitmap
                // white unless tinting is disabled for this theme, and failure reports null.
                context.loadImageAsBitmap(
                        "https://images.example/%s".format(themeEntity.buildingLogoUrl),
                        {},
                        {
                            val bitmap = if (isTintToolbarBuildingLogoEnabled()) it.tint(whiteIcon) else it
                            action(bitmap)
                        },
                        {
                            action(null)
                        }
                )
            }
            logoAsText && (!themeEntity.headerTitle.isNullOrEmpty()) -> {
                // Text logos are always tinted white, whatever isTintToolbarBuildingLogoEnabled
                // returns.
                action(TextDrawable(context, themeEntity.headerTitle as String).toBitmap().tint(whiteIcon))
            }
            logoAsText && (!themeEntity.name.isNullOrEmpty()) -> {
                action(TextDrawable(context, themeEntity.name as String).toBitmap().tint(whiteIcon))
            }
            else -> action(null)
        }
    }

    @ColorInt
    override fun getUtilityTextColor(): Int = getUtilityIconColor()

    override fun getCollapsedColorsForIcons(): Pair<Int, Int> = Pair(ContextCompat.getColor(context, R.color.white),
            ContextCompat.getColor(context, R.color.black))

    /**
     * The flag is ignored, so both UIs get the same white and black pair.
     */
    override fun getCollapsedColorsForLogo(isHomeScreenUIRefreshEnabled: Boolean): Pair<Int, Int> = Pair(ContextCompat.getColor(context, R.color.white),
            ContextCompat.getColor(context, R.color.black))

    /**
     * Returns true when both gradients are blank, or when both equal #ffffff ignoring case. For
     * example, "#FFFFFF" with "#ffffff" gives true. "#ffffff" with a null gradient2 gives false,
     * and so does the short form "#fff".
     */
    override fun isUtilityButtonWhite(): Boolean {
        val color1 = themeEntity.gradient1
        val color2 = themeEntity.gradient2

        if ((color1.isNullOrBlank() && color2.isNullOrBlank())
                || (color1?.lowercase() == "#ffffff" && color2?.lowercase() == "#ffffff")) {
            return true
        }
        return false
    }

    /**
     * The corner radius follows the button style. GRID and CIRCLE have their own dimensions, and
     * every other style uses the v1 radius.
     */
    override fun getUtilityBackgroundDrawable(utilityButtonsStyleName: UtilityButtonStyle): Drawable {
        val cornerRadiusByStyle = when (utilityButtonsStyleName) {
            UtilityButtonStyle.GRID -> R.dimen.module_grid_radius
            UtilityButtonStyle.CIRCLE -> R.dimen.module_circle_radius
            else -> R.dimen.module_radius_v1
        }

        // Two identical white stops make a solid white fill, whatever the theme's gradients are.
        val gradientDrawable = GradientDrawable(
                GradientDrawable.Orientation.TL_BR,
                intArrayOf(
                        ContextCompat.getColor(context, R.color.white),
                        ContextCompat.getColor(context, R.color.white)
                )
        )

        val cornerRadius = context.resources.getDimension(cornerRadiusByStyle)
        gradientDrawable.cornerRadius = cornerRadius
        return gradientDrawable
    }

    /**
     * The comparison is exact and case-sensitive, so only a name of exactly INDUSTRYCITY turns
     * tinting off.
     */
    override fun isTintToolbarBuildingLogoEnabled(): Boolean =
            themeEntity.name != "INDUSTRYCITY"

    override fun setPortfolioLogoDrawable(view: ImageView) {
        // If the flag is not true or the path is empty, the view is left untouched.
        if (themeEntity.displayPortfolioLogo == true && !themeEntity.portfolioLogoUrl.isNullOrEmpty()) {
            val imageUrl = "https://images.example/%s".format(themeEntity.portfolioLogoUrl)
            view.loadImageAsBitmap(
                    imageUrl,
                    R.drawable.loading_image_progress_medium,
                    { logoBitmap ->
                        val width = logoBitmap.width
                        val height = logoBitmap.height

                        // System resources give the full display width in pixels, not the size of
                        // this view's window.
                        val screenWidth = Resources.getSystem().displayMetrics.widthPixels
                        // Scales the logo to the screen width divided by 4.2 and keeps its aspect
                        // ratio. For example, 1080 px gives 257, and a 400x100 logo becomes 257x64
                        // through integer division.
                        val newWidth = (screenWidth / 4.2).toInt()
                        val newHeight = height * newWidth / width

                        // The view must be a child of a CollapsingToolbarLayout for this cast to
                        // succeed.
                        val params = view.layoutParams as CollapsingToolbarLayout.LayoutParams
                        // The top margin equals the status bar height, which keeps the logo below
                        // the status bar.
                        params.topMargin = context.getStatusBarHeight()
                        view.layoutParams = params
                        view.setImageBitmap(
                                Bitmap.createScaledBitmap(logoBitmap, newWidth, newHeight, true))

                        if (isTintToolbarBuildingLogoEnabled()) {
                            view.setColorFilter(ContextCompat.getColor(context, R.color.white))
                        }
                    },
                    {
                        view.setImageBitmap(null)
                    }
            )
        }
    }

    /**
     * Widens the Space to the building logo width, then loads the remote logo. A given placeholder
     * bitmap is shown while loading, otherwise a transparent progress drawable. A load failure
     * clears the image.
     */
    fun drawImageAsLogo(view: ImageView, spaceLayoutParams: RelativeLayout.LayoutParams, viewSpace: Space, placeholder: Bitmap?): Boolean {
        spaceLayoutParams.width = context.resources.getDimensionPixelSize(R.dimen.home_toolbar_building_logo_width)
        viewSpace.layoutParams = spaceLayoutParams
        viewSpace.invalidate()
        viewSpace.requestLayout()

        when {
            placeholder == null -> {
                view.loadImageAsBitmap(
                        "https://images.example/%s".format(themeEntity.buildingLogoUrl),
                        R.drawable.loading_image_transparent_progress_medium,
                        { view.setImageBitmap(it) },
                        { view.setImageBitmap(null) }
                )
            }
            else -> {
                view.loadImageAsBitmap(
                        "https://images.example/%s".format(themeEntity.buildingLogoUrl),
                        placeholder,
                        { view.setImageBitmap(it) },
                        { view.setImageBitmap(null) }
                )
            }
        }
        // false tells setLogoDrawable that the logo is an image, and that value later goes to the
        // behavior's textFormat.
        return false
    }

    /**
     * Widens the Space to the text-logo width and shows the text as a TextDrawable. It returns
     * true so the behavior treats the logo as text.
     */
    fun drawTextAsLogo(textToDraw: String, view: ImageView, spaceLayoutParams: RelativeLayout.LayoutParams,
                       viewSpace: Space, @ColorInt iconColor: Int): Boolean {
        spaceLayoutParams.width = context.resources.getDimensionPixelSize(R.dimen.home_toolbar_building_text_width)
        viewSpace.layoutParams = spaceLayoutParams
        viewSpace.invalidate()
        viewSpace.requestLayout()
        view.setImageDrawable(TextDrawable(context, textToDraw))
        // The color filter tints the rendered text. The caller passes white.
        view.setColorFilter(iconColor)
        return true
    }

    /**
     * Both gradients empty gives solid white, a blank gradient2 gives solid gradient1, and
     * otherwise gradient1 fades into gradient2 from top-left to bottom-right. Non-empty values
     * must be strings Color.parseColor accepts, such as "#RRGGBB".
     */
    private fun createGradientDrawable(): GradientDrawable {
        val gradientDrawable: GradientDrawable

        gradientDrawable = if (themeEntity.gradient1.isNullOrEmpty() && themeEntity.gradient2.isNullOrEmpty()) {
            GradientDrawable(GradientDrawable.Orientation.TL_BR, intArrayOf(Color.WHITE, Color.WHITE))
        } else if (themeEntity.gradient2.isNullOrBlank()) {
            GradientDrawable(GradientDrawable.Orientation.TL_BR, intArrayOf(Color.parseColor(themeEntity.gradient1),
                    Color.parseColor(themeEntity.gradient1)))
        } else {
            GradientDrawable(GradientDrawable.Orientation.TL_BR, intArrayOf(Color.parseColor(themeEntity.gradient1),
                    Color.parseColor(themeEntity.gradient2)))
        }

        // No rounding, so the gradient fills the header edge to edge with square corners.
        gradientDrawable.cornerRadius = 0f
        return gradientDrawable
    }
}
