/*
 * A Runnable that updates timing totals on a KpiTracker, chosen by action: 0 stops the motion
 * timer, 1 starts it, 2 stops the BLE scan timer, and any other action ends one reader connection.
 * A stop adds the elapsed milliseconds to a running total and clears the active flag.
 */
package app.openpath.support;

public final class TimerStopTask implements Runnable {
    public final int action;
    public final KpiTracker tracker;

    public TimerStopTask(KpiTracker kpiTracker, int action) {
        this.action = action;
        this.tracker = kpiTracker;
    }

    @Override
    public final void run() {
        KpiTracker kpiTracker = this.tracker;
        switch (this.action) {
            case 0:
                // The flag check makes a repeated stop harmless, because time is added once per
                // start.
                if (kpiTracker.motionActive) {
                    kpiTracker.motionActive = false;
                    kpiTracker.motionOnTime += System.currentTimeMillis() - kpiTracker.motionStartTime;
                }
                return;
            case 1:
                kpiTracker.motionActive = true;
                kpiTracker.motionStartTime = System.currentTimeMillis();
                return;
            case 2:
                if (kpiTracker.bleScanning) {
                    kpiTracker.bleScanning = false;
                    kpiTracker.bleScanningTime += System.currentTimeMillis() - kpiTracker.bleScanStartTime;
                }
                return;
            default:
                {
                    // the timer only stops when the last of overlapping connections ends
                    int connections = kpiTracker.bleReaderConnectedState;
                    // With 2 open connections the count drops to 1 and no time is added; at 1 it
                    // drops to 0 and adds the time since the first connection began; at 0 it stays
                    // 0.
                    if (connections >= 1 && (kpiTracker.bleReaderConnectedState = connections - 1) == 0) {
                        kpiTracker.bleReaderConnectedTime += System.currentTimeMillis() - kpiTracker.bleReaderConnectStartTime;
                    }
                    return;
                }
        }
    }
}
