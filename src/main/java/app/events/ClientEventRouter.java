/*
 * Routes each event to one of six static handlers on the c0_2 owner, picked by the method id fixed
 * at construction. Each handler gets the owner and the event cast to its own type, so an event of
 * another type throws ClassCastException.
 */
package app.events;

import bo.app.c0_2;
import bo.app.f0_2;
import bo.app.j0_2;
import bo.app.m0_2;
import bo.app.p0_2;
import bo.app.v0;
import bo.app.w0_2;

import com.appboy.events.IEventSubscriber;

public final class ClientEventRouter implements IEventSubscriber {
    /**
     * Values 0 to 4 select a case; any other value, negative included, falls to the v0 handler.
     */
    public final int method;
    public final c0_2 owner;

    public ClientEventRouter(final c0_2 owner, final int method) {
        this.method = method;
        this.owner = owner;
    }

    @Override
    public final void trigger(final Object event) {
        switch (method) {
            case 0:
                c0_2.a(owner, (j0_2) event);
                break;
            
            case 1:
                c0_2.e(owner, (m0_2) event);
                break;
            
            case 2:
                c0_2.b(owner, (w0_2) event);
                break;
            
            case 3:
                c0_2.f(owner, (f0_2) event);
                break;
            
            case 4:
                c0_2.i(owner, (p0_2) event);
                break;
            
            default:
                c0_2.j(owner, (v0) event);
                break;
        }
    }
}
