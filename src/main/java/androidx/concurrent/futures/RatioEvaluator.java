package androidx.concurrent.futures;

import com.brilatix.miniappsdk.data.api.APIServiceFactory;

import java.util.List;

import retrofit2.Retrofit;

/** Retrofit helper of the app's service modules; the same step as {@link c_2#d}. */
public final class RatioEvaluator {
    private RatioEvaluator() {
    }

    public static Object createService(APIServiceFactory factory, List<Object> moshiAdapters, Retrofit.Builder builder, Class<?> cls) {
        return c_2.d(factory, moshiAdapters, builder, cls);
    }
}
