/*
 * Volley error callback for a visitor-card request; it hands the same visitors and request id back
 * to the scanner's resolveVisitorAccess with the flag true.
 */
package app.ble;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.List;

public final class VcardErrorListener implements Response.ErrorListener {
    public final com.evrivo.developmentkit.BleCardScanner device;
    public final int requestId;
    public final List visitors;

    public VcardErrorListener(int requestId, com.evrivo.developmentkit.BleCardScanner device, List visitors) {
        this.device = device;
        this.requestId = requestId;
        this.visitors = visitors;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        // The VolleyError is not inspected, so every failure kind takes this one path.
        this.device.resolveVisitorAccess(this.visitors, this.requestId, true);
    }
}
