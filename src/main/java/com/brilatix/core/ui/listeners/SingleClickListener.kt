/*
 * Debounces clicks: onClick calls onSingleClick only if delayMs has passed since the last click of
 * any instance.
 */
package com.brilatix.core.ui.listeners

import android.view.View
import kotlin.jvm.JvmField

abstract class SingleClickListener(
    private val delayMs: Long = 500
) : View.OnClickListener {

    override fun onClick(view: View) {
        val currentTime = System.currentTimeMillis()
        if ((currentTime - timeOfLastClick) >= delayMs) {
            onSingleClick(view)
        }
        // Updated even for ignored clicks, so taps every 300 ms with the 500 ms default never get
        // through.
        timeOfLastClick = currentTime
    }

    abstract fun onSingleClick(view: View)

    companion object {
        // Shared by all listeners, so clicks are debounced across views
        @JvmField
        var timeOfLastClick: Long = 0
    }
}
