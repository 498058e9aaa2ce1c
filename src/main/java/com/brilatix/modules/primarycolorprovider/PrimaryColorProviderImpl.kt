/*
 * Supplies the primary and secondary theme colors as ARGB ints, preferring a color string stored
 * in the given SharedPreferences and otherwise the bundled color resource. Both getters delegate
 * to one private extension, so they differ only in preference key and fallback resource.
 */
package com.brilatix.modules.primarycolorprovider

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Color
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.brilatix.R
import com.brilatix.core.modules.primarycolorprovider.PrimaryColorProvider
import javax.inject.Inject

class PrimaryColorProviderImpl @Inject constructor() : PrimaryColorProvider {

    override fun getPrimaryColor(
        sharedPreferences: SharedPreferences,
        context: Context
    ) = sharedPreferences.resolveStoredColor(
        context = context,
        key = "themePrimaryColor",
        colorRes = R.color.color_primary,
    )

    override fun getSecondaryColor(
        sharedPreferences: SharedPreferences,
        context: Context
    ) = sharedPreferences.resolveStoredColor(
        context = context,
        key = "themeSecondaryColor",
        colorRes = R.color.color_secondary,
    )

    private companion object {
        fun SharedPreferences.resolveStoredColor(
            context: Context,
            key: String,
            @ColorRes colorRes: Int,
        ): Int {
            val stored = getString(key, null)
            // A missing or empty value falls back to the resource; any other string goes straight
            // to Color.parseColor, so "#FF0000" yields opaque red, and an unparseable string makes
            // parseColor throw instead of falling back.
            return if (stored != null && stored.isNotEmpty()) {
                Color.parseColor(stored)
            } else {
                ContextCompat.getColor(context, colorRes)
            }
        }
    }
}
