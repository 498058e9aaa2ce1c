package android.support.v4.media;

import retrofit2.Retrofit;

/** Retrofit helper of the app's service modules: the builder goes on as it is. */
public final class h_2 {
    private h_2() {
    }

    public static Retrofit.Builder k(Retrofit.Builder builder) {
        return builder;
    }
}
