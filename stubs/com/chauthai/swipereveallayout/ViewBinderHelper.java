// Stand-in for SwipeRevealLayout (com.chauthai.swipereveallayout:swipe-reveal-layout), which no
// registry serves. Keeps each bound item's open or closed state by its id, so a recycled row shows
// its own item's state, and optionally closes the other rows when one opens.
package com.chauthai.swipereveallayout;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

public class ViewBinderHelper {

    private final Map<String, Boolean> openStates = new HashMap<>();
    private final Map<String, SwipeRevealLayout> layouts = new HashMap<>();
    private boolean openOnlyOne;

    public void setOpenOnlyOne(boolean openOnlyOne) {
        this.openOnlyOne = openOnlyOne;
    }

    public void bind(final SwipeRevealLayout layout, final String id) {
        // A recycled layout drops the id it showed before.
        final Iterator<Map.Entry<String, SwipeRevealLayout>> entries = layouts.entrySet().iterator();
        while (entries.hasNext()) {
            if (entries.next().getValue() == layout) {
                entries.remove();
            }
        }
        layouts.put(id, layout);
        layout.setOpenStateListener((changedLayout, opened) -> {
            openStates.put(id, opened);
            if (opened && openOnlyOne) {
                closeOthers(id);
            }
        });
        if (Boolean.TRUE.equals(openStates.get(id))) {
            layout.open(false);
        } else {
            layout.close(false);
        }
    }

    private void closeOthers(String openId) {
        for (Map.Entry<String, SwipeRevealLayout> entry : layouts.entrySet()) {
            if (!Objects.equals(entry.getKey(), openId)) {
                openStates.put(entry.getKey(), false);
                entry.getValue().close(true);
            }
        }
        for (Map.Entry<String, Boolean> entry : openStates.entrySet()) {
            if (!Objects.equals(entry.getKey(), openId)) {
                entry.setValue(false);
            }
        }
    }
}
