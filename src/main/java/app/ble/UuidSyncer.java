/*
 * Syncs a list of vcard UUIDs with a server and deletes the UUIDs the server returns from the
 * device's card store. sendRequest(1) hashes and encrypts the pending list and starts a SyncTask
 * that fetches a URL carrying it. The task decrypts the reply, checks its SHA-256, deletes each
 * returned UUID, and then calls sendRequest(2), which reports the resulting list back through
 * reportPayload. The step field tracks progress across the two round trips, and requestType with
 * retryCount drives up to five report attempts. Several outcomes end by posting a
 * RevokeCheckRunnable through scheduleRetry.
 */
package app.ble;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import com.google.gson.internal.e_2;
import com.evrivo.developmentkit.ArcBlue;
import com.evrivo.developmentkit.UpdationJobService;

import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class UuidSyncer {
    /**
     * All three are built once in the static initializer; a request URL is urlPrefix + deviceId +
     * endpointPath (first request) or reportPath (report), with the payload appended last.
     */
    public static final String urlPrefix;
    public static final String endpointPath;
    public static final String reportPath;
    public final ArcBlue device;
    public final Context appContext;
    public final String deviceId;
    /**
     * The constructor stores the caller's list reference, so changes made to that list before
     * sendRequest(1) are included in what gets sent.
     */
    public final List<String> uuidsToSend;
    /**
     * Last report payload passed to reportPayload; retryRunnable resends this exact string.
     */
    public String payload;
    /**
     * Progress marker read by SyncTask: 99 before any request, 1 after the first request is sent,
     * 2 while its reply is applied, 3 once the report is sent, and 4 after the report's reply
     * arrives.
     */
    public int step = 99;
    /**
     * Counts failed report attempts and is reset to 0 after the fifth failure.
     */
    public int retryCount = 0;
    /**
     * Set in doInBackground from the task's second argument ("1" or "2"), and set to 0 once report
     * retries run out.
     */
    public int requestType = 0;
    /**
     * UUIDs from the last server reply that passed the hash and status checks, or null if that
     * reply held none; sendRequest(2) reports them.
     */
    public ArrayList uuidResults;
    /**
     * Retries are posted on the main looper, while the network work itself runs in SyncTask.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Resends the saved payload only while requestType is still 2, so a retry that fires after
     * requestType has changed does nothing.
     */
    public final Runnable retryRunnable = new Runnable() {
        @Override
        public final void run() {
            UuidSyncer syncer = UuidSyncer.this;
            if (syncer.requestType == 2) {
                syncer.reportPayload(syncer.payload);
            }
        }
    };

    /**
     * The UpdationJobService serves as the context, giving the main looper for scheduleRetry and
     * the value PrefsStore reads as the access token.
     */
    public UuidSyncer(ArcBlue device, UpdationJobService appContext, String deviceId, ArrayList uuidsAndDates) {
        this.device = device;
        this.appContext = appContext;
        this.deviceId = deviceId;
        this.uuidsToSend = uuidsAndDates;
    }

    /**
     * Main request builder/dispatcher.
     *
     * requestType 1 -> encrypt the pending UUID list and send it
     * requestType 2 -> encrypt the received UUID list and send it back
     */
    public final void sendRequest(int requestType) {
        // The requestType parameter shadows the field of the same name; this method never sets the
        // field, because SyncTask does that from its "1" or "2" argument.
        String iv;
        String hash;
        String plaintext;
        String resultJson;
        String payload;
        byte[] encryptedResult;
        byte[] encrypted;
        Context context = this.appContext;

        if (requestType == 1) {
            // Matches the check in doInBackground: without a card store there is nowhere to delete
            // from, so no request is sent.
            if (device.getCardStore() == null) return;

            // The result of e_2.b on the pending list serves as the plaintext; a null result
            // leaves payload null, and nothing is sent.
            String jsonList = e_2.b(uuidsToSend, -99, null, false);
            if (jsonList != null) {
                // The SHA-256 is taken over the plaintext, not the ciphertext, matching how
                // doInBackground checks replies; a fresh random IV is made per request and sent
                // along as hex.
                hash = DeviceUtils.toHex(KeyVault.sha256(jsonList.getBytes()));
                iv = DeviceUtils.randomHex(16);
                plaintext = jsonList;
                // Encrypts with the shared comm key; the hex IV is converted to bytes for the
                // cipher, while the hex form goes into the payload.
                encrypted = KeyVault.encryptCbc(
                        UpdationJobService.getCommKey(),
                        "/ISO10126Padding",
                        plaintext.getBytes(),
                        DeviceUtils.hexToBytes(iv)
                );
                String accessToken = PrefsStore.readSavedName(context);
                String eData = Base64.encodeToString(encrypted, 0);
                payload = e_2.e(accessToken, eData, hash, iv);
            } else {
                payload = null;
            }

            if (payload != null) {
                this.step = 1;
                // step is set before the task starts, so doInBackground treats the reply as the
                // answer to the first request; the URL is urlPrefix + deviceId + endpointPath +
                // payload.
                new SyncTask().execute(new String[]{androidx.concurrent.futures.StringConcat.concat(
                        new StringBuilder().append(urlPrefix).append(this.deviceId), endpointPath, payload), "1"});
            }

        } else if (requestType == 2) {
            // Builds {"StatusCode":"0","UUIDList":[...]} from uuidResults with 1-based keys; for
            // ["a","b"] the list is [{"1":"a"},{"2":"b"}], the same keying that the reply parser
            // reads.
            String payload2 = null;

            String uuidListJson;
            if (this.uuidResults == null || this.uuidResults.size() == 0) {
                uuidListJson = null;
            } else {
                JSONObject uuidListWrapper = null;
                try {
                    JSONArray uuidArray = new JSONArray();
                    int index = 1;

                    for (Object uuidObj : this.uuidResults) {
                        String uuid = (String) uuidObj;
                        JSONObject entry = new JSONObject();
                        entry.put("" + index, uuid);
                        index++;
                        uuidArray.put(entry);
                    }

                    uuidListWrapper = new JSONObject();
                    uuidListWrapper.put("StatusCode", String.valueOf(0));
                    uuidListWrapper.put("UUIDList", uuidArray);
                } catch (Exception ignored) {
                }
                uuidListJson = uuidListWrapper.toString();
            }

            // Uses the same hash-then-encrypt steps as request 1, but here the envelope is built
            // directly with AccessToken, Data, DataHash and IV keys.
            byte[] sha256Bytes = KeyVault.sha256(uuidListJson.getBytes());

            hash = DeviceUtils.toHex(sha256Bytes);
            iv = DeviceUtils.randomHex(16);
            resultJson = uuidListJson;
            encryptedResult = KeyVault.encryptCbc(
                    UpdationJobService.getCommKey(),
                    "/ISO10126Padding",
                    resultJson.getBytes(),
                    DeviceUtils.hexToBytes(iv)
            );

            JSONObject root = null;
            String accessToken2 = PrefsStore.readSavedName(context);
            String eData2 = Base64.encodeToString(encryptedResult, 0);

            try {
                root = new JSONObject();
                root.put("AccessToken", accessToken2);
                root.put("Data", eData2);
                root.put("DataHash", hash);
                root.put("IV", iv);
            } catch (JSONException ignored2) {
            }
            payload2 = root.toString();

            // reportPayload keeps this string, so a retry resends it unchanged rather than
            // rebuilding it with a new IV.
            reportPayload(payload2);
        }
    }

    public final void scheduleRetry() {
        // Runs RevokeCheckRunnable on the app's main looper after 1 ms, off the background thread
        // that calls this.
        new Handler(this.appContext.getMainLooper()).postDelayed(new RevokeCheckRunnable(), 1L);
    }

    public final void reportPayload(String encodedPayload) {
        String url;

        this.payload = encodedPayload;
        // The payload is appended directly after reportPath; for deviceId "D1" the URL is
        // urlPrefix + "D1" + reportPath + payload.
        url = urlPrefix + this.deviceId + reportPath + this.payload;
        new SyncTask().execute(new String[]{url, "2"});
    }

    /**
     * Runs one fetch through DeviceUtils.httpGet in the background and applies the reply there, so
     * the UI-thread callbacks do no work.
     */
    public final class SyncTask extends AsyncTask {
        @Override
        public final void onPreExecute() {
        }

        @Override
        public final Object doInBackground(Object[] params) {
            // Starts empty, so a cancelled task goes straight to the empty-reply path below.
            String responseBody = "";
            String urlString;

            if (!isCancelled()) {
                String[] args = (String[]) params;
                if (args != null && args.length > 0) {
                    urlString = args[0];
                    // Copies the request kind into the shared field, which the retry logic below
                    // reads.
                    requestType = Integer.valueOf(args[1]);
                } else {
                    urlString = null;
                }

                try {
                    URL url = new URL(urlString);
                    // Any failure leaves responseBody as the empty string, which is handled like a
                    // null reply.
                    responseBody = DeviceUtils.httpGet(url);
                } catch (Exception ignored) {
                }
            }

            // A non-empty reply is acted on only when the device exists, is neither active nor
            // authenticated, and TransferSession is not authenticating; otherwise the reply is
            // returned unused.
            if (responseBody != null && !responseBody.isEmpty()) {
                ArcBlue device = UuidSyncer.this.device;
                if (device != null && !device.isActive() && !device.isAuthenticated() && !TransferSession.authenticating) {
                    VcardDatabase cardDatabase = device.getCardStore();
                    // Without a card store the reply is dropped and step keeps its value.
                    if (cardDatabase == null) return responseBody;

                    // Only step 1 (the reply to the UUID list) and step 3 (the reply to the
                    // report) are acted on; any other step returns the reply unused.
                    int s = step;
                    if (s != 1) {
                        if (s == 3) {
                            // A reply to the report ends the cycle: step becomes 4,
                            // ErrorNotifier.notifyVcardsRevoked is called, and a
                            // RevokeCheckRunnable is posted.
                            step = 4;
                            ErrorNotifier.notifyVcardsRevoked(UuidSyncer.this.appContext);
                            scheduleRetry();
                        }
                        return responseBody;
                    }

                    // Moves off step 1 before decrypting, so a second reply arriving now is
                    // ignored instead of being applied twice.
                    step = 2;

                    // 1) parse + decode
                    String encryptedB64 = e_2.f(responseBody);
                    // The ciphertext is Base64-decoded from e_2.f's result, and the IV comes from
                    // e_2.g's hex result, both taken from the raw reply.
                    String ivHex = e_2.g(responseBody);
                    byte[] cipherBytes = Base64.decode(encryptedB64, 0);

                    // 2) decrypt
                    byte[] decrypted = KeyVault.decryptCbc(
                            UpdationJobService.getCommKey(),
                            "/ISO10126Padding",
                            cipherBytes,
                            DeviceUtils.hexToBytes(ivHex)
                    );

                    // 3) verify server hash
                    byte[] decryptedHash = KeyVault.sha256(decrypted);
                    // Arrays.equals compares length and every byte of the hash from e_2.j against
                    // the hash of the decrypted bytes.
                    byte[] expectedHash = DeviceUtils.hexToBytes(e_2.j(responseBody));

                    // A hash mismatch means the reply cannot be trusted. The reply is not applied;
                    // the current uuidResults, if any, are reported instead.
                    if (!Arrays.equals(decryptedHash, expectedHash)) {
                        // step becomes 3 only when a report was actually sent; with no earlier
                        // results step stays 2, and later replies are ignored.
                        if (uuidResults != null && uuidResults.size() != 0) {
                            sendRequest(2);
                            step = 3;
                        }

                        scheduleRetry();
                        return responseBody;
                    }

                    // 4) decode the decrypted bytes as US-ASCII text
                    String decryptedText = "";
                    try {
                        decryptedText = new String(decrypted, "US-ASCII");
                    } catch (UnsupportedEncodingException ignored) {
                    }

                    // A status other than 0 from e_2.k stops here, leaving uuidResults untouched.
                    int statusCode = e_2.k(decryptedText);
                    if (statusCode != 0) {
                        scheduleRetry();
                        return responseBody;
                    }

                    ArrayList foundUuids = null;
                    try {
                        JSONObject root = new JSONObject(decryptedText);
                        JSONArray uuidArray = root.getJSONArray("UUIDList");

                        // An empty UUIDList leaves foundUuids null, which is then handled like a
                        // parse failure.
                        if (uuidArray.length() != 0) {
                            foundUuids = new ArrayList();

                            int index = 1;
                            // Entry i is read at array index i-1 under key "i", so index 1 reads
                            // uuidArray[0]["1"]; a missing key throws, and the loop ends with the
                            // entries read so far kept.
                            while (index <= uuidArray.length()) {
                                JSONObject entry = uuidArray.getJSONObject(index - 1);
                                String uuid = entry.getString("" + index);
                                foundUuids.add(uuid);
                                index++;
                            }
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }

                    // Replaces any earlier results, even with null.
                    uuidResults = foundUuids;

                    if (foundUuids == null) {
                        scheduleRetry();
                        return responseBody;
                    }

                    // Each returned UUID is deleted from the card store before the same list is
                    // reported back.
                    Iterator iterator = foundUuids.iterator();
                    while (iterator.hasNext()) {
                        String uuid = (String) iterator.next();
                        cardDatabase.deleteByUuid(uuid);
                    }

                    // The report goes out after the deletions, and step 3 lets its reply close the
                    // cycle.
                    sendRequest(2);
                    step = 3;

                    return responseBody;
                }
                return responseBody;
            }

            // a failed report request is retried up to five times, 3 s apart
            if (requestType == 2) {
                // Failed reports 1 to 4 repost retryRunnable after 3 s; on the fifth failure the
                // count reaches 5, both counters reset, ErrorNotifier is called and scheduleRetry
                // runs.
                retryCount++;

                if (retryCount < 5) {
                    mainHandler.postDelayed(retryRunnable, 3000L);
                    // Returning here skips scheduleRetry while retries remain.
                    return null;
                }

                retryCount = 0;
                requestType = 0;
                ErrorNotifier.notifyVcardsRevoked(UuidSyncer.this.appContext);
                scheduleRetry();
            }

            // Also reached for an empty reply to request 1, which gets no retry of its own.
            scheduleRetry();
            return responseBody;
        }

        @Override
        public final void onPostExecute(Object result) {
            String responseBody = (String) result;
        }

        @Override
        public final void onProgressUpdate(Object[] values) {
            Integer[] intValues = (Integer[]) values;
        }

        @Override
        public final void onCancelled() {
        }
    }
    static {
        // Fills the three path constants from the char array returned by
        // DeviceUtils.alphabetChars: each key entry, computed with a_2.b, b.a or
        // DeviceUtils.fixedValue, is used as an index into that array.
        int[] key = new int[100];
        char[] cs = DeviceUtils.alphabetChars();
        key[0] = androidx.appcompat.widget.a_2.b(60,8,1);
        key[1] = androidx.appcompat.widget.a_2.b(24,11,1);
        key[2] = androidx.appcompat.widget.a_2.b(24,11,1);
        key[3] = androidx.appcompat.widget.a_2.b(14,10,1);
        key[4] = DeviceUtils.fixedValue(102)*11;
        key[5] = androidx.appcompat.widget.a_2.b(20,17,3);
        key[6] = androidx.appcompat.widget.a_2.b(31,18,4);
        key[7] = androidx.appcompat.widget.a_2.b(31,18,4);
        StringBuilder sb21; int i21; StringBuilder sb3; int i3; StringBuilder sb4; int i4;
        // key is reused across the three strings, so each loop reads only its own first 8, 55 or
        // 59 entries, and the array is fetched again before each string.
        sb21 = new StringBuilder(key.length); for(i21=0; i21 < 8; i21++) sb21.append(cs[key[i21]]);
        urlPrefix = sb21.toString();
        cs = DeviceUtils.alphabetChars();
        key[0] = androidx.appcompat.widget.a_2.b(31,18,4);
        key[1] = androidx.appcompat.widget.a_2.b(99,6,2);
        key[2] = androidx.appcompat.widget.a_2.b(14,10,1);
        key[3] = androidx.appcompat.widget.a_2.b(94,8,2);
        key[4] = androidx.appcompat.widget.a_2.b(31,18,4);
        key[5] = androidx.appcompat.widget.a_2.b(16,4,1);
        key[6] = androidx.appcompat.widget.a_2.b(140,7,2);
        key[7] = androidx.appcompat.widget.a_2.b(87,12,-1);
        key[8] = DeviceUtils.fixedValue(42)*10;
        key[9] = DeviceUtils.fixedValue(18)*9;
        key[10] = androidx.appcompat.widget.a_2.b(140,7,2);
        key[11] = androidx.appcompat.widget.a_2.b(36,1,-2);
        key[12] = androidx.appcompat.widget.a_2.b(99,6,2);
        key[13] = androidx.appcompat.widget.a_2.b(109,11,-1);
        key[14] = androidx.appcompat.widget.a_2.b(100,7,1);
        key[15] = DeviceUtils.fixedValue(102)*11;
        key[16] = androidx.appcompat.widget.a_2.b(31,18,4);
        key[17] = DeviceUtils.fixedValue(52) + 2;
        key[18] = androidx.appcompat.widget.a_2.b(140,7,2);
        key[19] = androidx.appcompat.widget.a_2.b(24,11,1);
        key[20] = androidx.appcompat.widget.a_2.b(16,4,1);
        key[21] = androidx.appcompat.widget.a_2.b(140,7,2);
        key[22] = androidx.appcompat.widget.a_2.b(87,12,-1);
        key[23] = DeviceUtils.fixedValue(42)*10;
        key[24] = DeviceUtils.fixedValue(18)*9;
        key[25] = androidx.appcompat.widget.a_2.b(140,7,2);
        key[26] = androidx.appcompat.widget.a_2.b(36,1,-2);
        key[27] = androidx.appcompat.widget.a_2.b(99,6,2);
        key[28] = androidx.appcompat.widget.a_2.b(109,11,-1);
        key[29] = androidx.appcompat.widget.a_2.b(100,7,1);
        key[30] = androidx.appcompat.widget.a_2.b(10,2,3);
        key[31] = androidx.appcompat.widget.a_2.b(94,8,2);
        key[32] = DeviceUtils.fixedValue(102)*11;
        key[33] = androidx.appcompat.widget.a_2.b(24,11,1);
        key[34] = androidx.appcompat.widget.a_2.b(31,18,4);
        key[35] = androidx.appcompat.widget.a_2.b(30,14,1);
        key[36] = androidx.appcompat.widget.a_2.b(42,4,2);
        key[37] = androidx.appcompat.widget.a_2.b(140,7,2);
        key[38] = DeviceUtils.fixedValue(100)*7;
        key[39] = DeviceUtils.fixedValue(42)*10;
        key[40] = androidx.appcompat.widget.b.a(72,10,1);
        key[41] = androidx.appcompat.widget.a_2.b(100,7,1);
        key[42] = androidx.appcompat.widget.b.a(36,1,2);
        key[43] = androidx.appcompat.widget.a_2.b(94,9,1);
        key[44] = androidx.appcompat.widget.a_2.b(94,8,2);
        key[45] = androidx.appcompat.widget.a_2.b(140,7,2);
        key[46] = androidx.appcompat.widget.b.a(72,10,1);
        key[47] = androidx.appcompat.widget.a_2.b(24,11,1);
        key[48] = androidx.appcompat.widget.a_2.b(16,3,3);
        key[49] = androidx.appcompat.widget.a_2.b(99,6,2);
        key[50] = DeviceUtils.fixedValue(100)*7;
        key[51] = DeviceUtils.fixedValue(18)*9;
        key[52] = androidx.appcompat.widget.a_2.b(140,7,2);
        key[53] = androidx.appcompat.widget.a_2.b(24,11,1);
        key[54] = androidx.appcompat.widget.a_2.b(54,18,2);
        sb3 = new StringBuilder(key.length); for(i3=0; i3 < 55; i3++) sb3.append(cs[key[i3]]);
        endpointPath = sb3.toString();
        cs = DeviceUtils.alphabetChars();
        key[0] = androidx.appcompat.widget.a_2.b(31,18,4);
        key[1] = androidx.appcompat.widget.a_2.b(99,6,2);
        key[2] = androidx.appcompat.widget.a_2.b(14,10,1);
        key[3] = androidx.appcompat.widget.a_2.b(94,8,2);
        key[4] = androidx.appcompat.widget.a_2.b(31,18,4);
        key[5] = androidx.appcompat.widget.a_2.b(16,4,1);
        key[6] = androidx.appcompat.widget.a_2.b(140,7,2);
        key[7] = androidx.appcompat.widget.a_2.b(87,12,-1);
        key[8] = DeviceUtils.fixedValue(42)*10;
        key[9] = DeviceUtils.fixedValue(18)*9;
        key[10] = androidx.appcompat.widget.a_2.b(140,7,2);
        key[11] = androidx.appcompat.widget.a_2.b(36,1,-2);
        key[12] = androidx.appcompat.widget.a_2.b(99,6,2);
        key[13] = androidx.appcompat.widget.a_2.b(109,11,-1);
        key[14] = androidx.appcompat.widget.a_2.b(100,7,1);
        key[15] = DeviceUtils.fixedValue(102)*11;
        key[16] = androidx.appcompat.widget.a_2.b(31,18,4);
        key[17] = androidx.appcompat.widget.a_2.b(16,4,1);
        key[18] = androidx.appcompat.widget.a_2.b(140,7,2);
        key[19] = androidx.appcompat.widget.a_2.b(87,12,-1);
        key[20] = DeviceUtils.fixedValue(42)*10;
        key[21] = DeviceUtils.fixedValue(18)*9;
        key[22] = androidx.appcompat.widget.a_2.b(140,7,2);
        key[23] = androidx.appcompat.widget.a_2.b(36,1,-2);
        key[24] = androidx.appcompat.widget.a_2.b(99,6,2);
        key[25] = androidx.appcompat.widget.a_2.b(109,11,-1);
        key[26] = androidx.appcompat.widget.a_2.b(100,7,1);
        key[27] = androidx.appcompat.widget.a_2.b(36,1,-2);
        key[28] = DeviceUtils.fixedValue(42)*10;
        key[29] = androidx.appcompat.widget.a_2.b(72,10,-1);
        key[30] = androidx.appcompat.widget.a_2.b(26,8,-1);
        key[31] = androidx.appcompat.widget.a_2.b(94,8,2);
        key[32] = androidx.appcompat.widget.a_2.b(109,11,-1);
        key[33] = androidx.appcompat.widget.a_2.b(24,10,-2);
        key[34] = androidx.appcompat.widget.a_2.b(99,6,2);
        key[35] = androidx.appcompat.widget.a_2.b(24,11,1);
        key[36] = androidx.appcompat.widget.a_2.b(94,8,2);
        key[37] = DeviceUtils.fixedValue(42)*10;
        key[38] = androidx.appcompat.widget.a_2.b(72,10,-1);
        key[39] = androidx.appcompat.widget.a_2.b(31,18,4);
        key[40] = androidx.appcompat.widget.a_2.b(30,14,1);
        key[41] = androidx.appcompat.widget.a_2.b(26,4,3);
        key[42] = androidx.appcompat.widget.a_2.b(60,8,1);
        key[43] = androidx.appcompat.widget.a_2.b(94,8,2);
        key[44] = androidx.appcompat.widget.b.a(109,11,1);
        key[45] = androidx.appcompat.widget.a_2.b(100,7,1);
        key[46] = androidx.appcompat.widget.b.a(36,1,2);
        key[47] = androidx.appcompat.widget.a_2.b(94,9,1);
        key[48] = androidx.appcompat.widget.a_2.b(94,8,2);
        key[49] = androidx.appcompat.widget.a_2.b(140,7,2);
        key[50] = androidx.appcompat.widget.b.a(72,10,1);
        key[51] = androidx.appcompat.widget.a_2.b(24,11,1);
        key[52] = androidx.appcompat.widget.a_2.b(16,3,3);
        key[53] = androidx.appcompat.widget.a_2.b(99,6,2);
        key[54] = DeviceUtils.fixedValue(100)*7;
        key[55] = DeviceUtils.fixedValue(18)*9;
        key[56] = androidx.appcompat.widget.a_2.b(140,7,2);
        key[57] = androidx.appcompat.widget.a_2.b(24,11,1);
        key[58] = androidx.appcompat.widget.a_2.b(54,18,2);
        sb4 = new StringBuilder(key.length); for(i4=0; i4 < 59; i4++) sb4.append(cs[key[i4]]);
        reportPath = sb4.toString();
    }
}
