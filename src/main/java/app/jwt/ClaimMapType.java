/*
 * Jackson type token for reading JSON into a String-to-JsonNode map.
 */
package app.jwt;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.JsonNode;

import java.util.Map;

public final class ClaimMapType extends TypeReference<Map<String, JsonNode>> {
}
