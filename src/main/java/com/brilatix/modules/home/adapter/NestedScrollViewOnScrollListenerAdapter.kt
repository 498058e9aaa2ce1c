/*
 * Runs paged loading from a NestedScrollView. A downward scroll near the content's end calls
 * onLoadMore with the next page number, and no further call is made until dataLoaded clears the
 * loading flag. stopLoadingOnEmptyResult ends paging, and clear returns to the first-page state.
 */
package com.brilatix.modules.home.adapter

import androidx.core.widget.NestedScrollView

abstract class NestedScrollViewOnScrollListenerAdapter(previousTotal: Int = 0, currentPage: Int = 0) :
    NestedScrollView.OnScrollChangeListener {

    private var loading: Boolean = false
    private var currentPage: Int = currentPage
    private var hasMore: Boolean = true

    abstract fun onLoadMore(currentPage: Int)

    fun clear() {
        hasMore = true
        loading = false
        currentPage = 0
    }

    fun dataLoaded() {
        loading = false
    }

    override fun onScrollChange(
        v: NestedScrollView,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int
    ) {
        // Request the next page while scrolling down within five viewport heights of the content's end
        if (v.getChildAt(v.childCount - 1) != null
            && scrollY >= (v.getChildAt(v.childCount - 1).measuredHeight - v.measuredHeight * 5)
            && scrollY > oldScrollY
            && hasMore
            && !loading
        ) {
            loading = true
            // Because of the pre-increment, a fresh listener with currentPage 0 asks for page 1
            // first.
            onLoadMore(++currentPage)
        }
    }

    fun stopLoadingOnEmptyResult() {
        hasMore = false
    }
}
