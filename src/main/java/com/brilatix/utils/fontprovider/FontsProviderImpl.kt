/*
 * Loads custom typefaces from the app's assets, using font family names stored in
 * SharedPreferences. There is one AtomicReference per text role: header, title, body, and four
 * body weights. Getters read the current Typeface from these references without locking. At
 * construction, each reference is filled from its stored name through createTypeface. Each setter
 * first writes the name to preferences and then rebuilds only its own role's typeface.
 * handleCustomFonts parses a bundled JSON asset into FontsHolder and passes the names to the
 * setters; a null parse result or a read failure goes to removeCustomFonts, which clears every key
 * and reference.
 */
package com.brilatix.utils.fontprovider

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Typeface
import com.sydalio.android.`$InternalALPlugin`
import com.brilatix.R
import com.brilatix.app.data.theme.entities.FontsHolder
import com.brilatix.core.services.FontsProvider
import com.squareup.moshi.Moshi
import java.io.IOException
import java.io.InputStream
import java.nio.charset.Charset
import java.util.concurrent.atomic.AtomicReference
import javax.inject.Inject
import timber.log.Timber

class FontsProviderImpl @Inject constructor(
        private val context: Context,
        private val sharedPreferences: SharedPreferences) : FontsProvider {

    /**
     * Field initializers run in declaration order during construction, using the constructor's
     * context and sharedPreferences. A missing key yields null, which createTypeface turns into a
     * null typeface without touching assets.
     */
    private val headerFontReference: AtomicReference<Typeface?> =
            AtomicReference<Typeface?>(
                    createTypeface(
                            sharedPreferences.getString(getStringNoDefaultValue(R.string.custom_header_font), null)))

    private val titleFontReference: AtomicReference<Typeface?> =
            AtomicReference<Typeface?>(
                    createTypeface(
                            sharedPreferences.getString(getStringNoDefaultValue(R.string.custom_title_font), null)))

    private val bodyFontReference: AtomicReference<Typeface?> =
            AtomicReference<Typeface?>(
                    createTypeface(
                            sharedPreferences.getString(getStringNoDefaultValue(R.string.custom_body_font), null)))

    private val bodyLightFontReference: AtomicReference<Typeface?> =
            AtomicReference<Typeface?>(
                    createTypeface(
                            sharedPreferences.getString(getStringNoDefaultValue(R.string.custom_body_light_font), null)))

    private val bodyRegularFontReference: AtomicReference<Typeface?> =
            AtomicReference<Typeface?>(
                    createTypeface(
                            sharedPreferences.getString(getStringNoDefaultValue(R.string.custom_body_regular_font), null)))

    private val bodyBoldFontReference: AtomicReference<Typeface?> =
            AtomicReference<Typeface?>(
                    createTypeface(
                            sharedPreferences.getString(getStringNoDefaultValue(R.string.custom_body_bold_font), null)))

    private val bodyBlackFontReference: AtomicReference<Typeface?> =
            AtomicReference<Typeface?>(
                    createTypeface(
                            sharedPreferences.getString(getStringNoDefaultValue(R.string.custom_body_black_font), null)))

    // Reads the bundled fonts config and stores the families it names; on failure the custom fonts are cleared.
    override fun handleCustomFonts() {
        // The callback runs inside the try below, so an IOException thrown while parsing is
        // handled the same way as a read failure. If fromJson returns null, the elvis operator
        // falls through to removeCustomFonts.
        val callback = { json: String ->
            val fontsHolder = Moshi.Builder().build().adapter<FontsHolder>(FontsHolder::class.java).fromJson(json)
            fontsHolder?.apply {
                // Each setter persists its value and rebuilds its typeface immediately, so the
                // fonts update one role at a time rather than all at once.
                setTitleFontFamily(title?.fontFamily)
                setHeaderFontFamily(header?.fontFamily)
                setBodyFontFamily(body?.fontFamily)
                // The body weight families are derived by appending a suffix. For example, a body
                // family of "Roboto" becomes "Roboto-Light", and createTypeface then formats that
                // name into an asset path.
                setBodyFontLightFamily(body?.fontFamily + "-Light")
                setBodyFontRegularFamily(body?.fontFamily + "-Regular")
                setBodyFontBoldFamily(body?.fontFamily + "-Bold")
                setBodyFontBlackFamily(body?.fontFamily + "-Black")
            } ?: removeCustomFonts()
        }
        // The error path only clears the stored fonts; the exception is not rethrown.
        val errorCallback = { _: Throwable -> removeCustomFonts() }

        var stream: InputStream? = null
        try {
            stream = context.assets.open(getStringNoDefaultValue(R.string.custom_fonts_file))
            // The value from available() is taken as the whole asset's size, and the file is read
            // into a single buffer of that length.
            val size = stream.available()
            val buffer = ByteArray(size)
            stream.read(buffer)
            stream.close()
            callback(String(buffer, Charset.forName("UTF-8")))
        } catch (ex: IOException) {
            ex.printStackTrace()
            errorCallback(ex)
        } finally {
            // This finally block covers the case where an exception is thrown before the close in
            // the try block is reached.
            stream?.close()
        }
    }

    override val headerFont: Typeface? get() {
        return headerFontReference.get()
    }

    override val titleFont: Typeface? get() {
        return titleFontReference.get()
    }

    override val bodyFont: Typeface? get() {
        return bodyFontReference.get()
    }

    override val bodyLightFont: Typeface? get() {
        return bodyLightFontReference.get()
    }

    override val bodyRegularFont: Typeface? get() {
        return bodyRegularFontReference.get()
    }

    override val bodyBoldFont: Typeface? get() {
        return bodyBoldFontReference.get()
    }

    override val bodyBlackFont: Typeface? get() {
        return bodyBlackFontReference.get()
    }

    /**
     * Only the header, title and body keys are required; the four body weight keys are not
     * checked. Because putString with a null value removes the key in SharedPreferences, calling a
     * setter with null makes this return false.
     */
    override fun isCustomFontsExist(): Boolean {
        return sharedPreferences.contains(getStringNoDefaultValue(R.string.custom_header_font)) &&
                sharedPreferences.contains(getStringNoDefaultValue(R.string.custom_title_font)) &&
                sharedPreferences.contains(getStringNoDefaultValue(R.string.custom_body_font))
    }

    /**
     * All seven removals are batched into one editor and written asynchronously by apply(). The
     * in-memory references are cleared right after, so the getters return null at once.
     */
    override fun removeCustomFonts() {
        with(sharedPreferences.edit()) {
            remove(getStringNoDefaultValue(R.string.custom_header_font))
            remove(getStringNoDefaultValue(R.string.custom_title_font))
            remove(getStringNoDefaultValue(R.string.custom_body_font))
            remove(getStringNoDefaultValue(R.string.custom_body_light_font))
            remove(getStringNoDefaultValue(R.string.custom_body_regular_font))
            remove(getStringNoDefaultValue(R.string.custom_body_bold_font))
            remove(getStringNoDefaultValue(R.string.custom_body_black_font))
            apply()
        }

        headerFontReference.set(null)
        titleFontReference.set(null)
        bodyFontReference.set(null)
        bodyLightFontReference.set(null)
        bodyRegularFontReference.set(null)
        bodyBoldFontReference.set(null)
        bodyBlackFontReference.set(null)
    }

    /**
     * The setters share this pattern: save the name, then build its typeface. A null name removes
     * the key, while a blank name is stored as-is but still produces a null typeface.
     */
    override fun setBodyFontBlackFamily(fontFamily: String?) {
        sharedPreferences.edit().putString(getStringNoDefaultValue(R.string.custom_body_black_font), fontFamily).apply()
        bodyBlackFontReference.set(createTypeface(fontFamily))
    }

    override fun setBodyFontBoldFamily(fontFamily: String?) {
        sharedPreferences.edit().putString(getStringNoDefaultValue(R.string.custom_body_bold_font), fontFamily).apply()
        bodyBoldFontReference.set(createTypeface(fontFamily))
    }

    override fun setBodyFontFamily(fontFamily: String?) {
        sharedPreferences.edit().putString(getStringNoDefaultValue(R.string.custom_body_font), fontFamily).apply()
        bodyFontReference.set(createTypeface(fontFamily))
    }

    override fun setBodyFontLightFamily(fontFamily: String?) {
        sharedPreferences.edit().putString(getStringNoDefaultValue(R.string.custom_body_light_font), fontFamily).apply()
        bodyLightFontReference.set(createTypeface(fontFamily))
    }

    override fun setBodyFontRegularFamily(fontFamily: String?) {
        sharedPreferences.edit().putString(getStringNoDefaultValue(R.string.custom_body_regular_font), fontFamily).apply()
        bodyRegularFontReference.set(createTypeface(fontFamily))
    }

    override fun setHeaderFontFamily(fontFamily: String?) {
        sharedPreferences.edit().putString(getStringNoDefaultValue(R.string.custom_header_font), fontFamily).apply()
        headerFontReference.set(createTypeface(fontFamily))
    }

    override fun setTitleFontFamily(fontFamily: String?) {
        sharedPreferences.edit().putString(getStringNoDefaultValue(R.string.custom_title_font), fontFamily).apply()
        titleFontReference.set(createTypeface(fontFamily))
    }

    /**
     * Null or blank names return null without any asset access. Otherwise, the family name is
     * substituted into the font_asset_path_format resource to build the asset path.
     * Typeface.createFromAsset throws a RuntimeException when the font cannot be loaded; that
     * exception is logged and null is returned, so a bad name leaves the role without a typeface.
     */
    private fun createTypeface(fontFamily: String?): Typeface? {
        return try {
            if (fontFamily.isNullOrBlank()) {
                null
            } else {
                Typeface.createFromAsset(context.assets, getStringNoDefaultValue(R.string.font_asset_path_format, fontFamily))
            }
        } catch (e: RuntimeException) {
            Timber.e(e)
            null
        }
    }

    /**
     * Both helpers delegate string resource lookup to `$InternalALPlugin` with the injected
     * context; the vararg overload also forwards format arguments.
     */
    private fun getStringNoDefaultValue(resId: Int): String =
            `$InternalALPlugin`.getStringNoDefaultValue(context, resId)

    private fun getStringNoDefaultValue(resId: Int, vararg formatArgs: Any?): String =
            `$InternalALPlugin`.getStringNoDefaultValue(context, resId, *formatArgs)

    /**
     * These are numeric font weights from 100 to 900 in steps of 100.
     */
    companion object {
        const val FONT_WEIGHT_THIN = 100
        const val FONT_WEIGHT_EXTRA_LIGHT = 200
        const val FONT_WEIGHT_LIGHT = 300
        const val FONT_WEIGHT_NORMAL = 400
        const val FONT_WEIGHT_MEDIUM = 500
        const val FONT_WEIGHT_SEMI_BOLD = 600
        const val FONT_WEIGHT_BOLD = 700
        const val FONT_WEIGHT_EXTRA_BOLD = 800
        const val FONT_WEIGHT_BLACK = 900
    }
}
