package com.brilatix.core.services

import android.graphics.Typeface
import java.io.Serializable

/**
 * Serializable so a screen can hand it to the next one in the arguments (the office attendance
 * calendar takes the caller's fonts).
 */
interface FontsProvider : Serializable {

    companion object {
        /**
         * Weight suffixes, each starting with a hyphen, kept with the interface so every
         * implementation shares the same values.
         */
        const val LIGHT_SUFFIX = "-Light"
        const val BOLD_SUFFIX = "-Bold"
        const val BLACK_SUFFIX = "-Black"
        const val REGULAR_SUFFIX = "-Regular"
    }

    fun isCustomFontsExist(): Boolean

    /**
     * Declared next to isCustomFontsExist and removeCustomFonts; the family setters below take
     * nullable names.
     */
    fun handleCustomFonts()

    fun removeCustomFonts()

    val headerFont: Typeface?
    val titleFont: Typeface?
    val bodyFont: Typeface?
    val bodyRegularFont: Typeface?
    val bodyLightFont: Typeface?
    val bodyBoldFont: Typeface?
    val bodyBlackFont: Typeface?

    fun setHeaderFontFamily(fontFamily: String?)
    fun setTitleFontFamily(fontFamily: String?)
    fun setBodyFontFamily(fontFamily: String?)
    fun setBodyFontRegularFamily(fontFamily: String?)
    fun setBodyFontLightFamily(fontFamily: String?)
    fun setBodyFontBoldFamily(fontFamily: String?)
    fun setBodyFontBlackFamily(fontFamily: String?)

}
