// Stand-in for the AWS CloudWatch Logs client (com.amazonaws:aws-android-sdk-logs), which no registry
// serves; aws-android-sdk-core is served and used. There is no CloudWatch service here: the stand-in
// keeps each log stream in memory and checks sequence tokens the way the service does.
package com.amazonaws.services.logs.model;

import java.util.ArrayList;
import java.util.List;

public class PutLogEventsRequest {

    private final String logGroupName;
    private final String logStreamName;
    private final List<InputLogEvent> logEvents;
    private String sequenceToken;

    public PutLogEventsRequest(String logGroupName, String logStreamName, List<InputLogEvent> logEvents) {
        this.logGroupName = logGroupName;
        this.logStreamName = logStreamName;
        this.logEvents = new ArrayList<>(logEvents);
    }

    public PutLogEventsRequest withSequenceToken(String sequenceToken) {
        this.sequenceToken = sequenceToken;
        return this;
    }

    public String getLogGroupName() {
        return logGroupName;
    }

    public String getLogStreamName() {
        return logStreamName;
    }

    public List<InputLogEvent> getLogEvents() {
        return logEvents;
    }

    public String getSequenceToken() {
        return sequenceToken;
    }
}
