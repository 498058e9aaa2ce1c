/*
 * Uploads one screenshot together with its tag and text positions as a signed multipart POST, then
 * reports a boolean result to the callback. run first checks its inputs and builds a map of tag,
 * positions, OCR flag, device and platform details, resolved language and image size. It converts
 * that map to JSON, turning StringPosition items into objects, and signs the JSON text with an
 * HMAC over timestamp, JSON and timestamp. The request body has two parts: the PNG bytes and the
 * same JSON text that was signed. Only a 200 status yields true; other statuses and caught
 * exceptions yield false.
 */
package com.sydalio.android;

import app.localization.LanguageManager;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Task for uploading one screenshot to the cloud.
 */
public class ScreenshotUploadTask implements Runnable {

    public final ALInternal owner;
    public final String screenTag;
    /**
     * Raw List whose items may be Strings or ALInternal.StringPosition objects; items of any other
     * type are skipped during JSON conversion.
     */
    public final List stringPositions;
    public final ScreenshotCallback callback;
    /**
     * Requests server-side OCR, but ID mode overrides it to false.
     */
    public final boolean ocrRequested;
    /**
     * Its data bytes become the file part, and its width and height are sent as parameters.
     */
    public final Screenshot screenshot;

    public ScreenshotUploadTask(ALInternal owner,
       String screenTag, List stringPositions,
       ScreenshotCallback callback, boolean ocrRequested, Screenshot screenshot) {

        this.owner = owner;
        this.screenTag = screenTag;
        this.stringPositions = stringPositions;
        this.callback = callback;
        this.ocrRequested = ocrRequested;
        this.screenshot = screenshot;
    }

    @Override
    public void run() {

        // one digit per precondition: owner set, tag set, tag not empty, positions set
        String status = "";
        // Example: a null owner with a non-empty tag and non-null positions gives 0111, which is
        // appended to the abort log so the failed precondition can be identified.
        status += (owner != null) ? "1" : "0";
        status += (screenTag != null) ? "1" : "0";
        status += ((screenTag != null) && !screenTag.isEmpty()) ? "1" : "0";
        status += (stringPositions != null) ? "1" : "0";
        // A failed precondition reports false through the callback and returns before any request
        // is built.
        if ((owner == null) || (screenTag == null) || screenTag.isEmpty()
                || (stringPositions == null)) {
            if (screenTag == null ||  screenTag.isEmpty())
                Logger.error("Error 198 - No screenshot tag was specified.");
            Logger.error("Error 199 - Uploading screen aborted. Additional error code: " + status);
            callback.execute(false);
            return;
        }

        // Marks the part borders in the multipart body; it is built from the current time in
        // milliseconds.
        final String boundary = "***" + System.currentTimeMillis() + "***";
        boolean success = false;

        // Collects plain values that are converted to JSON below; where a key was put twice, only
        // the last value would remain.
        Map<String, Object> params = new HashMap<String, Object>();
        String host = ALInternal.getHost(owner);
        params.put("stringPositions", stringPositions);
        params.put("screenTag", screenTag);
        // ID mode always turns OCR off. Otherwise OCR runs if this call asks for it.
        params.put("useOCR", !ALInternal.isShowIdMode(owner) && ocrRequested);
        params.put("deviceModel", LanguageManager.deviceName);

        params.put("platform", LanguageManager.osName);
        // In ID mode a fixed marker is appended to the OS version string.
        params.put("operatingSystem", LanguageManager.osVersion + (ALInternal.isShowIdMode(owner)
                ? " - [Sydalio ID Mode]" : ""));
        params.put("bundleVersion", LanguageManager.appVersion);

        // Language fallback chain: the long device language, then for zh-Hant-HK the language
        // map's zh-Hant entry or plain zh-Hant, then the short language, and finally the
        // database's base language, which is used without a support check. For example, an
        // unsupported zh-Hant-HK with no map entry tries zh-Hant, then the short language, then
        // the base language.
        String deviceLanguageLong = ALInternal.getSettings(owner).getLongLanguage();
        if(ALInternal.getDatabase(owner).isLanguageSupported(deviceLanguageLong) == false)
        {
            if(ALInternal.getSettings(owner).getLongLanguage().equals("zh-Hant-HK"))
            {
                if(ALInternal.getSettings(owner).getLanguageMap().containsKey("zh-Hant"))
                {
                    // The mapped value replaces the code, so the support check below tests that
                    // value rather than zh-Hant itself.
                    deviceLanguageLong = (String) ALInternal.getSettings(owner).getLanguageMap().get(("zh-Hant"));
                }
                else
                {
                    deviceLanguageLong = "zh-Hant";
                }
            }

            if(ALInternal.getDatabase(owner).isLanguageSupported(deviceLanguageLong) == false)
            {
                deviceLanguageLong = ALInternal.getSettings(owner).getShortLanguage();

                if(ALInternal.getDatabase(owner).isLanguageSupported(deviceLanguageLong) == false)
                {
                    deviceLanguageLong = ALInternal.getDatabase(owner).getBaseLanguage();
                }
            }
        }

        params.put("deviceLanguageLong", deviceLanguageLong);

        params.put("width", screenshot.width);
        params.put("height", screenshot.height);

        // Same endpoint choice as the tag request: app-level until collecting is ready,
        // branch-scoped after that.
        String uploadUrl = (owner.isCollectingReady() == false) ?
                (host+"/v3/mobile-apps/sdk/" + ALInternal.getDatabase(owner).getAppId() + "/uploadScreenshot")
                :
                (host+"/v3/mobile-apps/sdk/" + ALInternal.getDatabase(owner).getAppId() + "/branch/" +
                        ALInternal.getDatabase(owner).getBranchId()+"/uploadScreenshot");


        final JSONObject jsonParams = new JSONObject();
        // convert map to json object. StringPosition must be converted to a specific JSON Object
        for (String key : params.keySet()) {
            try {
                Object value = params.get(key);
                // List values become JSON arrays whose elements are converted one by one; all
                // other values are put into the JSON unchanged.
                if (value instanceof List) {
                    JSONArray jsonArray = new JSONArray();
                    Iterator<?> iterator = ((List) value).iterator();
                    while (iterator.hasNext()) {
                        Object item = iterator.next();
                        if (item instanceof String) {
                            jsonArray.put(item);
                        } else if (item instanceof ALInternal.StringPosition) {
                            JSONObject jsonStringPosition = new JSONObject();
                            ALInternal.StringPosition stringPosition = (ALInternal.StringPosition) item;
                            // key is written only when it is non-empty, and text only when key is
                            // empty and value is non-empty, so an entry carries key or text, never
                            // both.
                            if(stringPosition.key != null && !stringPosition.key.isEmpty()) {
                                jsonStringPosition.put("key", stringPosition.key);
                            }
                            jsonStringPosition.put("x", stringPosition.x);
                            jsonStringPosition.put("y", stringPosition.y);
                            jsonStringPosition.put("width", stringPosition.width);
                            jsonStringPosition.put("height", stringPosition.height);
                            if((stringPosition.key == null || stringPosition.key.isEmpty()) && !stringPosition.value.isEmpty()) {
                                jsonStringPosition.put("text", stringPosition.value);
                            }
                            jsonArray.put(jsonStringPosition);
                        }
                    }
                    jsonParams.put(key, jsonArray);
                } else {
                    jsonParams.put(key, value);
                }
            } catch (final JSONException e) {
                Logger.error("Error 165 - Error creating JSONObject", e.getLocalizedMessage(), e);
            }
        }
        Logger.debug("params as JSON : %s", jsonParams);

        String timestamp = Long.toString(Calendar.getInstance().getTimeInMillis() / 1000L);

        // This single serialization is both signed and written into the body, so the two always
        // match byte for byte as text.
        String paramstring = jsonParams.toString();

        Logger.verbose("params as JSON : %s", paramstring);
        // Uses the same scheme as the tag request, timestamp + JSON + timestamp, keyed with the
        // database secret.
        String stringToMac = timestamp + paramstring + timestamp;
        Logger.debug("stringToMac : %s", stringToMac);
        String encryptedString = LanguageManager.hmacSha256Hex(
                stringToMac, ALInternal.getDatabase(owner).getSecret());
        HttpURLConnection connection = null;
        try {
            URL url = new URL(uploadUrl);
            connection = (HttpURLConnection) url.openConnection();
            connection.setRequestMethod("POST");
            connection.setRequestProperty("timestamp", timestamp);
            connection.setRequestProperty("hmac", encryptedString);
            connection.setDoOutput(true);
            connection.setDoInput(true);
            connection.setUseCaches(false);
            // multipart form
            connection.setRequestProperty("Content-Type", "multipart/form-data; boundary="
                    + boundary);
            OutputStream outputStream = connection.getOutputStream();

            // formdata 1
            outputStream.write(("\r\n").getBytes());

            // formdata 2
            outputStream.write(("--" + boundary + "\r\n").getBytes());
            outputStream.write(("Content-Disposition: form-data; name=\"" + "file" + "\";filename=\"" + "screenshot.png" + "\"" + "\r\n").getBytes());
            outputStream.write(("Content-Type: " + "image/png" + "\r\n").getBytes());
            // The part-level length gives the exact byte count of the PNG data written below.
            outputStream.write(("Content-Length: " + screenshot.data.length + "\r\n").getBytes());

            outputStream.write("\r\n".getBytes());
            outputStream.write(screenshot.data);

            outputStream.write("\r\n".getBytes());

            // formdata 3
            outputStream.write(("--" + boundary + "\r\n").getBytes());
            outputStream.write(("Content-Disposition: form-data; name=\"" + "stringBody" + "\"" + "\r\n").getBytes());
            outputStream.write("\r\n".getBytes());
            outputStream.write(paramstring.getBytes());

            outputStream.write("\r\n".getBytes());
            outputStream.write(("--" + boundary + "--\r\n").getBytes());

            // The body is complete here; getResponseCode then finishes the request and reads the
            // status.
            outputStream.flush();

            // Responses from the server (code and message)
            int serverResponseCode = connection.getResponseCode();
            Logger.debug("response code %s", serverResponseCode);


            // Failure handling matches the tag request: the error body's message field, or a
            // placeholder, is logged with the status, and success stays false.
            if (serverResponseCode != 200) { // failure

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
            } else {
                // Only exactly 200 counts; any other status, including other 2xx codes, is
                // reported as false.
                success = true;
            }
            connection.disconnect();
        } catch (MalformedURLException e) {
            Logger.error("Error 169 - MalformedURLException %s", e, e);
        } catch (IOException e) {
            Logger.error("Error 170 - IOException %s", e, e);
        } catch (Exception e) {
            Logger.error("Error 171c - Exception %s", e, e);
        } finally {
            // Runs on every path after the precondition check, so the callback receives true only
            // when the upload returned 200.
            if (callback != null) {
                callback.execute(success);
            }
        }
    }
}
