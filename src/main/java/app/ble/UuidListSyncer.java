/*
 * Sends a device's UUID list to a remote service and applies the reply to the local card store.
 * sendRequest hashes the serialized list and encrypts it under the communication key. It builds a
 * GET URL from baseUrl, the device id, urlSuffix and that payload, then runs UuidListFetchTask. In
 * the background the task downloads the reply, decrypts it, checks its SHA-256 digest, parses UUID
 * and flag pairs and writes the flags to the database. Nearly every outcome ends in retry, which
 * schedules a check on the main thread and reports the update as ended.
 */
package app.ble;

import android.content.ContentValues;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.util.Base64;

import com.google.gson.internal.e_2;
import com.evrivo.developmentkit.ArcBlue;
import com.evrivo.developmentkit.UpdationJobService;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.net.ssl.HttpsURLConnection;

import net.sqlcipher.database.SQLiteDatabase;

import org.json.JSONArray;
import org.json.JSONObject;

import androidx.appcompat.widget.a_2;

public final class UuidListSyncer {
    /**
     * baseUrl comes before the device id in the request URL, and urlSuffix comes after it.
     */
    public static final String baseUrl;
    public static final String urlSuffix;
    /**
     * Holds the UUIDs parsed from the latest reply, or null when parsing yielded none; uuidList is
     * the outgoing list.
     */
    public ArrayList uuids;
    public final ArcBlue arcBlue;
    public final Context context;
    public final String deviceId;
    public final List<String> uuidList;

    static {
        // both strings are assembled from the shared character table
        char[] table = DeviceUtils.charTable();
        int[] indices = {a_2.b(60, 8, 1), a_2.b(24, 11, 1), a_2.b(24, 11, 1), a_2.b(14, 10, 1), DeviceUtils.fixedValue(102) * 11, a_2.b(20, 17, 3), a_2.b(31, 18, 4), a_2.b(31, 18, 4)};
        StringBuilder builder = new StringBuilder(100);
        for (int i = 0; i < indices.length; i++) {
            builder.append(table[indices[i]]);
        }
        baseUrl = builder.toString();
        table = DeviceUtils.charTable();
        indices = new int[]{a_2.b(31, 18, 4), a_2.b(99, 6, 2), a_2.b(14, 10, 1), a_2.b(94, 8, 2), a_2.b(31, 18, 4), a_2.b(42, 4, 2), a_2.b(30, 1, -1), a_2.b(60, 2, 2), a_2.b(26, 4, 3), a_2.b(109, 11, -1), a_2.b(99, 6, 2), a_2.b(72, 10, -1), DeviceUtils.fixedValue(102) * 11, a_2.b(26, 8, -1), a_2.b(140, 7, 2), a_2.b(109, 11, -1), a_2.b(45, 5, 1), a_2.b(36, 1, -2), a_2.b(99, 6, 2), a_2.b(109, 11, -1), a_2.b(100, 7, 1), a_2.b(31, 18, 4), DeviceUtils.fixedValue(52) + 2, a_2.b(140, 7, 2), a_2.b(24, 11, 1), a_2.b(26, 4, 3), a_2.b(109, 11, -1), a_2.b(99, 6, 2), a_2.b(72, 10, -1), DeviceUtils.fixedValue(102) * 11, a_2.b(26, 8, -1), a_2.b(140, 7, 2), a_2.b(109, 11, -1), a_2.b(36, 1, -2), a_2.b(60, 8, 1), a_2.b(99, 6, 2), a_2.b(72, 10, -1), DeviceUtils.fixedValue(56) * 8, a_2.b(140, 7, 2), a_2.b(10, 2, 3), a_2.b(94, 8, 2), DeviceUtils.fixedValue(102) * 11, a_2.b(24, 11, 1), a_2.b(31, 18, 4), a_2.b(30, 14, 1), DeviceUtils.fixedValue(100) * 7, a_2.b(99, 6, 2), androidx.appcompat.widget.b.a(109, 11, 1), a_2.b(100, 7, 1), a_2.b(10, 2, 3), a_2.b(94, 8, 2), DeviceUtils.fixedValue(102) * 11, a_2.b(24, 11, 1), a_2.b(54, 18, 2)};
        StringBuilder builder1 = new StringBuilder(100);
        for (int i = 0; i < indices.length; i++) {
            builder1.append(table[indices[i]]);
        }
        urlSuffix = builder1.toString();
    }

    public UuidListSyncer(ArcBlue arcBlue, UpdationJobService context, String deviceId, ArrayList uuidList) {
        this.arcBlue = arcBlue;
        this.context = context;
        this.deviceId = deviceId;
        this.uuidList = uuidList;
    }

    /**
     * When e_2.b returns null, the payload string stays null and is still passed into the URL
     * concatenation.
     */
    public final void sendRequest() {
        List<String> uuids = this.uuidList;
        String string = null;
        String str = e_2.b(uuids, -99, null, false);
        if (str != null) {
            // The digest covers the plaintext, and the IV is drawn fresh for each request and sent
            // in hex next to the Base64 ciphertext.
            String digestHex = DeviceUtils.toHex(KeyVault.sha256(str.getBytes()));
            String ivHex = DeviceUtils.randomHex(16);
            byte[] ciphers = KeyVault.encryptCbc(UpdationJobService.getCommKey(), "/ISO10126Padding", str.getBytes(), DeviceUtils.hexToBytes(ivHex));
            string = e_2.e(PrefsStore.readSavedName(this.context), Base64.encodeToString(ciphers, 0), digestHex, ivHex);
        }
        new UuidListFetchTask().execute(new String[]{androidx.concurrent.futures.StringConcat.concat(new StringBuilder().append(baseUrl).append(this.deviceId), urlSuffix, string), "1"});
    }

    /**
     * Called on success as well as failure. The runnable is posted to the context's main looper
     * after 1 ms, but the update-ended notice is sent at once from the calling thread, which is
     * the background thread when doInBackground calls it.
     */
    public final void retry() {
        new Handler(this.context.getMainLooper()).postDelayed(new TransferableCheckNotifier(), 1L);
        UpdateCallbackNotifier.notifyUpdateEnded(this.context);
    }

    /**
     * Does the download, verification and database update in doInBackground; the other callbacks
     * do nothing.
     */
    public final class UuidListFetchTask extends AsyncTask {
        @Override
        public final void onPreExecute() {
        }

        @Override
        public final Object doInBackground(Object[] params) {
            // Only urls[0] is read; a URL or download exception leaves the response empty.
            String[] urls = (String[]) params;
            String response = "";
            if (!isCancelled() && urls != null && urls.length > 0) {
                try {
                    response = download(new URL(urls[0]));
                } catch (Exception e) {
                    response = "";
                }
            }
            UuidListSyncer uuidListSyncer = UuidListSyncer.this;
            if (response != null && !response.isEmpty()) {
                ArcBlue arcBlue = uuidListSyncer.arcBlue;
                // The reply is applied only when isActive and isAuthenticated are both false and
                // TransferSession.authenticating is unset. Otherwise the response is returned with
                // no retry and no database change.
                if (arcBlue != null && !arcBlue.isActive() && !arcBlue.isAuthenticated() && !TransferSession.authenticating) {
                    VcardDatabase cardStore = arcBlue.getCardStore();
                    if (cardStore != null) {
                        // The reply yields three parts through e_2.f, e_2.g and e_2.j: Base64
                        // ciphertext, a hex IV, and a hex SHA-256 digest of the plaintext.
                        String cipherText = e_2.f(response);
                        String ivHex = e_2.g(response);
                        byte[] decrypted = Base64.decode(cipherText, 0);
                        byte[] commKey = UpdationJobService.getCommKey();
                        String padding = "/ISO10126Padding";
                        decrypted = KeyVault.decryptCbc(commKey, padding, decrypted, DeviceUtils.hexToBytes(ivHex));
                        byte[] digest = DeviceUtils.hexToBytes(e_2.j(response));
                        // On a digest mismatch nothing is stored and retry runs.
                        if (!Arrays.equals(KeyVault.sha256(decrypted), digest)) {
                            uuidListSyncer.retry();
                            return response;
                        }
                        String json = "";
                        try {
                            // An encoding failure leaves json empty.
                            json = new String(decrypted, "US-ASCII");
                        } catch (UnsupportedEncodingException e) {
                        }
                        // A non-zero e_2.k result counts as failure and triggers retry.
                        if (e_2.k(json) != 0) {
                            uuidListSyncer.retry();
                        } else {
                            ArrayList list = null;
                            try {
                                // Expected shape:
                                // {"UUIDList":[{"0":["uuidA",true]},{"1":["uuidB",false]}]}, where
                                // entry i holds key "i" mapping to [uuid, flag]. This yields the
                                // list [uuidA, uuidB].
                                JSONObject root = new JSONObject(json);
                                JSONArray entries = root.getJSONArray("UUIDList");
                                // An empty array leaves list null; an exception after the list is
                                // created leaves it holding the entries read so far.
                                if (entries.length() != 0) {
                                    list = new ArrayList();
                                    for (int i = 1; i <= entries.length(); i++) {
                                        list.add(entries.getJSONObject(i - 1).getJSONArray("" + (i - 1)).getString(0));
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            uuidListSyncer.uuids = list;
                            if (list == null) {
                                uuidListSyncer.retry();
                            } else {
                                // The JSON is parsed again to read index 1 of each pair as the
                                // transferable flag; flags not reached because of an error stay
                                // false.
                                boolean[] transferable = new boolean[list.size()];
                                try {
                                    JSONObject root = new JSONObject(json);
                                    JSONArray entries = root.getJSONArray("UUIDList");
                                    if (entries.length() == 0) {
                                        transferable = null;
                                    } else {
                                        for (int i = 1; i <= entries.length(); i++) {
                                            transferable[i - 1] = entries.getJSONObject(i - 1).getJSONArray("" + (i - 1)).getBoolean(1);
                                        }
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                List savedUuids = uuidListSyncer.uuids;
                                // Each UUID's transferable column is set to 1 or 0 in the rows
                                // matching that UUID; an update error is swallowed and the
                                // remaining rows are skipped.
                                SQLiteDatabase writeableDatabase = cardStore.openWritableDatabase();
                                if (writeableDatabase != null) {
                                    try {
                                        for (int i = 0; i < savedUuids.size(); i++) {
                                            ContentValues contentValues = new ContentValues();
                                            contentValues.put(VcardDatabase.transferableColumn, Integer.valueOf(transferable[i] ? 1 : 0));
                                            writeableDatabase.update(VcardDatabase.tableName, contentValues, VcardDatabase.uuidColumn + " = ?", new String[]{(String) savedUuids.get(i)});
                                        }
                                    } catch (Exception e) {
                                    } finally {
                                        // Always closes the database, then sets cacheDirty and
                                        // clears the cached cards.
                                        cardStore.closeDatabase(writeableDatabase);
                                        cardStore.cacheDirty = true;
                                        cardStore.cards = null;
                                    }
                                }
                                // The job is reported finished before retry, and both run on the
                                // background thread.
                                UpdateCallbackNotifier.postJobFinish((UpdationJobService) uuidListSyncer.context);
                                uuidListSyncer.retry();
                            }
                        }
                    }
                }
            } else {
                // An empty or null reply goes straight to retry.
                uuidListSyncer.retry();
            }
            return response;
        }

        @Override
        public final void onPostExecute(Object result) {
            String response = (String) result;
        }

        @Override
        public final void onProgressUpdate(Object[] values) {
            Integer[] progress = (Integer[]) values;
        }

        @Override
        public final void onCancelled() {
        }

        /**
         * Uses HttpsURLConnection for https URLs and times out after 15 s connecting or 30 s
         * reading. A non-200 status or any exception yields null, and the finally block always
         * closes the stream and disconnects.
         */
        public static String download(URL url) throws IOException {
            HttpURLConnection connection = url.getProtocol().toLowerCase().equals("https") ? (HttpsURLConnection) url.openConnection() : (HttpURLConnection) url.openConnection();
            InputStream inputStream = null;
            String result = null;
            try {
                connection.setReadTimeout(30000);
                connection.setConnectTimeout(15000);
                connection.setRequestMethod("GET");
                connection.setDoInput(true);
                connection.connect();
                if (connection.getResponseCode() != 200) {
                    return null;
                }
                inputStream = connection.getInputStream();
                if (inputStream != null) {
                    result = readStream(inputStream);
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (inputStream != null) {
                    inputStream.close();
                }
                connection.disconnect();
            }
            return result;
        }

        /**
         * Reads into a fixed 100000-char buffer until end of stream or a full buffer, so longer
         * replies are cut at 100000 characters. The -1 from read ends the loop before it is added,
         * so progress never goes negative.
         */
        public static String readStream(InputStream inputStream) throws IOException {
            InputStreamReader reader = new InputStreamReader(inputStream, StandardCharsets.UTF_8);
            char[] buffer = new char[100000];
            int progress = 0;
            for (int count = 0; progress < buffer.length && count != -1; count = reader.read(buffer, progress, buffer.length - progress)) {
                progress += count;
                int percent = (progress * 100) / buffer.length;
            }
            return progress != -1 ? new String(buffer, 0, Math.min(progress, buffer.length)) : null;
        }
    }
}
