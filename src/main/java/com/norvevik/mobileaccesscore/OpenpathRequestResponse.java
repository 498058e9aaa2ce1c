package com.norvevik.mobileaccesscore;

/**
 * The outcome of an unlock, override, revert or lockdown request for one item; statusCode -1
 * means no answer arrived.
 */
public class OpenpathRequestResponse extends OpenpathResponse {
    public int requestId;
    public int statusCode;
    public int errorId;
    public Integer itemId;
    public String itemType;
    public String message;
    public String errorType;
    public String suggestion;
    public String supportUrl;

    public OpenpathRequestResponse(int requestId, int statusCode, int errorId, Integer itemId, String itemType,
                                   String message, String errorType, String suggestion, String supportUrl) {
        this.requestId = requestId;
        this.statusCode = statusCode;
        this.errorId = errorId;
        this.itemId = itemId;
        this.itemType = itemType;
        this.message = message;
        this.errorType = errorType;
        this.suggestion = suggestion;
        this.supportUrl = supportUrl;
    }
}
