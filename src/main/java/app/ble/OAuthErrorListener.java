/*
 * Reports a failed request to ErrorNotifier with no UUID, no server name and secure set to false.
 * It passes the HTTP status when the failure carried a response and 999 when it did not, as with a
 * timeout or no connection.
 */
package app.ble;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evrivo.developmentkit.OAuthCommunicator;

public final class OAuthErrorListener implements Response.ErrorListener {

    public final OAuthCommunicator communicator;

    public OAuthErrorListener(OAuthCommunicator communicator) {
        this.communicator = communicator;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {

        NetworkResponse networkResponse = error.networkResponse;
        if (networkResponse != null) {
            ErrorNotifier.notifyUuidReceived(communicator.context, null, null, networkResponse.statusCode, false);
        } else {
            ErrorNotifier.notifyUuidReceived(communicator.context, null, null, 999, false);
        }

    }
}
