/*
 * Contract for turning a RequestPayload into an org.json JSONObject.
 */
package unnamed;

import org.json.JSONObject;

public interface JsonSerializer {
  JSONObject serialize(RequestPayload payload);
}
