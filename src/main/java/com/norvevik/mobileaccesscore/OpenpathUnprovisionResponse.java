package com.norvevik.mobileaccesscore;

/**
 * Sent when a user is logged out of the SDK: which user, and why (a LogoutReason code).
 */
public class OpenpathUnprovisionResponse extends OpenpathResponse {
    public String userOpal;
    public int reason;
    public String description;

    public OpenpathUnprovisionResponse(String userOpal, int reason, String description) {
        this.userOpal = userOpal;
        this.reason = reason;
        this.description = description;
    }
}
