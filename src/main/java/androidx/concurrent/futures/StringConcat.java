package androidx.concurrent.futures;

/** String helper of the card-reader SDK (not part of androidx): appends two parts to a builder. */
public final class StringConcat {
    private StringConcat() {
    }

    public static String concat(StringBuilder builder, String first, String second) {
        return builder.append(first).append(second).toString();
    }
}
