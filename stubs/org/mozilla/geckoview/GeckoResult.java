// Stand-in for GeckoView (org.mozilla.geckoview:geckoview), Mozilla's browser engine, which no
// registry here serves. A plain stand-in with no engine behind it: it lets the SSO web view's code run.
// A result that is completed once with a value; the consumers handed to accept run when it is.
package org.mozilla.geckoview;

import java.util.ArrayList;
import java.util.List;

public class GeckoResult<T> {

    public interface Consumer<T> {
        void accept(T t);
    }

    private boolean complete;
    private T value;
    private final List<Runnable> onComplete = new ArrayList<>();

    public GeckoResult() {
    }

    public static <U> GeckoResult<U> fromValue(U value) {
        final GeckoResult<U> result = new GeckoResult<>();
        result.complete(value);
        return result;
    }

    public static GeckoResult<AllowOrDeny> allow() {
        return fromValue(AllowOrDeny.ALLOW);
    }

    public static GeckoResult<AllowOrDeny> deny() {
        return fromValue(AllowOrDeny.DENY);
    }

    public void complete(T value) {
        final List<Runnable> toRun;
        synchronized (this) {
            if (complete) {
                throw new IllegalStateException("result is already complete");
            }
            this.value = value;
            complete = true;
            toRun = new ArrayList<>(onComplete);
            onComplete.clear();
        }
        for (Runnable runnable : toRun) {
            runnable.run();
        }
    }

    /**
     * Hands the value to valueConsumer once the result completes; the returned result completes
     * after it. There is no engine to fail, so exceptionConsumer is never called.
     */
    public GeckoResult<Void> accept(Consumer<T> valueConsumer, Consumer<Throwable> exceptionConsumer) {
        final GeckoResult<Void> next = new GeckoResult<>();
        final Runnable runnable = () -> {
            if (valueConsumer != null) {
                valueConsumer.accept(value);
            }
            next.complete(null);
        };
        final boolean runNow;
        synchronized (this) {
            runNow = complete;
            if (!runNow) {
                onComplete.add(runnable);
            }
        }
        if (runNow) {
            runnable.run();
        }
        return next;
    }
}
