package com.norvevik.mobileaccesscore;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.util.SparseIntArray;
import app.openpath.support.BluetoothPermissionChecker;
import app.openpath.support.Feature;
import app.openpath.support.ForegroundServiceRunnable;
import app.openpath.support.KeyStoreManager;
import app.openpath.support.KpiTracker;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import org.json.JSONException;
import org.json.JSONObject;

public class OpenpathForegroundService extends Service {
    public static final String channelId;
    /**
     * Holds the single running service so static helpers and other classes can reach it.
     */
    public static OpenpathForegroundService instance = null;
    public boolean started = false;
    public HandlerThread workerThread;
    public OpenpathMobileAccessCore.OpenpathEventHandler eventHandler;
    /**
     * An RSSI threshold in dBm; signals weaker than -80 are below it.
     */
    public int rssiThreshold = -80;
    public String userId = null;

    public SparseArray<ArrayList<Integer>> readerEntries = new SparseArray<>();
    public SparseBooleanArray connectedByDevice = new SparseBooleanArray();
    public SparseIntArray lastSeenByDevice = new SparseIntArray();
    public SparseBooleanArray enabledByDevice = new SparseBooleanArray();
    public SparseIntArray counts = new SparseIntArray();
    public final SparseArray<Boolean> booleanStates = new SparseArray<>();
    public ArrayList<Integer> entryIds = new ArrayList<>();
    public SparseArray<String> entryNames = new SparseArray<>();
    public SparseIntArray countsByDevice = new SparseIntArray();
    public SparseArray<String> entryDefaultStates = new SparseArray<>();
    public SparseArray<ArrayList<Integer>> entryMembers = new SparseArray<>();
    public String entryMapping = "";
    public String lastError = "";
    public final SparseArray<JSONObject> cachedSchedules = new SparseArray<>();
    public Handler mainHandler;
    public Debouncer<String> pendingValues;
    public KeyStoreManager credentialStore;
    public BluetoothPermissionChecker credentialRepo;
    public int cloudwatchVersion;
    public int credentialId;
    public boolean bleFailed = false;
    public final HashMap<Integer, String> addresses = new HashMap<Integer, String>();
    public long lastLocationCheck = 0;
    public KpiTracker sessionManager;
    public final ForegroundServiceRunnable callback = new ForegroundServiceRunnable(this, 1);
    /**
     * Each alarm broadcast triggers a full service refresh on the thread that delivers the
     * broadcast.
     */
    public final BroadcastReceiver alarmReceiver = new BroadcastReceiver() {
        @Override
        public final void onReceive(Context context, Intent intent) {
            onServiceRefresh();

        }
    };

    /**
     * Starts active with both attempt counters at zero. requestId and timeoutMs are fixed for the
     * life of the request.
     */
    public class PendingRequest {
        public final int requestId;
        public final int timeoutMs;
        public boolean active;
        public int attempts;
        public int attempts2;
        public Runnable timeoutTask;

        public PendingRequest(int requestId, int timeoutMs) {
            this.requestId = requestId;
            this.timeoutMs = timeoutMs;
            this.active = true;
            this.attempts = 0;
            this.attempts2 = 0;
        }
    }

    public static void updateIpAddress(OpenpathForegroundService service, int id, JSONObject itemState) {
        try {
            JSONObject state;
            OpenpathLogging.v("on acu shadow state");

            state = itemState.getJSONObject("state");
            JSONObject reported = state.getJSONObject("reported");
            // Shadows without a status block are ignored silently. Any other missing level is
            // logged as a JSON error.
            if (!reported.has("status")) {
                return;
            }
            JSONObject status = reported.getJSONObject("status");
            JSONObject network = status.getJSONObject("network");

            JSONObject wlan0;
            String ipString;

            // Prefer the wired interface when it is reported
            if (network.has("eth0")) {
                // When eth0 is present, wlan0 is never consulted, even if eth0 carries no usable
                // address.
                wlan0 = network.getJSONObject("eth0");
            } else {
                wlan0 = network.getJSONObject("wlan0");
            }
            // An ipv4 that is absent or empty falls back to ipv6. If ipv6 is absent too, getString
            // throws and the error is only logged.
            if (!wlan0.has("ipv4") || wlan0.getString("ipv4").isEmpty()) {
                ipString = wlan0.getString("ipv6");
            } else {
                ipString = wlan0.getString("ipv4");
            }

            // Empty addresses are not stored, so a previously known address for this id is kept.
            if (!ipString.isEmpty()) {
                service.addresses.put(id, ipString);
            }
        } catch (JSONException e) {
            OpenpathLogging.v("json error", e);
        }
    }

    public static void triggerSync(OpenpathForegroundService service) {
        service.unsubscribeUserOpals();
    }

    public static void applyScheduleUpdate(OpenpathForegroundService service, JSONObject itemState) {
        JSONObject entries;
        JSONObject states;
        Iterator<String> it;
        OpenpathItem entryItem;
        OpenpathItem readerItem;
        int readerId;
        String cachedState;
        String currentState;
        boolean isUnlocked;
        boolean isNoAccess;
        boolean allowsRemoteUnlock;
        boolean allowsTouch;
        boolean allowsOverride;
        boolean isAvailableRevert;
        String entryId;
        try {
            ArrayList<OpenpathItem> updates = new ArrayList<>();
            if (itemState.has("state")) {
                JSONObject state = itemState.getJSONObject("state");
                if (state.getJSONObject("reported").has("entries")) {
                    states = service.getItemStates();
                    entries = state.getJSONObject("reported").getJSONObject("entries");
                    it = entries.keys();

                    while (it.hasNext()) {
                        entryId = it.next();
                        int forId = Integer.parseInt(entryId);

                        if (entries.getJSONObject(entryId).has("schedule")) {
                            // The cached schedule is found through countsByDevice, not by entry id
                            // directly. An entry with no mapping looks up key 0, and getEntryState
                            // must cope with whatever that lookup yields.
                            cachedState = getEntryState(forId, service.cachedSchedules.get(service.countsByDevice.get(forId)));
                            currentState = getEntryState(forId, itemState);
                            // Only entries whose schedule state changed, and whose new state is a
                            // known item state, are touched. An unchanged state leaves both the
                            // entry and its shared reader alone.
                            if (!(cachedState.equals(currentState)) && states.has(currentState)) {

                                JSONObject stateObj = states.getJSONObject(currentState);
                                // The getBoolean calls throw JSONException when a flag is missing,
                                // which aborts the whole update and is logged below; the null
                                // checks never decide the value because getJSONObject never
                                // returns null.
                                isUnlocked = stateObj != null && stateObj.getBoolean("isUnlocked");
                                isNoAccess = stateObj != null && stateObj.getBoolean("isNoAccess");
                                allowsRemoteUnlock = stateObj != null && stateObj.getBoolean("allowsRemoteUnlock");
                                allowsTouch = stateObj != null && stateObj.getBoolean("allowsTouch");
                                allowsOverride = stateObj != null && stateObj.getBoolean("allowsOverride");

                                isAvailableRevert = isRevertAvailable(forId, itemState);
                                entryItem = service.findItem(forId, "entry");
                                boolean needsUpdate = false;

                                if (entryItem != null && entryItem.isScheduledUnlocked != isUnlocked) {
                                    entryItem.isScheduledUnlocked = isUnlocked;
                                    needsUpdate = true;
                                }

                                if (entryItem != null && entryItem.isScheduledNoAccess != isNoAccess) {
                                    entryItem.isScheduledNoAccess = isNoAccess;
                                    needsUpdate = true;
                                }

                                if (entryItem != null && entryItem.isScheduledRemoteUnlockAllowed != allowsRemoteUnlock) {
                                    entryItem.isScheduledRemoteUnlockAllowed = allowsRemoteUnlock;
                                    needsUpdate = true;
                                }

                                if (entryItem != null && entryItem.isScheduledTouchAllowed != allowsTouch) {
                                    entryItem.isScheduledTouchAllowed = allowsTouch;
                                    needsUpdate = true;
                                }

                                if (entryItem != null && entryItem.isScheduledOverrideAllowed != allowsOverride) {
                                    entryItem.isScheduledOverrideAllowed = allowsOverride;
                                    needsUpdate = true;
                                }

                                if (entryItem != null && entryItem.isAvailableRevert != isAvailableRevert) {
                                    entryItem.isAvailableRevert = isAvailableRevert;
                                    needsUpdate = true;
                                }

                                if (needsUpdate) {
                                    updates.add(entryItem);
                                }

                                // Update the first reader shared by several entries that include this one
                                for (int i = 0; i < service.readerEntries.size(); i++) {
                                    readerId = service.readerEntries.keyAt(i);

                                    // Readers serving a single entry are skipped. Their state
                                    // follows only from that entry.
                                    if (service.readerEntries.get(readerId).size() > 1 && service.readerEntries.get(readerId).contains(forId)) {
                                        readerItem = service.findItem(readerId, "reader");
                                        boolean readerChanged = false;
                                        if (readerItem != null) {
                                            // A shared reader becomes unlocked only when every
                                            // sibling entry is scheduled unlocked. Any locked
                                            // entry locks the reader.
                                            if (isUnlocked) {
                                                boolean allUnlocked = true;
                                                Iterator<Integer> siblingIds = service.readerEntries.get(readerId).iterator();

                                                while (siblingIds.hasNext()) {
                                                    Integer readerEntryId = siblingIds.next();
                                                    // The Integer is unboxed here, so this compares ids
                                                    // by value, not by reference.
                                                    if (readerEntryId != forId) {
                                                        OpenpathItem siblingEntry = service.findItem(readerEntryId, "entry");

                                                        // A sibling that cannot be found does not block the
                                                        // reader from being marked unlocked. Only a found
                                                        // sibling that is still scheduled locked does.
                                                        if (siblingEntry != null && siblingEntry.isScheduledUnlocked == false) {
                                                            allUnlocked = false;
                                                            break;
                                                        }
                                                    }
                                                }

                                                if (allUnlocked) {
                                                    readerItem.isScheduledUnlocked = true;
                                                    readerChanged = true;
                                                }
                                            } else {
                                                // Locking always counts as a change, even when the
                                                // reader was already locked, so the reader is
                                                // re-sent in that case.
                                                readerItem.isScheduledUnlocked = false;
                                                readerChanged = true;
                                            }
                                        }

                                        if (readerItem != null && readerItem.isScheduledNoAccess != isNoAccess) {
                                            readerItem.isScheduledNoAccess = isNoAccess;
                                            readerChanged = true;
                                        }

                                        if (readerItem != null && readerItem.isScheduledRemoteUnlockAllowed != allowsRemoteUnlock) {
                                            readerItem.isScheduledRemoteUnlockAllowed = allowsRemoteUnlock;
                                            readerChanged = true;
                                        }

                                        if (readerItem != null && readerItem.isScheduledTouchAllowed != allowsTouch) {
                                            readerItem.isScheduledTouchAllowed = allowsTouch;
                                            readerChanged = true;
                                        }

                                        if (readerItem != null && readerItem.isScheduledOverrideAllowed != allowsOverride) {
                                            readerItem.isScheduledOverrideAllowed = allowsOverride;
                                            readerChanged = true;
                                        }

                                        if (readerChanged) {
                                            updates.add(readerItem);
                                        }
                                        // Only the first shared reader that contains this entry is
                                        // updated. Any other reader that also lists it keeps its
                                        // old flags.
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // Listeners get one batched call per shadow message, and only when at least one item
            // actually changed.
            if (updates.size() != 0 && service.eventHandler != null) {
                OpenpathLogging.v("update items schedule");
                service.sessionManager.trackItemsUpdate();
                service.eventHandler.onItemsUpdated(updates);
            }
        } catch (JSONException e) {
            OpenpathLogging.e("error updating schedule for items", e);
        }
    }

    public static String getUserIdForUser(OpenpathForegroundService service, String userString) {
        return lastSegment(userString);
    }

    public static String getOrgIdForUser(String userString) {
        return extractEntryId(userString);
    }

    public static void triggerRefresh(OpenpathForegroundService service) {
        service.refreshMqttCredentials2();
    }

    public static Date parseDateSafe(OpenpathForegroundService service, String dateString) {
        try {
            return parseDate(dateString);
        } catch (Throwable e) {
            // parseDate declares a checked exception; pass it on unchecked
            throw rethrowUnchecked(e);
        }
    }

    public static void clearAllegionData(OpenpathForegroundService service) {
        try {
            // When the feature is off, this throws into the catch below, so nothing is removed and
            // the attempt is only logged.
            if (!Feature.ALLEGION.isEnabled()) {
                throw new Exception("Allegion feature is not supported");
            }
            // Both stored entries are keyed by the current userId, so this must run before userId
            // is cleared or changed.
            service.credentialStore.removeEntry(service.userId, "op-allegion-credentials");
            service.credentialStore.removeEntry(service.userId, "op-allegion-payloads");
        } catch (Exception err) {
            OpenpathLogging.e("got exception clearing Allegion data for user", err);
        }
    }

    public static void dispatchChange(OpenpathForegroundService service, String itemId) {
        service.refreshItemState(itemId);
    }

    public static void showBleErrorNotification(OpenpathForegroundService service) {
        String packageName = service.getPackageName();
        PackageManager packageManager = service.getPackageManager();
        Intent launchIntent = new Intent();
        // The notice reopens the app's own launcher activity. SINGLE_TOP reuses it when it is
        // already on top, so it receives the op-notification bundle as a new intent.
        String className = packageManager.getLaunchIntentForPackage(packageName).getComponent().getClassName();
        launchIntent.setClassName(packageName, className);
        launchIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        Bundle notificationBundle = new Bundle();

        notificationBundle.putString("notificationType", "fixBle");
        launchIntent.putExtra("op-notification", notificationBundle);
        // Request code 1 with FLAG_UPDATE_CURRENT reuses one PendingIntent and refreshes its
        // extras. FLAG_IMMUTABLE is required for apps targeting Android 12 and later.
        PendingIntent pendingIntent = PendingIntent.getActivity(service, 1, launchIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        Resources resources = service.getResources();
        String notificationText = "Tap to restart Bluetooth";
        String notificationTitle = "Acme Access detected an Android Bluetooth error";

        int priority = 0;

        // The icon is looked up by name at run time. If ic_notification is missing from mipmap,
        // the id is 0.
        int icnId = resources.getIdentifier("ic_notification", "mipmap", service.getPackageName());

        Notification.Builder notificationBuilder = (new Notification.Builder(service)).setContentTitle(notificationTitle).setContentText(notificationText).setSmallIcon(icnId).setContentIntent(pendingIntent).setAutoCancel(true).setPriority(priority);


        // A channel id is needed for the notice to show on Android 8 and later.
        notificationBuilder.setChannelId(channelId);

        NotificationManager manager = (NotificationManager)service.getSystemService("notification");
        if (manager != null) {
            // Cancelling first and reusing id 1 replaces any earlier Bluetooth error notice, so at
            // most one is shown.
            manager.cancel(1);
            manager.notify(1, notificationBuilder.build());

        }
    }

    /**
     * Returns the text after the last colon; for example, "a:b:c" gives "c", and a value without a
     * colon is returned whole. Because split drops trailing empty strings, "a:b:" gives "b", while
     * ":" gives an empty array and index -1 throws.
     */
    public static String lastSegment(String value) {
        if (value == null) {
            return "";
        } else {
            String[] parts = value.split(":");
            return parts[parts.length - 1];
        }
    }

    /**
     * Returns -1 for null, empty, non-JSON input, or JSON without an integer intCode, so callers
     * cannot tell these cases apart from a real code of -1.
     */
    public static int parseIntCode(String errorString) {
        if (errorString == null) {
            return -1;
        } else if (errorString.equals("")) {
            return -1;
        } else {
            try {
                JSONObject json = new JSONObject(errorString);
                return json.getInt("intCode");
            } catch (JSONException e) {
                OpenpathLogging.e("json exception", e);
                return -1;
            }
        }
    }

    public static void invokeInternalReset(OpenpathForegroundService service) {
        service.reloadConfigs();
    }

    // Returns the fifth field of a seven-part colon-separated ARN
    public static String extractEntryId(String arn) {
        if (arn == null) {
            return "";
        } else {
            String[] parts = arn.split(":");
            return parts.length != 7 ? "" : parts[4];
        }
    }

    public static int getCredentialId(OpenpathForegroundService service) {
        return service.credentialId;
    }

    public static int getErrorLimit(OpenpathForegroundService service) {
        return service.cloudwatchVersion;
    }

    public final class NotificationCanceller implements Runnable {
        public final int notificationId;

        public NotificationCanceller(int notificationId) {
            this.notificationId = notificationId;
        }

        @Override
        public final void run() {
            // This uses the enclosing service's context, so it can only run while that service
            // instance exists.
            NotificationManager manager = (NotificationManager)getSystemService("notification");
            if (manager != null) {
                manager.cancel(this.notificationId);
            }

        }
    }
}
