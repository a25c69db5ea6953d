package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

/** Renders a JSON tree made by JsonMapper as compact JSON text. */
public final class JsonUtils {

   private JsonUtils() {
   }

   public static String toJson(Object tree) {
      if (tree instanceof JSONObject || tree instanceof JSONArray) {
         return tree.toString();
      }
      // A bare value is rendered as a one-element array, less the brackets
      String text = new JSONArray().put(tree == null ? JSONObject.NULL : tree).toString();
      return text.substring(1, text.length() - 1);
   }
}
