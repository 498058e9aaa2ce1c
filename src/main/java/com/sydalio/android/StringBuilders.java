package com.sydalio.android;

import android.support.v4.media.session.a_2;

public final class StringBuilders {

    /**
     * Returns a builder seeded with the given string, used to assemble extraction paths.
     */
    public static StringBuilder createBuilder(String str) {
        return a_2.g(str);
    }

}
