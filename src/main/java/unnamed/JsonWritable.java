package unnamed;

import org.json.JSONObject;
import org.json.JSONStringer;

/**
 * Offers two sinks for the same representation: a streaming JSONStringer or an existing JSONObject
 * filled in place.
 */
public interface JsonWritable {
  /**
   * Write representation into {@link JSONStringer}.
   *
   * @param stringer {@link JSONStringer} to write to.
   */
  void writeTo(JSONStringer stringer);

  /**
   * Write representation into {@link JSONObject}.
   *
   * @param jsonObject {@link JSONObject} to write to.
   */
  void writeTo(JSONObject jsonObject);
}
