/*
 * Triggers paged loading for a list laid out by a LinearLayoutManager. Once the last items come
 * within visibleThreshold of the screen, onLoadMore receives the next page number. No further call
 * is made until the item count grows.
 */
package com.brilatix.modules.amenities.adapter

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

abstract class RecyclerOnScrollListenerAdapter(
    private val linearLayoutManager: LinearLayoutManager,
    private val visibleThreshold: Int = 3,
    private var previousTotal: Int = 0,
    private var currentPage: Int = 0
) : RecyclerView.OnScrollListener() {

    private var loading = true

    fun clear() {
        currentPage = 0
        previousTotal = 0
    }

    abstract fun onLoadMore(currentPage: Int)

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)

        val visibleItemCount = recyclerView.childCount
        val totalItemCount = linearLayoutManager.itemCount
        val firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition()

        // A larger item count means the previous page arrived, so loading is cleared and the new
        // total is remembered.
        if (loading && totalItemCount > previousTotal) {
            loading = false
            previousTotal = totalItemCount
        }

        // Example: with 20 items, 6 on screen and a threshold of 3, the call fires once the first
        // visible position reaches 11.
        if (!loading && totalItemCount - visibleItemCount <= firstVisibleItem + visibleThreshold) {
            onLoadMore(++currentPage)
            loading = true
        }
    }

    /**
     * Lets the next scroll request another page even though the item count did not grow.
     */
    fun stopLoadingOnEmptyResult() {
        loading = false
    }

    companion object
}
