/*
 * Placeholder, not the SDK's helper: the card-reader SDK ({@code app.ble}, {@code com.evrivo.developmentkit})
 * hides its own strings and keys behind this index arithmetic (key block mixing). Its arithmetic can't be derived from the callers and
 * is not decoded here, so every member throws; whatever needs the hidden value stops here.
 */
package app.ble;

public final class BlockMath {
    private BlockMath() {
    }

    public static int toIndex(int n) {
        throw new IllegalStateException("hidden value: not decoded");
    }

    public static int toSmallIndex(int n) {
        throw new IllegalStateException("hidden value: not decoded");
    }

    public static int combineIndex(int a, int b) {
        throw new IllegalStateException("hidden value: not decoded");
    }

    public static int bias(int n) {
        throw new IllegalStateException("hidden value: not decoded");
    }

    public static int weight(int n) {
        throw new IllegalStateException("hidden value: not decoded");
    }
}
