package com.norvevik.mobileaccesscore;

import com.amazonaws.auth.AWSCredentials;
import com.amazonaws.auth.AWSSessionCredentials;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Builds the AWS Signature Version 4 presigned wss url that AWS IoT accepts for MQTT over
 * WebSocket. The session token is appended after signing, as IoT expects.
 */
public final class IotUrlSigner {
    public final String serviceName;

    public IotUrlSigner(String serviceName) {
        this.serviceName = serviceName;
    }

    /**
     * endpoint is "prefix.iot.region.amazonaws.com[:port]"; the region is its third part.
     */
    public String getSignedUrl(String endpoint, AWSCredentials credentials, long signingDate) {
        try {
            String host = endpoint.split(":")[0];
            String region = host.split("\\.")[2];
            SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd'T'HHmmss'Z'", Locale.US);
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
            String amzDate = format.format(new Date(signingDate));
            String day = amzDate.substring(0, 8);
            String scope = day + "/" + region + "/" + serviceName + "/aws4_request";
            String query = "X-Amz-Algorithm=AWS4-HMAC-SHA256"
                    + "&X-Amz-Credential=" + encode(credentials.getAWSAccessKeyId() + "/" + scope)
                    + "&X-Amz-Date=" + amzDate
                    + "&X-Amz-SignedHeaders=host";
            String canonicalRequest = "GET\n/mqtt\n" + query + "\nhost:" + host + "\n\nhost\n" + hex(sha256(""));
            String stringToSign = "AWS4-HMAC-SHA256\n" + amzDate + "\n" + scope + "\n" + hex(sha256(canonicalRequest));
            byte[] key = hmac(("AWS4" + credentials.getAWSSecretKey()).getBytes(StandardCharsets.UTF_8), day);
            key = hmac(hmac(hmac(key, region), serviceName), "aws4_request");
            String url = "wss://" + host + "/mqtt?" + query + "&X-Amz-Signature=" + hex(hmac(key, stringToSign));
            if (credentials instanceof AWSSessionCredentials) {
                url += "&X-Amz-Security-Token=" + encode(((AWSSessionCredentials) credentials).getSessionToken());
            }
            return url;
        } catch (Exception e) {
            throw new IllegalStateException("could not sign the mqtt url", e);
        }
    }

    private static String encode(String value) throws Exception {
        return URLEncoder.encode(value, "UTF-8").replace("+", "%20").replace("*", "%2A").replace("%7E", "~");
    }

    private static byte[] sha256(String value) throws Exception {
        return MessageDigest.getInstance("SHA-256").digest(value.getBytes(StandardCharsets.UTF_8));
    }

    private static byte[] hmac(byte[] key, String value) throws Exception {
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(key, "HmacSHA256"));
        return mac.doFinal(value.getBytes(StandardCharsets.UTF_8));
    }

    private static String hex(byte[] bytes) {
        StringBuilder builder = new StringBuilder();
        for (byte b : bytes) {
            builder.append(String.format("%02x", b));
        }
        return builder.toString();
    }
}
