/*
 * A Runnable that changes KpiTracker timers, chosen by action: 0 starts the location timer, 1
 * stops the MQTT timer, 2 starts it and counts a connection attempt, 3 starts the BLE scan timer,
 * and any other action records a reader connection. Its default action is the counterpart of
 * TimerStopTask's default.
 */
package app.openpath.support;

public final class TimerUpdateTask implements Runnable {
    public final int action;
    public final KpiTracker tracker;

    public TimerUpdateTask(KpiTracker kpiTracker, int action) {
        this.action = action;
        this.tracker = kpiTracker;
    }

    @Override
    public final void run() {
        KpiTracker kpiTracker = this.tracker;
        switch (this.action) {
            case 0:
                if (!kpiTracker.locationActive) {
                    // This only runs when the location timer is stopped, so it starts the timer
                    // rather than resetting the start time of a running one.
                    kpiTracker.locationActive = true;
                    kpiTracker.locationStartTime = System.currentTimeMillis();
                }
                return;
            case 1:
                if (kpiTracker.mqttConnected) {
                    kpiTracker.mqttConnected = false;
                    kpiTracker.mqttConnectedTime += System.currentTimeMillis() - kpiTracker.mqttConnectStartTime;
                }
                return;
            case 2:
                // This start does not check the flag, so a second start without a stop resets the
                // start time and the earlier open time is never added.
                kpiTracker.mqttConnected = true;
                kpiTracker.mqttConnectStartTime = System.currentTimeMillis();
                kpiTracker.mqttConnectTryCount++;
                return;
            case 3:
                // The scan start does not check the flag either, so restarting it drops any
                // unstopped scan time.
                kpiTracker.bleScanning = true;
                kpiTracker.bleScanStartTime = System.currentTimeMillis();
                return;
            default:
                kpiTracker.bleReaderConnectCount++;
                // the timer only starts with the first of overlapping connections
                if (kpiTracker.bleReaderConnectedState == 0) {
                    kpiTracker.bleReaderConnectStartTime = System.currentTimeMillis();
                }
                // For example, with two overlapping connections the first sets the start time and
                // moves the state from 0 to 1, and the second only raises it to 2.
                kpiTracker.bleReaderConnectedState++;
                return;
        }
    }
}
