// Stand-in for SwipeRevealLayout (com.chauthai.swipereveallayout:swipe-reveal-layout), which no
// registry serves. A small working layout: its first child sits behind its second (the main view);
// swiping the main view away from the drag edge's side reveals the first, and it settles open or
// closed on release.
package com.chauthai.swipereveallayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

public class SwipeRevealLayout extends ViewGroup {

    public static final int DRAG_EDGE_LEFT = 1;
    public static final int DRAG_EDGE_RIGHT = 2;

    /** Told when the layout comes to rest open or closed. */
    interface OpenStateListener {
        void onOpenStateChanged(SwipeRevealLayout layout, boolean opened);
    }

    private final ViewDragHelper dragHelper;
    private View mainView;
    private View secondaryView;
    private int dragEdge = DRAG_EDGE_LEFT;
    private int mainOffset;
    private boolean opened;
    private OpenStateListener openStateListener;

    public SwipeRevealLayout(Context context) {
        this(context, null);
    }

    public SwipeRevealLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        dragHelper = ViewDragHelper.create(this, 1f, new DragCallback());
    }

    public void setDragEdge(int dragEdge) {
        this.dragEdge = dragEdge;
        mainOffset = opened ? openOffset() : 0;
        requestLayout();
    }

    public void open(boolean animation) {
        moveTo(true, animation);
    }

    public void close(boolean animation) {
        moveTo(false, animation);
    }

    void setOpenStateListener(OpenStateListener listener) {
        openStateListener = listener;
    }

    private void moveTo(boolean open, boolean animation) {
        resolveChildren();
        if (mainView == null) {
            return;
        }
        final int offset = open ? openOffset() : 0;
        if (animation && isLaidOut()
                && dragHelper.smoothSlideViewTo(mainView, getPaddingLeft() + offset, mainView.getTop())) {
            // The state follows when the slide comes to rest.
            ViewCompat.postInvalidateOnAnimation(this);
            return;
        }
        dragHelper.abort();
        // Before the first measure the offset is not known yet; layout places the view by state.
        setOpened(open);
        mainOffset = offset;
        requestLayout();
    }

    private int openOffset() {
        final int width = secondaryView == null ? 0 : secondaryView.getMeasuredWidth();
        return dragEdge == DRAG_EDGE_RIGHT ? -width : width;
    }

    private void setOpened(boolean nowOpened) {
        if (opened != nowOpened) {
            opened = nowOpened;
            if (openStateListener != null) {
                openStateListener.onOpenStateChanged(this, nowOpened);
            }
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        resolveChildren();
    }

    /** The first child is the one revealed, the second the main view. */
    private void resolveChildren() {
        if (getChildCount() >= 2) {
            secondaryView = getChildAt(0);
            mainView = getChildAt(1);
        } else if (getChildCount() == 1) {
            mainView = getChildAt(0);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        resolveChildren();
        int width = 0;
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            final View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            width = Math.max(width, child.getMeasuredWidth());
            height = Math.max(height, child.getMeasuredHeight());
        }
        width += getPaddingLeft() + getPaddingRight();
        height += getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        final int top = getPaddingTop();
        if (secondaryView != null) {
            final int width = secondaryView.getMeasuredWidth();
            final int left = dragEdge == DRAG_EDGE_RIGHT ? r - l - getPaddingRight() - width : getPaddingLeft();
            secondaryView.layout(left, top, left + width, top + secondaryView.getMeasuredHeight());
        }
        if (mainView != null) {
            if (dragHelper.getViewDragState() == ViewDragHelper.STATE_IDLE) {
                mainOffset = opened ? openOffset() : 0;
            }
            final int left = getPaddingLeft() + mainOffset;
            mainView.layout(left, top, left + mainView.getMeasuredWidth(), top + mainView.getMeasuredHeight());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return dragHelper.shouldInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        dragHelper.processTouchEvent(event);
        return true;
    }

    @Override
    public void computeScroll() {
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    private final class DragCallback extends ViewDragHelper.Callback {

        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            return child == mainView && secondaryView != null;
        }

        @Override
        public int getViewHorizontalDragRange(View child) {
            return secondaryView == null ? 0 : secondaryView.getMeasuredWidth();
        }

        @Override
        public int clampViewPositionHorizontal(View child, int left, int dx) {
            final int closedLeft = getPaddingLeft();
            final int openLeft = closedLeft + openOffset();
            return Math.max(Math.min(closedLeft, openLeft), Math.min(left, Math.max(closedLeft, openLeft)));
        }

        @Override
        public int clampViewPositionVertical(View child, int top, int dy) {
            return child.getTop();
        }

        @Override
        public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
            mainOffset = left - getPaddingLeft();
            invalidate();
        }

        @Override
        public void onViewReleased(View releasedChild, float xvel, float yvel) {
            final int openOffset = openOffset();
            final boolean towardsOpen = openOffset < 0 ? xvel < 0 : xvel > 0;
            final boolean open;
            if (Math.abs(xvel) > dragHelper.getMinVelocity()) {
                open = towardsOpen;
            } else {
                open = Math.abs(mainOffset) > Math.abs(openOffset) / 2;
            }
            dragHelper.settleCapturedViewAt(getPaddingLeft() + (open ? openOffset : 0), releasedChild.getTop());
            ViewCompat.postInvalidateOnAnimation(SwipeRevealLayout.this);
        }

        @Override
        public void onViewDragStateChanged(int state) {
            if (state == ViewDragHelper.STATE_IDLE) {
                setOpened(mainOffset != 0);
            }
        }
    }
}
