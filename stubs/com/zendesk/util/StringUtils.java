// Stand-in for the Zendesk Support SDK (com.zendesk:support, core, messaging, belvedere), which no
// registry serves. Zendesk is a remote help-desk service; this is a plain stand-in that lets the
// app's calls run and keeps what they hand it.
package com.zendesk.util;

public final class StringUtils {

    private StringUtils() {
    }

    /** True when the string is non-null and has at least one character. */
    public static boolean hasLength(String value) {
        return value != null && value.length() > 0;
    }
}
