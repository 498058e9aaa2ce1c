/*
 * Helper that returns a new StringBuilder seeded with the given string.
 */
package com.sydalio.android;

public final class StringBuilders {

    public static StringBuilder createBuilder(String str) {
        return new StringBuilder(str);
    }

}
