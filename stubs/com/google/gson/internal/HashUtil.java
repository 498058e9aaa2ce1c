/*
 * Not Gson: a helper of the card-reader SDK. bytesToString turns the bytes of a hex name back into
 * its text. parseResponse reads the key out of a server reply by a member name the SDK hides (not
 * decoded here), so it throws.
 */
package com.google.gson.internal;

import java.nio.charset.StandardCharsets;

public final class HashUtil {
    private HashUtil() {
    }

    public static String bytesToString(byte[] bytes) {
        return new String(bytes, StandardCharsets.US_ASCII);
    }

    public static String parseResponse(String body) {
        throw new IllegalStateException("hidden value: not decoded");
    }
}
