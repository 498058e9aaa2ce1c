package com.sydalio.android;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Converts the iOS-style placeholders of a stored text (%@, %ld, %u, ...) to Java format
 * specifiers, so one translation serves both platforms.
 */
public class PlaceholderConverter {

    private static final Pattern PLACEHOLDER = Pattern.compile("%(\\d+\\$)?(@|l{0,2}[diu]|l?f)");

    /**
     * Returns the converted text, or null for a null value.
     */
    public String convert(String value) {
        if (value == null) {
            return null;
        }
        Matcher matcher = PLACEHOLDER.matcher(value);
        StringBuffer result = new StringBuffer();
        while (matcher.find()) {
            String position = matcher.group(1) != null ? matcher.group(1) : "";
            String type = matcher.group(2);
            String javaType = type.equals("@") ? "s" : type.endsWith("f") ? "f" : "d";
            matcher.appendReplacement(result, Matcher.quoteReplacement("%" + position + javaType));
        }
        matcher.appendTail(result);
        return result.toString();
    }
}
