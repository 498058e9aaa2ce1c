/*
 * Base for overlays owned by an OverlayManager host: an overlay is active exactly while its
 * container is non-null, and subclasses implement show and hide.
 */
package com.sydalio.android;

import android.view.ViewGroup;

public abstract class BaseOverlay {
    public abstract boolean show();
    public boolean isActive() {
        return hasContainer();
    }
    public OverlayManager host;
    public ViewGroup container = null;
    public boolean hasContainer() {
        return container != null;
    }
    public abstract void hide();

    public BaseOverlay(OverlayManager host) {
        this.host = host;
    }
}
