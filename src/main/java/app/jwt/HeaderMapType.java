/*
 * Type token HeaderDeserializer passes to Jackson for the header map.
 */
package app.jwt;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.JsonNode;

import java.util.Map;

public final class HeaderMapType extends TypeReference<Map<String, JsonNode>> {
}
