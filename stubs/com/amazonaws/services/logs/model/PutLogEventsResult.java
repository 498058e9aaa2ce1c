// Stand-in for the AWS CloudWatch Logs client (com.amazonaws:aws-android-sdk-logs), which no registry
// serves; aws-android-sdk-core is served and used. There is no CloudWatch service here: the stand-in
// keeps each log stream in memory and checks sequence tokens the way the service does.
package com.amazonaws.services.logs.model;

public class PutLogEventsResult {

    private String nextSequenceToken;

    public PutLogEventsResult withNextSequenceToken(String nextSequenceToken) {
        this.nextSequenceToken = nextSequenceToken;
        return this;
    }

    public String getNextSequenceToken() {
        return nextSequenceToken;
    }
}
