/*
 * Reads locale and theme settings from shared preferences. The chosen language is parsed from JSON
 * stored under "selected_language", then "system_language", and the locale falls back to the
 * device default tag when neither yields a Language.
 */
package com.brilatix.core.utils.extensions

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Color
import android.support.v4.media.session.StringBuilderFactory

import androidx.core.content.ContextCompat

import com.brilatix.core.entities.localization.Language

import java.util.Locale

fun SharedPreferences.getAppLocale() =
    getSelectedLanguage()?.languageCode ?: Locale.getDefault().toLanguageTag()


fun SharedPreferences.getPrimaryColor(context: Context, defaultRes: Int): Int =
    getString("themePrimaryColor", null)?.let {
        // An empty stored string counts as unset, so both it and a missing key give the defaultRes
        // color.
        if (it.isNotEmpty()) Color.parseColor(it) else {
            ContextCompat.getColor(context, defaultRes)
        }
    } ?: ContextCompat.getColor(context, defaultRes)


fun SharedPreferences.getSelectedLanguage(): Language? {
    val selectedLanguage = getString("selected_language", null)?.let {
        StringBuilderFactory.fromJson(it, Language::class.java)
    }
    return selectedLanguage ?: getString("system_language", null)?.let {
        StringBuilderFactory.fromJson(it, Language::class.java)
    }
}
