package com.brilatix.modules.home.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import kotlin.math.abs

// Swipe refresh layout that does not intercept horizontal drags, so they reach its children
class SRHorizontalRecyclerLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : SwipeRefreshLayout(context, attrs) {

    /**
     * Horizontal movement beyond this slop is treated as a sideways drag.
     */
    private var touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var prevX: Float = 0f

    // The copied event from MotionEvent.obtain is not recycled
    @SuppressLint("Recycle")
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        when (ev?.action) {
            MotionEvent.ACTION_DOWN -> {
                // Only the down position is kept as the reference for later moves.
                prevX = MotionEvent.obtain(ev).x
            }
            MotionEvent.ACTION_MOVE -> {
                if (abs(ev.x - prevX) > touchSlop) {
                    // Returning false lets a horizontal child such as a RecyclerView keep the
                    // gesture instead of the refresh starting.
                    return false
                }
            }
        }

        return super.onInterceptTouchEvent(ev)
    }

}
