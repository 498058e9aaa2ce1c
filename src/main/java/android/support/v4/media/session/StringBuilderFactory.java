package android.support.v4.media.session;

import com.google.gson.Gson;

/** JSON helper of the app: reads back what the putSerializable preference extension wrote. */
public final class StringBuilderFactory {
    private StringBuilderFactory() {
    }

    /** Gson's reading of json as cls; null for null json. */
    public static <T> T fromJson(String json, Class<T> cls) {
        return new Gson().fromJson(json, cls);
    }

    /** A builder that starts with text (the card-reader SDK's name and URL building). */
    public static StringBuilder newBuilder(String text) {
        return new StringBuilder(text);
    }
}
