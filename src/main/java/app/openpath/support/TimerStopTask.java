package app.openpath.support;

/**
 * Action selects: 0 stop motion, 1 start motion, 2 stop BLE scan, any other value ends a reader
 * connection.
 */
public final class TimerStopTask implements Runnable {
    public final int action;
    public final KpiTracker tracker;

    public TimerStopTask(KpiTracker kpiTracker, int i) {
        this.action = i;
        this.tracker = kpiTracker;
    }

    @Override
    public final void run() {
        int i = this.action;
        KpiTracker kpiTracker = this.tracker;
        switch (i) {
            case 0:
                if (kpiTracker.isMotionTimerRunning) {
                    kpiTracker.isMotionTimerRunning = false;
                    // Stopping only adds time while the timer is running, so a repeated stop adds
                    // nothing.
                    kpiTracker.motionTimerTotal += System.currentTimeMillis() - kpiTracker.motionTimerStart;
                }
                return;
            case 1:
                // Starting while already running resets the start time and drops the elapsed
                // interval.
                kpiTracker.isMotionTimerRunning = true;
                kpiTracker.motionTimerStart = System.currentTimeMillis();
                return;
            case 2:
                if (kpiTracker.isBleScanning) {
                    kpiTracker.isBleScanning = false;
                    kpiTracker.bleScanTotal += System.currentTimeMillis() - kpiTracker.bleScanStart;
                }
                return;
            default:
                {
                    // the timer only stops when the last of overlapping connections ends
                    int connections = kpiTracker.activeReaderConnections;
                    // The count is never decremented below zero, so an unmatched end is ignored.
                    // The total grows only when the count reaches 0. For example, start at 100,
                    // second start, end, then end at 900 adds 800.
                    if (connections >= 1 && (kpiTracker.activeReaderConnections = connections - 1) == 0) {
                        kpiTracker.readerConnectTotal += System.currentTimeMillis() - kpiTracker.readerConnectStart;
                    }
                    return;
                }
        }
    }
}
