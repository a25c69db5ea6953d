/*
 * toJson works recursively. Each of the three listing types becomes an object of its non-null
 * fields. Lists become arrays, and maps become objects keyed by each key's string form, with every
 * element mapped again through toJson. Any other value, strings and numbers included, comes back
 * unchanged. A JSONException from the org.json calls is rethrown as IllegalArgumentException.
 */
package unnamed;

import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Turns Vinyl records and their parts into a JSON tree (JSONObject, JSONArray or a plain value).
 * Null fields are left out, so a record without answer or state maps to its key parts alone.
 */
public class JsonMapper {

   public Object toJson(Object value) {
      try {
         if (value == null) {
            // A null at top level or inside a list maps to JSONObject.NULL, but inside records and
            // maps put drops null fields instead.
            return JSONObject.NULL;
         } else if (value instanceof ListingRequest) {
            ListingRequest request = (ListingRequest) value;
            JSONObject json = new JSONObject();
            put(json, "id", request.getId());
            put(json, "name", request.getName());
            put(json, "items", request.getItems());
            put(json, "config", request.getConfig());
            put(json, "status", request.getStatus());
            return json;
         } else if (value instanceof ListingConfig) {
            ListingConfig config = (ListingConfig) value;
            JSONObject json = new JSONObject();
            put(json, "type", config.getType());
            put(json, "value", config.getValue());
            return json;
         } else if (value instanceof ListingState) {
            ListingState state = (ListingState) value;
            JSONObject json = new JSONObject();
            put(json, "tags", state.getTags());
            // expiresAt bypasses put and toJson, so its value is stored without mapping.
            json.put("expiresAt", state.getExpiresAt());
            return json;
         } else if (value instanceof List) {
            JSONArray array = new JSONArray();
            for (Object item : (List<?>) value) {
               array.put(toJson(item));
            }
            return array;
         } else if (value instanceof Map) {
            JSONObject json = new JSONObject();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
               // Keys are turned into text with String.valueOf, so the keys 1 and "1" collide and
               // the later entry wins.
               put(json, String.valueOf(entry.getKey()), entry.getValue());
            }
            return json;
         }
         return value;
      } catch (JSONException e) {
         throw new IllegalArgumentException("Cannot map to JSON: " + value, e);
      }
   }

   private void put(JSONObject json, String name, Object value) throws JSONException {
      if (value != null) {
         json.put(name, toJson(value));
      }
   }
}
