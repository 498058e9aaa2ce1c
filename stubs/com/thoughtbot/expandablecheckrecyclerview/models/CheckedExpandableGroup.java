// Stand-in for thoughtbot's expandable-recycler-view (com.thoughtbot:expandablerecyclerview and
// expandablecheckrecyclerview): the check variant is served by no registry, and the served 1.0 of the
// other is built on the old support library, which is not served.
// A group whose children can be checked; subclasses decide how a click changes the checks.
package com.thoughtbot.expandablecheckrecyclerview.models;

import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;

import java.util.List;

@SuppressWarnings({"rawtypes", "unchecked"})
public abstract class CheckedExpandableGroup extends ExpandableGroup {

    public boolean[] selectedChildren;

    public CheckedExpandableGroup(String title, List items) {
        super(title, items);
        selectedChildren = new boolean[getItemCount()];
    }

    public void checkChild(int childIndex) {
        selectedChildren[childIndex] = true;
    }

    public void unCheckChild(int childIndex) {
        selectedChildren[childIndex] = false;
    }

    public boolean isChildChecked(int childIndex) {
        return selectedChildren[childIndex];
    }

    public void clearSelections() {
        for (int i = 0; i < selectedChildren.length; i++) {
            selectedChildren[i] = false;
        }
    }

    /** Applies a click on a child whose check box now shows checked. */
    public abstract void onChildClicked(int childIndex, boolean checked);
}
