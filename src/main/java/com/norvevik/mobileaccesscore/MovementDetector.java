/*
 * Watches the linear acceleration sensor and, on the first strong movement of each detection
 * session, asks the callback to enter foreground state. Detection stops on its own once strong
 * movement has been absent for the timeout. startMovementDetection registers the sensor listener,
 * starts a polling thread and arms a delayed stop on handler. Each strong sensor event pushes that
 * delayed stop further out. The lock guards the session flags across start and stop, while the
 * sensor callback and the polling thread update lastMovementMillis and the timer without it.
 * handler must be assigned before detection starts, because resetFailsafeTimer and
 * stopMovementDetection use it without a null check.
 */
package com.norvevik.mobileaccesscore;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Handler;
import android.os.HandlerThread;

import app.openpath.support.KpiTracker;
import app.openpath.support.TimerStopTask;

public final class MovementDetector {

    /**
     * Null when the sensor service is unavailable; in that case sensor stays null and a start only
     * logs that detection is not supported.
     */
    public final SensorManager sensorManager;
    public final ForegroundServiceCallback callback;
    public final Object lock = new Object();

    public HandlerThread sensorThread;
    public Handler handler;
    /**
     * Null when there is no SensorManager or no linear acceleration sensor; startMovementDetection
     * checks this before registering the listener.
     */
    public Sensor sensor;

    /**
     * 5 * 60000 = 300000 ms, five minutes; it is both the delay before the automatic stop and the
     * polling thread's sleep between checks.
     */
    private final static long MOVEMENT_DETECTION_TIMEOUT = 5 * 60000;

    /**
     * True only between a start that found a sensor and the next stop; stop does nothing while it
     * is false.
     */
    public boolean detecting = false;
    /**
     * Loop condition for failsafeLoop; clearing it is paired with an interrupt so a sleeping
     * thread exits at once.
     */
    public boolean failsafeRunning = false;
    public boolean movementDetected = false;
    public boolean foregroundRequested = false;

    /**
     * Set on every sensor event, strong or weak, so the polling thread measures time since the
     * last event of any size.
     */
    public long lastMovementMillis = 0;

    public final KpiTracker stats;
    public Thread failsafeThread;

    public interface ForegroundServiceCallback {
        void sendDebugLog(String message);

        void requestForegroundState();
    }

    /**
     * Looks up the sensor once; a null SensorManager leaves sensor null rather than failing
     * construction.
     */
    public MovementDetector(Context context, ForegroundServiceCallback callback) {
        this.callback = callback;

        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        if (sensorManager != null) {
            sensor = sensorManager.getDefaultSensor(Sensor.TYPE_LINEAR_ACCELERATION);
        }

        stats = KpiTracker.instance;
    }

    public final SensorEventListener movementListener = new SensorEventListener() {
        @Override
        public void onSensorChanged(SensorEvent event) {
            // Counted before the threshold check, so motionEventCount also includes readings too
            // small to count as movement.
            stats.motionEventCount++;
            lastMovementMillis = System.currentTimeMillis();

            float x = event.values[0];
            float y = event.values[1];
            float z = event.values[2];
            // Magnitude of the acceleration vector with gravity removed, in m/s²; for example 0.6
            // on each axis gives sqrt(1.08) ≈ 1.04 and counts as movement, while 0.5 on each axis
            // gives about 0.87 and is ignored.
            float linearAcceleration = (float) Math.sqrt(x * x + y * y + z * z);
            if (linearAcceleration > 1) {
                // Moves the scheduled stop a full timeout past this event.
                resetFailsafeTimer();
                movementDetected = true;
                if (!foregroundRequested) {
                    OpenpathLogging.d("detected movement");
                    foregroundRequested = true;
                    callback.sendDebugLog("movement detected");
                    callback.requestForegroundState();
                }
                resetFailsafeTimer();
            }
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {
        }
    };

    // stops detection once no movement was seen for the timeout
    public final Runnable failsafeRunnable = new Runnable() {
        public void run() {
            // stopMovementDetection takes the lock, so this stop is serialized with a start that
            // runs on another thread.
            stopMovementDetection();
        }
    };

    /**
     * Removing before posting keeps at most one pending stop on the handler, so the timeout counts
     * from the latest call.
     */
    public void resetFailsafeTimer() {
        handler.removeCallbacks(failsafeRunnable);
        handler.postDelayed(failsafeRunnable, MOVEMENT_DETECTION_TIMEOUT);
    }

    // check that if we've stopped receiving motion events we fallback into
    // background mode
    public final Runnable failsafeLoop = new Runnable() {
        @Override
        public void run() {
            // Ends when failsafeRunning is cleared or when the sleep is interrupted; start and
            // stop do both.
            while (failsafeRunning) {
                // we haven't seen motion for the timeout period so give it
                // another push
                if (System.currentTimeMillis() > lastMovementMillis + (MOVEMENT_DETECTION_TIMEOUT)) {
                    OpenpathLogging.v("movement failsafe");
                    // Re-arming replaces any pending stop; for example, with the last event at 0
                    // ms, a check at 300001 ms schedules the stop for 600001 ms.
                    resetFailsafeTimer();
                }
                try {
                    Thread.sleep(MOVEMENT_DETECTION_TIMEOUT);
                } catch (InterruptedException e) {
                    // An interrupt from start or stop ends the thread without re-arming the timer.
                    return;
                }
            }
        }
    };

    public void startMovementDetection() {
        // A call while already detecting restarts the session with a fresh listener registration,
        // polling thread and timer instead of being ignored.
        stopMovementDetection();

        synchronized (lock) {
            if (!detecting) {
                OpenpathLogging.d("start detecting movement");
                if (sensor != null) {
                    stats.handler.post(new TimerStopTask(stats, 1));
                    sensorManager.registerListener(
                            movementListener, sensor, 100000);
                    // Interrupts any earlier polling thread before its reference is replaced, so
                    // only one loop keeps running.
                    if (failsafeRunning) {
                        OpenpathLogging.v("movement failsafe thread stopped");
                        failsafeRunning = false;
                        failsafeThread.interrupt();
                    }
                    OpenpathLogging.v("movement failsafe thread started");
                    failsafeRunning = true;
                    failsafeThread = new Thread(failsafeLoop);
                    failsafeThread.start();
                    // Arms the first stop, so a session with no strong movement ends after one
                    // timeout.
                    resetFailsafeTimer();
                    detecting = true;
                } else {
                    // detecting stays false, so a later start tries again and stop has nothing to
                    // undo.
                    OpenpathLogging.d("movement detection not supported");
                }
                // Cleared at each start, so the first movement of the session makes one foreground
                // request.
                foregroundRequested = false;
            }
        }
    }

    public void stopMovementDetection() {
        synchronized (lock) {
            if (detecting) {
                OpenpathLogging.d("stop detecting movement");
                stats.handler.post(new TimerStopTask(stats, 0));
                sensorManager.unregisterListener(movementListener);
                if (failsafeRunning) {
                    OpenpathLogging.v("movement failsafe thread stopped");
                    failsafeRunning = false;
                    // The interrupt wakes the polling thread from its sleep, so it exits now
                    // rather than up to five minutes later.
                    failsafeThread.interrupt();
                }
                // Cancels the pending automatic stop; when this stop was itself called from
                // failsafeRunnable, the removal has nothing to cancel.
                handler.removeCallbacks(failsafeRunnable);
                foregroundRequested = false;
                detecting = false;
            }
        }
    }
}
