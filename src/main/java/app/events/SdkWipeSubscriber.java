/*
 * Sends a triggered event to one of two static handlers. Id 0 passes an l6_2 target and a t0_2
 * event; any other id passes a ContentCardsFragment target and an SdkDataWipeEvent. The target
 * must match the id, or the cast throws.
 */
package app.events;

import bo.app.l6_2;
import bo.app.t0_2;

import com.appboy.events.IEventSubscriber;
import com.braze.events.SdkDataWipeEvent;
import com.braze.ui.contentcards.ContentCardsFragment;

public final class SdkWipeSubscriber implements IEventSubscriber {
    public final int method;
    public final Object target;

    public SdkWipeSubscriber(final Object target, final int method) {
        this.method = method;
        this.target = target;
    }

    @Override
    public final void trigger(final Object event) {
        if (method != 0) {
            ContentCardsFragment.d((ContentCardsFragment) target, (SdkDataWipeEvent) event);
        } else {
            l6_2.a((l6_2) target, (t0_2) event);
        }
    }
}
