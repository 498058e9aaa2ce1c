package com.norvevik.mobileaccesscore.helium;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A cloud key of the user's credentials; keys are told apart by id.
 */
public class CloudKey {
    public final int id;
    public final JSONObject json;

    public CloudKey(int id, JSONObject json) {
        this.id = id;
        this.json = json;
    }

    public static CloudKey fromJS(String s) throws JSONException {
        JSONObject json = new JSONObject(s);
        return new CloudKey(json.getInt("id"), json);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CloudKey && ((CloudKey) o).json.toString().equals(json.toString());
    }

    @Override
    public int hashCode() {
        return json.toString().hashCode();
    }
}
