package android.support.v4.media.session;

/** JSON helper of the app; both readings are {@link a_2#b}. */
public final class StringBuilderFactory {
    private StringBuilderFactory() {
    }

    public static <T> T fromJson(String json, Class<T> cls) {
        return a_2.b(json, cls);
    }

    public static <T> T deserialize(String json, Class<T> cls) {
        return a_2.b(json, cls);
    }

    /** A builder that starts with text. */
    public static StringBuilder newBuilder(String text) {
        return new StringBuilder(text);
    }
}
