package com.norvevik.mobileaccesscore.helium;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The server environment a credential was provisioned in: its API url and branch.
 */
public class Environment {
    public final JSONObject json;

    public String url;
    public String branch;

    public Environment(JSONObject json) {
        this.json = json;
    }

    public static Environment fromJson(String s) throws JSONException {
        JSONObject json = new JSONObject(s);
        Environment environment = new Environment(json);
        environment.url = json.optString("url", null);
        environment.branch = json.optString("branch", null);
        return environment;
    }
}
