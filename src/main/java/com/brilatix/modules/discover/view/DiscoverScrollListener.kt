/*
 * Paging scroll listener for a linear list whose load-more hook does nothing; its private
 * constructor allows creation only from inside the class.
 */
package com.brilatix.modules.discover.view

import androidx.recyclerview.widget.LinearLayoutManager
import com.brilatix.modules.amenities.adapter.RecyclerOnScrollListenerAdapter

private class DiscoverScrollListener
private constructor(layoutManager: LinearLayoutManager) : RecyclerOnScrollListenerAdapter(layoutManager, 0, 0, 0) {
    override fun onLoadMore(currentPage: Int) {
    }
}
