package app.ble;

import android.content.Context;

import com.android.volley.RequestQueue;

/** Holds the SDK's one Volley request queue; BleCardScanner creates the queue on first use. */
public final class VolleyHelper {
    public static VolleyHelper instance;
    public final Context context;
    public RequestQueue requestQueue;

    public VolleyHelper(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }
}
