/*
 * Relays a triggered event to one of two static handlers chosen by mFeedbackId, using the two
 * stored objects in a different role in each case.
 */
package app.events;

import android.widget.ListView;

import bo.app.c0_2;

import com.appboy.events.FeedUpdatedEvent;
import com.appboy.events.IEventSubscriber;
import com.appboy.ui.AppboyXamarinFormsFeedFragment;

import java.util.concurrent.Semaphore;

public final class FeedUpdateSubscriber implements IEventSubscriber {
    public final int mFeedbackId;
    public final Object mFlashMessage;
    public final Object mFeedbackClosure;

    public FeedUpdateSubscriber(final int feedbackId, final Object flashMessage, final Object feedbackClosure) {
        mFeedbackId = feedbackId;
        mFlashMessage = flashMessage;
        mFeedbackClosure = feedbackClosure;
    }

    /**
     * Triggers the feed update subscriber.
     *
     * @param event the event.
     */
    @Override
    public final void trigger(final Object event) {
        switch (mFeedbackId) {
            case 0:
                // Case 0 expects the event to be a Throwable and passes it to the c0_2 handler
                // together with the Semaphore held in mFeedbackClosure.
                c0_2.n((c0_2) mFlashMessage, (Semaphore) mFeedbackClosure, (Throwable) event);
                break;
            default:
                // Any other id reads mFeedbackClosure as a ListView and mFlashMessage as the
                // fragment.
                AppboyXamarinFormsFeedFragment.e((ListView) mFeedbackClosure, (FeedUpdatedEvent) event, (AppboyXamarinFormsFeedFragment) mFlashMessage);
                break;
        }
    }
}
