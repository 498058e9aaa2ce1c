/*
 * Starts the themed splash chain. For an image path, it builds a ThemeProviderFactory from the
 * theme and light flags, then loads the image as a bitmap. A loaded bitmap goes to
 * ThemeLogoBitmapHandler and the drawable outcome to ThemeLogoDrawableHandler, and both paths end
 * in the presenter's openSplash.
 */
package com.brilatix.modules.main.view

import android.content.Context
import com.brilatix.core.utils.extensions.loadImageAsBitmap
import com.brilatix.entities.theme.ThemeEntity
import com.brilatix.modules.main.entities.BranchDeepLink
import com.brilatix.utils.themeprovider.ThemeProviderFactory

class ThemeImageUrlHandler(
    private val context: Context,
    private val theme: ThemeEntity,
    private val lightIcon: Boolean,
    private val lightText: Boolean,
    private val fragment: MainFragment,
    private val exploreButton: Boolean,
    private val splashShades: ThemeEntity,
    private val deepLink: BranchDeepLink?
) :
    Function1<String, Unit> {
    override fun invoke(url: String) {
        val provider = ThemeProviderFactory(context, theme, lightIcon, lightText)
        context.loadImageAsBitmap(
            "https://images.example/%s".format(url),
            {},
            ThemeLogoBitmapHandler(provider, lightIcon, fragment, exploreButton, splashShades, deepLink),
            ThemeLogoDrawableHandler(provider, lightIcon, fragment, exploreButton, splashShades, deepLink)
        )
    }
}
