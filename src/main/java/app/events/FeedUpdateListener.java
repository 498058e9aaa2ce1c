/*
 * Passes a triggered event to one of two static handlers picked by the feed id, giving the two
 * stored objects a different role in each case.
 */
package app.events;

import android.widget.ListView;

import bo.app.e0_2;
import bo.app.r_2;
import bo.app.y0;

import com.appboy.events.FeedUpdatedEvent;
import com.appboy.events.IEventSubscriber;
import com.appboy.ui.AppboyFeedFragment;

public final class FeedUpdateListener implements IEventSubscriber {
    public final int feed;
    public final Object update;
    public final Object itemToInject;

    /**
     * Creates the FeedBack updater.
     *
     * @param feed the feed.
     * @param update the update.
     * @param itemToInject the item to inject.
     */
    public FeedUpdateListener(final int feed, final Object update, final Object itemToInject) {
        this.feed = feed;
        this.update = update;
        this.itemToInject = itemToInject;
    }

    @Override
    public final void trigger(final Object event) {
        switch (feed) {
            case 0:
                // Case 0 uses update as the r_2 receiver and itemToInject as the e0_2 argument,
                // and expects a y0 event.
                r_2.a((r_2) update, (e0_2) itemToInject, (y0) event);
                break;
            default:
                // Any non-zero id swaps the roles: itemToInject must be a ListView and update the
                // AppboyFeedFragment, which goes last.
                AppboyFeedFragment.f((ListView) itemToInject, (FeedUpdatedEvent) event, (AppboyFeedFragment) update);
                break;
        }
    }
}
