package android.support.v4.media;

import retrofit2.Retrofit;

/** Retrofit helper of the app's service modules: the builder goes on as it is. */
public final class h_2 {
    private h_2() {
    }

    public static Retrofit.Builder configureBuilder(Retrofit.Builder builder) {
        return builder;
    }

    /**
     * Placeholder: one of the card-reader SDK's key-mixing steps. The SDK hides its keys behind it;
     * its arithmetic can't be derived from the callers and is not decoded, so it throws.
     */
    public static int n(int a, int b, int c, int d) {
        throw new IllegalStateException("hidden value: not decoded");
    }

    /**
     * Placeholder: one of the card-reader SDK's key-mixing steps (not decoded), so it throws.
     */
    public static int a(int a, int b, int c, int d) {
        throw new IllegalStateException("hidden value: not decoded");
    }
}
