/*
 * Holds the result of provisioning: either an error, or a user, credential, environment and entry
 * count parsed from JSON. fromJson requires all four keys, and a missing key or a value of the
 * wrong type throws JSONException. Each nested object is turned back into a string and passed to
 * that type's own fromJson.
 */
package com.norvevik.mobileaccesscore;

import com.norvevik.mobileaccesscore.helium.Credential;
import com.norvevik.mobileaccesscore.helium.Environment;
import com.norvevik.mobileaccesscore.helium.User;

import org.json.JSONException;
import org.json.JSONObject;

public class OpenpathProvisionResponse extends OpenpathResponse {

    public User user;
    public Credential credential;
    public Environment environment;
    public int entryCount;

    /**
     * Error result; the data fields stay null and entryCount stays 0.
     */
    public OpenpathProvisionResponse(OpenpathError error) {
        super(error);
    }

    public OpenpathProvisionResponse(User user, Credential credential, Environment environment, int entryCount) {
        this.user = user;
        this.credential = credential;
        this.environment = environment;
        this.entryCount = entryCount;
    }

    public static OpenpathProvisionResponse fromJson(String s) throws JSONException {
        JSONObject syncJson = new JSONObject(s);
        return new OpenpathProvisionResponse(
                User.fromJson(syncJson.getJSONObject("user").toString()),
                Credential.fromJson(syncJson.getJSONObject("credential").toString()),
                Environment.fromJson(syncJson.getJSONObject("environment").toString()),
                syncJson.getInt("entryCount")
        );
    }
}
