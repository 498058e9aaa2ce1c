// Stand-in for WheelPicker (cn.aigestudio.wheelpicker:WheelPicker), which no registry serves.
// A small working wheel: it draws its items in a vertical column with the selected one in the
// middle, scrolls and flings under the finger, settles on the nearest item and reports it.
package com.aigestudio.wheelpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.List;

public class WheelPicker extends View {

    public interface OnItemSelectedListener {
        void onItemSelected(WheelPicker picker, Object data, int position);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Scroller scroller;
    private final int maximumFlingVelocity;
    private final int minimumFlingVelocity;
    private VelocityTracker velocityTracker;
    private OnItemSelectedListener onItemSelectedListener;

    private List<?> data = new ArrayList<>();
    private int visibleItemCount = 7;
    private int itemTextSize;
    private int itemSpace;
    private int itemTextColor = Color.GRAY;
    private int selectedItemTextColor = Color.BLACK;
    private int indicatorColor = Color.LTGRAY;
    private boolean indicator;
    private boolean atmospheric;
    private boolean sameWidth;

    /** How far the wheel is turned, in pixels: item i sits in the middle at i * itemHeight(). */
    private int scrollOffset;
    private int selectedItemPosition;
    private float lastTouchY;

    public WheelPicker(Context context) {
        this(context, null);
    }

    public WheelPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        itemTextSize = Math.round(18 * getResources().getDisplayMetrics().scaledDensity);
        itemSpace = Math.round(12 * getResources().getDisplayMetrics().density);
        paint.setTextAlign(Paint.Align.CENTER);
        scroller = new Scroller(context);
        final ViewConfiguration configuration = ViewConfiguration.get(context);
        maximumFlingVelocity = configuration.getScaledMaximumFlingVelocity();
        minimumFlingVelocity = configuration.getScaledMinimumFlingVelocity();
    }

    public void setData(List<?> data) {
        this.data = data == null ? new ArrayList<>() : new ArrayList<>(data);
        scroller.forceFinished(true);
        selectedItemPosition = clampPosition(selectedItemPosition);
        scrollOffset = selectedItemPosition * itemHeight();
        requestLayout();
        invalidate();
    }

    public void setSelectedItemPosition(int position, boolean animated) {
        final int target = clampPosition(position);
        scroller.forceFinished(true);
        selectedItemPosition = target;
        if (animated) {
            scroller.startScroll(0, scrollOffset, 0, target * itemHeight() - scrollOffset);
        } else {
            scrollOffset = target * itemHeight();
        }
        invalidate();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        onItemSelectedListener = listener;
    }

    public void setVisibleItemCount(int count) {
        // An odd count keeps one item in the middle.
        visibleItemCount = Math.max(1, count % 2 == 0 ? count + 1 : count);
        requestLayout();
    }

    public void setItemTextSize(int size) {
        itemTextSize = size;
        onItemHeightChanged();
    }

    public void setItemSpace(int space) {
        itemSpace = space;
        onItemHeightChanged();
    }

    public void setItemTextColor(int color) {
        itemTextColor = color;
        invalidate();
    }

    public void setSelectedItemTextColor(int color) {
        selectedItemTextColor = color;
        invalidate();
    }

    public void setIndicator(boolean hasIndicator) {
        indicator = hasIndicator;
        invalidate();
    }

    public void setIndicatorColor(int color) {
        indicatorColor = color;
        invalidate();
    }

    public void setAtmospheric(boolean hasAtmospheric) {
        atmospheric = hasAtmospheric;
        invalidate();
    }

    /** With same width, every item is measured as wide as the first one. */
    public void setSameWidth(boolean hasSameWidth) {
        sameWidth = hasSameWidth;
        requestLayout();
    }

    public void setTypeface(Typeface typeface) {
        paint.setTypeface(typeface);
        requestLayout();
        invalidate();
    }

    private int itemHeight() {
        return Math.max(1, itemTextSize + itemSpace);
    }

    private void onItemHeightChanged() {
        scroller.forceFinished(true);
        scrollOffset = selectedItemPosition * itemHeight();
        requestLayout();
        invalidate();
    }

    private int clampPosition(int position) {
        if (data.isEmpty()) {
            return 0;
        }
        return Math.max(0, Math.min(position, data.size() - 1));
    }

    private int maxScrollOffset() {
        return Math.max(0, (data.size() - 1) * itemHeight());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        paint.setTextSize(itemTextSize);
        float textWidth = 0;
        if (sameWidth && !data.isEmpty()) {
            textWidth = paint.measureText(String.valueOf(data.get(0)));
        } else {
            for (Object item : data) {
                textWidth = Math.max(textWidth, paint.measureText(String.valueOf(item)));
            }
        }
        final int width = (int) Math.ceil(textWidth) + getPaddingLeft() + getPaddingRight();
        final int height = itemHeight() * visibleItemCount + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        final int itemHeight = itemHeight();
        final float centerX = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        final float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        paint.setTextSize(itemTextSize);
        final float baseline = -(paint.descent() + paint.ascent()) / 2f;
        final int half = visibleItemCount / 2 + 1;
        final int middle = Math.round(scrollOffset / (float) itemHeight);
        for (int i = middle - half; i <= middle + half; i++) {
            if (i < 0 || i >= data.size()) {
                continue;
            }
            final float y = centerY + i * itemHeight - scrollOffset;
            paint.setColor(i == middle ? selectedItemTextColor : itemTextColor);
            if (atmospheric) {
                final float distance = Math.abs(y - centerY) / (half * itemHeight);
                paint.setAlpha(Math.max(0, Math.round(255 * (1 - distance))));
            }
            canvas.drawText(String.valueOf(data.get(i)), centerX, y + baseline, paint);
        }
        if (indicator) {
            paint.setColor(indicatorColor);
            paint.setStrokeWidth(Math.max(1f, getResources().getDisplayMetrics().density));
            final float top = centerY - itemHeight / 2f;
            final float bottom = centerY + itemHeight / 2f;
            canvas.drawLine(getPaddingLeft(), top, getWidth() - getPaddingRight(), top, paint);
            canvas.drawLine(getPaddingLeft(), bottom, getWidth() - getPaddingRight(), bottom, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || data.isEmpty()) {
            return false;
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                getParent().requestDisallowInterceptTouchEvent(true);
                scroller.forceFinished(true);
                lastTouchY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                final float dy = event.getY() - lastTouchY;
                lastTouchY = event.getY();
                scrollOffset = Math.max(0, Math.min(maxScrollOffset(), Math.round(scrollOffset - dy)));
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                velocityTracker.computeCurrentVelocity(1000, maximumFlingVelocity);
                final int velocity = (int) velocityTracker.getYVelocity();
                if (Math.abs(velocity) > minimumFlingVelocity) {
                    scroller.fling(0, scrollOffset, 0, -velocity, 0, 0, 0, maxScrollOffset());
                    scroller.setFinalY(snap(scroller.getFinalY()));
                } else {
                    scroller.startScroll(0, scrollOffset, 0, snap(scrollOffset) - scrollOffset);
                }
                releaseVelocityTracker();
                invalidate();
                return true;
            case MotionEvent.ACTION_CANCEL:
                releaseVelocityTracker();
                scroller.startScroll(0, scrollOffset, 0, snap(scrollOffset) - scrollOffset);
                invalidate();
                return true;
            default:
                return true;
        }
    }

    private int snap(int offset) {
        final int itemHeight = itemHeight();
        final int position = clampPosition(Math.round(offset / (float) itemHeight));
        return position * itemHeight;
    }

    private void releaseVelocityTracker() {
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            scrollOffset = scroller.getCurrY();
            if (scroller.isFinished()) {
                settle();
            }
            invalidate();
        }
    }

    /** Called when the wheel comes to rest; reports the item now in the middle if it changed. */
    private void settle() {
        final int position = clampPosition(Math.round(scrollOffset / (float) itemHeight()));
        scrollOffset = position * itemHeight();
        if (position != selectedItemPosition && !data.isEmpty()) {
            selectedItemPosition = position;
            if (onItemSelectedListener != null) {
                onItemSelectedListener.onItemSelected(this, data.get(position), position);
            }
        }
    }
}
