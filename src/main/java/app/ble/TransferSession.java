/*
 * Drives one card-transfer exchange and cleans up after it. sendRequest phase 1 creates a
 * DiffieHellmanExchange and posts its public value through CardSync; prepareResponse turns the
 * peer's reply into the key that phases 2 and 3 and decryptResponse use for CBC. finishStep maps
 * outcomes to status events, refreshDatabase, abort and abortSync adjust VcardDatabase records,
 * and closeSession overwrites the key and the card's strings. The static authenticating flag is
 * shared by all sessions.
 */
package app.ble;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.google.gson.internal.e_2;
import com.evrivo.developmentkit.ArcBlue;
import com.evrivo.developmentkit.Vcard;

import java.util.ArrayList;

import net.sqlcipher.database.SQLiteDatabase;

import org.json.JSONException;
import org.json.JSONObject;

public final class TransferSession {

    public final Context context;
    /**
     * Sent as TransferId when mode is 2 and as UUID otherwise, and written into the uuid column by
     * refreshDatabase.
     */
    public final String transferId;
    public final String token;
    public final int mode;

    /**
     * Null until sendRequest phase 1 creates it, so prepareResponse must come after that phase.
     */
    public DiffieHellmanExchange keyExchange;
    public int state;
    /**
     * Filled by prepareResponse and used by both encryptCbc and decryptCbc. It stays all zero
     * until phase 2 has been processed, and wipeSecrets overwrites it with random bytes.
     */
    public final byte[] key = new byte[16];
    /**
     * Used by abort and wiped by closeSession.
     */
    public Vcard card = null;
    /**
     * Only abortSync reads it; a null list makes abortSync do nothing.
     */
    public ArrayList cards = null;
    public boolean transferComplete = false;

    /**
     * Static, so it is shared by every session in the process. finishStep always clears it,
     * whatever the outcome.
     */
    public static boolean authenticating = false;

    public TransferSession(Context ctx, int mode, String transferId, String token) {
        this.context = ctx;
        this.transferId = transferId;
        this.token = token;
        this.mode = mode;
        this.state = 0;
    }

    public final void finishStep(int statusCode, int resultCode, boolean deleteIfInvalid) {
        Context ctx = this.context;

        // When set, the database digest is refreshed before any status event is posted.
        if (deleteIfInvalid) {
            VcardDatabase db = VcardDatabase.getInstance(ctx);
            db.refreshDigest();
        }

        authenticating = false;

        // Maps outcomes with status 0 to special codes: result 1 gives -2, result 0 gives -1,
        // result 2 gives -3; any other pair, such as status 5 with result 1, posts the status
        // itself.
        if (statusCode == 0 && resultCode == 1) {
            if (statusCode == 0) {
                ErrorNotifier.postStatusEvent(-2, ctx);
                return;
            }
            ErrorNotifier.postStatusEvent(statusCode, ctx);
            return;
        }

        if (statusCode == 0 && resultCode == 0) {
            ErrorNotifier.postStatusEvent(-1, ctx);
            return;
        }

        if (statusCode == 0 && resultCode == 2) {
            ErrorNotifier.postStatusEvent(-3, ctx);
            return;
        }

        ErrorNotifier.postStatusEvent(statusCode, ctx);
    }

    /**
     * Sets the stored flag once. PrefsStore.cachedFlagF is -1 until it has been read, then 0 or 1.
     * Once it is 1, later calls return without touching preferences.
     */
    public final void completeSession() {
        int cached = PrefsStore.cachedFlagF;
        Context ctx = this.context;
        if (cached == -1) {
            SharedPreferences prefs =
                    ctx.getSharedPreferences(PrefsStore.prefsName, 0);
            boolean stored = prefs.getBoolean(PrefsStore.flagKey, false);
            PrefsStore.cachedFlagF = stored ? 1 : 0;
        }
        if (PrefsStore.cachedFlagF == 1) return;

        SharedPreferences prefs =
                ctx.getSharedPreferences(PrefsStore.prefsName, 0);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(PrefsStore.flagKey, true);
        // apply writes asynchronously, so setting the cache to 1 right after makes later calls
        // return even before the write reaches disk.
        editor.apply();
        PrefsStore.cachedFlagF = 1;
    }

    /**
     * Sets the uuid column to transferId on every row whose type column equals "2".
     */
    public final void refreshDatabase(VcardDatabase db) {
        SQLiteDatabase writable = db.openWritableDatabase();
        // With no writable database nothing changes, and cacheDirty and cards are left as they
        // were.
        if (writable == null) return;

        ContentValues values = new ContentValues();
        values.put(VcardDatabase.uuidColumn, transferId);

        try {
            writable.update(VcardDatabase.tableName, values,
                    VcardDatabase.typeColumn + " = ?",
                    new String[]{String.valueOf(2)});
        } finally {
            // Runs even if the update throws, so the database is closed and the cached card list
            // is dropped either way.
            db.closeDatabase(writable);
            db.cacheDirty = true;
            db.cards = null;
        }
    }

    /**
     * For each non-null card in cards that the database holds and marks pending, calls
     * checkPending by its conf name.
     */
    public final void abortSync() {
        VcardDatabase db = VcardDatabase.getInstance(context);
        if (db == null || cards == null) return;
        for (Object item : cards) {
            Vcard c = (Vcard) item;
            if (c == null) continue;
            if (db.hasCard(c.getConfName())) {
                if (db.isPendingCard(c.getConfName())) {
                    db.checkPending(c.getConfName());
                }
            }
        }
    }

    public final void abort() {
        VcardDatabase db = VcardDatabase.getInstance(context);
        if (db == null || card == null) return;
        // Unlike abortSync, no hasCard or isPendingCard check comes first.
        db.checkPending(card.getConfName());
    }

    public final void prepareResponse(String phase2Response) {
        String hex = e_2.i(phase2Response);
        byte[] publicData = DeviceUtils.hexToBytes(hex);
        // keyExchange must exist, so phase 1 of sendRequest has to run before this.
        byte[] sharedSecret = keyExchange.computeSharedSecret(publicData);
        byte[] derivedKey = KeyVault.sha256(sharedSecret);
        // The session key is the first 16 bytes of the digest
        if (derivedKey != null) {
            System.arraycopy(derivedKey, 0, key, 0, 16);
        }
    }

    /**
     * Both the Base64 payload and the hex IV come out of the same wire string, and key must
     * already hold the value set by prepareResponse.
     */
    public final byte[] decryptResponse(String wireData) {
        String payloadB64 = e_2.f(wireData);
        String ivHex = e_2.g(wireData);
        byte[] cipherData = Base64.decode(payloadB64, Base64.DEFAULT);
        byte[] ivBytes = DeviceUtils.hexToBytes(ivHex);
        return KeyVault.decryptCbc(key, "/ISO10126Padding", cipherData, ivBytes);
    }

    /**
     * Runs the phases in order. Phase 1 sends the public key, phase 2 sends an encrypted status,
     * and phase 3 sends encrypted card data. Phases 2 and 3 need the key that prepareResponse sets
     * from the phase 1 reply. Any other phase sends nothing.
     */
    public final void sendRequest(int phase, int statusCode, boolean sendCredentials) {
        Context ctx = context;
        int m = mode;
        String id = transferId;
        JSONObject obj = null;

        switch (phase) {
            case 1: {
                keyExchange = new DiffieHellmanExchange();
                byte[] pubKey = keyExchange.generatePublicValue();
                String hexKey = DeviceUtils.toHex(pubKey);
                String seedVal = PrefsStore.readToken(ctx);
                try {
                    obj = new JSONObject();
                    // Mode 2 selects the TransferId field name; every other mode uses UUID.
                    if (m == 2)
                        obj.put("TransferId", id);
                    else
                        obj.put("UUID", id);
                    obj.put("PublicKey", hexKey);
                    // RandomValue comes from PrefsStore.readToken, not from the token field.
                    obj.put("RandomValue", seedVal);
                } catch (JSONException e) {
                }
                CardSync.queryCardAuth(obj.toString());
                break;
            }
            case 2: {
                try {
                    obj = new JSONObject();
                    obj.put("StatusCode", String.valueOf(statusCode));
                } catch (JSONException e) {
                }
                String statusJson = obj.toString();
                // DataHash is the SHA-256 hex of the plaintext JSON, not of the ciphertext.
                byte[] hashBytes = KeyVault.sha256(statusJson.getBytes());
                String digest = DeviceUtils.toHex(hashBytes);
                // Each message gets a fresh random IV, sent in hex next to the data.
                String ivHex = DeviceUtils.randomHex(16);
                byte[] ivBytes = DeviceUtils.hexToBytes(ivHex);
                byte[] encrypted = KeyVault.encryptCbc(
                        key, "/ISO10126Padding",
                        statusJson.getBytes(), ivBytes);
                // Base64.DEFAULT breaks long output into lines and ends with a newline.
                String encB64 = Base64.encodeToString(encrypted, Base64.DEFAULT);
                try {
                    obj = new JSONObject();
                    if (m == 2)
                        obj.put("TransferId", id);
                    else
                        obj.put("UUID", id);
                    obj.put("Data", encB64);
                    obj.put("IV", ivHex);
                    obj.put("DataHash", digest);
                } catch (JSONException e) {
                }
                CardSync.queryCardSync(obj.toString());
                break;
            }
            case 3: {
                String name = PrefsStore.readSavedName(ctx);
                String cardField = "";
                // Uses the data of the first card flagged CSN or CSN plus; when there is none, an
                // empty string still goes through e_2.a with the status and saved name.
                if (sendCredentials) {
                    ArcBlue sdk = ArcBlue.getInstance(ctx);
                    ArrayList allCards = sdk.getCardStore().getAllCards();
                    if (allCards != null && allCards.size() > 0) {
                        for (Object item : allCards) {
                            Vcard c = (Vcard) item;
                            if (c.isCSN() || c.isCSNplus()) {
                                cardField = c.getDataBytesOnly();
                                break;
                            }
                        }
                    }
                    cardField = e_2.a(statusCode, name, cardField);
                } else {
                    cardField = e_2.a(statusCode, name, "");
                }
                byte[] hashBytes = KeyVault.sha256(cardField.getBytes());
                String digest = DeviceUtils.toHex(hashBytes);
                String ivHex = DeviceUtils.randomHex(16);
                byte[] ivBytes = DeviceUtils.hexToBytes(ivHex);
                byte[] encrypted = KeyVault.encryptCbc(
                        key, "/ISO10126Padding",
                        cardField.getBytes(), ivBytes);
                String encB64 = Base64.encodeToString(encrypted, Base64.DEFAULT);
                try {
                    obj = new JSONObject();
                    if (m == 2)
                        obj.put("TransferId", id);
                    else
                        obj.put("UUID", id);
                    obj.put("Data", encB64);
                    obj.put("IV", ivHex);
                    obj.put("DataHash", digest);
                } catch (JSONException e) {
                }
                // Posted through queryCardUpdate, whereas phase 2 used queryCardSync and phase 1
                // queryCardAuth.
                CardSync.queryCardUpdate(obj.toString());
                break;
            }
        }
    }

    /**
     * Overwrites key with random bytes, so any later encrypt or decrypt in this session no longer
     * uses the derived key; each non-empty card string is passed to randomizeChars, while the card
     * reference itself is kept.
     */
    public final void closeSession() {
        if (key != null) {
            DeviceUtils.fillRandom(key);
        }
        if (card != null) {
            if (card.id != null && card.id.length() > 0)
                DeviceUtils.randomizeChars(card.id);
            if (card.confName != null && card.confName.length() > 0)
                DeviceUtils.randomizeChars(card.confName);
            if (card.name != null && card.name.length() > 0)
                DeviceUtils.randomizeChars(card.name);
            if (card.data != null && card.data.length() > 0)
                DeviceUtils.randomizeChars(card.data);
            if (card.siteCode != null && card.siteCode.length() > 0)
                DeviceUtils.randomizeChars(card.siteCode);
            if (card.primaryData != null && card.primaryData.length() > 0)
                DeviceUtils.randomizeChars(card.primaryData);
            if (card.secondaryData != null && card.secondaryData.length() > 0)
                DeviceUtils.randomizeChars(card.secondaryData);
        }
    }
}
