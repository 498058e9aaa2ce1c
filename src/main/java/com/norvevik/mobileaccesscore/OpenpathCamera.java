package com.norvevik.mobileaccesscore;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A camera linked to an entry, listed in the entry's token.
 */
public class OpenpathCamera {
    public final int id;
    public final String name;
    public final JSONObject json;

    public OpenpathCamera(int id, String name, JSONObject json) {
        this.id = id;
        this.name = name;
        this.json = json;
    }

    public static OpenpathCamera fromJson(String s) throws JSONException {
        JSONObject json = new JSONObject(s);
        return new OpenpathCamera(json.getInt("id"), json.getString("name"), json);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof OpenpathCamera && ((OpenpathCamera) o).json.toString().equals(json.toString());
    }

    @Override
    public int hashCode() {
        return json.toString().hashCode();
    }
}
