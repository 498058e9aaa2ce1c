package com.norvevik.mobileaccesscore.helium;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * An action the server asks the app to take on a credential, as listed in a sync; type 1 asks for
 * feedback (logs) from the device.
 */
public class CredentialAction {
    public final JSONObject json;
    public final CredentialActionType credentialActionType;
    public final String reason;
    public final Identity requestedByIdentity;

    public CredentialAction(JSONObject json) {
        this.json = json;
        JSONObject type = json.optJSONObject("credentialActionType");
        this.credentialActionType = new CredentialActionType(type != null ? type.optInt("id") : 0);
        this.reason = json.isNull("reason") ? null : json.optString("reason", null);
        JSONObject identity = json.optJSONObject("requestedByIdentity");
        this.requestedByIdentity = identity == null ? new Identity(0, null)
                : new Identity(identity.optInt("id"), identity.optString("email", null));
    }

    public static CredentialAction[] fromJsonArray(String s) throws JSONException {
        JSONArray array = new JSONArray(s);
        CredentialAction[] actions = new CredentialAction[array.length()];
        for (int i = 0; i < array.length(); i++) {
            actions[i] = new CredentialAction(array.getJSONObject(i));
        }
        return actions;
    }

    public static class CredentialActionType {
        public final int id;

        public CredentialActionType(int id) {
            this.id = id;
        }
    }

    public static class Identity {
        public final int id;
        public final String email;

        public Identity(int id, String email) {
            this.id = id;
            this.email = email;
        }
    }
}
