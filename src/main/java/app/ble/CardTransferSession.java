/*
 * Runs an encrypted credential transfer to a backend service, one account at a time. For each
 * account, sendCredentialToExternalId gathers that account's credential ids, makes a new key pair
 * and sends an init request. ServerRequestTask fetches each reply with an HTTP GET in the
 * background and uses subCommand as the step marker: the first reply yields the session key and
 * triggers the encrypted credential request, and the second reply leads to the sent cards being
 * deleted locally. nextPair lowers accountIndex after every success or failure until the account
 * lists are cleared. These fields are shared by the caller's thread, the background task and the
 * handler that resends failed send requests.
 */
package app.ble;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.util.Base64;
import android.util.Log;

import com.google.gson.internal.e_2;
import com.google.gson.internal.TransferListeners;
import com.evrivo.developmentkit.ArcBlue;
import com.evrivo.developmentkit.Vcard;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONException;
import org.json.JSONObject;

import androidx.appcompat.widget.a_2;
import androidx.appcompat.widget.b;

public final class CardTransferSession {
    /**
     * These three parts are put together from a character table at class load; each request URL is
     * built from baseUrl, the account, then actionInit or actionSend, then the message, in that
     * order.
     */
    public static final String baseUrl;
    public static final String actionInit;
    public static final String actionSend;

    static {
        {
            // Each character is picked by an index from helper calls; an index outside the table
            // would throw during class initialisation and leave the class unusable.
            final StringBuilder baseUrlBuilder = new StringBuilder(100);
            final char[] baseUrlChars = DeviceUtils.alphabetChars();
            baseUrlBuilder.append(baseUrlChars[a_2.b(60, 8, 1)]);
            baseUrlBuilder.append(baseUrlChars[a_2.b(24, 11, 1)]);
            baseUrlBuilder.append(baseUrlChars[a_2.b(24, 11, 1)]);
            baseUrlBuilder.append(baseUrlChars[a_2.b(14, 10, 1)]);
            baseUrlBuilder.append(baseUrlChars[(DeviceUtils.fixedValue(102) * 11)]);
            baseUrlBuilder.append(baseUrlChars[a_2.b(20, 17, 3)]);
            baseUrlBuilder.append(baseUrlChars[a_2.b(31, 18, 4)]);
            baseUrlBuilder.append(baseUrlChars[a_2.b(31, 18, 4)]);
            // Taking the substring over the full length copies the whole builder content into an
            // immutable String.
            baseUrl = baseUrlBuilder
                    .substring(0, baseUrlBuilder.length() - 0);
        }
        {
            // Built the same way as baseUrl; used as the action part of init requests.
            final StringBuilder actionInitBuilder = new StringBuilder(100);
            final char[] initChars = DeviceUtils.alphabetChars();
            actionInitBuilder.append(initChars[a_2.b(31, 18, 4)]);
            actionInitBuilder.append(initChars[a_2.b(99, 6, 2)]);
            actionInitBuilder.append(initChars[a_2.b(14, 10, 1)]);
            actionInitBuilder.append(initChars[a_2.b(94, 8, 2)]);
            actionInitBuilder.append(initChars[a_2.b(31, 18, 4)]);
            actionInitBuilder.append(initChars[a_2.b(42, 4, 2)]);
            actionInitBuilder.append(initChars[a_2.b(30, 1, -1)]);
            actionInitBuilder.append(initChars[a_2.b(60, 2, 2)]);
            actionInitBuilder.append(initChars[a_2.b(26, 4, 3)]);
            actionInitBuilder.append(initChars[a_2.b(109, 11, -1)]);
            actionInitBuilder.append(initChars[a_2.b(99, 6, 2)]);
            actionInitBuilder.append(initChars[a_2.b(72, 10, -1)]);
            actionInitBuilder.append(initChars[(DeviceUtils.fixedValue(102) * 11)]);
            actionInitBuilder.append(initChars[a_2.b(26, 8, -1)]);
            actionInitBuilder.append(initChars[a_2.b(140, 7, 2)]);
            actionInitBuilder.append(initChars[a_2.b(109, 11, -1)]);
            actionInitBuilder.append(initChars[a_2.b(45, 5, 1)]);
            actionInitBuilder.append(initChars[a_2.b(36, 1, -2)]);
            actionInitBuilder.append(initChars[a_2.b(99, 6, 2)]);
            actionInitBuilder.append(initChars[a_2.b(109, 11, -1)]);
            actionInitBuilder.append(initChars[a_2.b(100, 7, 1)]);
            actionInitBuilder.append(initChars[a_2.b(31, 18, 4)]);
            actionInitBuilder.append(initChars[a_2.b(26, 4, 3)]);
            actionInitBuilder.append(initChars[a_2.b(109, 11, -1)]);
            actionInitBuilder.append(initChars[a_2.b(99, 6, 2)]);
            actionInitBuilder.append(initChars[a_2.b(72, 10, -1)]);
            actionInitBuilder.append(initChars[(DeviceUtils.fixedValue(102) * 11)]);
            actionInitBuilder.append(initChars[a_2.b(26, 8, -1)]);
            actionInitBuilder.append(initChars[a_2.b(140, 7, 2)]);
            actionInitBuilder.append(initChars[a_2.b(109, 11, -1)]);
            actionInitBuilder.append(initChars[a_2.b(45, 5, 1)]);
            actionInitBuilder.append(initChars[a_2.b(140, 7, 2)]);
            actionInitBuilder.append(initChars[a_2.b(109, 11, -1)]);
            actionInitBuilder.append(initChars[a_2.b(94, 8, 2)]);
            actionInitBuilder.append(initChars[a_2.b(26, 8, -1)]);
            actionInitBuilder.append(initChars[a_2.b(94, 8, 2)]);
            actionInitBuilder.append(initChars[(DeviceUtils.fixedValue(100) * 7)]);
            actionInitBuilder.append(initChars[a_2.b(99, 6, 2)]);
            actionInitBuilder.append(initChars[a_2.b(24, 11, 1)]);
            actionInitBuilder.append(initChars[a_2.b(94, 8, 2)]);
            actionInitBuilder.append(initChars[(DeviceUtils.fixedValue(42) * 10)]);
            actionInitBuilder.append(initChars[a_2.b(72, 10, -1)]);
            actionInitBuilder.append(initChars[a_2.b(31, 18, 4)]);
            actionInitBuilder.append(initChars[a_2.b(30, 14, 1)]);
            actionInitBuilder.append(initChars[a_2.b(87, 12, -1)]);
            actionInitBuilder.append(initChars[a_2.b(140, 7, 2)]);
            actionInitBuilder.append(initChars[a_2.b(109, 11, -1)]);
            actionInitBuilder.append(initChars[a_2.b(94, 8, 2)]);
            actionInitBuilder.append(initChars[a_2.b(26, 8, -1)]);
            actionInitBuilder.append(initChars[a_2.b(94, 8, 2)]);
            actionInitBuilder.append(initChars[(DeviceUtils.fixedValue(100) * 7)]);
            actionInitBuilder.append(initChars[a_2.b(99, 6, 2)]);
            actionInitBuilder.append(initChars[a_2.b(24, 11, 1)]);
            actionInitBuilder.append(initChars[a_2.b(94, 8, 2)]);
            actionInitBuilder.append(initChars[(DeviceUtils.fixedValue(42) * 10)]);
            actionInitBuilder.append(initChars[b.a(72, 10, 1)]);
            actionInitBuilder.append(initChars[a_2.b(54, 18, 2)]);
            actionInit = actionInitBuilder
                    .substring(0, actionInitBuilder.length() - 0);
        }
        {
            // Built the same way as baseUrl; used as the action part of send requests.
            final StringBuilder actionSendBuilder = new StringBuilder(100);
            final char[] sendChars = DeviceUtils.alphabetChars();
            actionSendBuilder.append(sendChars[a_2.b(31, 18, 4)]);
            actionSendBuilder.append(sendChars[a_2.b(99, 6, 2)]);
            actionSendBuilder.append(sendChars[a_2.b(14, 10, 1)]);
            actionSendBuilder.append(sendChars[a_2.b(94, 8, 2)]);
            actionSendBuilder.append(sendChars[a_2.b(31, 18, 4)]);
            actionSendBuilder.append(sendChars[a_2.b(42, 4, 2)]);
            actionSendBuilder.append(sendChars[a_2.b(30, 1, -1)]);
            actionSendBuilder.append(sendChars[a_2.b(60, 2, 2)]);
            actionSendBuilder.append(sendChars[a_2.b(26, 4, 3)]);
            actionSendBuilder.append(sendChars[a_2.b(109, 11, -1)]);
            actionSendBuilder.append(sendChars[a_2.b(99, 6, 2)]);
            actionSendBuilder.append(sendChars[a_2.b(72, 10, -1)]);
            actionSendBuilder.append(sendChars[(DeviceUtils.fixedValue(102) * 11)]);
            actionSendBuilder.append(sendChars[a_2.b(26, 8, -1)]);
            actionSendBuilder.append(sendChars[a_2.b(140, 7, 2)]);
            actionSendBuilder.append(sendChars[a_2.b(109, 11, -1)]);
            actionSendBuilder.append(sendChars[a_2.b(45, 5, 1)]);
            actionSendBuilder.append(sendChars[a_2.b(36, 1, -2)]);
            actionSendBuilder.append(sendChars[a_2.b(99, 6, 2)]);
            actionSendBuilder.append(sendChars[a_2.b(109, 11, -1)]);
            actionSendBuilder.append(sendChars[a_2.b(100, 7, 1)]);
            actionSendBuilder.append(sendChars[a_2.b(31, 18, 4)]);
            actionSendBuilder.append(sendChars[a_2.b(26, 4, 3)]);
            actionSendBuilder.append(sendChars[b.a(109, 11, 1)]);
            actionSendBuilder.append(sendChars[a_2.b(99, 6, 2)]);
            actionSendBuilder.append(sendChars[b.a(72, 10, 1)]);
            actionSendBuilder.append(sendChars[(DeviceUtils.fixedValue(102) * 11)]);
            actionSendBuilder.append(sendChars[b.a(26, 8, 1)]);
            actionSendBuilder.append(sendChars[a_2.b(140, 7, 2)]);
            actionSendBuilder.append(sendChars[b.a(109, 11, 1)]);
            actionSendBuilder.append(sendChars[b.a(36, 1, 2)]);
            actionSendBuilder.append(sendChars[a_2.b(99, 6, 2)]);
            actionSendBuilder.append(sendChars[b.a(109, 11, 1)]);
            actionSendBuilder.append(sendChars[a_2.b(100, 7, 1)]);
            actionSendBuilder.append(sendChars[(DeviceUtils.fixedValue(102) * 11)]);
            actionSendBuilder.append(sendChars[a_2.b(31, 18, 4)]);
            actionSendBuilder.append(sendChars[a_2.b(30, 14, 1)]);
            actionSendBuilder.append(sendChars[a_2.b(24, 11, 1)]);
            actionSendBuilder.append(sendChars[b.a(109, 11, 1)]);
            actionSendBuilder.append(sendChars[a_2.b(99, 6, 2)]);
            actionSendBuilder.append(sendChars[b.a(72, 10, 1)]);
            actionSendBuilder.append(sendChars[(DeviceUtils.fixedValue(102) * 11)]);
            actionSendBuilder.append(sendChars[b.a(26, 8, 1)]);
            actionSendBuilder.append(sendChars[a_2.b(140, 7, 2)]);
            actionSendBuilder.append(sendChars[b.a(109, 11, 1)]);
            actionSendBuilder.append(sendChars[a_2.b(54, 18, 2)]);
            actionSend = actionSendBuilder
                    .substring(0, actionSendBuilder.length() - 0);
        }
    }

    /**
     * Created anew for each account in sendCredentialToExternalId; its public value goes out in
     * the init request, and it computes the shared secret from the server's reply.
     */
    public DiffieHellmanExchange keyPair;
    /**
     * Last send-request message, kept so resendRequestRunnable can repeat it unchanged, with the
     * same IV and ciphertext.
     */
    public String sendResponseCommand;
    /**
     * Account strings indexed by accountIndex; set to null once every account is done, so it must
     * be filled again before another run.
     */
    public ArrayList accounts;
    /**
     * Each entry is a list whose element 0 is a credential id and element 1 is the owning account,
     * or null for a credential sent with every account.
     */
    public ArrayList allDevices;
    /**
     * Account of the exchange in progress; it is placed in every request URL right after baseUrl.
     */
    public String sessionKeyAccount;
    /**
     * Credential ids chosen for the current account; they go into the send request and are deleted
     * from the store after a successful reply.
     */
    public ArrayList currentPairList;
    /**
     * First 16 bytes of the SHA-256 of the shared secret, filled when the init reply arrives and
     * used to encrypt the send request and to decrypt both replies.
     */
    public final byte[] sessionKey = new byte[16];
    /**
     * Counts failed send requests; it is reset only when it reaches 5, so a successful send does
     * not clear it.
     */
    public int retryCount = 0;
    /**
     * Set in doInBackground from the task's second parameter: 1 for an init request, 2 for a send
     * request.
     */
    public int requestType = 0;
    /**
     * Index into accounts of the account in progress; nextPair lowers it, so accounts are handled
     * from the starting index down to 0.
     */
    public int accountIndex = 0;
    // Step of the transfer exchange handled when the next response arrives.
    public int subCommand = 99;
    /**
     * When true, the send request also carries a CSN card's data and the mode from resolveMode,
     * and the configuration card is removed after success.
     */
    public boolean useCsn = true;
    /**
     * Created without a Looper argument, so it binds to the constructing thread's Looper; that
     * thread must have one, and resends run on it.
     */
    public final Handler handler = new Handler();
    // Resends the last credential message if it was a send request.
    public final Runnable resendRequestRunnable = new Runnable() {
        @Override
        public final void run() {
            // Checked again at run time because another request may have changed requestType
            // during the 3-second delay.
            if (requestType == 2)
                sendRequest(sendResponseCommand);
        }
    };
    public final Context context;
    public final ArcBlue arcBlue;
    public VcardDatabase cardReader;

    public CardTransferSession(Context context, ArcBlue arcBlue) {
        this.context = context;
        this.arcBlue = arcBlue;
        // The card store is read once here and again in doInBackground if it is still null.
        cardReader = arcBlue.getCardStore();
    }

    /**
     * Builds and sends a request to the backend service.
     *
     * @param type 1 starts the key exchange, 2 sends the encrypted credential list.
     */
    public final void applySubCommand(int type) {
        String response = null;
        // Type 1 takes the else branch; any value other than 1 or 2 does nothing.
        if (type != 1) {
            if (type == 2) {
                // Without a card store nothing is sent, and the exchange then waits at step 3 with
                // no reply to handle.
                if (arcBlue.getCardStore() == null) return;
                boolean csn = this.useCsn;
                String csnData = "";
                String credentialsArrayJson;
                if (csn) {
                    ArrayList accountsArray = this.currentPairList;
                    // Gives -1 when there is no transferable CSN card, so the mode passed on
                    // reflects that.
                    int mode = resolveMode();
                    // Only the first CSN or CSN-plus card supplies csnData; with no such card,
                    // csnData stays empty.
                    ArrayList cards = cardReader.copyCards(false);
                    if (cards != null && cards.size() > 0) {
                        for (Vcard card : (ArrayList<Vcard>) cards) {
                            if (!card.isCSN() && !card.isCSNplus()) {
                                continue;
                            }
                            csnData = card.getDataBytesOnly();
                            break;
                        }
                    }
                    credentialsArrayJson = e_2.b(accountsArray, mode, csnData, true);
                } else {
                    // Without CSN, the mode is -1 and no card data is sent.
                    credentialsArrayJson = e_2.b(this.currentPairList, -1, "", true);
                }
                // A null JSON result sends nothing.
                if (credentialsArrayJson != null) {
                    // The hash covers the same plaintext bytes that are encrypted, so the receiver
                    // can check the decrypted content against it.
                    String messageHashHex = DeviceUtils.toHex(KeyVault.sha256(credentialsArrayJson.getBytes()));
                    // A fresh random IV is made for each message and sent as hex next to the
                    // ciphertext.
                    String hexIv = DeviceUtils.randomHex(16);
                    byte[] payload = credentialsArrayJson.getBytes();
                    byte[] initVector = DeviceUtils.hexToBytes(hexIv);
                    /* Encrypting credential data with the session key. */
                    byte[] encryptedPayload = KeyVault.encryptCbc(
                            sessionKey,
                            "/ISO10126Padding",
                            payload,
                            initVector);
                    // The message carries the saved name, the Base64 ciphertext, the plaintext
                    // hash and the IV hex; sendRequest then stores it for retries.
                    response = e_2.e(
                            PrefsStore.readSavedName(context),
                            Base64.encodeToString(encryptedPayload, Base64.DEFAULT),
                            messageHashHex,
                            hexIv);
                }
                if (response != null) {
                    sendRequest(response);
                }
            }
        } else {
            /* Initialization message */
            String accessToken = PrefsStore.readSavedName(context);
            String keyAsHex = DeviceUtils.toHex(
                    keyPair.generatePublicValue());
            JSONObject jsonObject = new JSONObject();
            // If a put fails, the exception is ignored and the message goes out with whichever
            // fields were added.
            try {
                jsonObject.put("PublicKey", keyAsHex);
                jsonObject.put("AccessToken", accessToken);
            } catch (JSONException e) {
            }
            String message = jsonObject.toString();
            // The second parameter "1" marks an init request, so doInBackground does not retry it
            // on failure.
            ServerRequestTask request = new ServerRequestTask();
            request.execute(new String[]{androidx.concurrent.futures.StringConcat.concat(
                    new StringBuilder().append(baseUrl).append(sessionKeyAccount), actionInit, message), "1"});
        }
    }

    /**
     * Moves on to the previous account, or clears the account lists when none is left.
     */
    public final void nextPair() {
        // Example: with accountIndex 1, this call lowers it to 0 and sends account 0; the next
        // call lowers it to -1 and clears both lists.
        if (--accountIndex >= 0) {
            sendCredentialToExternalId();
        } else {
            // After this, a new run needs accounts and allDevices assigned again, since
            // sendCredentialToExternalId reads both.
            accounts = null;
            allDevices = null;
        }
    }

    /**
     * @return -1 if the CSN card is not transferable, 1 if the first card is CSN plus, else 0.
     */
    public final int resolveMode() {
        // Finds the first CSN or CSN-plus card only to check whether it is transferable; the
        // choice of 1 or 0 comes from the store's first card, not from this card.
        ArrayList cards = cardReader.copyCards(false);
        Vcard csnCard = null;
        if (cards != null && cards.size() > 0) {
            Iterator iter = cards.iterator();
            while (iter.hasNext()) {
                Vcard card = (Vcard) iter.next();
                if ((card.isCSN() || card.isCSNplus())) {
                    csnCard = card;
                    break;
                }
            }
        }
        // With no CSN or CSN-plus card, csnCard stays null and the mode is -1.
        if (csnCard == null || !csnCard.isTransferable()) {
            return -1;
        } else {
            if (cardReader.isFirstCardCsnPlus())
                return 1;
            else
                return 0;
        }
    }

    /**
     * Sends a new command to backend service
     *
     * @param command command to do.
     */
    public final void sendRequest(String command) {
        // Saved before the task starts so a retry can resend the same message.
        sendResponseCommand = command;
        ServerRequestTask request = new ServerRequestTask();
        // The second parameter "2" marks a send request, which doInBackground retries on failure.
        request.execute(new String[]{androidx.concurrent.futures.StringConcat.concat(
                new StringBuilder().append(baseUrl).append(sessionKeyAccount), actionSend, command), "2"});
    }

    /**
     * Collects the credentials bound to the current account and starts a new key exchange for it.
     */
    public final void sendCredentialToExternalId() {
        // Example: accounts ["A","B"], accountIndex 1 and allDevices [[u1,"A"],[u2,"B"],[u3,null]]
        // give currentPairList [u2,u3].
        currentPairList = new ArrayList<>();
        for (int i = 0; i < allDevices.size(); i++) {
            // The account string is the receiver of equals, so a null owner slot does not throw;
            // it matches through the second test instead.
            if (((String) accounts.get(accountIndex)).equals(((List) allDevices.get(i)).get(1))
                    || ((List) allDevices.get(i)).get(1) == null) {
                currentPairList.add(((List) allDevices.get(i)).get(0));
            }
        }
        sessionKeyAccount = (String) accounts.get(accountIndex);
        /* new Diffie-Hellman exchange to be used to encrypt/decrypt credentials. */
        keyPair = new DiffieHellmanExchange();
        applySubCommand(1);
        // The init reply is handled under case 1; subCommand is set only after the task has been
        // started.
        this.subCommand = 1;
    }

    /**
     * Performs one GET request off the main thread and moves the exchange on from its reply; the
     * params are the URL and "1" or "2".
     */
    public final class ServerRequestTask extends AsyncTask {
        @Override
        public final void onPreExecute() {
        }

        @Override
        public final Object doInBackground(Object[] params) {
            String responseResult = "";
            // A cancelled task or missing parameters gives an empty response, which is then
            // handled like a reply and not retried.
            if (isCancelled() || params == null || params.length <= 0) {
                responseResult = "";
            } else {
                String url = (String) params[0];
                requestType = Integer.valueOf((String) params[1]);
                try {
                    URL connectionUrl = new URL(url);
                    // An exception thrown here also becomes an empty string and is handled as a
                    // reply; only a null from fetchUrl leads to the failure branch.
                    responseResult = fetchUrl(connectionUrl);
                } catch (Exception urlException) {
                    responseResult = "";
                }
            }
            // fetchUrl returns null for a non-200 status or for an error during the exchange; that
            // case goes to the retry branch below.
            if (responseResult != null) {
                // Replies are handled only while ArcBlue is neither active nor authenticated and
                // no authentication is running; otherwise the reply is dropped and subCommand
                // stays as it was.
                if (arcBlue == null ||
                        (!arcBlue.isActive() &&
                                !arcBlue.isAuthenticated() &&
                                !TransferSession.authenticating)) {
                    if (cardReader == null)
                        cardReader = arcBlue.getCardStore();
                    // Only steps 1 and 3 have work to do; 2 and 4 mark a request in progress or
                    // finished, and 99 means no exchange has started, so replies at those steps
                    // are ignored.
                    switch (subCommand) {
                        case 1: {
                            /* Response to the initialization message */
                            subCommand = 2;
                            // The server's public value arrives as hex; combined with keyPair, it
                            // gives the shared secret.
                            String peerPublicHex = e_2.i(responseResult);
                            byte[] sharedSecret = keyPair.computeSharedSecret(DeviceUtils.hexToBytes(peerPublicHex));
                            /* Save the key to encrypt credentials. */
                            System.arraycopy(KeyVault.sha256(sharedSecret), 0, sessionKey, 0, 16);
                            String payloadBase64 = e_2.f(responseResult);
                            String initVectorHex = e_2.g(responseResult);
                            byte[] decryptedPayload = KeyVault.decryptCbc(
                                    sessionKey,
                                    "/ISO10126Padding",
                                    Base64.decode(payloadBase64, Base64.DEFAULT),
                                    DeviceUtils.hexToBytes(initVectorHex));
                            // The reply carries the SHA-256 of its plaintext; a mismatch, from a
                            // wrong key or corrupt data, is reported as code 10.
                            if (!Arrays.equals(KeyVault.sha256(decryptedPayload),
                                    DeviceUtils.hexToBytes(e_2.j(responseResult)))) {
                                // nextPair runs before the failure callback, so the next account's
                                // exchange may already have started.
                                nextPair();
                                TransferListeners.notifyFailed(10, context);
                            } else {
                                String log = "";
                                try {
                                    log = new String(decryptedPayload, "US-ASCII");
                                    Log.i("DebugTransfer", log);
                                } catch (UnsupportedEncodingException e) {
                                }
                                // Status 0 means success; any other value is passed to the failure
                                // listener as its code.
                                int status = e_2.k(log);
                                if (status != 0) {
                                    nextPair();
                                    TransferListeners.notifyFailed(status, context);
                                } else {
                                    // Uses the sessionKey just derived; the reply to the
                                    // credential request is handled as step 3.
                                    applySubCommand(2);
                                    subCommand = 3;
                                }
                            }
                        }
                        break;
                        case 3: {
                            /* Response to the credential message */
                            subCommand = 4;
                            // Checked the same way as step 1, with the key derived in step 1 for
                            // this account.
                            String payloadBase64 = e_2.f(responseResult);
                            String initVectorHex = e_2.g(responseResult);
                            byte[] decryptedPayload = KeyVault.decryptCbc(
                                    sessionKey,
                                    "/ISO10126Padding",
                                    Base64.decode(payloadBase64, Base64.DEFAULT),
                                    DeviceUtils.hexToBytes(initVectorHex));
                            /* Validate the response. */
                            if (!Arrays.equals(KeyVault.sha256(decryptedPayload),
                                    DeviceUtils.hexToBytes(e_2.j(responseResult)))) {
                                nextPair();
                                TransferListeners.notifyFailed(10, context);
                            } else {
                                String log = "";
                                try {
                                    log = new String(decryptedPayload, "US-ASCII");
                                    Log.i("DebugTransfer", log);
                                } catch (UnsupportedEncodingException e) {
                                }
                                int status = e_2.k(log);
                                if (status != 0) {
                                    nextPair();
                                    TransferListeners.notifyFailed(status, context);
                                } else {
                                    // Each credential sent for this account is removed from the
                                    // local store.
                                    for (int i = 0; i < currentPairList.size(); i++) {
                                        cardReader.deleteByUuid((String) currentPairList.get(i));
                                    }
                                    // resolveMode runs after the deletions, so it sees only the
                                    // remaining cards.
                                    if (useCsn && resolveMode() != -1) {
                                        // Remove the configuration card once it has been sent.
                                        VcardDatabase store = cardReader;
                                        // Marked dirty first so refreshDigest() writes the removal.
                                        store.cacheDirty = true;
                                        store.deleteCard(Vcard.CONF_NAME);
                                        store.refreshDigest();
                                    }
                                    // Moves on to the next account; an accountIndex below 0
                                    // afterwards means this was the last one.
                                    nextPair();
                                    if (accountIndex < 0) {
                                        // Completion is signalled on the main thread only after
                                        // the last account succeeds; failures report only through
                                        // notifyFailed.
                                        new Handler(context.getMainLooper())
                                                .postDelayed(new TransferNotifier(), 1L);
                                    }
                                }
                            }
                        }
                        break;
                    }
                }
            } else {
                // Example: a failed send is retried after 3 s while retryCount is 1 to 4; the
                // fifth failure resets both counters, reports code 11 and moves on, so a message
                // gets five attempts if no earlier failures were counted.
                if (requestType == 2) {
                    retryCount++;
                    if (retryCount < 5) {
                        /* Try again */
                        handler.postDelayed(resendRequestRunnable, 3000L);
                        return null;
                    } else {
                        retryCount = 0;
                        requestType = 0;
                        TransferListeners.notifyFailed(11, context);
                        nextPair();
                        return null;
                    }
                }
                // Reached for failed requests other than send requests.
                TransferListeners.notifyFailed(11, context);
                nextPair();
            }
            return responseResult;
        }

        @Override
        public final void onProgressUpdate(Object[] progress) {
            super.onProgressUpdate((Integer[]) progress);
        }

        @Override
        public final void onPostExecute(Object result) {
            String newResult = (String) result;
            super.onPostExecute(null);
        }

        @Override
        public final void onCancelled() {
        }

        public static String fetchUrl(URL connectionUrl) throws IOException {
            HttpURLConnection connection;
            // The cast only checks the type for https URLs; both branches are used in the same way
            // afterwards.
            if (connectionUrl.getProtocol().toLowerCase().equals("https")) {
                connection = (HttpsURLConnection) connectionUrl.openConnection();
            } else {
                connection = (HttpURLConnection) connectionUrl.openConnection();
            }
            String responseString = null;
            InputStream is = null;
            try {
                // Connect and read each get 15 seconds.
                connection.setReadTimeout(15000);
                connection.setConnectTimeout(15000);
                // GET with no body: the message travels inside the URL.
                connection.setRequestMethod("GET");
                connection.setDoInput(true);
                connection.connect();
                int response = connection.getResponseCode();
                // Any other status leaves responseString null, which the caller treats as a failed
                // request.
                if (response == HttpsURLConnection.HTTP_OK) {
                    is = connection.getInputStream();
                    if (is != null) {
                        responseString = readStream(is);
                        Log.i("DebugTest", "");
                    }
                }
            } catch (Exception e) {
                // Errors during the exchange are printed and give null; only openConnection and
                // close can throw to the caller.
                e.printStackTrace();
            } finally {
                // Runs on every path, so the stream and connection are released even after an
                // error.
                if (is != null) {
                    is.close();
                }
                if (connection != null) {
                    connection.disconnect();
                }
            }
            return responseString;
        }

        /**
         * Caps the number of characters read from one response.
         */
        private static final int maxLength = 100000;

        public static String readStream(InputStream ins) throws IOException {
            InputStreamReader reader = new InputStreamReader(ins, "UTF-8");
            /* prepare the String buffer */
            char[] buffer = new char[maxLength];
            int totalRead = 0;
            int lastRead = 0;
            /* read into the buffer until the buffer or the input stream is exhausted. */
            while ((totalRead < maxLength) && (lastRead != -1)) {
                lastRead = reader.read(buffer, totalRead, buffer.length - totalRead);
                if (lastRead > -1) {
                    totalRead += lastRead;
                    int currentProgress = (totalRead * 100) / maxLength;
                }
            }
            String result = null;
            // totalRead is never -1, so a String, possibly empty, is always returned.
            if (totalRead != -1) {
                int endIndex = Math.min(totalRead, maxLength);
                result = new String(buffer, 0, endIndex);
            }
            return result;
        }
    }
}
