/*
 * Placeholder, not the SDK's helper: the card-reader SDK ({@code app.ble}, {@code com.evrivo.developmentkit})
 * hides its own strings and keys behind this series step (key and index mixing). Its arithmetic can't be derived from the callers and
 * is not decoded here, so every member throws; whatever needs the hidden value stops here.
 */
package numeric;

public final class SeriesMath {
    private SeriesMath() {
    }

    public static double accumulate(double n, double p, double q, double acc) {
        throw new IllegalStateException("hidden value: not decoded");
    }

    public static double series(double n, double p, double q, double acc) {
        throw new IllegalStateException("hidden value: not decoded");
    }

    public static double step(double n, double p, double q, double acc) {
        throw new IllegalStateException("hidden value: not decoded");
    }
}
