package app.events;

import bo.app.k0_2;
import bo.app.n0_2;
import bo.app.q0_2;
import bo.app.t_2;

import com.appboy.events.IEventSubscriber;

/**
 * Dispatches triggered events.
 */
public final class TriggerDispatcher implements IEventSubscriber {
    /** The event method. */
    public final int method;
    /** The event dispatcher. */
    public final t_2 eventDispatcher;

    /**
     * Creates the Trigger Dispatcher.
     *
     * @param eventDispatcher the event dispatcher.
     * @param method the method id.
     */
    public TriggerDispatcher(final t_2 eventDispatcher, final int method) {
        this.method = method;
        this.eventDispatcher = eventDispatcher;
    }

    @Override
    public final void trigger(final Object event) {
        // Values other than 0 and 1 go to handler a, so the event must then be an n0_2.
        switch (method) {
            case 0:
                t_2.d(eventDispatcher, (q0_2) event);
                break;
            case 1:
                t_2.b(eventDispatcher, (k0_2) event);
                break;
            default:
                t_2.a(eventDispatcher, (n0_2) event);
                break;
        }
    }
}
