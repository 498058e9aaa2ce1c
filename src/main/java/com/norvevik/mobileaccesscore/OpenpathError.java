package com.norvevik.mobileaccesscore;

/**
 * An error handed to the caller: the SDK error code ("2-106"), its message and the cause, if any.
 */
public class OpenpathError {
    public String code;
    public String message;
    public Exception exception;

    public OpenpathError(String code, String message, Exception exception) {
        this.code = code;
        this.message = message;
        this.exception = exception;
    }
}
