// Stand-in for the AWS CloudWatch Logs client (com.amazonaws:aws-android-sdk-logs), which no registry
// serves; aws-android-sdk-core is served and used. There is no CloudWatch service here: the stand-in
// keeps each log stream in memory and checks sequence tokens the way the service does.
package com.amazonaws.services.logs;

import com.amazonaws.auth.AWSCredentialsProvider;
import com.amazonaws.regions.Region;
import com.amazonaws.services.logs.model.InputLogEvent;
import com.amazonaws.services.logs.model.InvalidSequenceTokenException;
import com.amazonaws.services.logs.model.PutLogEventsRequest;
import com.amazonaws.services.logs.model.PutLogEventsResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class AmazonCloudWatchLogsClient {

    private final AWSCredentialsProvider credentialsProvider;
    private final Map<String, List<InputLogEvent>> streams = new HashMap<>();
    private final Map<String, String> nextTokens = new HashMap<>();
    private Region region;

    public AmazonCloudWatchLogsClient(AWSCredentialsProvider credentialsProvider) {
        this.credentialsProvider = credentialsProvider;
    }

    public void setRegion(Region region) {
        this.region = region;
    }

    /**
     * Appends the events to the request's stream. The first put to a stream takes no token; each
     * later one must carry the token the previous put returned.
     */
    public synchronized PutLogEventsResult putLogEvents(PutLogEventsRequest request) {
        final String key = request.getLogGroupName() + "\n" + request.getLogStreamName();
        final String expected = nextTokens.get(key);
        if (!Objects.equals(expected, request.getSequenceToken())) {
            throw new InvalidSequenceTokenException("The given sequenceToken is invalid", expected);
        }
        List<InputLogEvent> events = streams.get(key);
        if (events == null) {
            events = new ArrayList<>();
            streams.put(key, events);
        }
        events.addAll(request.getLogEvents());
        final String next = Integer.toString(events.size());
        nextTokens.put(key, next);
        return new PutLogEventsResult().withNextSequenceToken(next);
    }
}
