package androidx.concurrent.futures;

/** String helper of the card-reader SDK (not part of androidx): appends two parts to a builder. */
public final class a_2 {
    private a_2() {
    }

    public static String f(StringBuilder builder, String first, String second) {
        return builder.append(first).append(second).toString();
    }
}
