/*
 * Orders readers by signal strength, strongest smoothed RSSI first, with offset added to the
 * right-hand side; equal values put the earlier lastRssiTime first.
 */
package app.openpath.support;

import com.norvevik.mobileaccesscore.BleReader;

import java.util.Comparator;

public final class ProximityComparator
    implements Comparator<BleReader>
{
    public final int offset;

    public ProximityComparator(final int offset)
    {
        this.offset = offset;
    }

    @Override
    public final int compare(final BleReader lhs, final BleReader rhs)
    {
        // For example, with lhs at -60, rhs at -65 and offset 10, the call compares -55 with -60
        // and gives 1, so lhs sorts after rhs.
        int res = Double.compare(rhs.smoothedRssi + offset, lhs.smoothedRssi);
        if (res == 0)
        {
            res = (int)(lhs.lastRssiTime - rhs.lastRssiTime);
        }
        return res;
    }
}
