package app.events;

import bo.app.n4_2;

import com.google.android.gms.tasks.OnFailureListener;

/**
 * Handles failures of Play services tasks.
 */
public final class FailureTaskListener implements OnFailureListener {
    /** The method id. */
    public final int method;

    /**
     * Creates the failure task listener.
     *
     * @param method the method.
     */
    public FailureTaskListener(final int method) {
        this.method = method;
    }

    @Override
    public final void onFailure(final Exception exception) {
        // Only 0 selects handler a; every other method value falls through to handler b.
        switch (method) {
            case 0:
                n4_2.a(exception);
                break;
            default:
                n4_2.b(exception);
                break;
        }
    }
}
