/*
 * Turns a JWT header JSON object into a JwtHeader. The object is read as a String-to-JsonNode map
 * and four standard fields are pulled out as strings. The full map and the injected ObjectReader
 * then go to the header for later claim lookups.
 */
package app.jwt;

import com.auth0.jwt.exceptions.JWTDecodeException;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectReader;
import com.fasterxml.jackson.databind.deser.std.StdDeserializer;

import java.io.IOException;
import java.util.Map;

/**
 * Jackson deserializer that reads the JWT header into a map using <code>HeaderMapType</code>
 * and builds a <code>JwtHeader</code> from it.
 */
public final class HeaderDeserializer extends StdDeserializer<JwtHeader> {
    public final ObjectReader reader;

    public HeaderDeserializer(ObjectReader reader) {
        // The handled type is passed as null, so handledType() on this deserializer reports null.
        super((Class<?>) null);
        this.reader = reader;
    }

    @Override
    public JwtHeader deserialize(JsonParser jp, DeserializationContext ctxt) throws IOException, JsonProcessingException {
        Map<String, JsonNode> tree = jp.getCodec().readValue(jp, new HeaderMapType());
        // A JSON null header reads as a null map, which is rejected here.
        if (tree == null) {
            throw new JWTDecodeException("Parsing the Header's JSON resulted on a Null map");
        }

        String alg = getStringClaim("alg", tree);
        String typ = getStringClaim("typ", tree);
        String cty = getStringClaim("cty", tree);
        String kid = getStringClaim("kid", tree);
        return new JwtHeader(alg, typ, cty, kid, tree, reader);
    }

    public String getStringClaim(String name, Map tree) {
        JsonNode node = (JsonNode) tree.get(name);
        // Missing keys and JSON nulls both give null. Otherwise the node's text is returned, so
        // {"alg":"HS256"} yields HS256.
        return node != null && !node.isNull() ? node.asText((String) null) : null;
    }
}
