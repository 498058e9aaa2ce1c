/*
 * Declares lookups for primary and secondary colors as Int values, each taking SharedPreferences
 * and a Context.
 */
package com.brilatix.core.modules.primarycolorprovider

import android.content.Context
import android.content.SharedPreferences

interface PrimaryColorProvider {
    fun getPrimaryColor(sharedPreferences: SharedPreferences, context: Context) : Int
    fun getSecondaryColor(sharedPreferences: SharedPreferences, context: Context) : Int
}
