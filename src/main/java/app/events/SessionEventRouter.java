/*
 * Routes a triggered event to one of seven static handlers on the c0_2 owner, selected by the
 * method id fixed at construction. The event is cast to the type that handler takes.
 */
package app.events;

import bo.app.a1_2;
import bo.app.c0_2;
import bo.app.g0_2;
import bo.app.h0_2;
import bo.app.i0_2;
import bo.app.o0_2;
import bo.app.u0_2;
import bo.app.x0_2;

import com.appboy.events.IEventSubscriber;

public final class SessionEventRouter implements IEventSubscriber {
    /**
     * Values 0 to 5 select a case. Every other value, negative included, reaches the a1_2 handler,
     * so an event of another type there throws ClassCastException.
     */
    public final int method;
    public final c0_2 owner;

    public SessionEventRouter(final c0_2 owner, final int method) {
        this.method = method;
        this.owner = owner;
    }

    @Override
    public final void trigger(final Object event) {
        switch (method) {
            case 0:
                c0_2.l(owner, (u0_2) event);
                break;
            
            case 1:
                c0_2.g(owner, (o0_2) event);
                break;
            
            case 2:
                c0_2.c(owner, (i0_2) event);
                break;
            
            case 3:
                c0_2.m(owner, (x0_2) event);
                break;
            
            case 4:
                c0_2.k(owner, (h0_2) event);
                break;
            
            case 5:
                c0_2.d(owner, (g0_2) event);
                break;
            
            default:
                c0_2.h(owner, (a1_2) event);
                break;
        }
    }
}
