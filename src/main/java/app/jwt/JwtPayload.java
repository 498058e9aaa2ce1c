/*
 * Immutable holder of a decoded JWT payload that serves the Payload interface. Registered fields
 * are stored as given. Every claim, registered or not, stays in the raw JsonNode map and is turned
 * into a Claim on demand through ClaimExtractor and the stored reader. getClaims does this for
 * every key.
 */
package app.jwt;

import com.auth0.jwt.interfaces.Claim;
import com.auth0.jwt.interfaces.Payload;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectReader;

import java.io.Serializable;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class JwtPayload implements Payload, Serializable {
    private static final long serialVersionUID = 1659021498824562311L;
    public final String issuer;
    public final String subject;
    /**
     * Stored and returned as passed; unlike the claims map, it is not wrapped.
     */
    public final List<String> audience;
    public final Date expiresAt;
    public final Date notBefore;
    public final Date issuedAt;
    public final String id;
    public final Map<String, JsonNode> claims;
    public final ObjectReader reader;

    public JwtPayload(String issuer, String subject, List<String> audience, Date expiresAt, Date notBefore, Date issuedAt, String id, Map<String, JsonNode> tree, ObjectReader reader) {
        this.issuer = issuer;
        this.subject = subject;
        this.audience = audience;
        this.expiresAt = expiresAt;
        this.notBefore = notBefore;
        this.issuedAt = issuedAt;
        this.id = id;
        this.claims = Collections.unmodifiableMap(tree);
        this.reader = reader;
    }

    @Override
    public String getIssuer() {
        return issuer;
    }

    @Override
    public String getSubject() {
        return subject;
    }

    @Override
    public List<String> getAudience() {
        return audience;
    }

    @Override
    public Date getExpiresAt() {
        return expiresAt;
    }

    @Override
    public Date getNotBefore() {
        return notBefore;
    }

    @Override
    public Date getIssuedAt() {
        return issuedAt;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public Claim getClaim(String name) {
        return ClaimExtractor.getClaim(name, claims, reader);
    }

    @Override
    public Map<String, Claim> getClaims() {
        // Twice the claim count keeps the map under the 0.75 load factor. For example, 3 claims
        // ask for 6, HashMap rounds this to 8 with a threshold of 6, and no resize happens.
        Map<String, Claim> claims = new HashMap(this.claims.size() * 2);
        Map tree = this.claims;
        Iterator iterator = tree.keySet().iterator();

        while(iterator.hasNext()) {
            String key = (String)iterator.next();
            // Each key goes through the same conversion that getClaim uses.
            claims.put(key, ClaimExtractor.getClaim(key, tree, this.reader));
        }

        // The map is built afresh on each call and returned read-only.
        return Collections.unmodifiableMap(claims);
    }
}
