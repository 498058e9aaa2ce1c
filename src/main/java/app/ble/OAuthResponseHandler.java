/*
 * Handles the string replies of a two-step exchange. In MODE_AUTH the reply is parsed for an
 * access token, which is then sent as a bearer header on a GET to the UUID endpoint, with
 * MODE_CONFIG passed along. In MODE_CONFIG the reply's UUID, ServerName and optional IsSecureCard
 * are read and passed to ErrorNotifier.notifyUuidReceived. Any other mode value does nothing.
 */
package app.ble;

import android.net.Uri;

import com.android.volley.Request;
import com.android.volley.Response;
import com.evrivo.developmentkit.ArcBlue;
import com.evrivo.developmentkit.OAuthCommunicator;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public final class OAuthResponseHandler implements Response.Listener<String> {

    public final OAuthCommunicator communicator;
    public final int mode;

    static final int MODE_AUTH = 0;
    static final int MODE_CONFIG = 1;

    public OAuthResponseHandler(OAuthCommunicator communicator, int mode) {
        this.communicator = communicator;
        this.mode = mode;
    }

    @Override
    public final void onResponse(String response) {

        switch (mode) {

            case MODE_AUTH:

                // If parsing fails, the token stays empty and the follow-up request still goes out
                // with a header of just "Bearer ".
                String finalAccessToken = "";

                try {
                    JSONObject oauthJSON = new JSONObject(response);
                    finalAccessToken = oauthJSON.getString("access_token");
                } catch (Exception ignore) {
                    ignore.printStackTrace();
                }

                // The query values are URL encoded and appended in this order: baseUrl, clientId,
                // clientSecret, redirectUrl.
                String url = "https://" + communicator.baseUrl +
                        "/api/GetUUIDV3/?confName=" + Uri.encode(communicator.clientId) +
                        "&siteName=" + Uri.encode(communicator.clientSecret) +
                        "&email=" + Uri.encode(communicator.redirectUrl);

                HashMap<String, String> headers = new HashMap<>();
                String bearer = "Bearer " + finalAccessToken;
                headers.put("Authorization", bearer);

                communicator.sendRequest(url,
                        Request.Method.GET,
                        null,
                        headers,
                        MODE_CONFIG);

                break;

            case MODE_CONFIG:

                if (response != null) {

                    String jsonName = "";
                    String jsonSite = "";
                    boolean isSecure = false;

                    try {

                        // A body that is not JSON or lacks a key throws JSONException, which is
                        // reported as a failure, as the error listener reports one with no status.
                        JSONObject config = new JSONObject(response);
                        // String.valueOf lets non-string JSON values through, so a numeric UUID
                        // becomes its decimal text.
                        jsonName = String.valueOf(config.get("UUID"));
                        jsonSite = String.valueOf(config.get("ServerName"));

                        if (config.has("IsSecureCard")) {
                            // Only a value whose text is "1", whether the string or the number,
                            // marks the card secure; true or "true" does not.
                            isSecure = String.valueOf(config.get("IsSecureCard")).equals("1");
                        }


                    } catch (JSONException e) {
                        ErrorNotifier.notifyUuidReceived(communicator.context, null, null, 999, false);
                        break;
                    }

                    // Fills in the shared static instance when the communicator has none yet.
                    if (communicator.arcBlue == null) {
                        communicator.arcBlue = ArcBlue.instance;
                    }

                    ErrorNotifier.notifyUuidReceived(communicator.context, jsonName, jsonSite, 200, isSecure);

                } else {

                    // A null body still reports status 200, with no UUID, no server name and
                    // secure set to false.
                    ErrorNotifier.notifyUuidReceived(communicator.context, null, null, 200, false);
                }
                break;
        }

    }
}
