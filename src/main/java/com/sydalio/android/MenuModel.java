/*
 * Fills a menu item's id, title, condensed title and layout name from the attributes of the XML
 * element at the parser's current position. It then replaces the "$id" and "$title" placeholders
 * with the values they refer to.
 */
package com.sydalio.android;

import org.xmlpull.v1.XmlPullParser;

/**
 * Menu item attributes read from an XML element.
 *
 */
public class MenuModel {

    public static final String KEY_ID = "id";
    public static final String KEY_ID_REF = "$id";

    public static final String KEY_TITLE = "title";
    public static final String KEY_TITLE_REF = "$title";

    public static final String KEY_TITLE_CONDENSED = "titleCondensed";
    public static final String KEY_LAYOUT_NAME = "layoutName";

    public String id;
    public String title;
    public String titleCondensed;
    public String layoutName;

    /**
     * Attribute names outside the four keys are ignored, and a repeated name keeps its last value;
     * with no attributes every field stays null.
     */
    public MenuModel(XmlPullParser parser) {
        for (int index = 0; index < parser.getAttributeCount(); index++) {
            String attName = parser.getAttributeName(index);
            String attValue = parser.getAttributeValue(index);

            switch (attName) {
                case KEY_ID:
                    id = attValue;
                    break;
                case KEY_TITLE:
                    title = attValue;
                    break;
                case KEY_TITLE_CONDENSED:
                    titleCondensed = attValue;
                    break;
                case KEY_LAYOUT_NAME:
                    layoutName = attValue;
                    break;
            }

            // Resolving after every attribute lets a placeholder be filled once its target has
            // been read. For titleCondensed="$title", title="$id", id="home" in that order,
            // titleCondensed first becomes "$id", then both titles become "home" after id is read.
            resolveReferences();
        }
    }

    /**
     * Title resolves before titleCondensed, so a "$title" reference picks up an already-resolved
     * title; a placeholder whose target is still null is left as it is.
     */
    public final void resolveReferences() {
        if (title != null) {
            if (title.equals(MenuModel.KEY_ID_REF) && id != null) {
                title = id;
            }
        }
        if (titleCondensed != null) {
            switch (titleCondensed) {
                case KEY_ID_REF:
                    if (id != null) {
                        titleCondensed = id;
                    }
                    break;
                case KEY_TITLE_REF:
                    if (title != null) {
                        titleCondensed = title;
                    }
                    break;
            }
        }
    }

    public String getId() {
        return id;
    }

    public String getLayoutName() {
        return layoutName;
    }

    public String getTitle() {
        return title;
    }

    public String getTitleCondensed() {
        return titleCondensed;
    }


    @Override
    public String toString() {
        return "MenuModel: "
                + "id = " + id + "; "
                + "title = " + title + "; "
                + "titleCondensed = " + titleCondensed + "; "
                + "layoutName = " + layoutName + ";";
    }
}
