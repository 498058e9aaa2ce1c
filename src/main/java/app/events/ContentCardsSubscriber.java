/*
 * Forwards each triggered event to one of three static handlers, chosen by the id fixed at
 * construction, passing the stored target and the event. The target is held as Object and cast in
 * each case, so the id and the target must match: 0 needs an i1_2, 1 an l6_2, and anything else a
 * ContentCardsFragment.
 */
package app.events;

import bo.app.i1_2;
import bo.app.l6_2;
import bo.app.o0_2;
import bo.app.s0_2;

import com.appboy.events.IEventSubscriber;
import com.braze.events.ContentCardsUpdatedEvent;
import com.braze.ui.contentcards.ContentCardsFragment;

public final class ContentCardsSubscriber implements IEventSubscriber {
    public final Object mContentCardsFragment;
    public final int mContentCardsEvent;
    
    public ContentCardsSubscriber(final Object contentCardsFragment, final int contentCardsEvent) {
        mContentCardsEvent = contentCardsEvent;
        mContentCardsFragment = contentCardsFragment;
    }

    @Override
    public final void trigger(final Object event) {
        switch (mContentCardsEvent) {
            case 0:
                i1_2.a((i1_2) mContentCardsFragment, (o0_2) event);
                break;
            case 1:
                l6_2.d((l6_2) mContentCardsFragment, (s0_2) event);
                break;
            default:
                ContentCardsFragment.c((ContentCardsFragment) mContentCardsFragment, (ContentCardsUpdatedEvent) event);
                break;
        }
    }
}
