/*
 * Runs as a foreground service that watches the accelerometer for a double tap and, when one is
 * recognized, asks the shared ArcBlue connector to pick a reader and start an authentication
 * session. BLE device updates start the sensors, and a sliding 30-second timeout stops them again.
 * A Bluetooth adapter receiver starts or stops scanning. Each accelerometer sample is high-pass
 * filtered, reduced to one averaged change value, smoothed over five samples and fed to a
 * four-state machine; a delayed reset runnable returns it to its idle state. Static flags share
 * the running instance and whether a tap request is in flight.
 */
package com.evrivo.developmentkit;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Handler;
import android.os.IBinder;
import android.os.PowerManager;
import android.widget.Toast;

import com.google.gson.internal.AuthListeners;
import com.google.gson.internal.TransferListeners;

import java.util.ArrayList;

import app.openpath.support.BleCallbacks;

import app.ble.AppIntegrity;
import app.ble.BleCommListener;
import app.ble.BleDevice;
import app.ble.CallbackPoster;
import app.ble.DeviceEventListener;
import app.ble.GattSession;
import app.ble.DeviceUtils2;
import app.ble.PrefsStore;
import app.ble.SessionState;
import app.ble.TamperCheckTask;
import app.ble.TamperWatchdog;
import app.ble.VibrateRunnable;
import app.ble.WakeLockHolder;

/**
 * Registered in the BleCallbacks and CallbackPoster lists in onCreate and removed in onDestroy; of
 * the listener callbacks, only onBleCommDisconnected and onUpdateDeviceFound have effects here.
 */
public final class TaptapService extends IntentService implements DeviceEventListener, BleCommListener {

    /**
     * Set in onCreate and cleared in onDestroy, so it is null whenever no service is alive.
     */
    public static TaptapService instance;
    public static boolean serviceRunning = false;
    /**
     * True while a recognized double tap is being handled; a second double tap is ignored until it
     * is cleared, either right after a failed attempt or by onBleCommDisconnected after a session
     * was started.
     */
    public static boolean inProgress;

    /**
     * Points to this service once onCreate has run; the toasts and preference reads use it, so it
     * is null before then.
     */
    public TaptapService context = null;
    public ArcBlue arcBlue;

    /**
     * Any exception, such as the NullPointerException when no instance exists, is swallowed, so
     * calling this with no running service does nothing.
     */
    public static void stopInstance() {
        try {
            TaptapService svc = getInstance();
            svc.stopSelf();
        } catch (Exception ignored) {}
    }

    public static TaptapService getInstance() {
        return instance;
    }

    // Taptap sensitivity: the sensitivity value selects a row of TransferListeners.sensitivityRows,
    // columns 0-3 hold the thresholds, columns 4 and 5 the reset timeouts.

    public int sensitivity = 4;

    /**
     * Thresholds compared with the smoothed average in states 0 to 3 in turn; they stay 0 until
     * updateThresholds runs with an accelerometer present.
     */
    public static float startLevel = 0;
    public static float holdLevel = 0;
    public static float releaseLevel = 0;
    public static float triggerLevel = 0;

    // reset timeouts (ms) of the tap state machine
    public static int shortDelay = 0;
    public static int longDelay = 0;

    /**
     * Only the two reset delays are refreshed here; the four thresholds need a separate
     * updateThresholds call, which onTaptapSensitivity makes and onCreate does not.
     */
    public final void setSensitivity(int s) {
        int row = TransferListeners.sensitivityRow(s);
        longDelay = (int) (float) TransferListeners.sensitivityRows[row][5];
        shortDelay = (int) (float) TransferListeners.sensitivityRows[TransferListeners.sensitivityRow(s)][4];
        sensitivity = s;
    }

    /**
     * Returns early while the sensors are stopped, so thresholds are only loaded once
     * onUpdateDeviceFound has registered the accelerometer, or on later sensitivity or accuracy
     * changes.
     */
    public final void updateThresholds() {
        if (accelerometer == null) return;
        startLevel   = (float) TransferListeners.sensitivityRows[TransferListeners.sensitivityRow(sensitivity)][0];
        holdLevel    = (float) TransferListeners.sensitivityRows[TransferListeners.sensitivityRow(sensitivity)][1];
        releaseLevel = (float) TransferListeners.sensitivityRows[TransferListeners.sensitivityRow(sensitivity)][2];
        triggerLevel = (float) TransferListeners.sensitivityRows[TransferListeners.sensitivityRow(sensitivity)][3];
    }

    public SensorManager sensorManager;
    public Sensor accelerometer;

    public TamperWatchdog securityChecker;

    /**
     * Tap state 0 to 3, advanced by the sensor listener and set back to 0 by resetRunnable or by
     * the default branch for any other value.
     */
    public int state = 0;
    public boolean triggered = false;
    /**
     * Time of the last accepted sample; samples arriving within the same millisecond are dropped.
     */
    public long lastSampleTime;
    public long stateStartTime = 0;
    public int sampleCount = 0;

    /**
     * High-pass vector of the previous sample, replaced by a new array each time, so the next
     * delta compares against it.
     */
    public float[] lastFiltered = new float[3];

    /**
     * Ring buffer of the last five deltas; it starts as zeros, so the average reaches a delta's
     * full weight only after five samples.
     */
    public final float[] history = new float[5];
    public int historyIndex = 0;

    /**
     * Running gravity estimate per axis, kept across samples and never reset, even when the
     * sensors are stopped.
     */
    public final float[] lowPass = new float[3];

    public final SensorEventListener sensorListener = new SensorEventListener() {
        @Override
        public void onSensorChanged(SensorEvent event) {
            long now = System.currentTimeMillis();
            if (now - lastSampleTime < 1) return;
            lastSampleTime = now;

            // low-pass filter the gravity out, keep the high-pass part
            float[] newHp = new float[3];
            // Exponential low pass with weight 0.8 on the old value: starting from 0 with a steady
            // 9.8 on one axis, the estimate becomes 1.96 after one sample, so the high-pass part
            // is 7.84, and it shrinks toward 0 as the estimate converges.
            lowPass[0] = 0.8f * lowPass[0] + 0.19999999f * event.values[0];
            lowPass[1] = 0.8f * lowPass[1] + 0.19999999f * event.values[1];
            lowPass[2] = 0.8f * lowPass[2] + 0.19999999f * event.values[2];
            newHp[0] = event.values[0] - lowPass[0];
            newHp[1] = event.values[1] - lowPass[1];
            newHp[2] = event.values[2] - lowPass[2];

            // Mean absolute change of the high-pass vector across the three axes; for example,
            // changes of 3, 0 and 0 give 1.0.
            float delta = Math.abs(lastFiltered[0] - newHp[0])
                    + Math.abs(lastFiltered[1] - newHp[1])
                    + Math.abs(lastFiltered[2] - newHp[2]);
            delta = delta / 3.0f;
            lastFiltered = newHp;

            history[historyIndex] = delta;
            historyIndex = (historyIndex + 1) % history.length;
            if (sampleCount < history.length) sampleCount++;

            // Averaging the five slots means one delta of 5 among four zeros gives 1.0, so a
            // single spike must be five times the threshold it is meant to cross.
            double sum = 0;
            for (float v : history) sum += (double) v;
            float avg = (float) sum / history.length;

            switch (state) {
                case 0: // first peak
                    // Each transition cancels the pending reset and posts a new one, so the whole
                    // gesture must keep advancing before the current delay runs out or it falls
                    // back to state 0.
                    if (avg > startLevel) {
                        state = 1;
                        handler.removeCallbacks(resetRunnable);
                        handler.postDelayed(resetRunnable, shortDelay);
                        sampleCount = 0;
                    }
                    break;

                case 1: // settle after the first peak
                    if (avg <= holdLevel) {
                        state = 2;
                        handler.removeCallbacks(resetRunnable);
                        handler.postDelayed(resetRunnable, longDelay);
                        stateStartTime = now;
                        sampleCount = 0;
                    }
                    break;

                case 2: // second peak, at least 75 ms after settling
                    // Stays in state 2 for at least 75 ms after settling, so ringing from the
                    // first tap cannot count as the second.
                    if (now - stateStartTime < 75) break;
                    if (avg > releaseLevel) {
                        state = 3;
                        handler.removeCallbacks(resetRunnable);
                        handler.postDelayed(resetRunnable, shortDelay);
                        sampleCount = 0;
                    }
                    break;

                case 3: // settle after the second peak: double tap recognized
                    // triggered blocks repeats while the state stays 3; it is cleared only by
                    // resetRunnable after longDelay.
                    if (!triggered && avg <= triggerLevel) {
                        triggered = true;
                        handler.removeCallbacks(resetRunnable);
                        handler.postDelayed(resetRunnable, longDelay);
                        sampleCount = 0;

                        if (!inProgress) {
                            inProgress = true;

                            // A nonzero scan state skips reader selection and becomes the result
                            // code itself, so it can select one of the toasts below.
                            BleCardScanner connector = arcBlue.connector;
                            int result = connector.getScanState();
                            if (result == 0) {
                                // Reader selection runs under the connector lock; busy is set
                                // first and cleared on every failure branch, while it stays set
                                // once a session is requested.
                                synchronized (connector.lock) {
                                    connector.busy = true;
                                    ArrayList list = connector.findReaderFromList_mainBlocker_TAPTAP();
                                    BleDevice device = connector.selectedReader;
                                    if (device == null) {
                                        connector.busy = false;
                                        result = 6;
                                    } else if (device.coolingDown) {
                                        connector.busy = false;
                                        result = 10;
                                    } else if (!connector.hasEnoughRecords()) {
                                        connector.busy = false;
                                        result = 1;
                                    } else if (!connector.selectedReader.getId().equals(connector.lastSiteCode)
                                            || connector.session.resendAllowed) {
                                        // Only with a non-empty reader list is the session
                                        // requested and the listeners notified with 5 and the
                                        // list; 5 is the sole success code.
                                        if (list != null && list.size() != 0) {
                                            connector.lastSiteCode = connector.selectedReader.getId();
                                            GattSession session = connector.session;
                                            GattSession.sessionRequested = true;
                                            session.requested = true;
                                            connector.finished = false;
                                            AuthListeners.notifyAuthentication(connector.context, 5, list);
                                            result = 5;
                                        } else {
                                            connector.busy = false;
                                            result = 50;
                                        }
                                    } else {
                                        connector.busy = false;
                                        result = 10;
                                    }
                                }
                            }

                            if (arcBlue.connector != null) {
                                long nowToast = System.currentTimeMillis();
                                // Toasts are throttled to one per 2000 ms; only codes with a case
                                // update lastToastTime, so other codes neither show a toast nor
                                // reset the throttle.
                                if (nowToast >= arcBlue.connector.lastToastTime + 2000L) {
                                    switch (result) {
                                        case 6:
                                            arcBlue.connector.lastToastTime = System.currentTimeMillis();
                                            Toast.makeText(context, context.getResources().getString(R.string.toast_taptap_NoSiteCode), Toast.LENGTH_SHORT).show();
                                            break;
                                        case 7:
                                            Toast.makeText(context, context.getResources().getString(R.string.toast_remote_NoDevice), Toast.LENGTH_SHORT).show();
                                            arcBlue.connector.lastToastTime = System.currentTimeMillis();
                                            break;
                                        case 10:
                                            Toast.makeText(context, context.getResources().getString(R.string.toast_remote_COOL), Toast.LENGTH_SHORT).show();
                                            arcBlue.connector.lastToastTime = System.currentTimeMillis();
                                            break;
                                        case 12:
                                            Toast.makeText(context, context.getResources().getString(R.string.toast_remote_BLE), Toast.LENGTH_SHORT).show();
                                            arcBlue.connector.lastToastTime = System.currentTimeMillis();
                                            break;
                                        case 18:
                                            Toast.makeText(context, context.getResources().getString(R.string.toast_remote_CONN), Toast.LENGTH_SHORT).show();
                                            arcBlue.connector.lastToastTime = System.currentTimeMillis();
                                            break;
                                        case 50:
                                            arcBlue.connector.lastToastTime = System.currentTimeMillis();
                                            Toast.makeText(context, context.getResources().getString(R.string.toast_taptap_NoSiteCode), Toast.LENGTH_SHORT).show();
                                            break;
                                        case 81:
                                            Toast.makeText(context, context.getResources().getString(R.string.toast_revoke_defunct), Toast.LENGTH_SHORT).show();
                                            arcBlue.connector.lastToastTime = System.currentTimeMillis();
                                            break;
                                        case 82:
                                            Toast.makeText(context, context.getResources().getString(R.string.toast_card_inactive), Toast.LENGTH_SHORT).show();
                                            arcBlue.connector.lastToastTime = System.currentTimeMillis();
                                            break;
                                        case 83:
                                            Toast.makeText(context, context.getResources().getString(R.string.toast_cards_inactive), Toast.LENGTH_SHORT).show();
                                            arcBlue.connector.lastToastTime = System.currentTimeMillis();
                                            break;
                                    }
                                }
                            }

                            // After a requested session the sensors stop and inProgress stays true
                            // until onBleCommDisconnected; any other result clears it at once so
                            // the next double tap can try again.
                            if (result == 5) {
                                stopSensors();
                            } else {
                                inProgress = false;
                            }
                            // Vibration is posted 10 ms later on the main looper for every handled
                            // double tap, whatever the result.
                            new Handler(getMainLooper()).postDelayed(new VibrateRunnable(TaptapService.this), 10L);
                        }
                    }
                    break;

                default:
                    state = 0;
                    break;
            }
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {
            // Recomputes the thresholds from the current sensitivity; the accuracy value itself is
            // not used.
            updateThresholds();
        }
    };

    /**
     * Created when the service object is constructed, so resets run on that thread's looper.
     */
    public final Handler handler = new Handler();

    /**
     * Ends any partial or completed gesture; posted with shortDelay or longDelay after each
     * transition.
     */
    public final Runnable resetRunnable = new Runnable() {
        @Override
        public void run() {
            state = 0;
            triggered = false;
        }
    };

    public final BroadcastReceiver bluetoothReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if ("android.bluetooth.adapter.action.STATE_CHANGED".equals(action)) {
                // Adapter state 10 is BluetoothAdapter.STATE_OFF and 12 is STATE_ON; other states,
                // such as turning on or off, are ignored.
                if (intent.getIntExtra("android.bluetooth.adapter.extra.STATE", -1) == 10) {
                    arcBlue = ArcBlue.getInstance(TaptapService.this.context);
                    arcBlue.stopScan();
                } else if (intent.getIntExtra("android.bluetooth.adapter.extra.STATE", -1) == 12) {
                    arcBlue = ArcBlue.getInstance(TaptapService.this.context);
                    arcBlue.startScan();
                }
            }
        }
    };

    /**
     * Posted 30 s after each ready device update; if no update came and ArcBlue reports no
     * activity, the sensors stop until a later update starts them again.
     */
    public final Runnable deviceTimeoutRunnable = new Runnable() {
        @Override
        public void run() {
            if (arcBlue != null && arcBlue.isActive()) {
                return;
            }
            stopSensors();
        }
    };

    // holds a partial wake lock while the screen is off
    public static final class WakeLockReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Screen off acquires a partial wake lock unless one is already held; 0 is
            // PackageManager.PERMISSION_GRANTED.
            if (intent.getAction().equals(Intent.ACTION_SCREEN_OFF)) {
                boolean hasWake = context.checkCallingOrSelfPermission("android.permission.WAKE_LOCK") == 0;
                if (hasWake) {
                    PowerManager.WakeLock wl = WakeLockHolder.wakeLock;
                    if (wl == null || !wl.isHeld()) {
                        String tag = "com.ixtarex:MUALRfVtWy7avvhfWmQt";
                        PowerManager pm = (PowerManager) context.getSystemService(
                                Context.POWER_SERVICE);
                        WakeLockHolder.wakeLock = pm.newWakeLock(
                                PowerManager.PARTIAL_WAKE_LOCK, tag);
                        WakeLockHolder.wakeLock.acquire();
                    }
                }
            } else if (intent.getAction().equals(Intent.ACTION_SCREEN_ON)) {
                boolean hasWake = context.checkCallingOrSelfPermission("android.permission.WAKE_LOCK") == 0;
                if (hasWake) {
                    // Releasing can throw when no lock was created or it is no longer held, and
                    // such exceptions are swallowed.
                    try {
                        WakeLockHolder.wakeLock.release();
                        WakeLockHolder.wakeLock.isHeld();
                    } catch (Exception ignored) {}
                }
            }
        }
    }

    /**
     * IntentService needs a worker name; the receiver and handler created here are not kept.
     */
    public TaptapService() {
        super("TaptapService");
        new WakeLockReceiver();
        new Handler();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void onBleCommAutoRestart(SessionState state) {}
    @Override public void onBleCommConnect() {}
    @Override public void onBleCommDataIn(byte type, byte[] data) {}
    @Override public void onBleCommDataOut(byte type, byte[] data, int len) {}
    /**
     * Ends the in-flight double tap so the next one can be handled.
     */
    @Override public void onBleCommDisconnected(boolean waitingForReconnect) {
        inProgress = false;
    }
    @Override public void onBleCommEnd(int result) {}
    @Override public void onBleCommOpCode(byte opcode, byte func) {}
    @Override public void onBleCommStart(byte id) {}

    @Override
    public void onCreate() {
        super.onCreate();
        serviceRunning = true;

        context = this;
        instance = this;

        // Channel and notification id match, so startForeground always replaces the same
        // notification.
        final String CHANNEL_ID = "2";
        NotificationChannel channel = new NotificationChannel(
                CHANNEL_ID,
                "ForegroundService",
                NotificationManager.IMPORTANCE_HIGH);

        ((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE)).createNotificationChannel(channel);
        Notification.Builder notification = new Notification.Builder(this, CHANNEL_ID)
                .setContentTitle(context.getApplicationInfo().loadLabel(context.getPackageManager()).toString())
                .setColor(1991339)
                .setSmallIcon(R.drawable.notification_icon_foreground_service)
                .setContentText(context.getResources().getString(R.string.foreground_notification_body));

        startForeground(2, notification.build());

        arcBlue = ArcBlue.getInstance(context);

        // Scanning starts here only when the stored flag is set; otherwise it waits for the
        // Bluetooth adapter receiver.
        if (PrefsStore.isFlagD(arcBlue.appContext)) arcBlue.startScan();

        // Both static lists are created on first use and checked with contains, so a recreated
        // service is never added twice.
        if (BleCallbacks.listeners == null) {
            BleCallbacks.listeners = new ArrayList<>();
        }
        if (!BleCallbacks.listeners.contains(this)) {
            BleCallbacks.listeners.add(this);
        }
        if (CallbackPoster.pendingCallbacks == null) {
            CallbackPoster.pendingCallbacks = new ArrayList<>();
        }
        if (!CallbackPoster.pendingCallbacks.contains(this)) {
            CallbackPoster.pendingCallbacks.add(this);
        }

        // Registered only with Bluetooth permission; onDestroy tolerates the missing registration
        // by catching IllegalArgumentException.
        if (DeviceUtils2.hasBluetoothPermission(context)) {
            registerReceiver(bluetoothReceiver, new IntentFilter("android.bluetooth.adapter.action.STATE_CHANGED"));
        }

        // Sensitivity defaults to 4 when no value is stored, matching the field's initial value.
        SharedPreferences prefs = context.getSharedPreferences(PrefsStore.prefsName, 0);
        int savedSensitivity = prefs.getInt(PrefsStore.sensitivityKey, 4);
        setSensitivity(savedSensitivity);
        onTaptapEnable(PrefsStore.loadTaptapEnabled(context));

        {
            ArcBlue aBlue = arcBlue;
            // The static flag is set before the thread starts, so the check task runs at most once
            // per process even if the service is created again.
            if (!AppIntegrity.tamperDetected && aBlue != null) {
                AppIntegrity.tamperDetected = true;
                new Thread(new TamperCheckTask(this)).start();
            }
        }

        securityCheckStart();
    }

    @Override
    public void onDestroy() {
        // Static state and the shared listener lists are cleared, so getInstance returns null and
        // no more callbacks reach this object.
        super.onDestroy();
        try {
            unregisterReceiver(bluetoothReceiver);
        } catch (IllegalArgumentException ignored) {}

        ArrayList<?> callbacks = BleCallbacks.listeners;
        if (callbacks != null && callbacks.size() >= 1) {
            BleCallbacks.listeners.remove(this);
        }
        ArrayList<?> posters = CallbackPoster.pendingCallbacks;
        if (posters != null) {
            posters.remove(this);
        }

        instance = null;
        serviceRunning = false;
        stopSensors();

        // Removes only the pending check task; the watchdog object itself stays referenced.
        if (securityChecker != null) {
            try {
                securityChecker.handler.removeCallbacks(securityChecker.checkTask);
            } catch (Exception ignored) {}
        }
    }

    @Override
    public void onDeviceConnect(BleDevice dev) {
    }
    @Override public void onDeviceDisconnect(BleDevice dev) {}
    @Override public void onOPcodeRead(BleDevice dev, byte opcode) {}

    @Override
    public void onHandleIntent(Intent intent) {
    }

    @Override
    public void onNewDeviceFound(BleDevice dev) {
    }
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // 1 is Service.START_STICKY, so the system may restart the service after killing it.
        return 1;
    }
    @Override public void onStatusUpdate(int pct) {}

    /**
     * Enabling does not start the sensors; that happens on the next ready device update.
     */
    public void onTaptapEnable(boolean enabled) {
        if (!enabled) {
            stopSensors();
        }
    }

    public void onTaptapSensitivity(int sensitivity) {
        setSensitivity(sensitivity);
        updateThresholds();
    }

    @Override
    public void onUpdateDeviceFound(BleDevice dev) {
        // Devices that are not ready neither extend the timeout nor start the sensors.
        if (!dev.isReady()) return;

        Runnable timeout = deviceTimeoutRunnable;
        if (deviceTimeoutHandler == null) deviceTimeoutHandler = new Handler();
        // Removing and reposting makes the 30 s timeout slide, counting from the latest ready
        // device update.
        try {
            deviceTimeoutHandler.removeCallbacks(timeout);
        } catch (Exception ignored) {}
        deviceTimeoutHandler.postDelayed(timeout, 30000);

        // start sensors if not already running
        if (sensorManager == null || accelerometer == null) {
            if (PrefsStore.loadTaptapEnabled(context)) {
                sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
                accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
                sensorManager.registerListener(sensorListener, accelerometer, SensorManager.SENSOR_DELAY_GAME);
                updateThresholds();
            }
        }
    }

    public Handler deviceTimeoutHandler;

    /**
     * Returns without any effect when the preference is off; otherwise the watchdog is created
     * once and reused, and each call schedules one more check.
     */
    public void securityCheckStart() {
        boolean enabled = PrefsStore.isSecurityCheckEnabled(context);
        if (!enabled) return;

        if (securityChecker == null) {
            ArcBlue arcBlueInstance = arcBlue;
            TaptapService taptapInstance = context;
            securityChecker = new TamperWatchdog(taptapInstance, arcBlueInstance);
        }
        securityChecker.scheduleNextCheck();
    }

    /**
     * Clearing both fields also makes updateThresholds a no-op until the sensors are registered
     * again.
     */
    public final void stopSensors() {
        if (sensorManager != null) {
            sensorManager.unregisterListener(sensorListener);
            sensorManager.flush(sensorListener);
        }
        sensorManager = null;
        accelerometer = null;
    }
}
