package com.norvevik.mobileaccesscore.helium;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Per-credential settings from a sync; logLevel sets the SDK's log level.
 */
public class CredentialConfig {
    public final JSONObject json;

    public String logLevel;

    public CredentialConfig(JSONObject json) {
        this.json = json;
    }

    public static CredentialConfig fromJson(String s) throws JSONException {
        JSONObject json = new JSONObject(s);
        CredentialConfig credentialConfig = new CredentialConfig(json);
        credentialConfig.logLevel = json.optString("logLevel", null);
        return credentialConfig;
    }
}
