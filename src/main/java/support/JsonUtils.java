package support;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonUtils {
    /**
     * Copies every field of source into target; nested objects present in both are merged the same
     * way, so target keeps the fields source does not mention.
     */
    public static void merge(JSONObject source, JSONObject target) throws JSONException {
        Iterator<String> keys = source.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            Object value = source.get(key);
            if (value instanceof JSONObject && target.opt(key) instanceof JSONObject) {
                merge((JSONObject) value, target.getJSONObject(key));
            } else {
                target.put(key, value);
            }
        }
    }
}
