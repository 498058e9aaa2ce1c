/*
 * Refreshes stored credentials server by server in the background, but only when the
 * location-service preference is on and the device is online. onStartJob hands jobRunnable to a
 * worker thread; it reads each distinct originating server and each UUID/server pair from the card
 * database, then initiateUpdationRequest sends a fresh Diffie-Hellman public value and the access
 * token for the current server. ServerFetchTask derives a shared key from the reply, decrypts it,
 * prunes expired visitor cards and starts a revocation sync, a transfer sync or a finish. The
 * OperationEndListener callbacks then step currentIndex downward until every server is done and
 * jobFinished is called.
 */
package com.evrivo.developmentkit;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.AsyncTask;
import android.util.Base64;

import androidx.appcompat.widget.a_2;
import androidx.appcompat.widget.b;

import com.google.gson.internal.e_2;

import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import net.sqlcipher.database.SQLiteDatabase;

import org.json.JSONException;
import org.json.JSONObject;

import app.ble.DeviceUtils;
import app.ble.DiffieHellmanExchange;
import app.ble.ErrorNotifier;
import app.ble.KeyVault;
import app.ble.OperationEndListener;
import app.ble.PrefsStore;
import app.ble.TransferSession;
import app.ble.UpdateCallbackNotifier;
import app.ble.UuidListSyncer;
import app.ble.UuidSyncer;
import app.ble.VcardDatabase;

public final class UpdationJobService extends JobService implements OperationEndListener {
	public static final String urlPrefix;
	public static final String urlSuffix;
	/**
	 * Allocated once as 16 bytes and overwritten in place by ServerFetchTask, so every caller of
	 * getCommKey sees whichever key was copied in last.
	 */
	public static final byte[] commKey;

	/**
	 * Set to this in onStartJob and used as the Context for preferences, the database and every
	 * notifier call.
	 */
	public UpdationJobService appContext;
	public JobParameters jobParams;
	/**
	 * Indexes pendingIds from the end toward zero; onPartUpdationEnded decrements it after each
	 * server finishes.
	 */
	public int currentIndex = 0;
	public DiffieHellmanExchange crypto;
	/**
	 * Distinct non-null originating servers from the card table, or null when the table is empty
	 * or cannot be opened.
	 */
	public ArrayList pendingIds;
	public ArrayList serverPairs;  // pairs of credential UUID and originating server, used to pick the credentials belonging to the server being updated
	public String currentItem; // the ID of the entity whose credentials will be updated/removed on this pass
	public boolean running = false; // flag to avoid running two updations at once
	public boolean updateRequired = false; // if upon checking the current server, a new list of new/revoked credentials has to be fetched
	public boolean transferRequired = false; // if upon checking the current server, a new list of credentials to be transferred to this phone has to be fetched

	static {
		// The endpoint parts are assembled from character indices
		int[] flatInts = new int[100];
		// Each filled slot of flatInts is an index into this character array, and only the first
		// eight slots are read to build urlPrefix.
		char[] alphaChars = DeviceUtils.alphabetChars();

		flatInts[0] = a_2.b(60, 8, 1);
		flatInts[1] = a_2.b(24, 11, 1);
		flatInts[2] = a_2.b(24, 11, 1);
		flatInts[3] = a_2.b(14, 10, 1);
		flatInts[4] = DeviceUtils.fixedValue(102) * 11;
		flatInts[5] = a_2.b(20, 17, 3);
		flatInts[6] = a_2.b(31, 18, 4);
		flatInts[7] = a_2.b(31, 18, 4);
		StringBuilder builder = new StringBuilder(100);
		for (int index = 0; index < 8; index++) {
			builder.append(alphaChars[flatInts[index]]);
		}
		urlPrefix = builder.toString();

		// count records how many indices were written, so the loop below appends exactly those and
		// ignores the unused tail of the 100-slot array.
		int count = 0;
		flatInts = new int[100];
		alphaChars = DeviceUtils.alphabetChars();
		flatInts[count++] = a_2.b(31, 18, 4);
		flatInts[count++] = a_2.b(99, 6, 2);
		flatInts[count++] = a_2.b(14, 10, 1);
		flatInts[count++] = a_2.b(94, 8, 2);
		flatInts[count++] = a_2.b(31, 18, 4);
		flatInts[count++] = a_2.b(16, 4, 1);
		flatInts[count++] = a_2.b(140, 7, 2);
		flatInts[count++] = a_2.b(87, 12, -1);
		flatInts[count++] = DeviceUtils.fixedValue(42) * 10;
		flatInts[count++] = DeviceUtils.fixedValue(18) * 9;
		flatInts[count++] = a_2.b(140, 7, 2);
		flatInts[count++] = a_2.b(36, 1, -2);
		flatInts[count++] = a_2.b(99, 6, 2);
		flatInts[count++] = a_2.b(109, 11, -1);
		flatInts[count++] = a_2.b(100, 7, 1);
		flatInts[count++] = DeviceUtils.fixedValue(102) * 11;
		flatInts[count++] = a_2.b(31, 18, 4);
		flatInts[count++] = a_2.b(16, 4, 1);
		flatInts[count++] = a_2.b(140, 7, 2);
		flatInts[count++] = a_2.b(87, 12, -1);
		flatInts[count++] = DeviceUtils.fixedValue(42) * 10;
		flatInts[count++] = DeviceUtils.fixedValue(18) * 9;
		flatInts[count++] = a_2.b(140, 7, 2);
		flatInts[count++] = DeviceUtils.fixedValue(52) + 1;
		flatInts[count++] = a_2.b(94, 8, 2);
		flatInts[count++] = a_2.b(109, 11, -1);
		flatInts[count++] = DeviceUtils.fixedValue(102) * 11;
		flatInts[count++] = a_2.b(24, 11, 1);
		flatInts[count++] = a_2.b(31, 18, 4);
		flatInts[count++] = a_2.b(30, 14, 1);
		flatInts[count++] = b.a(26, 8, 1);
		flatInts[count++] = a_2.b(94, 8, 2);
		flatInts[count++] = b.a(109, 11, 1);
		flatInts[count++] = DeviceUtils.fixedValue(102) * 11;
		flatInts[count++] = a_2.b(24, 11, 1);
		flatInts[count++] = b.a(36, 1, 2);
		flatInts[count++] = a_2.b(94, 9, 1);
		flatInts[count++] = a_2.b(94, 8, 2);
		flatInts[count++] = a_2.b(140, 7, 2);
		flatInts[count++] = b.a(72, 10, 1);
		flatInts[count++] = a_2.b(24, 11, 1);
		flatInts[count++] = a_2.b(16, 3, 3);
		flatInts[count++] = a_2.b(99, 6, 2);
		flatInts[count++] = DeviceUtils.fixedValue(100) * 7;
		flatInts[count++] = DeviceUtils.fixedValue(18) * 9;
		flatInts[count++] = a_2.b(140, 7, 2);
		flatInts[count++] = a_2.b(24, 11, 1);
		flatInts[count++] = a_2.b(54, 18, 2);
		builder = new StringBuilder(100);
		for (int index = 0; index < count; index++) {
			builder.append(alphaChars[flatInts[index]]);
		}
		urlSuffix = builder.toString();
		// Holds no derived key until a server reply has been decrypted.
		commKey = new byte[16];
	}

	public UpdationJobService() {
	}

	/**
	 * Makes two passes over the card table: first a distinct read of the server column to fill
	 * pendingIds, then a read of rows in states 1 to 3 to build UUID/server pairs. serverPairs is
	 * assigned only when at least one server was found, which is what initiateUpdationRequest
	 * relies on.
	 */
	public void initializeUpdationProcess() {
		VcardDatabase db = VcardDatabase.getInstance(appContext);
		SQLiteDatabase database = db.openWritableDatabase();
		ArrayList ids;
		if (database == null) {
			ids = null;
		} else {
			String[] columns = new String[1];
			String serverColumn = columns[0] = VcardDatabase.originatingServerColumn;
			// distinct is true, so each server appears once; a null server row is skipped below
			// rather than added.
			Cursor cursor = database.query(true, VcardDatabase.tableName, columns, null, null, null, null, null, null);
			try {
				if (cursor.moveToFirst()) {
					ids = new ArrayList<>();
					do {
						String server = cursor.getString(cursor.getColumnIndex(serverColumn));
						if (server != null) {
							ids.add(server);
						}
					} while (cursor.moveToNext());
				} else {
					ids = null;
				}
			} finally {
				cursor.close();
				db.closeDatabase(database);
			}
		}
		this.pendingIds = ids;
		if (ids != null && ids.size() > 0) {
			// Work starts at the last server; with three servers the order is index 2, then 1,
			// then 0.
			this.currentIndex = pendingIds.size() - 1;
			// Opened again because the finally block above already closed the first handle.
			SQLiteDatabase cardsDatabase = db.openWritableDatabase();
			String[] columns = new String[3];
			String optionsColumn = columns[0] = VcardDatabase.optionsColumn;
			String dataColumn = columns[1] = VcardDatabase.dataColumn;
			String serverColumn = columns[2] = VcardDatabase.originatingServerColumn;
			String stateColumn = VcardDatabase.stateColumn;
			Cursor cursor = cardsDatabase.query(VcardDatabase.tableName, columns,
					stateColumn + " =? OR " + stateColumn + " =? OR " + stateColumn + " =?",
					new String[]{"1", "2", "3"}, null, null, null);
			ArrayList pairs = new ArrayList<>();
			ArrayList pair = new ArrayList<>();
			try {
				if (cursor.moveToFirst()) {
					// One Vcard is reused for every row; only its UUID and server strings are
					// copied out, so the overwriting is harmless.
					Vcard vcard = new Vcard(true);
					do {
						vcard.setOptions(cursor.getString(cursor.getColumnIndex(optionsColumn)));
						vcard.data = cursor.getString(cursor.getColumnIndex(dataColumn));
						vcard.setOriginatingServer(cursor.getString(cursor.getColumnIndex(serverColumn)));
						if (vcard.getUUID() != null && vcard.getOriginatingServer() != null) {
							pair.add(vcard.getUUID());
							pair.add(vcard.getOriginatingServer());
							// A copy is stored because pair is cleared and refilled for the next
							// row.
							pairs.add(new ArrayList(pair));
							pair.clear();
						}
					} while (cursor.moveToNext());
				}
			} catch (Exception e) {
			} finally {
				cursor.close();
				db.closeDatabase(cardsDatabase);
			}
			this.serverPairs = pairs;
		}
	}

	/**
	 * Gathers the UUIDs belonging to the server at currentIndex, with duplicates dropped, then
	 * sends this server a new public value together with the saved access token.
	 */
	public void initiateUpdationRequest() {
		if(this.pendingIds == null) {
			return;
		}
		// Cleared so each server's request, and the syncers later given this same list, carry only
		// that server's UUIDs.
		this.uuidList.clear();

		for(int index1 = 0; index1 < serverPairs.size(); index1++) {
			if(((String) pendingIds.get(currentIndex)).equals(((List) serverPairs.get(index1)).get(1))) {
				if(!uuidList.contains(((List) serverPairs.get(index1)).get(0))) {
					uuidList.add(((List) serverPairs.get(index1)).get(0));
				}
			}
		}

		// A new key pair per server, so the shared secret computed in ServerFetchTask matches the
		// public value sent in this request.
		crypto = new DiffieHellmanExchange();
		currentItem = (String) pendingIds.get(currentIndex);

		String publicKey = DeviceUtils.toHex(crypto.generatePublicValue());
		String accessToken = PrefsStore.readSavedName(appContext);
		JSONObject jsonObject = null;

		try {
			jsonObject = new JSONObject();
			jsonObject.put("PublicKey", publicKey);
			jsonObject.put("AccessToken", accessToken);
		} catch (JSONException e) {
		}
		String postData = jsonObject.toString();
		// The server id sits between urlPrefix and urlSuffix, and the JSON body is appended to the
		// end of the URL.
		new ServerFetchTask().execute(new String[]{urlPrefix + currentItem + urlSuffix + postData, "1"});
	}

	/**
	 * Fetches the list of new and revoked credentials associated with some entity.
	 */
	public final class ServerFetchTask extends AsyncTask<String, Integer, String> {

		public final void onPreExecute() {

		}

		/**
		 * All the work, including decryption, preference writes and database deletes, happens here
		 * on the worker thread; the other AsyncTask hooks are empty. A failed request becomes an
		 * empty string and ends the job, and a busy connection or missing card store ends the
		 * update.
		 */
		public final String doInBackground(String... params) {
			String urlString = "";
			String response = "";
			if(!isCancelled() && (params != null) && (params.length > 0)) {
				urlString = params[0];
				response = "";
				try {
					response = DeviceUtils.httpGet(new URL(urlString));
				} catch (Exception e) {
					response = "";
				}
			}
			if (response == null || response.isEmpty()) {
				UpdateCallbackNotifier.postJobFinish(appContext);
			} else if (arcBlue != null && (arcBlue.isActive() || arcBlue.isAuthenticated() || TransferSession.authenticating)) {
				UpdateCallbackNotifier.notifyUpdateEnded(appContext);
			} else if(arcBlue.getCardStore() == null) {
				UpdateCallbackNotifier.notifyUpdateEnded(appContext);
			}
			else {
				String hexPart = e_2.i(response);
				// The extracted string is treated as hex, and the resulting shared secret is
				// turned into a key by KeyVault.deriveKey.
				byte[] revealedKey = crypto.computeSharedSecret(DeviceUtils.hexToBytes(hexPart));
				byte[] encKey = KeyVault.deriveKey(DeviceUtils.toHex(revealedKey));
				// Only the first 16 bytes of the derived key are kept, written into the static
				// commKey.
				System.arraycopy(encKey, 0, commKey, 0, 16);

				byte[] encryptedInput = null;
				byte[] ivInput = null;
				String encInput = e_2.f(response);
				String ivSegment = e_2.g(response);
				// Flag 0 is Base64.DEFAULT; the ciphertext is Base64 while the IV is hex.
				encryptedInput = Base64.decode(encInput, 0);
				ivInput = DeviceUtils.hexToBytes(ivSegment);

				byte[] decryptionAlgoInput = commKey;
				byte[] varAOutput = KeyVault.decrypt(decryptionAlgoInput, "/ISO10126Padding", encryptedInput, ivInput);
				String variableA = "";
				try {
					// The decrypted bytes are read as US-ASCII to give the JSON text parsed below.
					variableA = new String(varAOutput, "US-ASCII");
				} catch (UnsupportedEncodingException e) {
				}
				String jsonString = variableA;

                int revoke = e_2.k(jsonString);

                String transfer = "";
                try {
                    JSONObject json = new JSONObject(jsonString);
                    transfer = json.getString("IsTransfer");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // 7 is a default that is not 1, so a missing or empty IsTransfer leaves
                // transferRequired as it was.
                int isTransfer = 7;
                if(transfer != null && !transfer.equals(""))
                    isTransfer = Integer.valueOf(transfer);

				// Store the location's region when the response carries one
				String region = e_2.m(jsonString);
				// The region is stored only when present; otherwise the previously saved value is
				// kept.
				if(region != null && !region.isEmpty()) {
					SharedPreferences prefs = appContext.getSharedPreferences(PrefsStore.prefsName, Context.MODE_PRIVATE);
					SharedPreferences.Editor edit = prefs.edit();
					edit.putString(PrefsStore.keyRegion, region);
					edit.apply();
				}

				// Remove available visitor cards whose validity time has passed
				VcardDatabase db = VcardDatabase.getInstance(appContext);
				// Cards are deleted while walking a separate copy, so the deletes cannot shift the
				// positions being iterated.
				ArrayList<Vcard> vCards = db.copyCards(false);
				int position = 0;
				Vcard card = null;
				while (vCards.size() > position) {
					card = vCards.get(position);
					// Removed only if it is a visitor card, in state 0, and getTimeToBegin for the
					// stored region is negative.
					if (card.isVisitor() && card.getState() == 0 && card.getTimeToBegin(region) < 0) {
						db.deleteCard(card.getConfName());
					}
					position++;
				}

				// A revoke value of 0 is what marks an update as required.
				if (revoke == 0) {
                    updateRequired = true;
				}
                if (isTransfer == 1) {
                    transferRequired = true;
                }
                // When both flags are set the update runs first, and the transfer is left for
                // onRevokeCheckEnded. When only transfer is set it is cleared before sending, so a
                // later revoke callback does not repeat it.
                if(updateRequired || transferRequired) {
                    if(updateRequired) {
                        UuidSyncer sync = new UuidSyncer(arcBlue, appContext, currentItem, uuidList);
                        sync.sendRequest(1);
                        sync.step = 1;
                    } else {
                        transferRequired = false;
                        UuidListSyncer listSync = new UuidListSyncer(arcBlue, appContext, currentItem, uuidList);
                        listSync.sendRequest();
                    }
                } else {
                    UpdateCallbackNotifier.postJobFinish(appContext);
                }
			}
			return response;
		}

		public final void onProgressUpdate(Integer... progress) {

		}

		public final void onPostExecute(String result) {

		}

		public final void onCancelled() {
		}
	}

	/**
	 * Returning true keeps the job open until jobFinished is called. The listener is registered
	 * only when an ArcBlue instance exists, and the work runs on AsyncTask's executor.
	 */
	@Override
	public boolean onStartJob(JobParameters jobParameters) {
		appContext = this;
		jobParams = jobParameters;
		arcBlue = ArcBlue.getInstance(this);
		if(arcBlue != null) {
			UpdateCallbackNotifier.listener = this;
		}
		AsyncTask.execute(jobRunnable);
		return true;
	}

	public ArcBlue arcBlue = null;

	@Override
	public boolean onStopJob(JobParameters params) {
		return true;
	}

	public final ArrayList uuidList = new ArrayList();

	/**
	 * running is true only while setup runs on this thread; the finally clears it once
	 * initiateUpdationRequest has queued ServerFetchTask, so it does not cover the network phase.
	 * If the job is disabled, offline or already running, control falls through to detach the
	 * listener and finish.
	 */
	public final Runnable jobRunnable = () -> {
    if (!running) {
        // Read the location service flag once and cache it
        if (PrefsStore.cachedFlagH == -1) {
            PrefsStore.cachedFlagH = appContext.getSharedPreferences(PrefsStore.prefsName, Context.MODE_PRIVATE)
                    .getBoolean(PrefsStore.keyLocationService, false) ? 1 : 0;
        }
        if (PrefsStore.cachedFlagH == 1 && DeviceUtils.isOnline(appContext)) {
            try {
                // Stays true until onCompleteUpdationEnded clears it.
                ArcBlue.revokeScheduled = true;
                running = true;
                if(arcBlue == null) {
                    arcBlue = ArcBlue.getInstance(appContext);
                }
                if(arcBlue != null) {
                    VcardDatabase db = arcBlue.getCardStore();
                    if(arcBlue.isAuthenticated() || arcBlue.isActive() || (db == null) || TransferSession.authenticating) {
                        UpdateCallbackNotifier.notifyUpdateEnded(appContext);
                    } else {
						// Schedules the visitor job and clears keyFlagS before the card table is
						// read.
						DeviceUtils.scheduleVisitorJob(appContext);
						SharedPreferences prefs = appContext.getSharedPreferences(PrefsStore.prefsName, Context.MODE_PRIVATE);
						SharedPreferences.Editor edit = prefs.edit();
						edit.putBoolean(PrefsStore.keyFlagS, false);
						edit.apply();
                        initializeUpdationProcess();
                        if (pendingIds != null && pendingIds.size() > 0) {
                            initiateUpdationRequest();
                        } else {
                            UpdateCallbackNotifier.notifyUpdateEnded(appContext);
                        }
                    }
                } else {
                    UpdateCallbackNotifier.notifyUpdateEnded(appContext);
                }
            } catch (Exception e) {

            } finally {
                running = false;
            }
            // Skips the cleanup below, because jobFinished for an active update comes through the
            // listener callbacks.
            return;
        }
    }
	if (arcBlue != null) {
		if (UpdateCallbackNotifier.listener != null) {
			UpdateCallbackNotifier.listener = null;
		}
	}
    jobFinished(jobParams, false);
	};

	/**
	 * Returns the live array rather than a copy, so its contents change when a later reply is
	 * decrypted.
	 */
	public static byte[] getCommKey() {
		return commKey;
	}

	@Override
	public void onPartUpdationEnded() {
		currentIndex--;
		if(currentIndex >= 0) {
			initiateUpdationRequest();
		} else {
			UpdateCallbackNotifier.notifyUpdateEnded(appContext);
			pendingIds = null;
			serverPairs = null;
			jobFinished(jobParams, false);
		}
	}

	@Override
	public void onCompleteUpdationEnded() {
        if(arcBlue != null) {
            if(UpdateCallbackNotifier.listener != null) {
                UpdateCallbackNotifier.listener = null;
            }
        }
		ArcBlue.revokeScheduled = false;
		ErrorNotifier.notifyVcardsRevoked(appContext);
	}

	@Override
	public void onRevokeCheckEnded() {
		if(transferRequired) {
			transferRequired = false;
			UuidListSyncer listSync = new UuidListSyncer(arcBlue, appContext, currentItem, uuidList);
			listSync.sendRequest();
		} else {
			UpdateCallbackNotifier.postJobFinish(appContext);
		}
	}

	@Override
	public void onTransferableCheckEnded() {
		UpdateCallbackNotifier.postJobFinish(appContext);
	}

}
