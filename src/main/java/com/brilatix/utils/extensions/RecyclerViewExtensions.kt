/*
 * Adds RecyclerView helpers for a one-time divider decoration and for a smooth scroll that can
 * snap the target item to an edge.
 */
package com.brilatix.utils.extensions

import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.brilatix.R
import timber.log.Timber

fun RecyclerView.addDividerItemDecoration() {
    // Only the first call adds a divider, so repeated calls do not stack separators; a missing
    // drawable adds nothing.
    if (itemDecorationCount == 0) ResourcesCompat.getDrawable(resources, R.drawable.list_separator, null)?.let {
        val itemDecoration = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
        itemDecoration.setDrawable(it)
        addItemDecoration(itemDecoration)
    }
}

/**
 * The default -1 is LinearSmoothScroller.SNAP_TO_START; a missing layoutManager skips scrolling
 * but still returns true, and any throwable is logged and returns false.
 */
fun RecyclerView.smoothSnapToPosition(position: Int, snapPreference: Int = -1): Boolean {
    return try {
        val smoothScroller =
            object : LinearSmoothScroller(context) {
                override fun getHorizontalSnapPreference(): Int = snapPreference

                override fun getVerticalSnapPreference(): Int = snapPreference
            }

        smoothScroller.targetPosition = position
        layoutManager?.startSmoothScroll(smoothScroller)
        true
    } catch (e: Throwable) {
        Timber.e(e, "Unable to scroll to position $position")
        false
    }
}
