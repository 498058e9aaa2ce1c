package com.brilatix.utils

import android.content.Context
import android.content.SharedPreferences

/** Opens the app's shared preferences file. */
object PreferencesUtils {

    fun getSharedPreferences(context: Context, fileName: String): SharedPreferences =
        context.getSharedPreferences(fileName, Context.MODE_PRIVATE)
}
