package servicesetup;

import helpers.SeriesMath;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/** Retrofit helper of the app's service modules; the same step as {@link SeriesMath#withBaseUrl}. */
public final class ServiceBuilders {
    private ServiceBuilders() {
    }

    public static Retrofit.Builder withBaseUrl(String baseUrl, OkHttpClient client) {
        return SeriesMath.withBaseUrl(baseUrl, client);
    }
}
