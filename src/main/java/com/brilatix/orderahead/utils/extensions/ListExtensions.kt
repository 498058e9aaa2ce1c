/*
 * Adds two RecyclerView helpers: a vertical divider drawn from list_separator, and a callback run
 * when the list cannot scroll further down.
 */
package com.brilatix.orderahead.utils.extensions

import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView

import com.brilatix.orderahead.R

fun RecyclerView.addDividerItemDecoration() {
    // Adds the divider only when no decoration is present, so repeated calls don't stack dividers;
    // a list holding any other decoration gets none, and a null drawable adds nothing.
    if (itemDecorationCount == 0) {
        ResourcesCompat.getDrawable(resources, R.drawable.list_separator, null)?.let { drawable ->
            val dividerItemDecoration = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
            dividerItemDecoration.setDrawable(drawable)
            addItemDecoration(dividerItemDecoration)
        }
    }
}

fun RecyclerView.addOnListEndListener(
    action: () -> Unit
) {
    addOnScrollListener(object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            // canScrollVertically(1) is false at the bottom, so action runs on each scroll-state
            // change there and may fire more than once.
            if (!this@addOnListEndListener.canScrollVertically(1)) {
                action()
            }
        }
    })
}
