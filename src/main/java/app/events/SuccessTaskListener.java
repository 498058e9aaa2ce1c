/*
 * Relays a successful Play services task to one of two static n4_2 handlers chosen by the method
 * id, passing the stored context and values list along with the result.
 */
package app.events;

import android.content.Context;

import bo.app.n4_2;

import com.google.android.gms.tasks.OnSuccessListener;

import java.util.List;

public final class SuccessTaskListener implements OnSuccessListener {
    public final int method;
    public final Context context;
    public final List values;

    public SuccessTaskListener(final Context context, final int method, final List values) {
        this.method = method;
        this.context = context;
        this.values = values;
    }

    @Override
    public final void onSuccess(final Object result) {
        switch (method) {
            case 0:
                // The result is cast to Void, which has no instances, so any non-null result
                // throws ClassCastException.
                n4_2.a(context, values, (Void) result);
                break;

            default:
                n4_2.b(context, values, (Void) result);
                break;
        }
    }
}
