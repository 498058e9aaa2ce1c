/*
 * Fetches the list of screen tags from the server with a signed GET request and passes it to the
 * callback on whatever thread runs this Runnable. run builds the URL from the owner's host and
 * database ids, and uses a branch-scoped path once the owner reports collecting ready. It signs an
 * empty parameter object with an HMAC over timestamp, parameters and timestamp, then parses a JSON
 * array of strings from a 200 response. Any other status or any caught exception leaves the list
 * null, and the finally block still hands that null to the callback, so callers must read null as
 * failure.
 */
package com.sydalio.android;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import app.localization.LanguageManager;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Task for loading a list of screenTags from the cloud. Takes constructor parameters for
 * context and callback.
 */
public class ScreenTagsLoadTask implements Runnable {

    /**
     * Supplies the host, the readiness flag, and the app id, branch id and secret; when it is
     * null, run returns before the try block and the callback is never called.
     */
    public final ALInternal owner;
    /**
     * May be null, in which case the loaded list is dropped.
     */
    public final ScreenshotCallback callback;

    public ScreenTagsLoadTask(ALInternal owner, ScreenshotCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void run() {

        // check we're all good
        if (owner == null) {
            Logger.warn("Loading screen tags aborted.");
            return;
        }

        // Stays null unless a 200 response is read and parsed into a JSON array, so every failure
        // path reports null to the callback.
        List<String> screenTags = null;

        String host = owner.host;
        // Until collecting is ready the app-level endpoint is used; afterwards the path gains
        // /branch/ followed by the branch id.
        String screenshotUrl =
                (owner.isCollectingReady() == false ?
                        host + "/v3/mobile-apps/sdk/" + owner.database.getAppId() + "/screenTag"
                        :
                        host + "/v3/mobile-apps/sdk/" + owner.database.getAppId() + "/branch/" +
                                owner.database.getBranchId() + "/screenTag");

        // Whole seconds since the epoch, sent as a header and placed on both sides of the signed
        // string.
        String timestamp = Long.toString(Calendar.getInstance().getTimeInMillis() / 1000L);
        String hmac = "";
        JSONObject params = new JSONObject();

        // An empty JSONObject serializes as {}, so with timestamp T the signed input is T{}T.
        String paramstring = params.toString();
        Logger.debug("paramstring : %s", paramstring);
        hmac = LanguageManager.hmacSha256Hex(timestamp + paramstring + timestamp,
                owner.database.getSecret());


        HttpURLConnection connection = null;
        try {
            // The exact text that was signed is URL-encoded into the query, so the server can
            // recompute the HMAC from it.
            screenshotUrl += "?params=" + URLEncoder.encode(paramstring, "UTF-8");
            URL url = new URL(screenshotUrl);
            connection = (HttpURLConnection) url.openConnection();
            connection.setRequestMethod("GET");
            connection.setRequestProperty("Content-Type", "application/json");
            connection.setRequestProperty("timestamp", timestamp);
            connection.setRequestProperty("hmac", hmac);

            int serverResponseCode = connection.getResponseCode();

            if (serverResponseCode == 200) {
                Logger.debug("parsing screenTags...");
                BufferedReader in = new BufferedReader(new InputStreamReader(
                        connection.getInputStream()));
                String inputLine;
                StringBuilder response = new StringBuilder();

                while ((inputLine = in.readLine()) != null) {
                    response.append(inputLine).append('\n');
                }

                Logger.debug("response %s", response.toString());

                // A body that is not a JSON array throws here, before screenTags is assigned, and
                // the generic catch below logs it.
                JSONArray jsonArray = new JSONArray(response.toString());

                screenTags = new ArrayList<String>();
                for (int i = 0; i < jsonArray.length(); i++) {
                    Logger.debug("screenTag %s", jsonArray.getString(i));
                    screenTags.add(jsonArray.getString(i));
                }
            } else {

                // Non-200 statuses only produce log lines: the body is parsed as JSON and its
                // message field is logged, or a placeholder when the field is absent, together
                // with the status code.
                String errorMessage = null;
                String responseMessage = "";
                StringBuilder errBuilder = new StringBuilder();
                BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream()));
                String line;

                while ((line = reader.readLine()) != null) {
                    errBuilder.append(line);
                }
                responseMessage = errBuilder.toString();
                connection.disconnect();

                JSONObject errJson = null;
                try {
                    errJson = new JSONObject(responseMessage);
                } catch (Exception e) {
                    Logger.error("Error 166 - Exception while parsing response. (%s)", e.getLocalizedMessage(), e);
                }

                if (errJson == null) {
                    Logger.error("Error 167 - Failed to parse json response. (%s)", responseMessage);
                } else {
                    try {
                        errorMessage = errJson.getString("message");
                    } catch (JSONException e) {
                        Logger.debug("Error doesn't contain a message. (%s)", responseMessage);
                    }
                    Logger.error("Error 168 - Response ErrorMessage: %s - StatusCode: %d", errorMessage == null
                            ? "No message found" : errorMessage, serverResponseCode);
                }
            }
            connection.disconnect();
        } catch (MalformedURLException e) {
            Logger.error("Error 169 - MalformedURLException %s", e, e);
        } catch (IOException e) {
            Logger.error("Error 170 - IOException %s", e, e);
        } catch (Exception e) {
            Logger.error("Error 171d - Exception %s", e, e);
        } finally {
            // Runs after success and after each caught exception, so once the owner check passes
            // the callback is reached on every path.
            if (callback != null) {
                callback.execute(screenTags);
            }
        }
    }
}
