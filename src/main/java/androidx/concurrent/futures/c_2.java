package androidx.concurrent.futures;

import com.brilatix.miniappsdk.data.api.APIServiceFactory;

import java.util.List;

import retrofit2.Retrofit;
import retrofit2.converter.moshi.MoshiConverterFactory;

/** Retrofit helper of the app's service modules: finishes a builder and creates the service. */
public final class c_2 {
    private c_2() {
    }

    /** Adds the factory's Moshi (with the given adapters first) as converter and creates cls. */
    public static Object createService(APIServiceFactory factory, List<Object> moshiAdapters, Retrofit.Builder builder, Class<?> cls) {
        return builder
                .addConverterFactory(MoshiConverterFactory.create(factory.makeMoshi(moshiAdapters)))
                .build()
                .create(cls);
    }

    /**
     * Placeholder: one of the card-reader SDK's key-mixing steps. The SDK hides its keys behind it;
     * its arithmetic can't be derived from the callers and is not decoded, so it throws.
     */
    public static double a(double a, double b, double c, double d) {
        throw new IllegalStateException("hidden value: not decoded");
    }
}
