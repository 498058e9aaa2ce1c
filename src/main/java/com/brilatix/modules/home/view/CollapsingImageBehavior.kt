/*
 * Moves and resizes a child of a CoordinatorLayout as the AppBarLayout it depends on scrolls,
 * sliding it from its own first-seen bounds toward those of a collapsedTarget view.
 * onDependentViewChanged caches the parent, child and dependency on its first call and records the
 * start and target bounds once. It then maps the scroll to a progress fraction that drives the
 * child's position, its size and the scroll-progress listener. recalculation and the textFormat
 * setter reuse that cached state, so they have effect only after the first dependency change.
 */
package com.brilatix.modules.home.view

import android.animation.FloatEvaluator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.appbar.AppBarLayout
import com.brilatix.R

class CollapsingImageBehavior @JvmOverloads constructor(
    context: Context? = null,
    attrs: AttributeSet? = null
) : CoordinatorLayout.Behavior<View>(context, attrs) {
    /**
     * Receives the collapse fraction, from 0 to 1, at the end of each onDependentViewChanged pass.
     */
    private var scrollProgressListener: ((Float) -> Unit)? = null
    private var logoId: Int = 0
    private var logoView: View? = null
    var canChangeLogoMargins = false
    /**
     * Empty until the first dependency change; then holds the collapsed target's left, top, width
     * and height relative to the coordinator.
     */
    private var targetBounds = IntArray(0)
    /**
     * Child's x, y, width and height, captured on the first dependency change and kept thereafter;
     * an empty array means they are not yet recorded.
     */
    private var initialBounds = IntArray(0)
    /**
     * Scroll ratio above which the child starts moving; at or below it the fraction stays 0.
     */
    private var threshold = 0.9f
    var offset: Int = 0
        private set
    private var bottomOffset: Int = 0
    private var animator: ValueAnimator? = null
    private var collapsedTargetId: Int = 0
    private var coordinatorLayout: CoordinatorLayout? = null
    private var child: View? = null
    private var dependency: View? = null
    /**
     * A change recomputes the target bounds and, once a layout has been seen, re-runs it with the
     * cached views; setting the same value does nothing.
     */
    var textFormat = false
        set(value) {
            if (field != value) {
                field = value
                recalculation()
                coordinatorLayout?.let { coordinatorLayout ->
                    child?.let { child ->
                        dependency?.let { dependency ->
                            onDependentViewChanged(
                                coordinatorLayout,
                                child,
                                dependency
                            )
                        }
                    }
                }
            }
        }

    init {
        if (context != null && attrs != null) {
            context.obtainStyledAttributes(attrs, R.styleable.CollapsingImageBehavior).apply {
                collapsedTargetId = getResourceId(R.styleable.CollapsingImageBehavior_collapsedTarget, 0)
                offset = getDimensionPixelSize(R.styleable.CollapsingImageBehavior_offset, 0)
                bottomOffset = getDimensionPixelSize(R.styleable.CollapsingImageBehavior_bottomOffset, 0)
                logoId = getResourceId(R.styleable.CollapsingImageBehavior_collapsingLogo, 0)
                threshold = getFraction(4, 1, 1, 0.9f)
                recycle()
            }
        }

        // The constructors without attributes leave the id at 0, so the behavior can only be
        // created from XML that sets collapsedTarget.
        check(collapsedTargetId != 0) { "collapsedTarget attribute not specified on view for behavior" }
    }

    fun setScrollProgressListener(listener: (Float) -> Unit) {
        scrollProgressListener = listener
    }

    override fun layoutDependsOn(
        parent: CoordinatorLayout,
        child: View,
        dependency: View
    ): Boolean {
        return dependency is AppBarLayout
    }

    @SuppressLint("RestrictedApi")
    override fun onDependentViewChanged(
        parent: CoordinatorLayout,
        child: View,
        dependency: View
    ): Boolean {
        // Views are cached only on the first call, while all three are still null.
        if (coordinatorLayout == null && this.child == null && this.dependency == null) {
            coordinatorLayout = parent
            this.child = child
            this.dependency = dependency
        }

        if (initialBounds.isEmpty()) {
            initialBounds = IntArray(4).also {
                it[0] = child.x.toInt()
                it[1] = child.y.toInt()
                it[2] = child.width
                it[3] = child.height
            }
            // Adds the x and y of the target and of each ancestor up to the coordinator, giving
            // its offset in coordinator coordinates; width and height come from the target alone.
            targetBounds = IntArray(4).apply {
                var target: View = parent.findViewById(collapsedTargetId)
                    ?: throw IllegalStateException("target view not found")
                this[2] += target.width
                this[3] += target.height

                while (target != parent) {
                    this[0] += target.x.toInt()
                    this[1] += target.y.toInt()
                    target = (target.parent as View)
                }
            }

            if (logoId != 0) {
                logoView = parent.findViewById(logoId)
            }
        }

        val appBarLayout = dependency as AppBarLayout
        val totalScrollRange = appBarLayout.totalScrollRange
        // Share of the bar scrolled away: y runs from 0 down to -totalScrollRange, so this goes
        // from 0 to 1.
        val ratio = -appBarLayout.y / totalScrollRange
        // Rescales the part above threshold to 0..1; with threshold 0.9 and ratio 0.95, frac is
        // 0.05 / 0.1 = 0.5, since evaluating between 0 and 1 returns the fraction unchanged.
        val frac = if (ratio > threshold) {
            FloatEvaluator().evaluate(
                (ratio - threshold) * 1f / (1f - threshold),
                0f,
                1f
            )
        } else 0f
        child.x = initialBounds[0] + (targetBounds[0] - initialBounds[0]) * frac

        // Stops any pending snap animation so it cannot overwrite the y set below.
        animator?.cancel()
        val overlayTop = logoView?.layoutParams?.let {
            (it as? CoordinatorLayout.LayoutParams)?.behavior
        }?.let { it as? AppBarLayout.ScrollingViewBehavior }?.overlayTop

        // Expanded, the child's bottom sits at the bar's bottom plus bottomOffset, less its bottom
        // margin; while collapsing it follows that edge but never goes above the target's top.
        val baseY = if (frac == 0f) {
            (appBarLayout.bottom + bottomOffset - child.height - (child.layoutParams as CoordinatorLayout.LayoutParams).bottomMargin).toFloat()
        } else {
            kotlin.math.max(
                targetBounds[1],
                appBarLayout.bottom + bottomOffset - child.height - (child.layoutParams as CoordinatorLayout.LayoutParams).bottomMargin
            )
                .toFloat()
        }
        // Moves up by overlayTop times the unscrolled share: with overlayTop 40 and ratio 0.25 it
        // moves up 30, and fully scrolled it does not move.
        val yPos = baseY - ((overlayTop ?: 0) - ratio * (overlayTop ?: 0))
        // Fully collapsed, y reaches yPos through a one-frame linear animation; otherwise it is
        // set directly.
        if (frac == 1f) {
            ValueAnimator.ofFloat(child.y, yPos).apply {
                duration = 16L // roughly one frame at 60 Hz
                interpolator = LinearInterpolator()
                addUpdateListener { child.y = it.animatedValue as Float }
                animator = this
                start()
            }
        } else {
            child.y = yPos
        }


        (child.layoutParams as CoordinatorLayout.LayoutParams).apply {
            // Width and height interpolate linearly by frac between the initial and target sizes.
            width = initialBounds[2] + (frac * (targetBounds[2] - initialBounds[2])).toInt()
            height = initialBounds[3] + (frac * (targetBounds[3] - initialBounds[3])).toInt()
        }

        // Reassigning the params requests a new layout so the new size takes effect.
        child.layoutParams = child.layoutParams
        scrollProgressListener?.invoke(frac)

        return true
    }

    /**
     * Recomputes the target bounds against the cached coordinator; it does nothing before the
     * first dependency change and throws if the target is not found.
     */
    fun recalculation() {
        child?.let {
            targetBounds = IntArray(4).apply {
                var target: View? = coordinatorLayout?.findViewById(collapsedTargetId)
                    ?: throw IllegalStateException("target view not found")
                this[2] += target!!.width
                this[3] += target.height

                while (target != coordinatorLayout) {
                    this[0] += target!!.x.toInt()
                    this[1] += target.y.toInt()
                    target = (target.parent as View)
                }

                if (logoId != 0) {
                    logoView = coordinatorLayout?.findViewById(logoId)
                }
            }
        }
    }

    companion object
}
