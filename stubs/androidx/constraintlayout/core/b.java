/*
 * Placeholder, not the SDK's helper: the card-reader SDK ({@code app.ble}, {@code com.evrivo.developmentkit})
 * hides its own strings and keys behind this index helper (positions in its character tables). Its arithmetic can't be derived from the callers and
 * is not decoded here, so every member throws; whatever needs the hidden value stops here.
 */
package androidx.constraintlayout.core;

public final class b {
    private b() {
    }

    public static int a(int n) {
        throw new IllegalStateException("hidden value: not decoded");
    }

    public static int b(int a, int b, int c, int d) {
        throw new IllegalStateException("hidden value: not decoded");
    }
}
