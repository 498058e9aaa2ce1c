/*
 * Placeholder, not the SDK's helper: the card-reader SDK ({@code app.ble}, {@code com.evrivo.developmentkit})
 * hides its own strings and keys behind this index helper (positions in its character tables). Its arithmetic can't be derived from the callers and
 * is not decoded here, so every member throws; whatever needs the hidden value stops here.
 */
package androidx.appcompat.widget;

public final class a_2 {
    private a_2() {
    }

    public static int b(int a, int b, int c) {
        throw new IllegalStateException("hidden value: not decoded");
    }
}
