/*
 * Holds an authorization type name and an integer status, and turns one into a JSON object with
 * keys "type" and "status"; toJson logs and returns null if building the object throws.
 */
package com.norvevik.mobileaccesscore;

import org.json.JSONObject;

public class OpenpathAuthorizationStatus {
    public String type;
    public int status;

    public OpenpathAuthorizationStatus(String type, int status) {
        this.type = type;
        this.status = status;
    }

    public static JSONObject toJson(OpenpathAuthorizationStatus s) {
        try {
            JSONObject j = new JSONObject();
            j.put("type", s.type);
            j.put("status", s.status);
            return j;
        } catch (Exception e) {
            OpenpathLogging.error("cannot convert authorizationStatus object", e);
            return null;
        }
    }
}
