/*
 * Base for result types: the data lives in subclass fields, and hasError only tests whether error
 * was set.
 */
package com.norvevik.mobileaccesscore;

public class OpenpathResponse {
    public OpenpathError error;

    public OpenpathResponse() {
    }

    public OpenpathResponse(OpenpathError error) {
        this.error = error;
    }

    public boolean hasError() {
        return error != null;
    }
}
