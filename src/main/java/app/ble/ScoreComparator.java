/*
 * Sorts BleDevice objects so the highest score comes first; each score is read with the scanner's
 * context.
 */
package app.ble;

import java.util.Comparator;

import com.evrivo.developmentkit.BleCardScanner;

public final class ScoreComparator implements Comparator {
    public final BleCardScanner config;

    public ScoreComparator(BleCardScanner config) {
        this.config = config;
    }

    /**
     * Orders devices by descending score.
     */
    @Override
    public final int compare(Object obj1, Object obj2) {
        BleDevice device1 = (BleDevice) obj1;
        BleDevice device2 = (BleDevice) obj2;
        BleCardScanner scanner = this.config;
        // Example: scores 7 and 3 give 3 minus 7, which is -4, so the 7 sorts first.
        return device2.getScore(scanner.context) - device1.getScore(scanner.context);
    }
}
