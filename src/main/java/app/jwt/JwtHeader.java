/*
 * Immutable holder of a decoded JWT header that serves the Header interface. The four standard
 * fields are kept as strings. Any header entry can be turned into a Claim by name through
 * ClaimExtractor, using the stored reader.
 */
package app.jwt;

import com.auth0.jwt.interfaces.Claim;
import com.auth0.jwt.interfaces.Header;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectReader;

import java.io.Serializable;
import java.util.Collections;
import java.util.Map;

public final class JwtHeader implements Header, Serializable {
    private static final long serialVersionUID = -4659137688548605095L;
    public final String algorithm;
    public final String contentType;
    public final String keyId;
    public final String type;
    public final Map<String, JsonNode> claims;
    public final ObjectReader reader;

    /**
     * Takes type before contentType, and HeaderDeserializer passes alg, typ, cty and kid in that
     * order.
     */
    public JwtHeader(String algorithm, String type, String contentType, String keyId, Map<String, JsonNode> tree, ObjectReader reader) {
        this.algorithm = algorithm;
        this.type = type;
        this.contentType = contentType;
        this.keyId = keyId;
        // A read-only view over the given map, not a copy, so callers cannot change claims through
        // this object.
        this.claims = Collections.unmodifiableMap(tree);
        this.reader = reader;
    }

    @Override
    public String getAlgorithm() {
        return algorithm;
    }

    @Override
    public String getType() {
        return type;
    }

    @Override
    public String getContentType() {
        return contentType;
    }

    @Override
    public String getKeyId() {
        return keyId;
    }

    @Override
    public Claim getHeaderClaim(String name) {
        return ClaimExtractor.getClaim(name, claims, reader);
    }
}
