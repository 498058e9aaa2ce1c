/*
 * One main-screen entry with id, title, icon, fragment name, arguments and position.
 */
package com.brilatix.modules.main

import android.os.Bundle
import androidx.annotation.DrawableRes
import androidx.annotation.IdRes

data class ScreenItem(
    @IdRes val id: Int,
    val title: String,
    val drawable: String? = null,
    @DrawableRes val icon: Int,
    val fragmentName: String,
    var fragmentArguments: Bundle = Bundle(),
    val position: ScreenItemPosition
) : Comparable<ScreenItem> {
    /**
     * Sorts by position index, so a sorted list puts HOME first and PROFILE last.
     */
    override fun compareTo(other: ScreenItem): Int = this.position.index.compareTo(other.position.index)
}
