// Stand-in for thoughtbot's expandable-recycler-view (com.thoughtbot:expandablerecyclerview and
// expandablecheckrecyclerview): the check variant is served by no registry, and the served 1.0 of the
// other is built on the old support library, which is not served.
// At most one child is checked: checking one unchecks the others, and the checked one stays so.
package com.thoughtbot.expandablecheckrecyclerview.models;

import java.util.List;

@SuppressWarnings("rawtypes")
public class SingleCheckExpandableGroup extends CheckedExpandableGroup {

    public SingleCheckExpandableGroup(String title, List items) {
        super(title, items);
    }

    @Override
    public void onChildClicked(int childIndex, boolean checked) {
        if (checked) {
            clearSelections();
            checkChild(childIndex);
        }
    }
}
