package com.sydalio.android;

import android.content.Context;

public interface ContextListener {

    void onContextSet(Context context);
}
