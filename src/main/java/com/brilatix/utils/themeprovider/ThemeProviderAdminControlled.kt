/*
 * Builds the home screen's toolbar, logo, header and utility button visuals from the hex colour
 * strings, image paths, header title and alt texts held in a ThemeEntity. Most colour choices turn
 * on whether a pair of gradients counts as white: isGradientWhite checks the header gradients and
 * isUtilityButtonWhite checks the button gradients. When present, the building logo image takes
 * precedence over the header title text, and setLogoDrawable and getLogoBitmap follow the same
 * order. Both header and button backgrounds come from the companion's createGradientDrawable.
 * Colour strings go through Color.parseColor, which throws IllegalArgumentException on a value it
 * cannot parse.
 */
package com.brilatix.utils.themeprovider

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.Space
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.toBitmap
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.brilatix.R
import com.brilatix.core.utils.extensions.getBitmapFromInternalStorage
import com.brilatix.core.utils.extensions.getIfOrElse
import com.brilatix.core.utils.extensions.getStatusBarHeight
import com.brilatix.core.utils.extensions.loadImageAsBitmap
import com.brilatix.entities.theme.ThemeEntity
import com.brilatix.entities.theme.UtilityButtonShapeEntity
import com.brilatix.modules.home.adapter.utilitybuttons.UtilityButtonStyle
import com.brilatix.modules.home.view.CollapsingImageBehavior
import com.brilatix.utils.extensions.tint
import com.brilatix.views.TextDrawable

private const val DEFAULT_VALUE = 0

/**
 * Keeps the theme entity as a property, so every override reads the current theme values when it
 * is called.
 */
class ThemeProviderAdminControlled(
    context: Context,
    private val themeEntity: ThemeEntity,
    isHomeScreenUIRefreshEnabled: Boolean
) : ThemeProvider(context, themeEntity) {

    /**
     * Both collapsed icon colours are black, whatever the theme says.
     */
    override fun getCollapsedColorsForIcons(): Pair<Int, Int> = Pair(
            ContextCompat.getColor(context, R.color.black),
            ContextCompat.getColor(context, R.color.black)
        )

    /**
     * Colours are returned only for a text logo, meaning no logo URL but a header title. For
     * example, a title of "Tower" with gradients "#FFFFFF" and "#ffffff" gives (null, null),
     * because the comparison ignores case.
     */
    override fun getCollapsedColorsForLogo(isHomeScreenUIRefreshEnabled: Boolean): Pair<Int?, Int?> =
        if (themeEntity.buildingLogoUrl.isNullOrEmpty() && !themeEntity.headerTitle.isNullOrEmpty()) {
            if (isGradientWhite())
                Pair(null, null)
            else
                Pair(
                    ContextCompat.getColor(context, R.color.white),
                    ContextCompat.getColor(context, R.color.black)
                )
        } else
            Pair(null, null)

    /**
     * GRID gets its own radius here; every style other than CIRCLE and GRID uses module_radius_v1.
     */
    override fun getUtilityBackgroundDrawable(utilityButtonsStyleName: UtilityButtonStyle): Drawable {
        val cornerRadiusResId = when (utilityButtonsStyleName) {
            UtilityButtonStyle.CIRCLE -> R.dimen.module_circle_radius
            UtilityButtonStyle.GRID -> R.dimen.module_grid_radius
            else -> R.dimen.module_radius_v1
        }

        // This radius replaces the 0f that createGradientDrawable sets. buttonGradient1 fills the
        // top-left corner.
        return createGradientDrawable(themeEntity.buttonGradient1, themeEntity.buttonGradient2).also {
            it.cornerRadius = context.resources.getDimension(cornerRadiusResId)
        }
    }

    /**
     * Icons are white only when both button gradients are non-blank and not both white. With
     * buttonGradient1 "#ff0000" and buttonGradient2 null, the first branch fails and the colour
     * comes from iconColor, or black if iconColor is empty.
     */
    override fun getUtilityIconColor(): Int = when {
            themeEntity.buttonGradient1?.isNotBlank() == true && themeEntity.buttonGradient2?.isNotBlank() == true && !isUtilityButtonWhite() -> Color.WHITE
            themeEntity.iconColor.isNullOrEmpty() -> Color.BLACK
            else -> Color.parseColor(themeEntity.iconColor)
        }

    /**
     * Only non-circle, non-white buttons use iconColor for their label. A circle-shaped or white
     * button always gets black text.
     */
    override fun getUtilityTextColor(): Int = when {
            themeEntity.utilityButtonShape != UtilityButtonShapeEntity.Circle && !isUtilityButtonWhite() ->
                if (themeEntity.iconColor.isNullOrEmpty()) Color.BLACK
                else Color.parseColor(themeEntity.iconColor)
            else -> Color.BLACK
        }

    override fun isTintToolbarBuildingLogoEnabled(): Boolean = true

    override fun isNeedChangeToolbar(): Boolean = true

    /**
     * The button counts as white when each gradient is either blank or exactly "#ffffff", ignoring
     * case. The match is on the whole string, so "#fff" or "#FFFFFFFF" is not treated as white.
     */
    override fun isUtilityButtonWhite(): Boolean = when {
            themeEntity.buttonGradient1.isNullOrBlank() && themeEntity.buttonGradient2.isNullOrBlank() -> true
            themeEntity.buttonGradient1.isNullOrBlank() && themeEntity.buttonGradient2?.lowercase() == "#ffffff" -> true
            themeEntity.buttonGradient1?.lowercase() == "#ffffff" && themeEntity.buttonGradient2.isNullOrBlank() -> true
            themeEntity.buttonGradient1?.lowercase() == "#ffffff" && themeEntity.buttonGradient2?.lowercase() == "#ffffff" -> true
            else -> false
        }

    override fun setLogoDrawable(
        view: ImageView,
        viewSpace: Space,
        placeholder: Bitmap?,
        isHomeScreenUIRefreshEnabled: Boolean
    ) {
        // The casts throw ClassCastException unless the logo sits in a CoordinatorLayout and the
        // spacer sits in a RelativeLayout.
        val coordinatorLayoutParams = view.layoutParams as CoordinatorLayout.LayoutParams
        // A missing behavior gives null here, and the later textFormat update is then skipped. A
        // behavior of another type throws instead.
        val toolbarBehavior = coordinatorLayoutParams.behavior as CollapsingImageBehavior?
        val logoContainerLayoutParams = viewSpace.layoutParams as RelativeLayout.LayoutParams
        // Starts from the behavior's current value, so the no-logo branch leaves textFormat as it
        // was.
        var actualTextTransform: Boolean? = toolbarBehavior?.textFormat
        when {
            !themeEntity.buildingLogoUrl.isNullOrEmpty() -> {
                if (!themeEntity.headerTitleImageAltText.isNullOrEmpty()) {
                    view.contentDescription = themeEntity.headerTitleImageAltText
                }
                // Resizes the spacer to the image logo's width. requestLayout makes the container
                // take the new size.
                logoContainerLayoutParams.width =
                    context.resources.getDimensionPixelSize(R.dimen.home_toolbar_building_logo_width)
                viewSpace.layoutParams = logoContainerLayoutParams
                viewSpace.invalidate()
                viewSpace.requestLayout()

                // Until the image arrives, the caller's placeholder is shown, or else a rasterized
                // transparent progress drawable. If loading fails, the image is cleared.
                view.loadImageAsBitmap(
                    url = "https://images.example/%s".format(themeEntity.buildingLogoUrl),
                    bitmap = placeholder ?: ResourcesCompat.getDrawable(
                        context.resources,
                        R.drawable.loading_image_transparent_progress_medium,
                        null
                    )?.toBitmap(),
                    onImageReady = view::setImageBitmap,
                    onImageFailed = { view.setImageBitmap(null) }
                )
                // false tells the collapsing behavior that the logo is an image.
                actualTextTransform = false
            }

            !themeEntity.headerTitle.isNullOrEmpty() -> {
                if (!themeEntity.headerTitleImageAltText.isNullOrEmpty()) {
                    view.contentDescription = themeEntity.headerTitleImageAltText
                }
                // isGradientWhite, through getIfOrElse, chooses between black and white text. The
                // same rule sets the colour in getLogoBitmap.
                val toolbarBrandLogoTextColor = ContextCompat.getColor(context, isGradientWhite().getIfOrElse(R.color.black, R.color.white))
                logoContainerLayoutParams.width =
                    context.resources.getDimensionPixelSize(R.dimen.home_toolbar_building_text_width)
                viewSpace.layoutParams = logoContainerLayoutParams
                viewSpace.invalidate()
                viewSpace.requestLayout()
                // The header title is drawn as a drawable, and the colour filter then tints it.
                view.setImageDrawable(TextDrawable(context, themeEntity.headerTitle))
                view.setColorFilter(toolbarBrandLogoTextColor)

                // true tells the collapsing behavior that the logo is text.
                actualTextTransform = true
            }

            else -> {
                // With neither a logo URL nor a header title, the logo is cleared.
                view.setImageDrawable(null)
            }
        }
        // Hands the chosen logo mode (text or image) to the collapsing behavior once laid out
        view.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
            actualTextTransform?.let { toolbarBehavior?.textFormat = it }
        }
    }

    /**
     * Uses the same precedence as setLogoDrawable but hands back a bitmap. The text and empty
     * cases call action right away, with a tinted bitmap or with null.
     */
    override fun getLogoBitmap(action: (Bitmap?) -> Unit, isHomeScreenUIRefreshEnabled: Boolean) {
        when {
            !themeEntity.buildingLogoUrl.isNullOrEmpty() -> {
                context.loadImageAsBitmap(
                    url = "https://images.example/%s".format(themeEntity.buildingLogoUrl),
                    onLoadStarted = {},
                    onImageReady = { action(it) },
                    onImageFailed = { action(null) },
                )
            }

            !themeEntity.headerTitle.isNullOrEmpty() -> {
                action(
                    TextDrawable(context, themeEntity.headerTitle).toBitmap()
                        .tint(ContextCompat.getColor(context, isGradientWhite().getIfOrElse(R.color.black, R.color.white)))
                )
            }

            else -> action(null)
        }
    }

    override fun setHeaderBackground(view: ImageView, isBuildingManuallySwitch: Boolean) {
        // Loads the stored background image first, but uses it only when homeHeaderImageUrl is
        // also set.
        val image = context.getBitmapFromInternalStorage("default_app_background.png")
        // If neither branch matches, the view keeps whatever image it already had.
        when {
            !themeEntity.homeHeaderImageUrl.isNullOrEmpty()
                    && image != null -> view.setImageBitmap(image)
            // A gradient is used when at least one header gradient is non-blank.
            // createGradientDrawable fills in the missing colour.
            themeEntity.gradient1?.isNotBlank() == true
                    || themeEntity.gradient2?.isNotBlank() == true -> view.setImageDrawable(
                createGradientDrawable(
                    themeEntity.gradient1,
                    themeEntity.gradient2
                )
            )
        }

        // Alt text is applied whichever background was chosen.
        if (!themeEntity.headerBackgroundImageAltText.isNullOrEmpty()) {
            view.contentDescription = themeEntity.headerBackgroundImageAltText
        }
    }

    override fun setHamburgerMenuIcon(toolbar: Toolbar) {
        // Layers the toolbar icon background under the hamburger glyph, so both draw as one
        // navigation icon.
        toolbar.navigationIcon = LayerDrawable(
            arrayOf(
                ResourcesCompat.getDrawable(context.resources, R.drawable.bg_toolbar_icon, null),
                ResourcesCompat.getDrawable(context.resources, R.drawable.ic_toolbar_hamburger, null),
            )
        )
    }

    override fun setPortfolioLogoDrawable(view: ImageView) {
        // displayPortfolioLogo must be exactly true; null counts as off. A URL is also required.
        if (themeEntity.displayPortfolioLogo != true || themeEntity.portfolioLogoUrl.isNullOrEmpty()) return

        if (!themeEntity.headerLogoImageAltText.isNullOrEmpty()) {
            view.contentDescription = themeEntity.headerLogoImageAltText
        }

        view.loadImageAsBitmap(
            url = "https://images.example/%s".format(themeEntity.portfolioLogoUrl),
            drawableRes = R.drawable.loading_image_progress_medium,
            onImageReady = { bitmap ->
                val imageScaledHeight = bitmap.height
                val imageScaledWidth = bitmap.width
                val portfolioLogoNewWidth = (Resources.getSystem().displayMetrics.widthPixels / 4.2).toInt()
                val logoLayoutParams = view.layoutParams as CollapsingToolbarLayout.LayoutParams
                logoLayoutParams.topMargin = context.getStatusBarHeight()
                view.layoutParams = logoLayoutParams
                view.setImageBitmap(
                    Bitmap.createScaledBitmap(
                        bitmap,
                        portfolioLogoNewWidth,
                        (portfolioLogoNewWidth * imageScaledHeight) / imageScaledWidth,
                        true
                    )
                )
            },
            onImageFailed = { view.setImageBitmap(null) }
        )
    }

    private fun isGradientWhite(): Boolean {
        // Both header gradients must be "#ffffff", ignoring case. A null or blank gradient gives
        // false here, unlike isUtilityButtonWhite, which treats blank as white.
        return themeEntity.gradient1?.lowercase() == "#ffffff" && themeEntity.gradient2?.lowercase() == "#ffffff"
    }

    private companion object {
        private fun createGradientDrawable(endColor: String?, startColor: String?): GradientDrawable {
            // The first colour is drawn at the top-left. A single present colour fills both slots,
            // giving a solid fill; for example, (null, "#00AA00") gives solid green. With neither
            // colour present, the fill is white.
            val colors = when {
                endColor.isNullOrEmpty() && startColor.isNullOrEmpty() -> intArrayOf(Color.WHITE, Color.WHITE)
                endColor.isNullOrEmpty() && startColor.isNullOrEmpty().not() -> intArrayOf(
                    Color.parseColor(startColor),
                    Color.parseColor(startColor)
                )

                endColor.isNullOrEmpty().not() && startColor.isNullOrEmpty().not() -> intArrayOf(
                    Color.parseColor(endColor),
                    Color.parseColor(startColor)
                )

                else -> intArrayOf(
                    Color.parseColor(endColor),
                    Color.parseColor(endColor)
                )
            }
            // Square corners by default; getUtilityBackgroundDrawable sets its own radius on the
            // result.
            return GradientDrawable(GradientDrawable.Orientation.TL_BR, colors).also { gradientDrawable ->
                gradientDrawable.cornerRadius = 0f
            }
        }
    }
}
