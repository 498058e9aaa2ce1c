/*
 * Placeholder, not Gson: the card-reader SDK's message codec. It builds the request JSON the SDK
 * sends and reads the members of its servers' replies, and the member names are among the strings
 * the SDK hides (not decoded here). No names can be derived from the callers, so every member
 * throws; each server exchange of the SDK stops here.
 */
package com.google.gson.internal;

import com.evrivo.developmentkit.Vcard;

import java.util.List;

public final class e_2 {
    private e_2() {
    }

    public static String a(int statusCode, String name, String data) {
        throw new IllegalStateException("hidden value: not decoded");
    }

    public static String b(List<?> entries, int mode, String data, boolean withCards) {
        throw new IllegalStateException("hidden value: not decoded");
    }

    public static String e(String account, String payload, String hash, String iv) {
        throw new IllegalStateException("hidden value: not decoded");
    }

    public static String f(String response) {
        throw new IllegalStateException("hidden value: not decoded");
    }

    public static String g(String response) {
        throw new IllegalStateException("hidden value: not decoded");
    }

    public static int h(String response) {
        throw new IllegalStateException("hidden value: not decoded");
    }

    public static String i(String response) {
        throw new IllegalStateException("hidden value: not decoded");
    }

    public static String j(String response) {
        throw new IllegalStateException("hidden value: not decoded");
    }

    public static int k(String response) {
        throw new IllegalStateException("hidden value: not decoded");
    }

    public static String m(String response) {
        throw new IllegalStateException("hidden value: not decoded");
    }

    public static Vcard n(String response) {
        throw new IllegalStateException("hidden value: not decoded");
    }
}
