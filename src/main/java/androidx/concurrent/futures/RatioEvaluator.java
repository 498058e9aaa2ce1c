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

    /**
     * Placeholder: one of the card-reader SDK's key-mixing steps. The SDK hides its keys behind it;
     * its arithmetic can't be derived from the callers and is not decoded, so it throws.
     */
    public static double evaluate(double a, double b, double c, double d) {
        throw new IllegalStateException("hidden value: not decoded");
    }
}
