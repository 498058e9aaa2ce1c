package android.support.v4.media;

import retrofit2.Retrofit;

/** Retrofit helper of the app's service modules; the same step as {@link h_2#k}. */
public final class MathCompat {
    private MathCompat() {
    }

    public static Retrofit.Builder configureBuilder(Retrofit.Builder builder) {
        return h_2.k(builder);
    }
}
