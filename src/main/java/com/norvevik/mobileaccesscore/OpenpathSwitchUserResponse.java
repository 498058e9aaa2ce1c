/*
 * Result of switching users: holds userOpal on success or an error otherwise; setUserOpal lets
 * userOpal be filled in after construction.
 */
package com.norvevik.mobileaccesscore;

public class OpenpathSwitchUserResponse extends OpenpathResponse {
    public String userOpal;

    public OpenpathSwitchUserResponse(OpenpathError error) {
        super(error);
    }

    public OpenpathSwitchUserResponse(String userOpal) {
        this.userOpal = userOpal;
    }

    public void setUserOpal(String userOpal) {
        this.userOpal = userOpal;
    }

}
