package com.norvevik.mobileaccesscore;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.Location;
import android.os.Binder;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.util.SparseIntArray;
import androidx.core.content.ContextCompat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import org.json.JSONException;
import org.json.JSONObject;

import support.BleAdapter;
import app.openpath.support.BluetoothPermissionChecker;
import app.openpath.support.ErrorCode;
import app.openpath.support.ForegroundServiceRunnable;
import app.openpath.support.ForegroundServiceStateTask;
import support.JsonUtils;
import app.openpath.support.KeyStoreManager;
import app.openpath.support.KpiTracker;
import app.openpath.support.ReaderTaskHandler;
import app.openpath.support.WorkerThreadHolder;

public class OpenpathForegroundService extends Service {
  public final MovementDetector.Listener movementListener = new MovementDetector.Listener() {};
  public final ForegroundServiceRunnable delayedRunnable = new ForegroundServiceRunnable(this, 2);

  public final class RequestGroup {
    /**
     * This object is the monitor for guarding the requests list.
     */
    public final Object lock = new Object();
    public final ArrayList<ApiRequest> requests = new ArrayList<>();
    public final String name;
    public final String path;
    public final int count;

    public RequestGroup(String name, String path, int count) {
      this.name = name;
      this.path = path;
      this.count = count;
    }
  }

  public final class CloudApiRequest extends ApiRequest {
    public String path;
    public String method;
    public JSONObject payload;

    public CloudApiRequest(int id, int targetId) {
      super(id, targetId);
    }
  }

  public final class WifiApiRequest extends HttpApiRequest {
    public final int readerId;

    public WifiApiRequest(int readerId, int id, int targetId) {
      super(id, targetId);
      this.readerId = readerId;
    }
  }

  public final class BleApiRequest extends HttpApiRequest {
    public final int readerId;

    public BleApiRequest(int readerId, int id, int targetId) {
      super(id, targetId);
      this.readerId = readerId;
    }
  }

  public class HttpApiRequest extends ApiRequest {
    public String path;
    public HashMap<String, String> headers;
    public String body;

    public HttpApiRequest(int id, int targetId) {
      super(id, targetId);
    }
  }

  public class ApiRequest {
    public Runnable timeoutTask;
    public final int id;
    public final int targetId;
    public boolean pending;
    public int retryCount;
    public int attemptCount;

    public ApiRequest(int id, int targetId) {
      this.id = id;
      this.targetId = targetId;
      // A request starts out pending with zero retries and attempts.
      this.pending = true;
      this.retryCount = 0;
      this.attemptCount = 0;
    }
  }

  public final class WifiTimeoutTask implements Runnable {
    public final int requestId;

    public WifiTimeoutTask(int requestId) {
      this.requestId = requestId;
    }

    @Override
    public final void run() {
      OpenpathForegroundService service = OpenpathForegroundService.this;
      HashMap<Integer, ApiRequest> requests = service.wifiRequests;
      int id = requestId;
      // A missing entry means the response already arrived and removed the request, so the timeout
      // does nothing.
      WifiApiRequest request = (WifiApiRequest) requests.get(id);
      if (request != null) {
        OpenpathLogging.v("wifi api " + request.id + " " + request.path + " timed out");
        service.wifiRequests.remove(Integer.valueOf(id));
        // Status -1 marks a timeout with no body, the same code used when a BLE reply is null.
        OpenpathForegroundService.onApiResponseFinished(service, request, "wifi", -1, null);
      }
    }
  }

  public final class LocalBinder extends Binder {}

  public static OpenpathForegroundService instance;
  public static final String PREFS_NAME;
  public static final String SECONDARY_PREFS_NAME;
  public static final int NOTIFICATION_ID;
  public static final String CHANNEL_ID;
  public String deviceId;
  public String userAgent;
  public int credentialId;
  public int cloudwatchVersion;
  public String deviceName;
  public TaskQueue<String> pendingValues;
  public TaskQueue<String> configQueue;
  public TaskQueue<String> cloudQueue;
  public HandlerThread serviceThread;
  public HandlerThread workerThread;
  public HandlerThread callbackThread;
  public Handler mainHandler;
  public Handler ioHandler;
  public Handler callbackHandler;
  public ForegroundServiceStateTask currentTask;
  public OpenpathMobileAccessCore.OpenpathEventHandler eventHandler;
  public OpenpathLogging logger;
  public BluetoothPermissionChecker permissionChecker;
  public Intent pendingIntent;
  public MqttConnection mqttClient;
  public BleReaderManager bleManager;
  public GeofenceManager geofenceManager;
  public MovementDetector movementDetector;
  public KpiTracker kpiTracker;
  public LocationTracker locationTracker;
  public AppStateTracker appStateTracker;
  public KeyStoreManager keyStoreManager;
  public BleAdapter bleAdapter;
  public WorkerThreadHolder workerThreadHolder;
  public TitaniumAllegionService allegionService;
  public boolean started = false;
  public final LocalBinder binder = new LocalBinder();
  public int rssiThreshold = -80;
  public int disconnectRssi = -95;
  public String userId = null;
  public boolean foregroundStarted = false;
  public SparseArray<String> readerNames = new SparseArray<>();
  public SparseArray<String> readerLabels = new SparseArray<>();
  public SparseIntArray readerToAcuMap = new SparseIntArray();
  public SparseArray<ArrayList<Integer>> readerToEntriesMap = new SparseArray<>();
  public SparseBooleanArray readerFlags = new SparseBooleanArray();
  public SparseIntArray readerValues = new SparseIntArray();
  public SparseBooleanArray readerStates = new SparseBooleanArray();
  public SparseIntArray readerCounts = new SparseIntArray();
  public final SparseArray<Boolean> readerNotificationFlags = new SparseArray<>();
  public ArrayList<Integer> readerIds = new ArrayList<>();
  public SparseArray<String> entryNames = new SparseArray<>();
  public SparseArray<String> entryLabels = new SparseArray<>();
  public SparseIntArray entryValues = new SparseIntArray();
  public SparseArray<String> entryDescriptions = new SparseArray<>();
  public SparseArray<String> entryDetails = new SparseArray<>();
  public final SparseArray<Boolean> entryNotificationFlags = new SparseArray<>();
  public SparseArray<String> entryExtras = new SparseArray<>();
  public SparseArray<ArrayList<Integer>> entryToReadersMap = new SparseArray<>();
  public ArrayList<Integer> entryIds = new ArrayList<>();
  public SparseIntArray acuValues = new SparseIntArray();
  public SparseArray<String> acuNames = new SparseArray<>();
  public SparseArray<ArrayList<Integer>> acuToReadersMap = new SparseArray<>();
  public SparseArray<ArrayList<Integer>> acuToEntriesMap = new SparseArray<>();
  public JSONObject configJson = null;
  public String acuOrdering = "";
  public String entryOrdering = "";
  public String statusText = "";
  public String errorText = "";
  public OpenpathUserSettings userSettings = null;
  public ArrayList<OpenpathItem> items = new ArrayList<>();
  public HashMap<Integer, OpenpathCamera> cameras = new HashMap<>();
  public ArrayList<OpenpathOrderingItem> orderingItems = new ArrayList<>();
  public ArrayList<OpenpathLockdownPlan> lockdownPlans = new ArrayList<>();
  public final SparseArray<Runnable> scheduledRunnables = new SparseArray<>();
  public boolean syncPending = false;
  public SparseArray<JSONObject> acuConfigs = new SparseArray<>();
  public SparseArray<JSONObject> tokenConfigs = new SparseArray<>();
  public ArrayList<String> shadowTopics = new ArrayList<>();
  public final SparseArray<JSONObject> shadowStates = new SparseArray<>();
  public int syncRetries = 0;
  public long lastSyncTime = 0L;
  public long lastRefreshTime = 0L;
  public boolean syncInProgress = false;
  public boolean refreshPending = false;
  public long lastUnlockTime = 0L;
  public boolean appInForeground = false;
  public boolean insideGeofence = true;
  public boolean scanActive = false;
  public boolean cloudEnabled = false;
  public boolean wifiActive = false;
  public boolean bleScanErrorReported = false;
  public boolean bleConnectErrorReported = false;
  public int failedReaderId = -1;
  public boolean notificationsEnabled = false;
  public String lastError = null;
  public boolean pushEnabled = false;
  public final HashMap<Integer, String> requestSources = new HashMap<>();
  public final HashMap<Integer, ApiRequest> bleRequests = new HashMap<>();
  public final HashMap<Integer, ApiRequest> wifiRequests = new HashMap<>();
  public final HashMap<Integer, ApiRequest> cloudRequests = new HashMap<>();
  public final HashMap<Integer, RequestGroup> requestGroups = new HashMap<>();
  public HashMap<Integer, String> readerUserMap = new HashMap<>();
  public boolean autoOrgSwitchEnabled = false;
  public long lastSwitchTime = 0L;
  public boolean switchingUser = false;
  public final ForegroundServiceStateTask stateTask = new ForegroundServiceStateTask(this, 1);
  public final ForegroundServiceRunnable periodicRunnable = new ForegroundServiceRunnable(this, 1);

  public final BroadcastReceiver bluetoothStateReceiver = new BroadcastReceiver() {
    @Override
    public final void onReceive(Context context, Intent intent) {
      // Other actions are ignored, so the receiver may be registered for more than one filter.
      if ("android.bluetooth.adapter.action.STATE_CHANGED".equals(intent.getAction())) {
        OpenpathForegroundService.this.reportBluetoothStatus();
      }
    }
  };

  public final BroadcastReceiver modeChangeReceiver = new BroadcastReceiver() {
    @Override
    public final void onReceive(Context context, Intent intent) {
      OpenpathForegroundService.this.onModeChanged();
    }
  };

  public final GeofenceManager.Listener geofenceListener = new GeofenceManager.Listener() {
    @Override
    public final void onEnter() {
      OpenpathLogging.d("geofence enter");
      OpenpathForegroundService service = OpenpathForegroundService.this;
      service.sendDebugLog("entered geofence");
      service.insideGeofence = true;
      service.movementDetector.start();
      service.updateBleScanning();
      service.refreshState();
      service.connectMqtt();
      // The app state is changed only in the background. A foreground app keeps its own state
      // through geofence changes.
      if (!service.appInForeground) {
        service.setAppState(AppStateTracker.State.BACKGROUND_IN_GEOFENCE);
      }
    }

    @Override
    public final void onExit() {
      OpenpathLogging.d("geofence exit");
      OpenpathForegroundService service = OpenpathForegroundService.this;
      service.sendDebugLog("exited geofence");
      service.insideGeofence = false;
      service.movementDetector.stop();
      // MQTT is dropped on leaving the geofence and reconnected on entry.
      service.mqttClient.disconnect();
      service.updateBleScanning();
      if (!service.appInForeground) {
        service.setAppState(AppStateTracker.State.BACKGROUND);
      }
    }
  };

  public final MqttConnection.Listener mqttListener = new MqttConnection.Listener() {
    @Override
    public final void onStatusChanged(MqttConnection.Status status) {
      boolean connected = status.equals(MqttConnection.Status.Connected);
      OpenpathForegroundService service = OpenpathForegroundService.this;
      if (connected) {
        OpenpathLogging.d("connected to mqtt");
        String notifyTopic = service.userId.replace(":", "/") + "/notify";
        service.mqttClient.subscribe(notifyTopic);
        String commandTopic = service.userId.replace(':', '/') + "/command";
        service.mqttClient.subscribe(commandTopic);
        String userId = service.userId;
        // commands addressed to the whole organization
        String orgCommandTopic = userId.substring(0, userId.lastIndexOf(':')).replace(':', '/') + "//command";
        service.mqttClient.subscribe(orgCommandTopic);
        if (service.appInForeground) {
          service.syncForegroundState();
        }
        // The delayed task is posted only after the three subscriptions are requested, so its work
        // starts with the topics already asked for.
        service.mainHandler.postDelayed(new ForegroundServiceStateTask(service, 4), 100L);
        // Cloud requests still marked pending are resent on every reconnect, since a request sent
        // while disconnected got no notify reply. Resending one a second time is left to the
        // pending flag.
        for (Integer requestId : service.cloudRequests.keySet()) {
          int id = requestId;
          CloudApiRequest request = (CloudApiRequest) service.cloudRequests.get(id);
          if (request.pending) {
            service.sendCloudRequest(request);
          }
        }
        OpenpathForegroundService.updateConnectionStatus(service);
      } else if (status.equals(MqttConnection.Status.ConnectionLost)) {
        OpenpathLogging.d("disconnected from mqtt");
        OpenpathForegroundService.updateConnectionStatus(service);
      }
    }

    @Override
    public final void onMessage(String topic, String message) {
      OpenpathLogging.v("mqtt received message on topic: " + topic);
      OpenpathForegroundService service = OpenpathForegroundService.this;
      String notifyTopic = service.userId.replace(":", "/") + "/notify";
      String commandTopic = service.userId.replace(':', '/') + "/command";
      String userId = service.userId;
      // Must match the topic built on connect exactly, or org-wide commands fall through and are
      // ignored.
      String orgCommandTopic = userId.substring(0, userId.lastIndexOf(':')).replace(':', '/') + "//command";
      try {
        boolean isShadowTopic = false;
        for (String shadowTopic : service.shadowTopics) {
          if (shadowTopic.equals(topic)) {
            // The loop has no break, so every topic is still compared after a match, which only
            // costs time.
            isShadowTopic = true;
          }
        }
        JSONObject json = new JSONObject(message);
        if (isShadowTopic) {
          OpenpathLogging.v("mqtt received shadow state");
          KpiTracker tracker = service.kpiTracker;
          // Message sizes count String characters, not bytes on the wire.
          int length = message.length();
          tracker.shadowCount++;
          tracker.shadowBytes += length;
          JSONObject shadow = new JSONObject(message);
          OpenpathForegroundService.processShadowUpdate(service, shadow);
          // The third path segment holds the ACU id with underscores in place of colons. With
          // fewer than three segments null is passed on, and a non-numeric result makes parseInt
          // throw NumberFormatException, which the JSONException handler does not catch.
          int acuId = Integer.parseInt(OpenpathForegroundService.acuIdFromOpal(topic.split("/").length >= 3
                  ? topic.split("/")[2].replace("_", ":") : null));
          // There is no null check on the stored state, so the first shadow message for an ACU
          // with no stored state hands null to the merge.
          JSONObject state = service.shadowStates.get(acuId);
          // The incoming shadow fields are merged into the stored state, which is then stored back
          // under the same ACU id, so the cache accumulates partial updates.
          JsonUtils.merge(shadow, state);
          OpenpathForegroundService.onShadowStateChanged(service, acuId, state);
          service.shadowStates.put(acuId, state);
          return;
        }
        if (!topic.equals(notifyTopic)) {
          if (topic.equals(commandTopic)) {
            OpenpathLogging.v("received command: " + json.get("command"));
            // add_token and reset_token_batch share the token path below. Every other command is
            // matched by name, and unknown ones are dropped.
            if (!json.get("command").equals("add_token")
                    && !json.get("command").equals("reset_token_batch")) {
              if (json.get("command").equals("set_acu_config")) {
                OpenpathLogging.v("mqtt received acu config");
                KpiTracker tracker = service.kpiTracker;
                int length = message.length();
                tracker.acuConfigCount++;
                tracker.acuConfigBytes += length;
                if (service.applyAcuConfig(message)) {
                  // The reload is queued only when the config actually changed, as reported by
                  // applyAcuConfig, to avoid needless reloads.
                  service.pendingValues.submit("reloadTokensAndAcuConfigs");
                }
                return;
              }
              if (json.get("command").equals("sync_mobile")) {
                // A sync_mobile command only schedules a sync on the io thread after 500 ms
                // instead of running it inline on the MQTT callback.
                service.ioHandler.postDelayed(service.new SyncMobileTask(), 500L);
              }
              return;
            }
            OpenpathLogging.v("mqtt received token");
            KpiTracker tracker = service.kpiTracker;
            int length = message.length();
            tracker.tokenCount++;
            tracker.tokenBytes += length;
            if (service.applyToken(message)) {
              service.pendingValues.submit("reloadTokensAndAcuConfigs");
            }
            return;
          }
          if (topic.equals(orgCommandTopic) && json.get("command").equals("set_acu_config")) {
            OpenpathLogging.v("mqtt received acu config");
            KpiTracker tracker = service.kpiTracker;
            int length = message.length();
            tracker.acuConfigCount++;
            tracker.acuConfigBytes += length;
            if (service.applyAcuConfig(message)) {
              service.pendingValues.submit("reloadTokensAndAcuConfigs");
            }
          }
          return;
        }
        if (!json.get("command").equals("notification")
                && !json.get("command").equals("unlock_notification")) {
          return;
        }
        OpenpathLogging.v("mqtt received unlock notification " + json.toString());
        KpiTracker tracker = service.kpiTracker;
        int length = message.length();
        tracker.notificationCount++;
        tracker.notificationBytes += length;
        // requestId is parsed as a long and then narrowed to int, because the map keys are the int
        // ids the requests were created with. Values above the int range would wrap.
        int requestId = (int) Long.parseLong(json.getJSONObject("data").getString("requestId"));
        int responseStatus = json.getJSONObject("data").getInt("responseStatus");
        HashMap<Integer, ApiRequest> requests = service.cloudRequests;
        // Only requests still in the map are finished. A notification arriving after the timeout
        // already removed the request is ignored, so each request finishes once.
        if (requests.containsKey(requestId)) {
          ApiRequest request = requests.get(requestId);
          // The timeout is cancelled before removal so the timeout task cannot also report a
          // failure for the same request.
          service.mainHandler.removeCallbacks(request.timeoutTask);
          requests.remove(Integer.valueOf(requestId));
          OpenpathForegroundService.onApiResponseFinished(service, request, "cloud", responseStatus,
                  json.getJSONObject("data").getString("responseMessage"));
        }
      } catch (JSONException e) {
        OpenpathLogging.e("json exception", e);
      }
    }

    @Override
    public final void onError(Throwable error) {
      // the result is not used
      error.getMessage().toLowerCase().contains("incorrect upgrade");
    }
  };

  public final ReaderTaskHandler readerTaskHandler = new ReaderTaskHandler() {
    @Override
    public final Handler getHandler() {
      return OpenpathForegroundService.this.mainHandler;
    }

    @Override
    public final void onConnectError(BleReader reader) {
      OpenpathForegroundService service = OpenpathForegroundService.this;
      OpenpathLogging.d("handle ble connect error " + service.bleConnectErrorReported);
      // Only the first connect error is reported until a TLS session with the failed reader clears
      // the flag again.
      if (!service.bleConnectErrorReported) {
        service.failedReaderId = reader.readerId;
        service.bleConnectErrorReported = true;
        OpenpathForegroundService.showBleErrorNotification(service);
      }
    }

    @Override
    public final void onAutoUnlock(BleReader reader, int rssi) {
      OpenpathForegroundService service = OpenpathForegroundService.this;
      if (OpenpathForegroundService.hasMatchingReader(service, reader.readerId)) {
        int readerId = reader.readerId;
        service.sendDebugLog("reader " + readerId + " auto unlock " + rssi);
        ArrayList<Integer> entryIds = service.readerToEntriesMap.get(readerId);
        // A reader mapped to one entry unlocks that entry directly. Several entries go through a
        // batch unlock, and none does nothing. A reader with no map entry would throw here.
        if (entryIds.size() > 0) {
          if (entryIds.size() == 1) {
            service.unlockEntry(entryIds.get(0).intValue(), rssi, "auto", 8000);
          } else {
            service.batchUnlockReader(readerId, rssi, "auto", 8000);
          }
        }
      }
    }

    @Override
    public final void onApiResponse(BleReader reader, int requestId, String response) {
      OpenpathForegroundService service = OpenpathForegroundService.this;
      BleApiRequest request = (BleApiRequest) service.bleRequests.get(requestId);
      if (request != null) {
        OpenpathLogging.v("ble api call finished " + requestId);
        service.bleRequests.remove(Integer.valueOf(requestId));
        service.mainHandler.removeCallbacks(request.timeoutTask);
        // For token pushes the reply is not passed to onApiResponseFinished; a success only
        // records the token's issue time.
        boolean isAddToken = request.path.equals("/tokens/addOne");
        int statusCode = -1;
        String body = "";
        if (isAddToken) {
          if (response == null) {
            body = null;
          } else if (response.split("\r\n\r\n").length == 2) {
            body = response.split("\r\n\r\n")[1];
          }
          if (response != null) {
            // The status code is the second space-separated word of the status line, for example
            // "HTTP/1.1 201 Created" gives 201.
            statusCode = Integer.parseInt(response.split(" ")[1]);
          }
          // A 400 reply with error code 458 is treated like 201 and stores the issue time too.
          if (statusCode == 201 || (statusCode == 400 && OpenpathForegroundService.parseErrorCode(body) == 458)) {
            String token = request.body;
            try {
              int acuId = service.readerToAcuMap.get(reader.readerId);
              float issued = (float) new JSONObject(token).getJSONObject("token").getJSONObject("time")
                      .getDouble("issue");
              service.kpiTracker.recordTokenSent();
              // The issue time is stored per user and ACU, under a key like "token-sent-12" in the
              // user-suffixed prefs file. commit writes synchronously on this handler thread.
              service.getSharedPreferences(OpenpathForegroundService.PREFS_NAME + "-" + service.userId, 0).edit()
                      .putFloat("token-sent-" + acuId, issued).commit();
              OpenpathLogging.v("token updated for acu " + acuId);
            } catch (JSONException e) {
              OpenpathLogging.e("json error", e);
            }
          }
        } else {
          if (response == null) {
            body = null;
          } else if (response.split("\r\n\r\n").length == 2) {
            body = response.split("\r\n\r\n")[1];
          }
          OpenpathForegroundService.onApiResponseFinished(service, request, "ble",
                  response != null ? Integer.parseInt(response.split(" ")[1]) : statusCode, body);
        }
      }
      // A token push is attempted after every BLE reply, even one for an unknown request id.
      OpenpathForegroundService.sendTokenToReader(service, reader);
    }

    @Override
    public final void onScanError() {
      OpenpathForegroundService service = OpenpathForegroundService.this;
      OpenpathLogging.d("handle ble scan error " + service.bleScanErrorReported + " " + (service.eventHandler != null));
      // The flag is set only when a handler exists, so an error seen before a handler is
      // registered is reported later. Discovering a reader resets it.
      if (!service.bleScanErrorReported) {
        OpenpathMobileAccessCore.OpenpathEventHandler handler = service.eventHandler;
        if (handler != null) {
          service.bleScanErrorReported = true;
          ErrorCode errorCode = ErrorCode.BLE_SCAN_ERROR;
          handler.onBluetoothError(Integer.parseInt(errorCode.code()), errorCode.message());
          OpenpathForegroundService.showBleErrorNotification(service);
        }
      }
    }

    @Override
    public final void onTlsConnected(BleReader reader) {
      OpenpathForegroundService service = OpenpathForegroundService.this;
      service.sendDebugLog("TLS connected for reader " + reader.readerId);
      int readerId = reader.readerId;
      OpenpathLogging.d("tls session formed with reader " + readerId);
      if (readerId == service.failedReaderId) {
        service.bleConnectErrorReported = false;
        service.failedReaderId = -1;
      }
      OpenpathForegroundService.sendTokenToReader(service, reader);
      GeofenceManager geofenceHandler = service.geofenceManager;
      geofenceHandler.geofenceState.update();
      String prefsName = "geofences-" + geofenceHandler.userId;
      Context context = geofenceHandler.context;
      SharedPreferences prefs = context.getSharedPreferences(prefsName, 0);
      if (ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_FINE_LOCATION") == 0
              && geofenceHandler.lastLocation != null) {
        // Clamped to 0 when the location timestamp is in the future, so clock skew never counts as
        // a fresh location.
        long elapsed = System.currentTimeMillis() > geofenceHandler.lastLocation.getTime()
                ? System.currentTimeMillis() - geofenceHandler.lastLocation.getTime() : 0L;
        // Locations older than 180000 ms, which is 3 minutes, are not used to place reader
        // geofences.
        if (elapsed < 180000L) {
          Map<String, ?> locations = prefs.getAll();
          Location storedLocation;
          if (locations.containsKey("" + readerId)) {
            String value = (String) locations.get("" + readerId);
            // The stored value is "lat,lng" as written below. The parsed values go through float,
            // so they lose precision compared with the double written.
            float lat = Float.parseFloat(value.split(",")[0]);
            float lng = Float.parseFloat(value.split(",")[1]);
            storedLocation = new Location("");
            storedLocation.setLatitude(lat);
            storedLocation.setLongitude(lng);
          } else {
            storedLocation = null;
          }
          // The geofence is re-saved only when none exists or the phone is more than 804 m from
          // the stored point, about half a mile.
          if (storedLocation == null || geofenceHandler.lastLocation.distanceTo(storedLocation) > 804.0F) {
            OpenpathLogging.v("adding geofence for reader " + readerId);
            String coords = geofenceHandler.lastLocation.getLatitude() + "," + geofenceHandler.lastLocation.getLongitude();
            prefs.edit().putString("" + readerId, coords).apply();
            geofenceHandler.refreshGeofences();
          }
        } else {
          OpenpathLogging.v("not adding geofence for reader " + readerId + ", location is to old");
        }
      }
    }

    @Override
    public final void onTouch(BleReader reader, int rssi) {
      OpenpathForegroundService service = OpenpathForegroundService.this;
      if (OpenpathForegroundService.hasMatchingReader(service, reader.readerId)) {
        int readerId = reader.readerId;
        service.sendDebugLog("reader " + readerId + " touched " + rssi);
        ArrayList<Integer> entryIds = service.readerToEntriesMap.get(readerId);
        if (entryIds.size() > 0) {
          if (entryIds.size() == 1) {
            service.unlockEntry(entryIds.get(0).intValue(), rssi, "touch", 8000);
          } else {
            service.batchUnlockReader(readerId, rssi, "touch", 8000);
          }
        }
      }
    }

    @Override
    public final void onReaderDiscovered(BleReader reader) {
      OpenpathForegroundService service = OpenpathForegroundService.this;
      service.sendDebugLog("discovered reader " + reader.readerId);
      service.bleScanErrorReported = false;
      boolean inForeground = service.appInForeground;
      int readerId = reader.readerId;
      // Notifications are shown only in the background and not within 5000 ms of the last unlock.
      if (!inForeground && System.currentTimeMillis() - service.lastUnlockTime > 5000L) {
        ArrayList<Integer> entryIds = service.readerToEntriesMap.get(readerId);
        if (entryIds != null) {
          if (entryIds.size() > 1) {
            // indexOfKey is checked first because get returns null for a missing key and
            // booleanValue would throw.
            if (service.readerNotificationFlags.indexOfKey(readerId) >= 0
                    && service.readerNotificationFlags.get(readerId).booleanValue()) {
              OpenpathForegroundService.showUnlockNotification(readerId, service, "reader");
            }
          } else if (entryIds.size() > 0) {
            int entryId = service.readerToEntriesMap.get(readerId).get(0).intValue();
            if (service.entryNotificationFlags.indexOfKey(entryId) >= 0
                    && service.entryNotificationFlags.get(entryId).booleanValue()) {
              OpenpathForegroundService.showUnlockNotification(entryId, service, "entry");
            }
          }
        }
      }
      service.updateItemsInRange(readerId);
    }

    @Override
    public final void onReaderLost(BleReader reader) {
      OpenpathForegroundService service = OpenpathForegroundService.this;
      service.sendDebugLog("lost reader " + reader.readerId);
      service.updateItemsInRange(reader.readerId);
    }

    @Override
    public final void onReaderSeen(BleReader reader) {
      OpenpathForegroundService service = OpenpathForegroundService.this;
      // An auto switch needs the app in the background with the manager mode not above 0. It is
      // also limited to once per 120000 ms, which is 2 minutes, and needs a user mapped to the
      // reader.
      if (service.autoOrgSwitchEnabled && !service.appInForeground && !(service.bleManager.mode > 0)
              && System.currentTimeMillis() - service.lastSwitchTime > 120000L
              && service.readerUserMap.containsKey(reader.readerId)
              && service.eventHandler != null) {
        String switchUserId = service.readerUserMap.get(reader.readerId);
        service.eventHandler.onSwitchUserResponse(new OpenpathSwitchUserResponse(switchUserId));
        service.handleSwitchUser(switchUserId);
      }
    }
  };
}
