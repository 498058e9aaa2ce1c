package com.norvevik.mobileaccesscore;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A lockdown plan the user may trigger or revert, as listed in the ACU tokens.
 */
public class OpenpathLockdownPlan {
    public int id;
    public String name;
    public String opal;
    public int ordinal;
    public boolean isActive;
    public Date activeUntil;
    public Date stateChangedAt;
    public boolean canTrigger;
    public boolean canRevert;

    public OpenpathLockdownPlan(int id, String name, String opal, int ordinal, boolean isActive, Date activeUntil,
                                Date stateChangedAt, boolean canTrigger, boolean canRevert) {
        this.id = id;
        this.name = name;
        this.opal = opal;
        this.ordinal = ordinal;
        this.isActive = isActive;
        this.activeUntil = activeUntil;
        this.stateChangedAt = stateChangedAt;
        this.canTrigger = canTrigger;
        this.canRevert = canRevert;
    }

    public JSONObject toJSON() {
        JSONObject json = new JSONObject();
        try {
            json.put("id", id).put("name", name).put("opal", opal).put("ordinal", ordinal).put("isActive", isActive)
                    .put("activeUntil", activeUntil).put("stateChangedAt", stateChangedAt)
                    .put("canTrigger", canTrigger).put("canRevert", canRevert);
        } catch (JSONException e) {
            OpenpathLogging.e("json error", e);
        }
        return json;
    }
}
