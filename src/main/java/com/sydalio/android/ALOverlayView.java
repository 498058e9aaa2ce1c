package com.sydalio.android;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Root view of the Sydalio overlay layouts; screenshots leave windows with this root out.
 */
public class ALOverlayView extends FrameLayout {

    public ALOverlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
