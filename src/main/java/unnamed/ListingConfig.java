package unnamed;

/**
 * One named part of a Vinyl record: a request part of the cache key ("requestBody", "header") or
 * the stored answer ("response"). The value is a plain JSON value, a String in practice.
 */
public class ListingConfig {

   public String type;
   public Object value;

   public ListingConfig(String type, Object value) {
      this.type = type;
      this.value = value;
   }

   public String getType() {
      return type;
   }

   public Object getValue() {
      return value;
   }
}
