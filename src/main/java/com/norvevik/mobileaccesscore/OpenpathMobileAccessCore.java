/*
 * Connects an app to a bound foreground service that does the access work, and keeps one shared
 * instance per process. init registers activity callbacks and a process lifecycle observer, starts
 * and binds the service, and takes a Wi-Fi multicast lock. When the service connects, it receives
 * the app's event handler, any stored notification intent and the current foreground state, and
 * only then is onInit called. Most public methods first check the service field. With a bound
 * service they forward the call or build requests that go out over BLE, Wi-Fi and cloud under one
 * requestId. Without one they log and, where a response callback exists, send a failure to the
 * handler. destroy undoes init and clears the shared instance.
 */
package com.norvevik.mobileaccesscore;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.res.Resources;
import android.location.LocationManager;
import android.net.wifi.WifiManager;
import android.nfc.NfcAdapter;
import android.nfc.NfcManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;

import androidx.annotation.Keep;
import androidx.core.app.ActivityCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Objects;
import java.util.TreeMap;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import org.json.JSONException;
import org.json.JSONObject;

import app.openpath.support.BleScanTask;
import app.openpath.support.ErrorCode;
import app.openpath.support.ErrorMessageUtil;
import app.openpath.support.LogoutReason;

public class OpenpathMobileAccessCore {
    /**
     * Created lazily by getInstance and set back to null by destroy, so the next getInstance after
     * a destroy builds a new core with no handler, service or stored intent.
     */
    public static OpenpathMobileAccessCore instance;

    /**
     * Callbacks the app implements. This class calls onInit and the failure paths of the request
     * and account calls directly. The service gets the same handler object when it binds, so the
     * remaining callbacks can reach the app from there.
     */
    public interface OpenpathEventHandler {
        void onBatteryOptimizationStatusChanged(boolean enabled);
        void onBluetoothError(int errorCode, String errorMessage);
        void onBluetoothStatusChanged(boolean supported, boolean state);
        /**
         * Kept on the interface so existing handlers still compile, but it is marked deprecated
         * for callers.
         */
        @Deprecated
        void onEvent(JSONObject logData);
        void onFeedbackResponse(OpenpathResponse response);
        void onInit();
        void onInternetStatusChanged(boolean internet);
        void onItemsSet(ArrayList<OpenpathItem> items, ArrayList<OpenpathOrderingItem> ordering);
        void onItemsUpdated(ArrayList<OpenpathItem> items);
        void onLocationStatusChanged(OpenpathLocationStatus locationStatus);
        void onLockdownPlansSet(ArrayList<OpenpathLockdownPlan> lockdownPlans);
        void onNotificationClicked(String notificationType, int id);
        void onOverrideResponse(OpenpathRequestResponse response);
        void onProvisionResponse(OpenpathProvisionResponse response);
        void onRevertLockdownPlanResponse(OpenpathRequestResponse response);
        void onRevertResponse(OpenpathRequestResponse response);
        void onSwitchUserResponse(OpenpathSwitchUserResponse response);
        void onSyncUserResponse(OpenpathSyncUserResponse response);
        void onTriggerLockdownPlanResponse(OpenpathRequestResponse response);
        void onUnlockResponse(OpenpathRequestResponse response);
        void onUnprovisionResponse(OpenpathUnprovisionResponse response);
        void onUserSettingsSet(OpenpathUserSettings userSettings);
    }

    /**
     * Set by init before binding starts. The connection callback copies it into the service and
     * calls onInit on it without a null check, so init must supply a handler.
     */
    public OpenpathEventHandler eventHandler;

    /**
     * Observes the whole process, not one activity: ON_START fires when the first activity becomes
     * visible and ON_STOP when the last one is hidden. inForeground is updated even while no
     * service is bound, so the state can be replayed when the service connects.
     */
    public class OpenpathLifecycleListener implements LifecycleObserver {

        public OpenpathLifecycleListener() {
            super();
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
        public void onMoveToBackground() {
            OpenpathMobileAccessCore.this.inForeground = false;
            if (OpenpathMobileAccessCore.this.service != null) {
                OpenpathMobileAccessCore.this.service.onActivityPaused();
            } else {
                OpenpathLogging.v("lifecycle observer foreground service is null");
            }
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_START)
        public void onMoveToForeground() {
            OpenpathMobileAccessCore.this.inForeground = true;
            if (OpenpathMobileAccessCore.this.service != null) {
                OpenpathMobileAccessCore.this.service.onActivityResumed();
            } else {
                OpenpathLogging.v("lifecycle observer foreground service is null");
            }
        }
    }

    /**
     * Written only by the lifecycle listener. It is read when the service connects, or when init
     * finds a service already bound, to decide whether to replay onActivityResumed.
     */
    public boolean inForeground;
    public OpenpathLifecycleListener lifecycleListener;
    public Application application;

    /**
     * Passes each activity's launch intent to onNewIntent on create, start and resume. The
     * duplicate filtering is left to onNewIntent.
     */
    public final class ActivityTracker implements Application.ActivityLifecycleCallbacks {


        public ActivityTracker() {
            super();
        }

        public void onActivityCreated(Activity activity, Bundle bundle) {
            onNewIntent(activity.getIntent());
        }

        public void onActivityDestroyed(Activity activity) {

        }

        public void onActivityPaused(Activity activity) {

        }

        public void onActivityResumed(Activity activity) {
            onNewIntent(activity.getIntent());
        }

        public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

        }

        public void onActivityStarted(Activity activity) {
            onNewIntent(activity.getIntent());
        }

        public void onActivityStopped(Activity activity) {

        }
    }

    /**
     * Held so destroy can unregister the same callback object that init registered.
     */
    public ActivityTracker activityCallbacks;
    /**
     * The last notification intent accepted by onNewIntent. It stays set after it is handled, so
     * it is sent to the service again on every later connect and on init with a service already
     * bound.
     */
    public Intent intent;

    /**
     * Non-null only between onServiceConnected and onServiceDisconnected or destroy. Every
     * forwarding method tests it, and a null value sends the call down its failure branch.
     */
    public OpenpathForegroundService service;
    /**
     * Receives bind results for the service started in init. The two callbacks that only log leave
     * the service field as it is.
     */
    public final ServiceConnection serviceConnection = new ServiceConnection() {

        public final void onBindingDied(ComponentName componentName) {
            OpenpathLogging.v("binding died");
        }

        public final void onNullBinding(ComponentName componentName) {
            OpenpathLogging.v("null binding");
        }

        public final void onServiceConnected(ComponentName componentName, IBinder binder) {
            OpenpathLogging.v("service connected");
            // The cast requires the binder to be the service's in-process LocalBinder. Any other
            // binder type throws ClassCastException here.
            OpenpathForegroundService openpathForegroundService = ((OpenpathForegroundService.LocalBinder)binder).getService();
            OpenpathMobileAccessCore.this.service = openpathForegroundService;
            // The handler is handed to the service before the notification intent and the resume
            // are replayed, so any callbacks those trigger already have somewhere to go.
            OpenpathEventHandler openpathEventHandler = OpenpathMobileAccessCore.this.eventHandler;
            OpenpathLogging.v("set event handler " + openpathEventHandler);
            openpathForegroundService.eventHandler = openpathEventHandler;
            Intent pendingIntent = OpenpathMobileAccessCore.this.intent;
            if (pendingIntent != null && pendingIntent.hasExtra("op-notification")) {
                OpenpathMobileAccessCore.this.service.handleNotificationIntent(pendingIntent);
            }
            // Covers the case where the app came to the foreground before binding finished. In
            // that case the listener found no service and only set the flag.
            if (OpenpathMobileAccessCore.this.inForeground) {
                OpenpathMobileAccessCore.this.service.onActivityResumed();
            }
            // Runs last, so the app's onInit code sees a service that already has its handler and
            // current state.
            OpenpathMobileAccessCore.this.eventHandler.onInit();
        }

        public final void onServiceDisconnected(ComponentName componentName) {
            OpenpathLogging.v("service disconnected");
            // Only the reference is dropped. The handler and stored intent remain, and calls made
            // before a reconnect take their failure paths.
            OpenpathMobileAccessCore.this.service = null;
        }
    };

    /**
     * Reference counted, so each acquire needs its own release. init acquires only while this
     * field is null, and destroy releases it.
     */
    public WifiManager.MulticastLock multicastLock;

    /**
     * Private, so instances come only from getInstance.
     */
    private OpenpathMobileAccessCore() {
    }

    /**
     * Returns the shared core, creating it on first use. The core is inert until init is called.
     */
    public static OpenpathMobileAccessCore getInstance() {
        if (instance == null) {
            OpenpathLogging.d("titanium core create");
            instance = new OpenpathMobileAccessCore();
        }
        return instance;
    }

    /**
     * Needs the Application, because both the lifecycle callbacks and the service binding outlive
     * any single activity.
     */
    public void init(Application application, OpenpathEventHandler openpathEventHandler) {
        OpenpathLogging.v("titanium core init");
        this.application = application;
        this.eventHandler = openpathEventHandler;
        this.activityCallbacks = new ActivityTracker();
        this.application.registerActivityLifecycleCallbacks(this.activityCallbacks);
        this.lifecycleListener = new OpenpathLifecycleListener();
        // ProcessLifecycleOwner sends ON_START to an observer added while the app is already
        // started, which sets inForeground right away.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this.lifecycleListener);
        // startService keeps the service running on its own even after unbinding. bindService with
        // BIND_AUTO_CREATE creates it if needed, and BIND_IMPORTANT raises its priority. The else
        // branch repeats onServiceConnected's steps for a core that already holds a bound service.
        if (this.service == null) {
            this.application.startService(new Intent(this.application, OpenpathForegroundService.class));
            this.application.bindService(new Intent(this.application, OpenpathForegroundService.class), this.serviceConnection, Context.BIND_AUTO_CREATE | Context.BIND_IMPORTANT);
        } else {
            OpenpathForegroundService openpathForegroundService = this.service;
            OpenpathLogging.v("set event handler " + this.eventHandler);
            openpathForegroundService.eventHandler = this.eventHandler;
            Intent pendingIntent = this.intent;
            if (pendingIntent != null && pendingIntent.hasExtra("op-notification")) {
                this.service.handleNotificationIntent(pendingIntent);
            }
            if (this.inForeground) {
                this.service.onActivityResumed();
            }
            this.eventHandler.onInit();
        }
        if (this.multicastLock == null) {
            // "wifi" is the Wi-Fi system service name. getSystemService can return null, and in
            // that case no lock is created and destroy has nothing to release.
            WifiManager wifiManager = (WifiManager)application.getSystemService("wifi");
            if (wifiManager != null) {
                this.multicastLock = wifiManager.createMulticastLock("OpenPathWifiLock");
                // Holding a multicast lock lets the Wi-Fi radio pass multicast packets that it
                // would otherwise filter out.
                this.multicastLock.setReferenceCounted(true);
                this.multicastLock.acquire();
            }
        }
    }

    /**
     * Public, so an activity's own onNewIntent can forward intents that arrive while it is already
     * running. With no service bound, a matching intent is only stored, and onServiceConnected
     * hands it over later.
     */
    public void onNewIntent(Intent newIntent) {
        // The same activity intent arrives again from onCreate, onStart and onResume, and again
        // after returning from another activity. Only notification intents are stored, so the
        // identity check keeps a notification intent from being handled more than once.
        if (newIntent != this.intent && newIntent != null && newIntent.hasExtra("op-notification")) {
            this.intent = newIntent;
            OpenpathForegroundService openpathForegroundService = this.service;
            if (openpathForegroundService != null) {
                openpathForegroundService.handleNotificationIntent(newIntent);
            }
        }
    }

    /**
     * itemType selects "reader" or "entry". Any other value does nothing when the service is bound.
     * itemType must not be null. timeoutMs is passed through to the service.
     */
    public void unlock(String itemType, int itemId, int requestId, int timeoutMs) {
        // The service is the only check, so a null itemType throws NullPointerException on the
        // bound path but not on the unbound one. For readers, null is passed where override passes
        // "override".
        if (this.service != null) {
            if (itemType.equals("reader")) {
                this.service.batchUnlockReader(itemId, requestId, null, timeoutMs);
                return;
            }
            if (itemType.equals("entry")) {
                this.service.unlockEntry(itemId, requestId, null, timeoutMs);
            }
        } else {
            // With no service, the caller still gets a response for requestId, with status -1 and
            // the generic error texts.
            OpenpathLogging.e("foreground service is null");
            OpenpathEventHandler openpathEventHandler = this.eventHandler;
            if (openpathEventHandler != null) {
                openpathEventHandler.onUnlockResponse(new OpenpathRequestResponse(requestId, -1, -1, itemId, itemType, ErrorMessageUtil.getStatusMessage(-1), ErrorMessageUtil.getRequestErrorMessage(null, -1, null), ErrorMessageUtil.getErrorFixHint(null, -1, null), ErrorMessageUtil.getErrorHelpUrl(-1, null)));
            }
        }
    }

    /**
     * Uses the same dispatch as unlock, but passes "override" as the third argument to the service
     * methods and checks "entry" first. Any other itemType sends nothing.
     */
    public void override(String itemType, int itemId, int requestId, int timeoutMs) {
        if (this.service != null) {
            if (itemType.equals("entry")) {
                this.service.unlockEntry(itemId, requestId, "override", timeoutMs);
                return;
            }
            if (itemType.equals("reader")) {
                this.service.batchUnlockReader(itemId, requestId, "override", timeoutMs);
            }
        } else {
            OpenpathLogging.e("foreground service is null");
            OpenpathEventHandler openpathEventHandler = this.eventHandler;
            if (openpathEventHandler != null) {
                openpathEventHandler.onRevertResponse(new OpenpathRequestResponse(requestId, -1, -1, itemId, itemType, ErrorMessageUtil.getStatusMessage(-1), ErrorMessageUtil.getRequestErrorMessage(null, -1, null), ErrorMessageUtil.getErrorFixHint(null, -1, null), ErrorMessageUtil.getErrorHelpUrl(-1, null)));
            }
        }
    }

    /**
     * Unlike unlock, this method builds the revert requests itself. It registers a batch and then
     * sends the same path over BLE, Wi-Fi and cloud, so whichever channel answers first can
     * complete requestId.
     */
    public void revert(String itemType, int itemId, int requestId, int timeoutMs) {
        OpenpathForegroundService openpathForegroundService;
        if (this.service != null) {
            if (itemType.equals("reader")) {
                openpathForegroundService = this.service;
                OpenpathLogging.d("batchRevertStateReader " + itemId + " " + requestId);
                // The batch holds the item type and id, and null in the slot where a factor label
                // could go.
                OpenpathForegroundService.RequestBatch requestBatch = openpathForegroundService.new RequestBatch(null, "reader", itemId);
                // The batch is registered under requestId before any request is sent, so
                // replies from BLE, Wi-Fi or cloud can be matched to it.
                openpathForegroundService.batchRequests.put(requestId, requestBatch);
                try {
                    String path = "/readers/" + itemId + "/revertState";
                    // A TreeMap keeps the body keys in sorted order, so every channel gets its
                    // keys in the same order.
                    TreeMap<String, Object> treeMap = new TreeMap<String, Object>();
                    treeMap.put("requestType", openpathForegroundService.getFactorLabel(null));
                    // readerEntryIds.get(itemId).get(0) needs a non-empty entry list for that reader. An
                    // unknown reader or an empty list throws here, and only JSONException is
                    // caught.
                    treeMap.put("proximityProof", openpathForegroundService.getProximityText(openpathForegroundService.readerAcuIds.get(itemId), openpathForegroundService.readerEntries.get(itemId).get(0)));
                    HashMap hashMap = new HashMap();
                    // Seconds since the epoch as a string. For example, 1234567890123 ms divided
                    // by 1000 gives "1234567890".
                    hashMap.put("X-OP-UNLOCK-TIMESTAMP", "" + System.currentTimeMillis() / 1000L);
                    // The OTP is added only when the service returns one. Without it, the body
                    // carries just requestType and proximityProof.
                    String string = openpathForegroundService.getOtpCode(itemId);
                    if (string != null) {
                        treeMap.put("proximityOTP", string);
                    }
                    // Both JSON bodies are built before readerId is put into the map. The key is
                    // added just before the cloud call, so it is in the map that goes to
                    // queueCloudApiRequest.
                    openpathForegroundService.queueBleApiRequest(path, hashMap, OpenpathForegroundService.buildRequestJson(requestId, treeMap), itemId, requestId, timeoutMs);
                    openpathForegroundService.sendWifiApiRequest(path, hashMap, OpenpathForegroundService.buildRequestJson(requestId, treeMap), openpathForegroundService.readerAcuIds.get(itemId), requestId, timeoutMs);
                    treeMap.put("readerId", itemId);
                    openpathForegroundService.queueCloudApiRequest("revert_state", treeMap, openpathForegroundService.readerAcuIds.get(itemId), requestId, timeoutMs);
                }
                catch (JSONException jSONException) {
                    // Only logged. The batch stays registered and no response is sent from here.
                    OpenpathLogging.e("json exception", (Throwable)jSONException);
                }
            } else if (itemType.equals("entry")) {
                openpathForegroundService = this.service;
                OpenpathLogging.d("batchRevertStateEntry " + itemId + " " + requestId);
                OpenpathForegroundService.RequestBatch requestBatch = openpathForegroundService.new RequestBatch(null, "entry", itemId);
                openpathForegroundService.batchRequests.put(requestId, requestBatch);
                try {
                    String path = "/entries/" + itemId + "/revertState";
                    TreeMap<String, Object> treeMap = new TreeMap<String, Object>();
                    treeMap.put("requestType", openpathForegroundService.getFactorLabel(null));
                    HashMap hashMap = new HashMap();
                    hashMap.put("X-OP-UNLOCK-TIMESTAMP", "" + System.currentTimeMillis() / 1000L);
                    // findReaderForItem picks the reader that the BLE request is queued on.
                    int readerId = openpathForegroundService.findReaderForItem(itemId);
                    int acuId = openpathForegroundService.entryAcuIds.get(itemId);
                    treeMap.put("proximityProof", openpathForegroundService.getProximityText(acuId, itemId));
                    String string = openpathForegroundService.getOtpForItem(itemId);
                    if (string != null) {
                        treeMap.put("proximityOTP", string);
                    }
                    // BLE goes to the reader found for the entry, while Wi-Fi and cloud go to the
                    // entry's own ACU id.
                    openpathForegroundService.queueBleApiRequest(path, hashMap, OpenpathForegroundService.buildRequestJson(requestId, treeMap), readerId, requestId, timeoutMs);
                    openpathForegroundService.sendWifiApiRequest(path, hashMap, OpenpathForegroundService.buildRequestJson(requestId, treeMap), acuId, requestId, timeoutMs);
                    // Added after the BLE and Wi-Fi bodies are built, just as readerId is in the
                    // reader branch.
                    treeMap.put("entryId", itemId);
                    openpathForegroundService.queueCloudApiRequest("revert_state", treeMap, acuId, requestId, timeoutMs);
                }
                catch (JSONException jSONException) {
                    OpenpathLogging.e("json exception", (Throwable)jSONException);
                }
            }
        } else {
            OpenpathLogging.e("foreground service is null");
            OpenpathEventHandler openpathEventHandler = this.eventHandler;
            if (openpathEventHandler != null) {
                openpathEventHandler.onRevertResponse(new OpenpathRequestResponse(requestId, -1, -1, itemId, itemType, ErrorMessageUtil.getStatusMessage(-1), ErrorMessageUtil.getRequestErrorMessage(null, -1, null), ErrorMessageUtil.getErrorFixHint(null, -1, null), ErrorMessageUtil.getErrorHelpUrl(-1, null)));
            }
        }
    }

    /**
     * The failure response carries no item id or type.
     */
    public void triggerLockdownPlan(int lockdownPlanId, int requestId, int timeoutMs) {
        // Chooses one reader for the plan and derives the ACU from it. Example: if
        // findAvailableReader returns -1, the BLE request is skipped, and Wi-Fi and cloud go to
        // the first id from getItemIdsForReader(lockdownPlanId), so that list must not be empty.
        ArrayList<Integer> arrayList;
        OpenpathForegroundService openpathForegroundService;
        ArrayList<Integer> readerIds;
        if (this.service != null) {
            openpathForegroundService = this.service;
            readerIds = openpathForegroundService.getReaderKeysForItem(lockdownPlanId);
            arrayList = this.service.getItemIdsForReader(lockdownPlanId);
            int readerId = openpathForegroundService.findAvailableReader(readerIds);
            int acuId = readerId == -1 ? arrayList.get(0) : openpathForegroundService.readerAcuIds.get(readerId);
            OpenpathLogging.d("batchTriggerLockdownPlan " + lockdownPlanId + " " + requestId + " " + readerId + " " + acuId);
            // The batch carries no item type and an id of -1, because the request is keyed by plan
            // rather than by reader or entry.
            OpenpathForegroundService.RequestBatch requestBatch = this.service.new RequestBatch(null, null, -1);
            this.service.batchRequests.put(requestId, requestBatch);
            try {
                String path = "/lockdownPlans/" + lockdownPlanId + "/trigger";
                // BLE and Wi-Fi get a body that is empty apart from what buildRequestJson adds for
                // requestId. lockdownPlanId is put into the map only afterwards, just before the
                // cloud call.
                TreeMap<String, Object> treeMap = new TreeMap<String, Object>();
                HashMap hashMap = new HashMap();
                hashMap.put("X-OP-UNLOCK-TIMESTAMP", "" + System.currentTimeMillis() / 1000L);
                if (readerId != -1) {
                    this.service.queueBleApiRequest(path, hashMap, OpenpathForegroundService.buildRequestJson(requestId, treeMap), readerId, requestId, timeoutMs);
                }
                this.service.sendWifiApiRequest(path, hashMap, OpenpathForegroundService.buildRequestJson(requestId, treeMap), acuId, requestId, timeoutMs);
                treeMap.put("lockdownPlanId", lockdownPlanId);
                this.service.queueCloudApiRequest("triggerLockdownPlan", treeMap, acuId, requestId, timeoutMs);
            }
            catch (JSONException jSONException) {
                OpenpathLogging.e("json exception", jSONException);
            }
        } else {
            OpenpathLogging.e("foreground service is null");
            OpenpathEventHandler openpathEventHandler = this.eventHandler;
            if (openpathEventHandler != null) {
                OpenpathRequestResponse response = new OpenpathRequestResponse(requestId, -1, -1, null, null, ErrorMessageUtil.getStatusMessage(-1), ErrorMessageUtil.getRequestErrorMessage(null, -1, null), ErrorMessageUtil.getErrorFixHint(null, -1, null), ErrorMessageUtil.getErrorHelpUrl(-1, null));
                openpathEventHandler.onTriggerLockdownPlanResponse(response);
            }
        }
    }

    /**
     * Same reader selection, ACU fallback and request order as triggerLockdownPlan, but with the
     * "/revert" path, the "revertLockdownPlan" cloud name and onRevertLockdownPlanResponse for the
     * unbound failure.
     */
    public void revertLockdownPlan(int lockdownPlanId, int requestId, int timeoutMs) {
        ArrayList<Integer> arrayList;
        OpenpathForegroundService openpathForegroundService;
        ArrayList<Integer> readerIds;
        if (this.service != null) {
            openpathForegroundService = this.service;
            readerIds = openpathForegroundService.getReaderKeysForItem(lockdownPlanId);
            arrayList = this.service.getItemIdsForReader(lockdownPlanId);
            int readerId = openpathForegroundService.findAvailableReader(readerIds);
            // When no reader is available, the first element of getItemIdsForReader is used as the
            // ACU id, and the BLE request below is skipped.
            int acuId = readerId == -1 ? arrayList.get(0) : openpathForegroundService.readerAcuIds.get(readerId);
            OpenpathLogging.d("batchRevertLockdownPlan " + lockdownPlanId + " " + requestId + " " + readerId + " " + acuId);
            OpenpathForegroundService.RequestBatch requestBatch = this.service.new RequestBatch(null, null, -1);
            this.service.batchRequests.put(requestId, requestBatch);
            try {
                String path = "/lockdownPlans/" + lockdownPlanId + "/revert";
                TreeMap<String, Object> treeMap = new TreeMap<String, Object>();
                HashMap hashMap = new HashMap();
                hashMap.put("X-OP-UNLOCK-TIMESTAMP", "" + System.currentTimeMillis() / 1000L);
                if (readerId != -1) {
                    this.service.queueBleApiRequest(path, hashMap, OpenpathForegroundService.buildRequestJson(requestId, treeMap), readerId, requestId, timeoutMs);
                }
                this.service.sendWifiApiRequest(path, hashMap, OpenpathForegroundService.buildRequestJson(requestId, treeMap), acuId, requestId, timeoutMs);
                treeMap.put("lockdownPlanId", lockdownPlanId);
                this.service.queueCloudApiRequest("revertLockdownPlan", treeMap, acuId, requestId, timeoutMs);
            }
            catch (JSONException jSONException) {
                OpenpathLogging.e("json exception", jSONException);
            }
        } else {
            OpenpathLogging.e("foreground service is null");
            OpenpathEventHandler openpathEventHandler = this.eventHandler;
            if (openpathEventHandler != null) {
                OpenpathRequestResponse response = new OpenpathRequestResponse(requestId, -1, -1, null, null, ErrorMessageUtil.getStatusMessage(-1), ErrorMessageUtil.getRequestErrorMessage(null, -1, null), ErrorMessageUtil.getErrorFixHint(null, -1, null), ErrorMessageUtil.getErrorHelpUrl(-1, null));
                openpathEventHandler.onRevertLockdownPlanResponse(response);
            }
        }
    }

    @Keep
    private boolean debugGetDisableBatterySaving() {
        return this.service.alwaysScan;
    }

    /**
     * Updates the live flag, records a data access, saves the value to the per-user preference
     * file named PREFS_NAME + "-" + userId, and then tells the service its credential changed. The
     * service must be bound.
     */
    @Keep
    private void debugSetDisableBatterySaving(boolean bl) {
        this.service.alwaysScan = bl;
        this.service.sessionManager.countReadWriteUserData();
        this.service.getSharedPreferences(OpenpathForegroundService.PREFS_NAME + "-" + this.service.userId, 0).edit().putBoolean("alwaysScan", bl).apply();
        this.service.notifyCredentialChanged();
    }

    /**
     * Sends one unlock over exactly one channel chosen by the method string, without registering a
     * request batch. The arguments are item type, item id, method, requestId and timeout. Any item
     * type other than "reader" builds an "entries" path.
     */
    @Keep
    private void debugUnlockByMethod(String string, int n, String string2, int n2, int n3) {
        String string3 = "/" + (string.equals("reader") ? "readers" : "entries") + "/" + n + "/unlock";
        TreeMap<String, Object> treeMap = new TreeMap<String, Object>();
        treeMap.put("requestType", this.service.getFactorLabel(null));
        HashMap<String, String> hashMap = new HashMap<String, String>();
        hashMap.put("X-OP-UNLOCK-TIMESTAMP", "" + System.currentTimeMillis() / 1000L);
        // For a reader, the reader id is the item itself. For an entry, it is the reader found for
        // that entry. Either way it is the BLE target and the key used for the OTP lookup.
        int n4 = string.equals("reader") ? n : this.service.findReaderForItem(n);
        int n5 = string.equals("reader") ? this.service.readerAcuIds.get(n) : this.service.entryAcuIds.get(n);
        String string4 = this.service.getOtpCode(n4);
        // proximityProof is added only together with an OTP, and it uses the first entry of the
        // chosen reader, so that reader's entry list must not be empty.
        if (string4 != null) {
            treeMap.put("proximityOTP", string4);
            int n6 = this.service.readerEntries.get(n4).get(0);
            treeMap.put("proximityProof", this.service.getProximityText(n5, n6));
        }
        try {
            string4 = string2;
            int n7 = string4.hashCode();
            int n8 = -1;
            // Each case compares a hash code and then confirms the exact string with equals. "ble"
            // maps to 0, "wifi" to 1, "cloud" to 2, and anything else stays -1 and sends nothing.
            switch (n7) {
                default: {
                    break;
                }
                case 94756405: {
                    if (!string4.equals("cloud")) break;
                    n8 = 2;
                    break;
                }
                case 3649301: {
                    if (!string4.equals("wifi")) break;
                    n8 = 1;
                    break;
                }
                case 97627: {
                    if (!string4.equals("ble")) break;
                    n8 = 0;
                    break;
                }
            }
            switch (n8) {
                case 2: {
                    // The type name plus "Id" names the key. For example, "reader" with id 7 adds
                    // readerId=7, and only the cloud body gets it.
                    treeMap.put(string + "Id", n);
                    this.service.queueCloudApiRequest("unlock", treeMap, n5, n2, n3);
                    break;
                }
                case 1: {
                    this.service.sendWifiApiRequest(string3, hashMap, OpenpathForegroundService.buildRequestJson(n2, treeMap), n5, n2, n3);
                    break;
                }
                case 0: {
                    this.service.queueBleApiRequest(string3, hashMap, OpenpathForegroundService.buildRequestJson(n2, treeMap), n4, n2, n3);
                    break;
                }
                default: {
                    break;
                }
            }
        }
        catch (JSONException jSONException) {
            OpenpathLogging.e("json exception", jSONException);
        }
    }

    /**
     * Unbinding does not trigger onServiceDisconnected, so the service field is cleared here
     * directly. The service was also started, so unbinding alone does not stop it. The service is
     * paused through the reference still held before that reference is dropped.
     */
    public void destroy() {
        OpenpathLogging.v("openpath mobile access core destroy");
        if (this.multicastLock != null) {
            this.multicastLock.release();
        }
        if (this.application != null) {
            this.application.unbindService(this.serviceConnection);
            this.application.unregisterActivityLifecycleCallbacks(this.activityCallbacks);
            ProcessLifecycleOwner.get().getLifecycle().removeObserver(this.lifecycleListener);
        }
        if (this.service != null) {
            this.service.onActivityPaused();
        }
        this.service = null;
        // Clearing the shared instance means the next getInstance returns a new core, and this one
        // should not be reused.
        instance = null;
        this.activityCallbacks = null;
        this.lifecycleListener = null;
    }

    /**
     * Replays the service's cached state to the app: user settings when both they and a handler
     * exist, items and lockdown plans when present, Bluetooth, internet and battery status, and a
     * refresh. Then it schedules a SyncUserTask 500 ms later on the service's I/O handler.
     */
    public void syncUser() {
        if (this.service != null) {
            if (this.service.cachedSettings != null && this.service.eventHandler != null) {
                OpenpathLogging.v("send user");
                this.service.sessionManager.countJavascriptEvent();
                this.service.eventHandler.onUserSettingsSet(this.service.cachedSettings);
            }
            if (this.service.items.size() > 0) {
                this.service.sendItems();
            }
            if (this.service.lockdownPlans.size() > 0) {
                this.service.sortLockdownPlans();
            }
            this.service.reportBluetoothStatus();
            this.service.reportInternetStatus();
            this.service.onServiceRefresh();
            this.service.reportBatteryOptimizationStatus();
            // This is the service's own pending intent, not the core's. It is cleared after
            // handling so the next sync does not deliver it again.
            if (this.service.pendingIntent != null) {
                this.service.handleNotificationIntent(this.service.pendingIntent);
                this.service.pendingIntent = null;
            }
            this.service.ioHandler.postDelayed(this.service.new SyncUserTask(), 500L);
        } else if (this.eventHandler != null) {
            OpenpathLogging.e("foreground service is null");
            OpenpathSyncUserResponse openpathSyncUserResponse = new OpenpathSyncUserResponse(new OpenpathError("2-106", "Foreground service not bound.", null));
            this.eventHandler.onSyncUserResponse(openpathSyncUserResponse);
        }
    }

    /**
     * Forwards the argument to the service's switchUser. When unbound with a handler set, it
     * reports error "2-106" through onSwitchUserResponse.
     */
    public void switchUser(String string) {
        if (this.service != null) {
            this.service.switchUser(string);
        } else if (this.eventHandler != null) {
            OpenpathLogging.e("foreground service is null");
            OpenpathSwitchUserResponse openpathSwitchUserResponse = new OpenpathSwitchUserResponse(new OpenpathError("2-106", "Foreground service not bound.", null));
            this.eventHandler.onSwitchUserResponse(openpathSwitchUserResponse);
        }
    }

    /**
     * Returns the service's userId, or null when no service is bound.
     */
    public String getUserOpal() {
        if (this.service != null) {
            return this.service.userId;
        }
        OpenpathLogging.e("foreground service is null");
        return null;
    }

    /**
     * Posts a FeedbackTask with both strings to the service's I/O handler and returns at once.
     * When unbound, the handler gets error "3-104" immediately.
     */
    public void sendFeedback(String string, String string2) {
        if (this.service != null) {
            this.service.ioHandler.post(this.service.new FeedbackTask(string, string2));
        } else if (this.eventHandler != null) {
            OpenpathLogging.e("foreground service is null");
            OpenpathResponse openpathResponse = new OpenpathResponse(new OpenpathError("3-104", "Sorry, an error has occurred while trying to send your feedback.", null));
            this.eventHandler.onFeedbackResponse(openpathResponse);
        }
    }

    /**
     * Flushes the logger first, so lines still buffered in memory are in the files read below.
     * Returns a map from file name to text, or null without a service. IOException from reading a
     * file propagates to the caller.
     */
    public HashMap<String, String> getLogFiles() throws IOException {
        if (this.service != null) {
            this.service.logger.flushToFile();
            String string = this.service.logger.service.getFilesDir() + "/op_feedback/";
            HashMap<String, String> hashMap = new HashMap<String, String>();
            ArrayList<String> arrayList = OpenpathLogging.listLogFiles(string);
            ArrayList<ArrayList<String>> arrayList2 = new ArrayList<ArrayList<String>>();
            for (String string2 : arrayList) {
                ArrayList<String> arrayList3 = new ArrayList<String>();
                BufferedReader bufferedReader = new BufferedReader(new FileReader(string + string2));
                String string3 = null;
                while ((string3 = bufferedReader.readLine()) != null) {
                    arrayList3.add(string3);
                }
                bufferedReader.close();
                // Reversing puts the last line of each file first, so the size cap below keeps the
                // newest lines.
                Collections.reverse(arrayList3);
                arrayList2.add(arrayList3);
            }
            int n = 0;
            // The budget is shared across all files in listing order, and each line costs its
            // length plus one for the newline. It is checked before adding, so one line can push
            // past it. Example: with n at 767990, a 50-character line is still added, n becomes
            // 768041, and every later line is skipped.
            int n2 = 768000;
            for (int i = 0; i < arrayList.size(); ++i) {
                String string4 = arrayList.get(i);
                String string5 = "";
                for (String string6 : arrayList2.get(i)) {
                    if (n >= n2) continue;
                    n += string6.length() + 1;
                    string5 = string5 + string6 + "\n";
                }
                // A file that contributed no lines, whether empty or reached after the budget ran
                // out, is left out of the map.
                if (string5.length() <= 0) continue;
                hashMap.put(string4, string5);
            }
            return hashMap;
        }
        OpenpathLogging.e("foreground service is null");
        return null;
    }

    /**
     * The level is applied only while a service is bound. Otherwise the call just logs and changes
     * nothing.
     */
    public void setLogLevel(String string) {
        if (this.service != null) {
            OpenpathLogging.setLogLevel(string);
        } else {
            OpenpathLogging.e("foreground service is null");
        }
    }

    /**
     * The app name is stored with commit, which writes to disk before returning, and only then is
     * ProvisionTask posted with the second argument. When unbound, the handler gets error "1-114".
     */
    public void provision(String string, String string2) {
        if (this.service != null) {
            this.service.sessionManager.countReadWriteUserData();
            this.service.getSharedPreferences(OpenpathForegroundService.PREFS_NAME, 0).edit().putString("app-name", string).commit();
            this.service.ioHandler.post(this.service.new ProvisionTask(string2));
        } else {
            OpenpathLogging.e("foreground service is null");
            OpenpathEventHandler openpathEventHandler = this.eventHandler;
            if (openpathEventHandler != null) {
                OpenpathProvisionResponse openpathProvisionResponse = new OpenpathProvisionResponse(new OpenpathError("1-114", "Foreground service not bound", null));
                openpathEventHandler.onProvisionResponse(openpathProvisionResponse);
            }
        }
    }

    /**
     * Only the token's length is logged. A null or empty token is not stored and does not clear a
     * token saved earlier.
     */
    public void setDeviceToken(String string) {
        if (this.service != null) {
            int n = string != null ? string.length() : 0;
            OpenpathLogging.v("setting deviceToken " + n);
            if (string != null && string.isEmpty() == false) {
                this.service.getApplicationContext().getSharedPreferences(OpenpathForegroundService.PREFS_NAME, 0).edit().putString("sdk-device-token", string).apply();
                OpenpathLogging.d("saved device token");
            }
        } else {
            OpenpathLogging.e("foreground service is null");
        }
    }

    /**
     * Tags the unprovision with the user-initiated logout code and passes the argument along. No
     * callback is sent when the service is unbound.
     */
    public void unprovision(String string) {
        if (this.service != null) {
            this.service.handleUnprovision(LogoutReason.USER_INITIATED_LOGOUT.code(), string);
        } else {
            OpenpathLogging.e("foreground service is null");
        }
    }

    /**
     * Writes the shared, not per-user, preference file and updates the live field, so the change
     * takes effect now and survives restarts. getIsAutoAccountSwitchingEnabled reads the same key.
     */
    public void setIsAutoAccountSwitchingEnabled(boolean bl) {
        if (this.service != null) {
            this.service.getSharedPreferences(OpenpathForegroundService.PREFS_NAME, 0).edit().putBoolean("autoOrgSwitchEnabled", bl).apply();
            this.service.autoOrgSwitchEnabled = bl;
        } else {
            OpenpathLogging.e("foreground service is null");
        }
    }

    public void setForegroundServiceEnabled(boolean bl) {
        if (this.service != null) {
            // The flag is inverted and stored as "stop-with-task". Example: passing false stores
            // true, drops foreground state, removes the notification and cancels the alarm.
            // Passing true stores false and posts the foreground notification again.
            bl = bl ^ true;
            OpenpathLogging.v("stop with task set " + bl);
            this.service.sessionManager.countReadWriteUserData();
            this.service.getSharedPreferences(OpenpathForegroundService.PREFS_NAME, 0).edit().putBoolean("stop-with-task", bl).commit();
            if (bl) {
                this.service.foregroundStarted = false;
                this.service.stopForeground(true);
                this.service.cancelAlarm();
            } else {
                this.service.startForegroundNotification();
            }
        } else {
            OpenpathLogging.e("foreground service is null");
        }
    }

    /**
     * There is no null check on the service, so it must be bound, and the type must be non-null.
     * The setting is stored per user, for example "reader-error-notification-12" for reader 12.
     * Types other than "reader" and "entry" are ignored.
     */
    public void enableErrorNotificationsForItem(boolean bl, String string, int n) {
        OpenpathForegroundService openpathForegroundService = this.service;
        if (string.equals("reader")) {
            OpenpathLogging.v((bl ? "enabling" : "disabling") + " error notifications for reader " + n);
            openpathForegroundService.sessionManager.countReadWriteUserData();
            openpathForegroundService.getApplicationContext().getSharedPreferences(OpenpathForegroundService.PREFS_NAME + "-" + openpathForegroundService.userId, 0).edit().putBoolean("reader-error-notification-" + n, bl).apply();
        } else if (string.equals("entry")) {
            OpenpathLogging.v((bl ? "enabling" : "disabling") + " error notifications for entry " + n);
            openpathForegroundService.sessionManager.countReadWriteUserData();
            openpathForegroundService.getApplicationContext().getSharedPreferences(OpenpathForegroundService.PREFS_NAME + "-" + openpathForegroundService.userId, 0).edit().putBoolean("entry-error-notification-" + n, bl).apply();
        }
    }

    /**
     * Returns feature and adapter state only when a service and its credentialRepo exist.
     * Otherwise, or on any exception such as a null NfcManager, it returns a status that carries
     * HARDWARE_SERVICE_NFC_ERROR. It never returns null.
     */
    public OpenpathNfcStatus getNfcStatus() {
        if (this.service != null) {
            OpenpathNfcStatus status;
            if (this.service.credentialRepo != null) {
                Context applicationContext = this.service.getApplicationContext();
                try {
                    boolean hasNfc = applicationContext.getPackageManager().hasSystemFeature("android.hardware.nfc");
                    boolean hasHce = applicationContext.getPackageManager().hasSystemFeature("android.hardware.nfc.hce");
                    NfcAdapter defaultAdapter = ((NfcManager)applicationContext.getSystemService("nfc")).getDefaultAdapter();
                    // A device with no default adapter reports NFC as disabled instead of failing.
                    boolean enabled = defaultAdapter != null && defaultAdapter.isEnabled();
                    status = new OpenpathNfcStatus(hasNfc, hasHce, enabled);
                }
                catch (Exception exception) {
                    OpenpathLogging.e("cannot get nfc status", exception);
                    ErrorCode errorCode = ErrorCode.HARDWARE_SERVICE_NFC_ERROR;
                    status = new OpenpathNfcStatus(new OpenpathError(errorCode.code(), errorCode.message(), null));
                }
            } else {
                ErrorCode errorCode = ErrorCode.HARDWARE_SERVICE_NFC_ERROR;
                status = new OpenpathNfcStatus(new OpenpathError(errorCode.code(), errorCode.message(), null));
            }
            return status;
        }
        OpenpathLogging.e("foreground service is null");
        ErrorCode errorCode = ErrorCode.HARDWARE_SERVICE_NFC_ERROR;
        return new OpenpathNfcStatus(new OpenpathError(errorCode.code(), errorCode.message(), null));
    }

    /**
     * Returns a plain version object when bound. When unbound, the object carries error "4-101".
     */
    public OpenpathSdkVersion getSdkVersion() {
        if (this.service != null) {
            return new OpenpathSdkVersion();
        }
        OpenpathLogging.e("foreground service is null");
        return new OpenpathSdkVersion(new OpenpathError("4-101", "could not get SDK version", null));
    }

    /**
     * Updates the live maps (booleanStates for readers, entryEnabled for entries) and commits to
     * the per-user file, for example "entry-notification-5". As with error notifications, a bound
     * service and a non-null type are required.
     */
    public void setNotificationsEnabled(boolean bl, String string, int n) {
        OpenpathForegroundService openpathForegroundService = this.service;
        if (string.equals("reader")) {
            OpenpathLogging.v((bl ? "enabling" : "disabling") + " notifications for reader " + n);
            openpathForegroundService.booleanStates.put(n, bl);
            openpathForegroundService.sessionManager.countReadWriteUserData();
            openpathForegroundService.getSharedPreferences(OpenpathForegroundService.PREFS_NAME + "-" + openpathForegroundService.userId, 0).edit().putBoolean("reader-notification-" + n, bl).commit();
        } else if (string.equals("entry")) {
            OpenpathLogging.v((bl ? "enabling" : "disabling") + " notifications for entry " + n);
            openpathForegroundService.entryEnabled.put(n, bl);
            openpathForegroundService.sessionManager.countReadWriteUserData();
            openpathForegroundService.getSharedPreferences(OpenpathForegroundService.PREFS_NAME + "-" + openpathForegroundService.userId, 0).edit().putBoolean("entry-notification-" + n, bl).commit();
        }
    }

    /**
     * Location is requested with code 51363, which onRequestPermissionResult matches. Bluetooth
     * permissions are requested only when credentialRepo exists and on API 31 or later, where
     * BLUETOOTH_SCAN and BLUETOOTH_CONNECT are runtime permissions. Earlier versions request
     * nothing.
     */
    public void requestAuthorization(Activity activity, String string) {
        if (this.service != null) {
            Object[] objectArray;
            if (string.equals("location")) {
                OpenpathLogging.v("requesting location permission");
                objectArray = new String[]{"android.permission.ACCESS_FINE_LOCATION"};
                activity.requestPermissions((String[])objectArray, 51363);
            }
            string.equals("microphone");
            if (string.equals("bluetooth") && this.service.credentialRepo != null) {
                OpenpathLogging.v("requesting Bluetooth permission");
                if (Build.VERSION.SDK_INT >= 31) {
                    String[] stringArray = new String[]{"android.permission.BLUETOOTH_SCAN", "android.permission.BLUETOOTH_CONNECT"};
                    ActivityCompat.requestPermissions(activity, stringArray, 21765);
                }
            }
        } else {
            OpenpathLogging.e("foreground service is null");
        }
    }

    /**
     * The app must forward its activity's permission results here. Only the location request code
     * acts, and grantResults are not read, so the refresh runs whether the permission was granted
     * or denied.
     */
    public void onRequestPermissionResult(int requestCode, String[] permissions, int[] grantResults) {
        OpenpathForegroundService openpathForegroundService = this.service;
        // 51363 is the location permission request code
        if (openpathForegroundService != null && requestCode == 51363) {
            openpathForegroundService.onServiceRefresh();
            // The location mode comes from the service's own inForeground flag, not this core's.
            openpathForegroundService.updateAppState(openpathForegroundService.inForeground ? LocationService.LocationMode.FOREGROUND : LocationService.LocationMode.BACKGROUND);
            openpathForegroundService.reportBluetoothStatus();
            openpathForegroundService.notifyCredentialChanged();
            openpathForegroundService.notifyCredentialChanged();
        }
    }

    /**
     * Cancels a posted notification and then posts a BleScanTask to the BLE manager's handler, so
     * the scan restart runs on that handler's thread. Any exception, including requireNonNull
     * finding no scanner, is only logged.
     */
    public void restartBluetooth() {
        if (this.service != null) {
            try {
                NotificationManager notificationManager = (NotificationManager)this.service.getSystemService("notification");
                if (notificationManager != null) {
                    notificationManager.cancel(1);
                }
                BleReaderManager bleManager = this.service.bleManager;
                Handler handler = bleManager.handler;
                BleScanner controller = bleManager.scanner;
                Objects.requireNonNull(controller);
                handler.post(new BleScanTask(controller, 0));
            }
            catch (Exception exception) {
                OpenpathLogging.e("error while restarting bluetooth");
            }
        } else {
            OpenpathLogging.e("foreground service is null");
            OpenpathEventHandler openpathEventHandler = this.eventHandler;
            ErrorCode errorCode = ErrorCode.BLE_RESTART_ERROR;
            if (openpathEventHandler != null) {
                // The BLE_RESTART_ERROR code must be a plain integer string. Otherwise parseInt
                // throws NumberFormatException, which is not caught here.
                openpathEventHandler.onBluetoothError(Integer.parseInt(errorCode.code()), errorCode.message());
            }
        }
    }

    public void softRefresh() {
        if (this.service != null) {
            // -1 sends this call down the forced path once. It sets the time to 0 and forces an
            // MQTT credential refresh. Example: the first call after -1 forces, and the next call
            // sends sendRestartedStatus(false, false).
            if (this.service.lastRefreshTime == -1L) {
                this.service.lastRefreshTime = 0L;
                this.service.forceRefreshMqttCredentials();
            } else {
                this.service.sendRestartedStatus(false, false);
            }
        } else {
            OpenpathLogging.e("foreground service is null");
        }
    }

    /**
     * Looks up one key in the token map held by the credential store. The store's checked
     * exceptions pass through unchanged, and the result is null for an absent key or an unbound
     * service.
     */
    public String getUserApiToken(String string) throws IOException, CertificateException, NoSuchAlgorithmException, UnrecoverableKeyException, InvalidKeyException, InvalidAlgorithmParameterException, NoSuchPaddingException, BadPaddingException, KeyStoreException, NoSuchProviderException, IllegalBlockSizeException {
        if (this.service != null) {
            OpenpathLogging.v("getUserApiToken");
            return (String)this.service.credentialStore.getApiTokens().get(string);
        }
        OpenpathLogging.e("foreground service is null");
        return null;
    }

    /**
     * Returns the credential store's token map for all keys, or null when unbound.
     */
    public HashMap<String, String> getUserApiTokens() throws IOException, CertificateException, NoSuchAlgorithmException, UnrecoverableKeyException, InvalidKeyException, InvalidAlgorithmParameterException, NoSuchPaddingException, BadPaddingException, KeyStoreException, NoSuchProviderException, IllegalBlockSizeException {
        if (this.service != null) {
            OpenpathLogging.v("getUserApiTokens");
            return this.service.credentialStore.getApiTokens();
        }
        OpenpathLogging.e("foreground service is null");
        return null;
    }

    /**
     * Fills each reader's display name from readerNames by id. Any exception returns an empty
     * list, so callers always get a list and never null.
     */
    public ArrayList<OpenpathReader> getReadersInRange(int n) {
        if (this.service != null) {
            ArrayList<OpenpathReader> arrayList;
            try {
                arrayList = this.service.bleManager.getSortedReaders(n);
                Iterator<OpenpathReader> iterator = arrayList.iterator();
                while (iterator.hasNext()) {
                    OpenpathReader openpathReader = iterator.next();
                    openpathReader.setName(this.service.readerNames.get(openpathReader.id));
                }
                OpenpathLogging.d("got readers in range [size] = " + arrayList.size());
            }
            catch (Exception exception) {
                OpenpathLogging.e("got error getting ble readers " + exception.getMessage());
                arrayList = new ArrayList<OpenpathReader>();
            }
            return arrayList;
        }
        OpenpathLogging.e("foreground service is null");
        return new ArrayList<OpenpathReader>();
    }

    /**
     * Returns the device's default zone ID, for example "America/New_York", or "unknown timezone"
     * when unbound or on failure. The service is only checked, not used.
     */
    public String getTimeZone() {
        if (this.service != null) {
            String string = "unknown timezone";
            try {
                String string2 = ZoneId.systemDefault().toString();
                return string2;
            }
            catch (Exception exception) {
                OpenpathLogging.e("got error getting timezone " + exception.getMessage());
                return string;
            }
        }
        OpenpathLogging.e("foreground service is null");
        return "unknown timezone";
    }

    /**
     * Builds a new list of only the public error codes on each call. An exception partway returns
     * the entries gathered so far, and an unbound service gives an empty list.
     */
    public ArrayList<OpenpathError> getErrors() {
        ArrayList<OpenpathError> arrayList;
        if (this.service != null) {
            arrayList = new ArrayList<OpenpathError>();
            try {
                ErrorCode[] errorCodeArray = ErrorCode.values();
                int n = errorCodeArray.length;
                for (int i = 0; i < n; ++i) {
                    ErrorCode errorCode = errorCodeArray[i];
                    if (errorCode.isPublic() == false) continue;
                    arrayList.add(new OpenpathError(errorCode.code(), errorCode.message(), null));
                }
            }
            catch (Exception exception) {
                OpenpathLogging.e("got error getting Titanium errors " + exception.getMessage());
            }
            return arrayList;
        }
        OpenpathLogging.e("foreground service is null");
        arrayList = new ArrayList<OpenpathError>();
        return arrayList;
    }

    public boolean getIsLocationOn() {
        if (this.service != null) {
            LocationManager locationManager = (LocationManager)this.service.getSystemService("location");
            boolean bl = false;
            // Only the GPS provider is checked, so location that is on but served only by the
            // network provider reports false. bl mirrors bl2 and is used only in the log line.
            boolean bl2 = locationManager != null && locationManager.isProviderEnabled("gps");
            if (bl2) {
                bl = true;
            }
            OpenpathLogging.v("isLocationOn " + bl);
            return bl2;
        }
        OpenpathLogging.e("foreground service is null");
        return false;
    }

    /**
     * Reads the same shared key that setIsAutoAccountSwitchingEnabled writes, defaulting to false.
     * The live service field is not consulted.
     */
    public boolean getIsAutoAccountSwitchingEnabled() {
        if (this.service != null) {
            return this.service.getSharedPreferences(OpenpathForegroundService.PREFS_NAME, 0).getBoolean("autoOrgSwitchEnabled", false);
        }
        OpenpathLogging.e("foreground service is null");
        return false;
    }

    /**
     * The notification is replaced only when the service has a BLE adapter and iconId names a
     * drawable in the app's package. getIdentifier returns 0 for a missing name. Every other path
     * throws to the shared catch, so failures are only logged and never reach the caller.
     */
    public void updateForegroundNotification(String text, int priority, String iconId) {
        if (this.service == null) {
            OpenpathLogging.e("foreground service is null");
            return;
        }
        
        boolean success = false;

        // Uses the application set by init, so init must have run before this is called.
        Resources resources = this.application.getResources();
        String packageName = this.application.getPackageName();
        
        try {
            OpenpathLogging.v("updating foreground notification");
            if (this.service.bleAdapter != null) {
                try {
                    int resId = resources.getIdentifier(iconId, "drawable", packageName);
                    if (resId != 0) {
                        success = true;
                    }
                } catch (Exception exception) {
                    OpenpathLogging.e("got error verifying resource", exception);
                }

                if (success) {
                    // Ensure notification channel exists
                    this.service.createNotificationChannel(OpenpathForegroundService.SECONDARY_PREFS_NAME, "Foreground Service Notification", "Foreground Service Notification", 1, false);

                    Notification notification = this.service.buildNotification(priority, text);

                    NotificationManager notificationManager = (NotificationManager) this.service.getSystemService(Context.NOTIFICATION_SERVICE);
                    int notificationId = OpenpathForegroundService.notificationId;
                    // Posting with the service's notification id replaces the notification already
                    // shown under that id, instead of adding a second one.
                    notificationManager.notify(notificationId, notification);
                    return;
                }
            }
            throw new Exception("could not verify resource");
        } catch (Exception e) {
            OpenpathLogging.e("could not update foreground notification", e);
        }
    }

    /**
     * Returns null when unbound, and an empty list when there is no credentialRepo. Otherwise it
     * returns two entries, location and bluetooth, each 1 when granted and -1 when not. Example:
     * fine location granted and Bluetooth denied gives location=1 and bluetooth=-1.
     */
    public ArrayList<OpenpathAuthorizationStatus> getAuthorizationStatuses() {
        if (this.service == null) {
            OpenpathLogging.e("foreground service is null");
            return null;
        }

        ArrayList<OpenpathAuthorizationStatus> arrayList = new ArrayList<OpenpathAuthorizationStatus>();
        if (this.service.credentialRepo != null) {
            int locationStatus = this.service.credentialRepo.isPermissionGranted(this.service.getApplicationContext(), "android.permission.ACCESS_FINE_LOCATION") ? 1 : -1;
            arrayList.add(new OpenpathAuthorizationStatus("location", locationStatus));

            int bluetoothStatus = this.service.credentialRepo.isBluetoothPermissionGranted(this.service.getApplicationContext()) ? 1 : -1;
            arrayList.add(new OpenpathAuthorizationStatus("bluetooth", bluetoothStatus));
        }
        return arrayList;
    }


}
