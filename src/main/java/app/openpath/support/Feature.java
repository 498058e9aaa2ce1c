/*
 * Lists optional features, each with an enabled flag set by its constructor; both are declared
 * disabled.
 */
package app.openpath.support;

public enum Feature {
    ALLEGION(false),
    OP_CAMERA(false);

    private boolean isEnabled;

    Feature(boolean isEnabled) {
        this.isEnabled = isEnabled;
    }

    public boolean isEnabled() {
        return isEnabled;
    }
}
