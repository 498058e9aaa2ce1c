// Stand-in for thoughtbot's expandable-recycler-view (com.thoughtbot:expandablerecyclerview and
// expandablecheckrecyclerview): the check variant is served by no registry, and the served 1.0 of the
// other is built on the old support library, which is not served.
// A titled group of child items.
package com.thoughtbot.expandablerecyclerview.models;

import java.util.ArrayList;
import java.util.List;

public class ExpandableGroup<T> {

    private final String title;
    private final List<T> items;

    public ExpandableGroup(String title, List<T> items) {
        this.title = title;
        this.items = items == null ? new ArrayList<>() : items;
    }

    public String getTitle() {
        return title;
    }

    public List<T> getItems() {
        return items;
    }

    public int getItemCount() {
        return items.size();
    }
}
