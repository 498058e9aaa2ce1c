package com.norvevik.mobileaccesscore.helium;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The mobile credential as the helium API returns it.
 */
public class Credential {
    public final JSONObject json;

    public Credential(JSONObject json) {
        this.json = json;
    }

    public static Credential fromJson(String s) throws JSONException {
        JSONObject json = new JSONObject(s);
        Credential credential = new Credential(json);
        return credential;
    }
}
