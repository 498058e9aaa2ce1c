package android.support.v4.media;

/** Placeholders of the card-reader SDK's key-mixing steps. */
public final class MathCompat {
    private MathCompat() {
    }

    /**
     * Placeholder: one of the card-reader SDK's key-mixing steps. The SDK hides its keys behind it;
     * its arithmetic can't be derived from the callers and is not decoded, so it throws.
     */
    public static int mix(int a, int b, int c, int d) {
        throw new IllegalStateException("hidden value: not decoded");
    }

    /**
     * Placeholder: a key-mixing step of the card-reader SDK's Vcard (not decoded), so it throws.
     */
    public static int quotient(int a, int b, int c, int d) {
        throw new IllegalStateException("hidden value: not decoded");
    }
}
