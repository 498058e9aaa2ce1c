/*
 * Parses the sync-user JSON into a user, app version, credential actions, credential config and
 * credential. Only "user" is required. Each of the other four is read only when its key is present
 * and not JSON null, and is otherwise left null, so callers must check each one. Nested values are
 * handed as strings to their types' own fromJson, except the version object, which is read field
 * by field here.
 */
package com.norvevik.mobileaccesscore;

import com.norvevik.mobileaccesscore.helium.Credential;
import com.norvevik.mobileaccesscore.helium.CredentialAction;
import com.norvevik.mobileaccesscore.helium.CredentialConfig;
import com.norvevik.mobileaccesscore.helium.User;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OpenpathSyncUserResponse extends OpenpathResponse {

    public User user;
    public OpenpathAppVersion appVersion;
    public CredentialAction[] credentialActions;
    public CredentialConfig credentialConfig;
    public Credential credential;

    public OpenpathSyncUserResponse(OpenpathError error) {
        super(error);
    }

    public OpenpathSyncUserResponse(User user, OpenpathAppVersion appVersion, CredentialAction[] credentialActions, CredentialConfig credentialConfig, Credential credential) {
        this.user = user;
        this.appVersion = appVersion;
        this.credentialActions = credentialActions;
        this.credentialConfig = credentialConfig;
        this.credential = credential;
    }

    public static OpenpathSyncUserResponse fromJson(String s) throws JSONException {
        JSONObject syncJson = new JSONObject(s);
        // Required
        User user =  User.fromJson(syncJson.getJSONObject("user").toString());

        // Optional
        OpenpathAppVersion appVersion = null;
        // Once the "titaniumVersion" object is present, all nine of its fields are required, and
        // any missing one throws JSONException and fails the whole parse.
        if (syncJson.has("titaniumVersion") && !syncJson.isNull("titaniumVersion")) {
            JSONObject object = new JSONObject(syncJson.getJSONObject("titaniumVersion").toString());
            int id = object.getInt("id");
            int latestBuild = object.getInt("latestBuild");
            String latestVersion = object.getString("latestVersion");
            int deprecatedBuild = object.getInt("deprecatedBuild");
            String deprecatedVersion = object.getString("deprecatedVersion");
            String os = object.getString("os");
            boolean isUpdateRequired = object.getBoolean("isUpdateRequired");
            String latestSdkVersion = object.getString("latestSdkVersion");
            String deprecatedSdkVersion = object.getString("deprecatedSdkVersion");
            appVersion = new OpenpathAppVersion(id, latestBuild, latestVersion, deprecatedBuild, deprecatedVersion, os, isUpdateRequired, latestSdkVersion, deprecatedSdkVersion);
        }

        CredentialAction[] credentialActions = null;
        // Checking both has and isNull treats a key set to JSON null as absent; getJSONArray would
        // throw on a null value.
        if (syncJson.has("credentialActions") && !syncJson.isNull("credentialActions")) {
            JSONArray array = syncJson.getJSONArray("credentialActions");
            credentialActions = CredentialAction.fromJsonArray(array.toString());
        }

        CredentialConfig credentialConfig = null;
        if (syncJson.has("credentialConfig") && !syncJson.isNull("credentialConfig")) {
            credentialConfig = CredentialConfig.fromJson(syncJson.getJSONObject("credentialConfig").toString());
        }

        Credential credential = null;
        if (syncJson.has("credential") && !syncJson.isNull("credential")) {
            credential = Credential.fromJson(syncJson.getJSONObject("credential").toString());
        }

        // Fields whose keys were absent or null are passed on as null.
        return new OpenpathSyncUserResponse(user, appVersion, credentialActions, credentialConfig, credential);
    }
}
