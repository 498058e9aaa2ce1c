/*
 * Passes lifecycle events to the listener: ON_START calls onMoveToForeground, ON_STOP calls
 * onMoveToBackground, and other events are ignored. Calls with onAny set return at once. When a
 * logger is present, its approveCall decides whether each call happens, which keeps a method from
 * running twice for the same event.
 */
package com.norvevik.mobileaccesscore;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class OpenpathMobileAccessCore_OpenpathLifecycleListener_LifecycleAdapter implements GeneratedAdapter {
    public final OpenpathMobileAccessCore.OpenpathLifecycleListener listener;

    public OpenpathMobileAccessCore_OpenpathLifecycleListener_LifecycleAdapter(OpenpathMobileAccessCore.OpenpathLifecycleListener listener) {
        this.listener = listener;
    }

    @Override
    public void callMethods(LifecycleOwner lifecycleOwner, Lifecycle.Event event, boolean onAny, MethodCallsLogger methodCallsLogger) {
        boolean hasLogger = methodCallsLogger != null;
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_START) {
            if (!hasLogger || methodCallsLogger.approveCall("onMoveToForeground", 1)) {
                this.listener.onMoveToForeground();
            }
        } else if (event == Lifecycle.Event.ON_STOP) {
            if (!hasLogger || methodCallsLogger.approveCall("onMoveToBackground", 1)) {
                this.listener.onMoveToBackground();
            }
        }
    }
}
