/*
 * Loads theme artwork from a fixed image host as bitmaps and passes a header bitmap and a logo
 * bitmap to a callback. The header is requested first, and the logo is requested only from inside
 * the header's result lambdas. As a result, the callback receives both results together, with null
 * standing in for a failed or absent image.
 */
package com.brilatix.utils.extensions

import android.content.Context
import android.graphics.Bitmap
import com.brilatix.core.utils.extensions.loadImageAsBitmap
import com.brilatix.core.utils.extensions.runNotEmpty
import com.brilatix.entities.theme.ThemeEntity
import com.brilatix.utils.themeprovider.ThemeProviderFactory

/**
 * A null theme or a null URL takes the elvis branch, which reports the given header bitmap with a
 * null logo.
 */
fun ThemeEntity?.loadBuildingLogo(
    context: Context,
    homeHeaderBitmap: Bitmap?,
    presenterMethod: (homeHeaderBitmap: Bitmap?, logoBitmap: Bitmap?) -> Unit
) {
    this?.buildingLogoUrl?.runNotEmpty { url ->
        val logoUrl = "https://images.example/%s".format(url)
        context.loadImageAsBitmap(logoUrl, {}, { logo ->
            presenterMethod.invoke(homeHeaderBitmap, logo)
        }, { presenterMethod.invoke(homeHeaderBitmap, null) })
    } ?: presenterMethod.invoke(homeHeaderBitmap, null)
}

fun ThemeEntity.loadThemeImages(
    context: Context,
    callback: (homeHeaderBitmap: Bitmap?, logoBitmap: Bitmap?) -> Unit,
    isRefreshHomeScreenUiEnabled: Boolean = false,
    isAdminControlledTheme: Boolean = false
) {
    // The factory is built only when a header URL is present, and the logo comes from its
    // getLogoBitmap rather than from buildingLogoUrl.
    this.homeHeaderImageUrl?.runNotEmpty { url ->
        val themeProviderFactory = ThemeProviderFactory(
            context,
            this,
            isRefreshHomeScreenUiEnabled,
            isAdminControlledTheme
        )

        val backgroundUrl = "https://images.example/%s".format(url)
        context.loadImageAsBitmap(backgroundUrl, {}, { bitmap ->
            themeProviderFactory.getLogoBitmap({ logoBitmap ->
                callback.invoke(bitmap, logoBitmap)
            }, isRefreshHomeScreenUiEnabled)
        }, {
            // When the header load fails, the logo is still fetched and the header argument is
            // null.
            themeProviderFactory.getLogoBitmap({ logoBitmap ->
                callback.invoke(null, logoBitmap)
            }, isRefreshHomeScreenUiEnabled)
        })
    } ?: callback(null, null)
}

/**
 * Keeps the same header-then-logo order as loadThemeImages, but takes the logo from
 * buildingLogoUrl through loadBuildingLogo.
 */
fun ThemeEntity?.loadThemeImagesForSplash(context: Context, presenterMethod: (homeHeaderBitmap: Bitmap?, logoBitmap: Bitmap?) -> Unit) {
    this?.homeHeaderImageUrl?.runNotEmpty { url ->
        val backgroundUrl = "https://images.example/%s".format(url)
        context.loadImageAsBitmap(backgroundUrl, { }, { bitmap ->
            this.loadBuildingLogo(context, bitmap, presenterMethod)
        }, {
            this.loadBuildingLogo(context, null, presenterMethod)
        })
    } ?: presenterMethod(null, null)
}
