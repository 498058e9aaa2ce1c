package androidx.concurrent.futures;

/** Placeholder of one of the card-reader SDK's key-mixing steps. */
public final class RatioEvaluator {
    private RatioEvaluator() {
    }

    /**
     * Placeholder: one of the card-reader SDK's key-mixing steps. The SDK hides its keys behind it;
     * its arithmetic can't be derived from the callers and is not decoded, so it throws.
     */
    public static double evaluate(double a, double b, double c, double d) {
        throw new IllegalStateException("hidden value: not decoded");
    }
}
