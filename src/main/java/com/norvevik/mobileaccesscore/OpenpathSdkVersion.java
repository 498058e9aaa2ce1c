/*
 * The no-argument constructor reports the SDK version "0.3.1"; the other carries an error.
 */
package com.norvevik.mobileaccesscore;

public class OpenpathSdkVersion extends OpenpathResponse {
    public String sdkVersion;

    public OpenpathSdkVersion(OpenpathError error) {
        super(error);
    }

    public OpenpathSdkVersion() {
        sdkVersion = "0.3.1";
    }
}
