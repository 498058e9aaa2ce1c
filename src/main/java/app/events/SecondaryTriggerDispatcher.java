/*
 * Forwards each triggered event to a static handler on the t_2 dispatcher. Method 0 casts the
 * event to r0_2 and calls c; any other value casts it to l0 and calls e.
 */
package app.events;

import bo.app.l0;
import bo.app.r0_2;
import bo.app.t_2;

import com.appboy.events.IEventSubscriber;

public final class SecondaryTriggerDispatcher implements IEventSubscriber {
    public final int method;
    public final t_2 eventDispatcher;

    public SecondaryTriggerDispatcher(final t_2 eventDispatcher, final int method) {
        this.method = method;
        this.eventDispatcher = eventDispatcher;
    }

    @Override
    public final void trigger(final Object event) {
        if (this.method != 0) {
            t_2.e(this.eventDispatcher, (l0) event);
        } else {
            t_2.c(this.eventDispatcher, (r0_2) event);
        }
    }
}
