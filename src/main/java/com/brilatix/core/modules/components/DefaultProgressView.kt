package com.brilatix.core.modules.components

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.RelativeLayout
import com.brilatix.core.R
import com.brilatix.core.utils.extensions.visible
import timber.log.Timber
import java.util.Collections
import java.util.HashSet

/**
 * The `DefaultProgressView` class is a custom progress view.
 */
class DefaultProgressView : RelativeLayout {

    // containing consumers which hold progress view visible
    private val consumersList = Collections.synchronizedSet(HashSet<Any>())

    /**
     * Each shorter constructor passes zeros or null down to the four-argument one, so inflation
     * happens in one place.
     */
    constructor(context: Context?) : this(context = context, attrs = null)

    constructor(context: Context?, attrs: AttributeSet?) : this(context = context, attrs = attrs, defStyleAttr = 0)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : this(context = context,
                                                                                   attrs = attrs,
                                                                                   defStyleAttr = defStyleAttr,
                                                                                   defStyleRes = 0)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int)
            : super(context, attrs, defStyleAttr, defStyleRes) {
        // Inflates into this view, which is the attach root.
        inflate(context, R.layout.view_default_progress_view, this)
        // Clickable and focusable so touches and key focus stop here instead of reaching views
        // underneath while progress shows.
        isClickable = true
        isFocusable = true
        isFocusableInTouchMode = true
    }

    /**
     * Hides Progress view.
     *
     * @param consumer is an object which want to hide Progress view. If [consumer] is NULL Progress view
     * will hide regardless of what consumers hold.
     */
    private fun hideProgress(consumer: Any? = null) {
        // With a consumer, the view hides only after the last holder releases; for example, A and
        // B showing, then A hiding, keeps it visible.
        if (null != consumer) {
            consumersList.remove(consumer)
            if (consumersList.isEmpty()) visible = false
        } else {
            consumersList.clear()
            visible = false
        }
    }

    /**
     * Shows Progress view.
     *
     * @param consumer is object which want to show Progress view. If [consumer] is NULL it means that
     * Progress view will show without treating the object.
     */
    private fun showProgress(consumer: Any? = null) {
        // Adding the same consumer twice is a no-op because the set keeps one entry per object.
        if (null != consumer) {
            consumersList.add(consumer)
        }
        // Shown on every call, even with a null consumer, which then is not tracked and is cleared
        // only by a null hide or when every tracked consumer is removed.
        visible = true
    }

    /**
     * Shows or Hides Progress view. If [show] is TRUE, Progress will show, otherwise hide
     *
     * @param show a boolean value which tells Progress view to hide or show.
     * @param consumer an object which wants change Progress view visibility
     */
    fun changeProgressVisibility(show: Boolean, consumer: Any? = null) {
        // Logs the holder set before the change, to help trace why the view stays visible.
        Timber.d("changeProgressVisibility(show: $show, consumer: $consumer), consumersList: $consumersList")
        if (show) {
            showProgress(consumer)
        } else {
            hideProgress(consumer)
        }
    }

    /**
     * Sets the top margin of the ProgressView
     *
     * @param topMargin the size of the top margin in pixels
     */
    fun setTopMargin(topMargin: Int) {
        (layoutParams as FrameLayout.LayoutParams).topMargin = topMargin
    }
}
