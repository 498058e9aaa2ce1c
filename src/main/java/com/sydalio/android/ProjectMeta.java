/*
 * Collects metadata from assets whose names end in sydalio_meta.xml: allowed string names, plugin
 * versions, the package name, menus, preference and navigation entries, and referenced strings per
 * language. loadMetaFiles scans the asset root and hands each match to parseMetaFile.
 * parseMetaFile is a pull-parser loop that remembers the last start tag so text lands in the right
 * collection, and it stores a ReferenceStrings block's map under its language when the block
 * closes. The find methods then search the filled collections, and getReferencedString maps the
 * current language to the baselanguage entry. The collections only grow; nothing here clears them
 * between loads.
 */
package com.sydalio.android;

import android.content.Context;
import android.util.Xml;

import app.localization.LanguageManager;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * This is a code dump for all meta information to use the Sydalio Plugin.
 */
public class ProjectMeta {

    // tag types of the meta file
    private static final int TAG_ALLOW_STRINGS = 0;
    /**
     * Internal codes that a start-tag name is mapped to before dispatch; -1 marks an unknown tag.
     */
    private static final int TAG_PACKAGE_NAME = 1;
    private static final int TAG_PLUGIN_VERSION = 2;
    private static final int TAG_MENU = 3;
    private static final int TAG_PREFERENCE = 4;
    private static final int TAG_NAVIGATION = 5;
    private static final int TAG_REFERENCE_STRINGS = 6;
    private static final int TAG_REFERENCE_STRING = 7;

    // meta tag strings
    public final String tagReferenceStrings = "ReferenceStrings";
    /**
     * Used both as switch labels on the parser's tag names and to match typeString in TEXT events,
     * so changing one changes which XML elements are recognized.
     */
    public final String tagReferenceString = "ReferenceString";
    public final String tagAllowStrings = "AllowStrings";
    public final String tagPluginVersion = "PluginVersion";
    public final String tagPackageName = "PackageName";
    public final String tagMenu = "Menu";
    public final String tagPreference = "Preference";
    public final String tagNavigation = "Navigation";

    /**
     * Set only from a PackageName element in the file named exactly sydalio_meta.xml; while it is
     * still null, loadMetaFiles logs a warning.
     */
    public String packageName;

    public boolean hasMetaFile() {
        return hasMetaFile;
    }

    /**
     * Set to true as soon as any asset name ends in sydalio_meta.xml, even if parsing that file
     * fails afterwards.
     */
    public boolean hasMetaFile = false;

    /**
     * Language => Key => Value
     */
    public final Map<String, Map<String, String>> referencedStrings = new HashMap<String, Map<String, String>>();

    /**
     * allowStrings is a set, so a name repeated across files is kept once; menus, preferences and
     * navigations are lists that keep duplicates in file order, and the find methods return the
     * first match.
     */
    public final Set<String> allowStrings = new HashSet<String>();
    public final Set<PluginVersion> pluginVersions = new HashSet<PluginVersion>();
    public final ArrayList<MenuModel> menus = new ArrayList<MenuModel>();
    public final ArrayList<PreferenceEntry> preferences = new ArrayList<PreferenceEntry>();
    public final ArrayList<NavigationEntry> navigations = new ArrayList<NavigationEntry>();

    /**
     * Sums the key counts of every language map, e.g. de with 3 keys and en with 5 gives 8.
     */
    public final int countReferences() {
        int result = 0;
        for (Map.Entry<String, Map<String, String>> referenceStrings : referencedStrings.entrySet()) {
            result += referenceStrings.getValue().size();
        }
        return result;
    }

    /**
     * Linear scan returning the first entry with that id, or null for a null id or no match.
     */
    public NavigationEntry findNavigation(String viewId) {
        if (viewId == null)
            return null;

        for (NavigationEntry entry : navigations) {
            if (entry.getId().equals(viewId))
                return entry;
        }

        return null;
    }

    public Set<PluginVersion> getPluginVersions() {
        return pluginVersions;
    }

    public String getPackageName() {
        return packageName;
    }

    /**
     * A null language skips the language pass, so this returns the first menu with that id.
     */
    public MenuModel findMenu(String menuName) {
        return findMenuByLanguage(null, menuName);
    }

    /**
     * Prefers an entry matching both screen and key, then falls back to the first entry with that
     * key on any screen; e.g. key volume on screen audio returns the audio entry if there is one,
     * otherwise a volume entry from any screen.
     */
    public PreferenceEntry findPreference(String preferenceScreen, String preferenceKey) {
        if (preferenceScreen == null || preferenceKey == null)
            return null;

        for (PreferenceEntry entry : preferences) {
            if (preferenceScreen.equals(entry.getLayoutName()) && preferenceKey.equals(entry.getKey()))
                return entry;
        }
        for (PreferenceEntry entry : preferences) {
            if (preferenceKey.equals(entry.getKey()))
                return entry;
        }

        return null;
    }

    /**
     * Splits on commas by hand, keeping tokens exactly as written: "a,,b," adds a and b and skips
     * the empty tokens, and " c" keeps its leading space. An empty string adds nothing.
     */
    public final void parseAllowStrings(String values) {
        char[] chars = values.toCharArray();
        int index = 0;
        int matchCount = 0;
        int startIndex = 0;

        while (index < chars.length) {
            char c = chars[index];

            if (c == ',') {
                // if we have a token -> add to HashSet
                if (matchCount > 0) {
                    allowStrings.add(new String(chars, startIndex, matchCount));
                }
                matchCount = 0;
                startIndex = index + 1;
            } else {
                matchCount++;
            }

            index++;
        }

        if (matchCount > 0)
            allowStrings.add(new String(chars, startIndex, matchCount));
    }

    /**
     * Each comma-separated part is split at its first colon into name and version, e.g.
     * "core:1.2,ui:3" gives core/1.2 and ui/3. A part without a colon makes substring throw
     * StringIndexOutOfBoundsException, which ends parsing of that file.
     */
    public final void parsePluginVersions(String value) {
        String[] parts = value.split(",");

        for (String current : parts) {
            PluginVersion pv = new PluginVersion();
            pv.name = current.substring(0, current.indexOf(":"));
            pv.version = current.substring(current.indexOf(":") + 1, current.length());
            pluginVersions.add(pv);
        }
    }

    /**
     * language is compared with the menu's layout name; if no menu matches both, or language is
     * null, the first menu with the id is returned, and null means no menu has it.
     */
    public MenuModel findMenuByLanguage(String language, String menuName) {
        if (language != null) {
            for (MenuModel menu : menus) {
                if (language.equals(menu.getLayoutName()) && menuName.equals(menu.getId()))
                    return menu;
            }
        }

        // fallback
        for (MenuModel menu : menus) {
            if (menuName.equals(menu.getId())) return menu;
        }

        return null;
    }

    public Set<String> getAllowStrings() {
        return allowStrings;
    }

    /**
     * When the requested language is the current one, strings come from the baselanguage map
     * instead, e.g. ("de", "title", "de") reads baselanguage while ("en", "title", "de") reads en.
     * Returns null when that language has no map or the map lacks the key.
     */
    public String getReferencedString(String language, String key, String currentLanguage) {
        // baseLanguage fallback
        if (language.equals(currentLanguage)) language = "baselanguage";

        Map<String, String> srfs = this.referencedStrings.get(language);
        if (srfs != null) {
            return srfs.get(key);
        }

        return null;
    }

    /**
     * Parses every asset whose name ends in sydalio_meta.xml. Any exception stops the whole loop,
     * so later files are skipped, but the missing-data warnings below still run.
     */
    public void loadMetaFiles(final Context context) {
        boolean isMetaFile;

        try {
            // Lists only the top level of the assets folder, so meta files in subfolders aren't
            // found.
            final String[] embeddedFiles = context.getAssets().list("");
            // Flutter or React Native apps get a warning instead of an error; in both cases
            // nothing is parsed.
            if (embeddedFiles == null) {
                if (LanguageManager.isFlutterPluginPresent()
                        || LanguageManager.isReactNativePluginPresent()) {
                    Logger.warn("Error 300 - No sydalio_meta.xml found. If your app is vanilla react native or flutter you can ignore this message else you need to use the Sydalio Plugin.");

                } else {
                    Logger.error("Error 300 - No sydalio_meta.xml found. Are you using the Sydalio Plugin?");
                }
                return;
            }

            for (final String embeddedFile : embeddedFiles) {
                // Names such as module_sydalio_meta.xml match too, so several files feed the same
                // collections.
                if (embeddedFile.endsWith("sydalio_meta.xml")) {
                    // Only the file named exactly sydalio_meta.xml may set packageName. Prefixed
                    // variants still add strings, menus and other entries.
                    isMetaFile = embeddedFile.equals("sydalio_meta.xml");
                    hasMetaFile = true;

                    Logger.debug("sydalio_meta found : " + embeddedFile);
                    parseMetaFile(context, embeddedFile, isMetaFile);
                }
            }
        } catch (Exception ex) {
            Logger.error("Error 301 - Parsing of sydalio_meta.xml failed. Please clean and build your project again.");
        }

        // These checks cover all parsed files together, so a value supplied by any one file
        // silences its warning.
        if(allowStrings.size() <= 0) {
            Logger.warn("%s not found! Is the sydalio plugin running correctly?", "allow strings");
        }
        if(pluginVersions.size() <= 0) {
            Logger.warn("%s not found! Is the sydalio plugin running correctly?", "plugin versions");
        }
        if(packageName == null) {
            Logger.warn("%s not found! Is the sydalio plugin running correctly?", "package name");
        }
    }

    /**
     * Parses one meta file from the assets.
     */
    public final void parseMetaFile(final Context context, final String file, boolean isMetaFile) throws IOException, XmlPullParserException {
        InputStream ins = null;
        XmlPullParser parser;
        int event = 0;
        String typeString = "";
        int type = -1;
        // Key of the ReferenceString being read; nulled once its text is stored.
        String referenceKey = "";
        String referenceValue;
        // Language of the open ReferenceStrings block; starts empty and is reset to empty at each
        // block's end.
        String referenceLanguage = "";
        Map<String, String> currentReference = null;

        try {
            ins = context.getAssets().open(file);
            parser = Xml.newPullParser();

            // A null encoding lets the parser detect it from the document.
            parser.setInput(ins, null);
            event = parser.getEventType();

            // START_TAG records the tag name in typeString and sets up entries or reference state,
            // TEXT uses typeString to decide where text goes, and END_TAG resets typeString so
            // text between elements is ignored.
            while (event != XmlPullParser.END_DOCUMENT) {
                switch (event) {
                    case XmlPullParser.START_TAG:
                        typeString = parser.getName();
                        switch (typeString) {
                            case tagReferenceStrings:
                                type = TAG_REFERENCE_STRINGS;
                                break;
                            case tagReferenceString:
                                type = TAG_REFERENCE_STRING;
                                break;
                            case tagAllowStrings:
                                type = TAG_ALLOW_STRINGS;
                                break;
                            case tagPluginVersion:
                                type = TAG_PLUGIN_VERSION;
                                break;
                            case tagPackageName:
                                type = TAG_PACKAGE_NAME;
                                break;
                            case tagMenu:
                                type = TAG_MENU;
                                break;
                            case tagPreference:
                                type = TAG_PREFERENCE;
                                break;
                            case tagNavigation:
                                type = TAG_NAVIGATION;
                                break;
                            default:
                                type = -1;
                                break;
                        }
                        switch (type) {
                            case TAG_MENU:
                                MenuModel menu = new MenuModel(parser);
                                menus.add(menu);
                                break;
                            case TAG_PREFERENCE:
                                PreferenceEntry preferenceEntry = new PreferenceEntry(parser);
                                preferences.add(preferenceEntry);
                                break;
                            case TAG_NAVIGATION:
                                NavigationEntry navigationEntry = new NavigationEntry(parser);
                                navigations.add(navigationEntry);
                                // falls through to the reference strings handling
                            case TAG_REFERENCE_STRINGS:
                                // initializeReference parse attributes: lang
                                if (referenceLanguage == null) {
                                    Logger.error("SydalioMeta: parse reference strings no language found?");
                                } else {
                                    // Without a lang attribute the previous value is kept, which
                                    // is the empty string at the start of a block. Navigation tags
                                    // fall through to here as well, so a lang on them also sets
                                    // the language and the current map.
                                    for (int i = 0; i < parser.getAttributeCount(); i++) {
                                        if ("lang".equals(parser.getAttributeName(i))) {
                                            String deviceAttribute = parser.getAttributeValue(i);
                                            if (deviceAttribute == null) {
                                                referenceLanguage = null;
                                            } else {
                                                referenceLanguage = LanguageManager.splitLanguageTag(deviceAttribute)[1];
                                            }
                                        }
                                    }
                                    // The map is looked up under this tag's language, so strings
                                    // of an earlier block of that language are kept.
                                    currentReference = referencedStrings.get(referenceLanguage) != null ? referencedStrings
                                            .get(referenceLanguage) : new HashMap<String, String>();
                                }
                                break;
                            case TAG_REFERENCE_STRING:
                                // The last key attribute wins; with none, referenceKey keeps its
                                // previous value, which is null after a stored string.
                                for (int i = 0; i < parser.getAttributeCount(); i++) {
                                    if ("key".equals(parser.getAttributeName(i))) {
                                        referenceKey = parser.getAttributeValue(i);
                                    }
                                }
                                break;
                        }
                        break;

                    case XmlPullParser.END_TAG:
                        switch (parser.getName()) {
                            case tagReferenceStrings:
                                // finish parsing reference strings
                                this.referencedStrings.put(referenceLanguage, currentReference);
                                currentReference = null;
                                referenceLanguage = "";
                                break;
                        }
                        parser.getText();
                        typeString = "";
                        break;

                    case XmlPullParser.TEXT:
                        switch (typeString) {
                            case tagReferenceString:
                                referenceValue = parser.getText();

                                // Text is stored only when there is a key, a value and an open
                                // block's map; nulling referenceKey keeps later text from being
                                // filed under the old key.
                                if (referenceKey == null || referenceValue == null || currentReference == null)
                                    break;
                                currentReference.put(referenceKey, referenceValue);
                                referenceKey = null;
                                break;
                            case tagAllowStrings:
                                parseAllowStrings(parser.getText());
                                break;
                            case tagPluginVersion:
                                parsePluginVersions(parser.getText());
                                break;
                            case tagPackageName:
                                if (isMetaFile) {
                                    packageName = parser.getText();
                                }
                                break;
                        }
                        break;
                }
                event = parser.next();
            }
        } finally {
            // Closes the asset stream whether parsing finished or threw.
            if (ins != null)
                ins.close();
        }
    }

    @Override
    public String toString() {
        // Reports only sizes and the package name, e.g. 12 allow strings, 2 modules, 2 languages
        // holding 8 references.
        return StringBuilders.createBuilder("SydalioMeta : allowStrings: ").append(allowStrings.size()).append("; modules : ").append(pluginVersions.size()).append(" package name : ").append(packageName).append("; referenced strings: (languages: ").append(referencedStrings.keySet().size()).append("; references: ").append(countReferences()).append(")").toString();
    }
}
