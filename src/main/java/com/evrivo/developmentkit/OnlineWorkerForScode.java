/*
 * Sends a code to a server by HTTP GET in one of two modes, and retries when a request yields no
 * result. The URL is built from three path strings assembled once at class load, the server URL,
 * and the code. The constructor stores the callback, context and server URL in static fields that
 * the static send methods read, so an instance must be created before any send. Each send starts a
 * ServerRequestTask, which fetches in the background and records the mode. Its onPostExecute
 * either hands the text to the callback or schedules RetryRunnable, which re-sends in that mode;
 * all of this state is static and shared across instances and tasks.
 */
package com.evrivo.developmentkit;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;

import androidx.appcompat.widget.a_2;
import androidx.appcompat.widget.b;

import java.net.URL;

import app.ble.DeviceUtils;
import app.ble.ErrorNotifier;

public class OnlineWorkerForScode{
    /**
     * Shared by every task; a later constructor call replaces it for all pending and future
     * requests.
     */
    public static OnlineVerificationForScode callback;
    public static Context context;
    public static String serverUrl;
    public static String scodeValue;
    /**
     * Written by doInBackground from the task's second argument and read by RetryRunnable to
     * choose which send method to repeat.
     */
    public static String requestMode; //1 verify, 2 register
    /**
     * Counts consecutive null results across all tasks, not per request; reset to zero on any
     * non-null result or once the error event is posted.
     */
    public static int retryCount = 0;
    public static final String mode1Path;
    public static final String mode2Path;
    public static final String apiBasePath;
    static {

        // Only the first indicesArrayCounter slots are filled and read; the array length of 100
        // just bounds the sequence.
        int[] indices = new int[100];
        int indicesArrayCounter;
        // Each entry of indices is used as a position in this character table, so every computed
        // value must fall within its length.
        char[] alphabetDB = DeviceUtils.alphabetChars();
        indices[0] = a_2.b(31, 18, 4);
        indices[1] = a_2.b(99, 6, 2);
        indices[2] = a_2.b(14, 10, 1);
        indices[3] = a_2.b(94, 8, 2);
        indices[4] = a_2.b(31, 18, 4);
        indices[5] = a_2.b(42, 4, 2);
        indices[6] = a_2.b(30, 1, -1);
        indices[7] = a_2.b(60, 2, 2);
        indices[8] = a_2.b(45, 5, 1);
        indices[9] = a_2.b(36, 1, -2);
        indices[10] = a_2.b(99, 6, 2);
        indices[11] = a_2.b(109, 11, -1);
        indices[12] = a_2.b(100, 7, 1);
        indices[13] = a_2.b(31, 18, 4);
        indices[14] = 2 + DeviceUtils.fixedValue(52);
        indices[15] = a_2.b(140, 7, 2);
        indices[16] = a_2.b(24, 11, 1);
        indices[17] = a_2.b(42, 4, 2);
        indices[18] = a_2.b(100, 7, 1);
        indices[19] = 9 * DeviceUtils.fixedValue(18);
        indices[20] = a_2.b(42, 4, 2);
        indices[21] = a_2.b(140, 7, 2);
        indices[22] = 7 * DeviceUtils.fixedValue(100);
        indices[23] = a_2.b(48, 12, -2);
        indices[24] = a_2.b(109, 11, -1);
        indices[25] = a_2.b(94, 8, 2);
        indices[26] = a_2.b(24, 11, 1);
        indices[27] = a_2.b(48, 12, 2);
        indices[28] = a_2.b(60, 2, 2);
        indices[29] = a_2.b(140, 7, 2);
        indices[30] = a_2.b(48, 12, 2);
        indices[31] = 11 * DeviceUtils.fixedValue(102);
        indices[32] = a_2.b(31, 18, 4);
        indices[33] = a_2.b(30, 14, 1);
        indices[34] = 9 * DeviceUtils.fixedValue(18);
        indices[35] = a_2.b(140, 7, 2);
        indices[36] = a_2.b(48, 12, 2);
        indices[37] = 11 * DeviceUtils.fixedValue(102);
        indices[38] = a_2.b(54, 18, 2);
        indicesArrayCounter = 39;
        StringBuilder builder = new StringBuilder(100);
        // Appends one table character per index, in order, to form the path string.
        for (int i = 0; i < indicesArrayCounter; i++) {
            builder.append(alphabetDB[indices[i]]);
        }
        mode1Path = builder.toString();

        // The first fourteen entries are computed by the same calls, in the same order, as the
        // first fourteen of mode1Path.
        int[] indices1 = new int[100];
        int indicesArrayCounter1;
        char[] alphabetDB1 = DeviceUtils.alphabetChars();
        indices1[0] = a_2.b(31, 18, 4);
        indices1[1] = a_2.b(99, 6, 2);
        indices1[2] = a_2.b(14, 10, 1);
        indices1[3] = a_2.b(94, 8, 2);
        indices1[4] = a_2.b(31, 18, 4);
        indices1[5] = a_2.b(42, 4, 2);
        indices1[6] = a_2.b(30, 1, -1);
        indices1[7] = a_2.b(60, 2, 2);
        indices1[8] = a_2.b(45, 5, 1);
        indices1[9] = a_2.b(36, 1, -2);
        indices1[10] = a_2.b(99, 6, 2);
        indices1[11] = a_2.b(109, 11, -1);
        indices1[12] = a_2.b(100, 7, 1);
        indices1[13] = a_2.b(31, 18, 4);
        indices1[14] = a_2.b(45, 5, 1);
        indices1[15] = a_2.b(140, 7, 2);
        indices1[16] = a_2.b(109, 11, -1);
        indices1[17] = a_2.b(94, 8, 2);
        indices1[18] = a_2.b(26, 8, -1);
        indices1[19] = a_2.b(48, 12, 2);
        indices1[20] = a_2.b(42, 4, 2);
        indices1[21] = a_2.b(100, 7, 1);
        indices1[22] = 9 * DeviceUtils.fixedValue(18);
        indices1[23] = a_2.b(42, 4, 2);
        indices1[24] = a_2.b(140, 7, 2);
        indices1[25] = 7 * DeviceUtils.fixedValue(100);
        indices1[26] = a_2.b(48, 12, -2);
        indices1[27] = a_2.b(109, 11, -1);
        indices1[28] = a_2.b(94, 8, 2);
        indices1[29] = a_2.b(24, 11, 1);
        indices1[30] = a_2.b(48, 12, 2);
        indices1[31] = a_2.b(36, 1, -2);
        indices1[32] = 10 * DeviceUtils.fixedValue(42);
        indices1[33] = a_2.b(100, 7, 1);
        indices1[34] = a_2.b(140, 7, 2);
        indices1[35] = a_2.b(31, 18, 4);
        indices1[36] = a_2.b(30, 14, 1);
        indices1[37] = b.a(87, 12, 1);
        indices1[38] = a_2.b(140, 7, 2);
        indices1[39] = b.a(109, 11, 1);
        indices1[40] = a_2.b(94, 8, 2);
        indices1[41] = b.a(26, 8, 1);
        indices1[42] = a_2.b(48, 12, 2);
        indices1[43] = a_2.b(54, 18, 2);
        indicesArrayCounter1 = 44;
        StringBuilder builder1 = new StringBuilder(100);
        for (int i = 0; i < indicesArrayCounter1; i++) {
            builder1.append(alphabetDB1[indices1[i]]);
        }
        mode2Path = builder1.toString();

        // Placed at the front of every request URL, ahead of serverUrl.
        int[] indices2 = new int[100];
        int indicesArrayCounter2;
        char[] alphabetDB2 = DeviceUtils.alphabetChars();
        indices2[0] = a_2.b(60, 8, 1);
        indices2[1] = a_2.b(24, 11, 1);
        indices2[2] = a_2.b(24, 11, 1);
        indices2[3] = a_2.b(14, 10, 1);
        indices2[4] = 11 * DeviceUtils.fixedValue(102);
        indices2[5] = a_2.b(20, 17, 3);
        indices2[6] = a_2.b(31, 18, 4);
        indices2[7] = a_2.b(31, 18, 4);
        indicesArrayCounter2 = 8;
        StringBuilder builder2 = new StringBuilder(100);
        for (int i = 0; i < indicesArrayCounter2; i++) {
            builder2.append(alphabetDB2[indices2[i]]);
        }
        apiBasePath = builder2.toString();
    }



    /**
     * Instantiate worker with callback and context
     *
     * @param callback Callback that receives the server response
     * @param context  Context
     * @param serverUrl Server url
     */
    public OnlineWorkerForScode(OnlineVerificationForScode callback, Context context, String serverUrl) {
        // These are static assignments, so each new instance overwrites the values used by every
        // later send and retry.
        OnlineWorkerForScode.callback = callback;
        OnlineWorkerForScode.context = context;
        OnlineWorkerForScode.serverUrl = serverUrl;
    }

    /**
     * Perform http get request to server to verify the SCODE
     *
     * @param scodeValue SCODE value
     */
    public static void sendScodeVerify(String scodeValue) {
        OnlineWorkerForScode.scodeValue = scodeValue;
        // A fresh task is created per call because an AsyncTask instance can be executed only
        // once.
        ServerRequestTask serverRequestTask = new ServerRequestTask(callback);
        // Builds the URL as apiBasePath, serverUrl, mode1Path and the code, in that order; the
        // second element, "1", becomes requestMode in the background thread.
        serverRequestTask.execute(new String[]{apiBasePath + serverUrl + mode1Path + OnlineWorkerForScode.scodeValue, "1"});
    }
    /**
     * Perform http get request to server to register the SCODE
     *
     * @param scodeValue SCODE value
     */
    public static void sendScodeRegister(String scodeValue) {
        OnlineWorkerForScode.scodeValue = scodeValue;
        ServerRequestTask serverRequestTask = new ServerRequestTask(callback);
        // Same layout as the verify request but with mode2Path, and mode "2" is passed so a retry
        // calls this method again.
        serverRequestTask.execute(new String[]{apiBasePath + serverUrl + mode2Path + OnlineWorkerForScode.scodeValue, "2"});
    }
    /**
     * Task for server communication
     */
    public static final class ServerRequestTask extends AsyncTask {

        public final OnlineVerificationForScode listener;
        /**
         * A no-argument Handler binds to the Looper of the thread that creates the task, so the
         * delayed retry runs on that thread.
         */
        public final Handler handler = new Handler();
        public final RetryRunnable retryRunnable = new RetryRunnable();

        /**
         * Repeats the last request according to the stored request mode
         */
        public static final class RetryRunnable implements Runnable {

            @Override
            public final void run() {

                // Uses the value stored by the most recently run task, so with overlapping
                // requests a retry follows whichever mode was written last; any other value sends
                // nothing.
                switch (requestMode) {
                    case "1":
                        // Resends the code in the static scodeValue field, which the latest send
                        // call may have replaced.
                        sendScodeVerify(scodeValue);
                        break;
                    case "2":
                        sendScodeRegister(scodeValue);
                        break;

                }
            }

        }

        public ServerRequestTask(OnlineVerificationForScode listener) {
            this.listener = listener;
        }

        @Override
        public final void onPreExecute() {
        }

        @Override
        public final Object doInBackground(Object... voids) {

            // Starts empty, so a cancelled task or one given no arguments returns an empty string,
            // which onPostExecute treats as a response rather than a failure.
            String result = "";
            String url;

            if (!isCancelled() && voids != null && voids.length > 0) {
                url = (String) voids[0];
                requestMode = (String) voids[1];
                try {
                    URL serverURL = new URL(url);
                    result = DeviceUtils.httpGet(serverURL);
                } catch (Exception ignored) {
                    // Any exception, including a malformed URL, turns into null, the only value
                    // that leads to a retry.
                    result = null;
                }
            }

            return result;
        }

        @Override
        public final void onPostExecute(Object result) {
            String resultString = (String) result;
            super.onPostExecute(null);

            // Only a null result, from httpGet or a failed request, triggers a retry. Any string,
            // including an empty one, counts as a response.
            if (resultString != null) {
                listener.onServerResponseReceived(resultString);
                // A successful response clears the failure count, so the next failure starts a
                // fresh sequence of retries.
                retryCount = 0;
            } else {
                retryCount++;
                // With the counter starting at 0, the first four consecutive nulls raise it to 1
                // through 4 and each schedules a retry 3000 ms later; the fifth raises it to 5 and
                // falls through to the error branch, so five failed attempts are made in all.
                if (retryCount < 5)
                    handler.postDelayed(retryRunnable, 3000);
                else {
                    retryCount = 0;
                    // Clears the counter so a later send gets its full set of retries again, then
                    // posts event 11 using the Context stored by the constructor.
                    ErrorNotifier.postCodeEvent(11, context);
                }
            }
        }

        /**
         * A cancelled task's onPostExecute does not run, so cancellation neither calls the
         * listener, schedules a retry nor changes retryCount.
         */
        @Override
        public final void onCancelled() {
        }

        @Override
        public final void onProgressUpdate(Object... values) {
            super.onProgressUpdate((Integer[]) values);
        }
    }
}
