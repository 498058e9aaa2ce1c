package com.norvevik.mobileaccesscore;

import java.util.ArrayList;

/**
 * A top-level item in the display order; a reader with several entries holds them as sub-items.
 */
public class OpenpathOrderingItem {
    public int id;
    public String type;
    public ArrayList<OpenpathOrderingItem> subItems = new ArrayList<>();

    public OpenpathOrderingItem(int id, String type) {
        this.id = id;
        this.type = type;
    }
}
