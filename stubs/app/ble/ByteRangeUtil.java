/*
 * Placeholder, not the SDK's helper: the card-reader SDK ({@code app.ble}, {@code com.evrivo.developmentkit})
 * hides its own strings and keys behind this in-place byte transform (key block mixing). Its arithmetic can't be derived from the callers and
 * is not decoded here, so every member throws; whatever needs the hidden value stops here.
 */
package app.ble;

public final class ByteRangeUtil {
    private ByteRangeUtil() {
    }

    public static void transformRange(int start, int end, byte[] block) {
        throw new IllegalStateException("hidden value: not decoded");
    }
}
