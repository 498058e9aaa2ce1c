/*
 * Holds the text-bearing attributes of one preference element, each stored as the raw attribute
 * string read from the parser's current start tag. The constants are the attribute names matched
 * in the constructor, and each one fills the field of the same meaning. The getters return those
 * strings unchanged, and a field stays null when its attribute is absent.
 */
package com.sydalio.android;

import org.xmlpull.v1.XmlPullParser;

public class PreferenceEntry {
    public static final String KEY = "key";
    public static final String TITLE = "title";
    public static final String SUMMARY = "summary";
    public static final String LAYOUT_NAME = "layoutName";
    public static final String DIALOG_TITLE = "dialogTitle";
    public static final String DIALOG_MESSAGE = "dialogMessage";
    public static final String POSITIVE_BUTTON_TEXT = "positiveButtonText";
    public static final String NEGATIVE_BUTTON_TEXT = "negativeButtonText";
    /**
     * Both ENTRIES and ENTRY_VALUES fill the single entries field.
     */
    public static final String ENTRIES = "entries";
    public static final String ENTRY_VALUES = "entryValues";
    public static final String LIST_PREFERENCE_ENTRIES = "listPreferenceEntries";
    public static final String SWITCH_TEXT_ON = "switchTextOn";
    public static final String SWITCH_TEXT_OFF = "switchTextOff";
    public static final String SUMMARY_ON = "summaryOn";
    public static final String SUMMARY_OFF = "summaryOff";

    public String key;
    public String title;
    public String summary;
    public String summaryOn;
    public String summaryOff;
    public String layoutName;
    public String dialogTitle;
    public String dialogMessage;
    public String positiveButtonText;
    public String negativeButtonText;
    public String entries;
    public String listPreferenceEntries;
    public String switchTextOn;
    public String switchTextOff;
    /**
     * The constructor never sets this field, so it stays null unless assigned directly.
     */
    public String extra;

    /**
     * Parsing happens in one pass over the current tag's attributes. Off a start tag,
     * XmlPullParser reports -1 attributes and nothing is set. Names not listed above are ignored,
     * and a repeated name keeps its last value.
     */
    public PreferenceEntry(final XmlPullParser parser){
        for(int i = 0; i < parser.getAttributeCount(); i++){
            String attr = parser.getAttributeName(  i );
            String value = parser.getAttributeValue( i );

            switch (attr){
                case KEY:
                    key = value;
                    break;
                case TITLE:
                    title = value;
                    break;
                case SUMMARY:
                    summary = value;
                    break;
                case LAYOUT_NAME:
                    layoutName = value;
                    break;
                case SUMMARY_ON:
                    summaryOn = value;
                    break;
                case SUMMARY_OFF:
                    summaryOff = value;
                    break;
                case DIALOG_TITLE:
                    dialogTitle = value;
                    break;
                case DIALOG_MESSAGE:
                    dialogMessage = value;
                    break;
                case POSITIVE_BUTTON_TEXT:
                    positiveButtonText = value;
                    break;
                case NEGATIVE_BUTTON_TEXT:
                    negativeButtonText = value;
                    break;
                case ENTRIES:
                // Entries and entryValues share one field, so the one that comes later in the tag
                // overwrites the other. For example, entries="@array/a" followed by
                // entryValues="@array/b" leaves entries as "@array/b".
                case ENTRY_VALUES:
                    entries = value;
                    break;
                case LIST_PREFERENCE_ENTRIES:
                    listPreferenceEntries = value;
                    break;
                case SWITCH_TEXT_ON:
                    switchTextOn = value;
                    break;
                case SWITCH_TEXT_OFF:
                    switchTextOff = value;
                    break;
            }
        }

    }

    public String getKey() {
        return key;
    }

    public String getTitle() {
        return title;
    }

    public String getSummary() {
        return summary;
    }

    public String getLayoutName() {
        return layoutName;
    }

    public String getDialogTitle() {
        return dialogTitle;
    }

    public String getSummaryOn() {
        return summaryOn;
    }

    public String getSummaryOff() {
        return summaryOff;
    }

    public String getDialogMessage() {
        return dialogMessage;
    }

    public String getPositiveButtonText() {
        return positiveButtonText;
    }

    public String getNegativeButtonText() {
        return negativeButtonText;
    }

    public String getEntries() {
        return entries;
    }

    public String getListPreferenceEntries() {
        return listPreferenceEntries;
    }

    public String getSwitchTextOn() {
        return switchTextOn;
    }

    public String getSwitchTextOff() {
        return switchTextOff;
    }

    public String getExtra() {
        return extra;
    }
}
