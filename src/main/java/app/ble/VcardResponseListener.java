/*
 * Volley success callback for a visitor-card request. It parses the string body with
 * HashUtil.parseResponse, and a non-null result is the value each visitor card is checked against.
 * Passing cards are marked used, and any non-null body ends with resolveVisitorAccess(visitors,
 * requestId, true).
 */
package app.ble;

import com.android.volley.Response;
import com.google.gson.internal.HashUtil;
import com.evrivo.developmentkit.Vcard;

import java.util.List;

public final class VcardResponseListener implements Response.Listener {
    public final com.evrivo.developmentkit.BleCardScanner device;
    public final List visitors;
    public final int requestId;

    public VcardResponseListener(int requestId, com.evrivo.developmentkit.BleCardScanner device, List visitors) {
        this.device = device;
        this.visitors = visitors;
        this.requestId = requestId;
    }

    @Override
    public final void onResponse(Object response) {
        String body = (String) response;
        // A null body returns without calling resolveVisitorAccess, unlike every other path here.
        if (body == null) {
            return;
        }

        String key = HashUtil.parseResponse(body);
        int requestId = this.requestId;
        com.evrivo.developmentkit.BleCardScanner device = this.device;
        List visitors = this.visitors;
        if (key != null) {
            // If getInstance returns null, no card is changed, but access is still resolved below.
            VcardDatabase database = VcardDatabase.getInstance(device.context);

            for (int index = 0; index < visitors.size(); index++) {
                // A visitor card whose start time the server time has reached is marked used in the
                // database and set to state 1.
                if (((Vcard) visitors.get(index)).isVisitor() && !((Vcard) visitors.get(index)).isBeforeVisitorTime(key) && database != null) {
                    database.markCardUsed(((Vcard) visitors.get(index)).getConfName());
                    ((Vcard) visitors.get(index)).setState(1);
                }
            }

            device.resolveVisitorAccess(visitors, requestId, true);
            return;
        }

        // When parsing yields null, no card is changed, yet access is resolved the same way as on
        // success.
        device.resolveVisitorAccess(visitors, requestId, true);
    }
}
