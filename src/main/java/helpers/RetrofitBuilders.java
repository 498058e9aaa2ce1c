package helpers;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/** Retrofit helper of the app's service modules: a builder for a base URL and a client. */
public final class RetrofitBuilders {
    private RetrofitBuilders() {
    }

    public static Retrofit.Builder withBaseUrl(String baseUrl, OkHttpClient client) {
        return new Retrofit.Builder().baseUrl(baseUrl).client(client);
    }
}
