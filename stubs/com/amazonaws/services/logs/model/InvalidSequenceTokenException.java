// Stand-in for the AWS CloudWatch Logs client (com.amazonaws:aws-android-sdk-logs), which no registry
// serves; aws-android-sdk-core is served and used. There is no CloudWatch service here: the stand-in
// keeps each log stream in memory and checks sequence tokens the way the service does.
package com.amazonaws.services.logs.model;

import com.amazonaws.AmazonServiceException;

public class InvalidSequenceTokenException extends AmazonServiceException {

    private final String expectedSequenceToken;

    public InvalidSequenceTokenException(String message, String expectedSequenceToken) {
        super(message);
        this.expectedSequenceToken = expectedSequenceToken;
    }

    public String getExpectedSequenceToken() {
        return expectedSequenceToken;
    }
}
