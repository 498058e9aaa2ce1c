/*
 * Immutable value pairing an SDK name with a millisecond timestamp, exposed through the
 * SdkHeartBeatResult getters and compared by those two values.
 */
package app.heartbeat;

import com.google.firebase.heartbeatinfo.SdkHeartBeatResult;

import java.util.Objects;

public final class HeartBeatResultValue extends SdkHeartBeatResult {
    public final String sdkName;
    public final long millis;

    public HeartBeatResultValue(String sdkName, long millis) {
        // A null name is rejected here with the message Null sdkName, so equals and hashCode can
        // dereference sdkName without checks.
        Objects.requireNonNull(sdkName, "Null sdkName");
        this.sdkName = sdkName;
        this.millis = millis;
    }

    @Override
    public String getSdkName() {
        return this.sdkName;
    }

    @Override
    public long getMillis() {
        return this.millis;
    }

    public String toString() {
        return "SdkHeartBeatResult{sdkName=" + this.sdkName + ", millis=" + this.millis + "}";
    }

    public boolean equals(Object o) {
        boolean bl;
        if (o == this) {
            return true;
        }
        // The other side is read through its getters, so any SdkHeartBeatResult with the same name
        // and millis compares equal, not only this class.
        if (o instanceof SdkHeartBeatResult) {
            SdkHeartBeatResult sdkHeartBeatResult = (SdkHeartBeatResult)o;
            o = sdkHeartBeatResult.getSdkName();
            long l = this.millis;
            bl = !this.sdkName.equals(o) || l != sdkHeartBeatResult.getMillis() ? false : true;
            return bl;
        }
        return false;
    }

    public int hashCode() {
        int n = this.sdkName.hashCode();
        long l = this.millis;
        // The name hash is mixed with the multiplier 1000003, and millis is folded to an int; for
        // millis 0x100000002 the fold gives (int)(0x100000002 ^ 0x1) = 3.
        int n2 = 1000003 * (n ^ 1000003);
        int n3 = (int)(l >>> 32 ^ l);
        return n2 ^ n3;
    }
}
