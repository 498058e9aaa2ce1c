/*
 * Placeholder, not the SDK's helper: the card-reader SDK ({@code app.ble}, {@code com.evrivo.developmentkit})
 * hides its own strings and keys behind this index helper (positions in its character tables). Its arithmetic can't be derived from the callers and
 * is not decoded here, so every member throws; whatever needs the hidden value stops here.
 */
package androidx.appcompat.widget;

public final class b {
    private b() {
    }

    public static int a(int a, int b, int c) {
        throw new IllegalStateException("hidden value: not decoded");
    }
}
