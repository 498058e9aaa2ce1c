package com.norvevik.mobileaccesscore.helium;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The signed-in user as the helium API returns it.
 */
public class User {
    public final JSONObject json;

    public User(JSONObject json) {
        this.json = json;
    }

    public static User fromJson(String s) throws JSONException {
        JSONObject json = new JSONObject(s);
        User user = new User(json);
        return user;
    }
}
