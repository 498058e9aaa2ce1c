/*
 * Holds one navigation entry's id, label and layout name, taken from the attributes of the XML
 * element at the parser's current position.
 */
package com.sydalio.android;

import org.xmlpull.v1.XmlPullParser;

public class NavigationEntry {
    public static final String ID_ATTR = "id";
    public static final String LABEL_ATTR = "label";
    public static final String LAYOUT_NAME_ATTR = "layoutName";

    public String id;
    public  String layoutName;
    public String label;

    /**
     * The parser must sit on a start tag; elsewhere XmlPullParser reports -1 attributes and every
     * field stays null. Unknown attributes are skipped, and a repeated attribute keeps its last
     * value.
     */
    public NavigationEntry(final XmlPullParser parser){
        for(int i = 0; i < parser.getAttributeCount(); i++){
            String attr = parser.getAttributeName(  i );
            String value = parser.getAttributeValue( i );

            switch (attr){
                case ID_ATTR:
                    id = value;
                    break;
                case LAYOUT_NAME_ATTR:
                    layoutName = value;
                    break;
                case LABEL_ATTR:
                    label = value;
                    break;
            }
        }

    }

    public String getId() {
        return id;
    }

    public String getLabel() {
        return label;
    }

    public String getLayoutName() {
        return layoutName;
    }

    @Override
    public String toString() {
        return "NavigationModel: " + ID_ATTR + " = " + id + "; " + LABEL_ATTR + " = " + label + ";  " + LAYOUT_NAME_ATTR + " =" + layoutName;
    }
}
