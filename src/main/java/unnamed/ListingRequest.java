/*
 * Carries a listing request's id, name and items, an optional config and a mutable status, and
 * turns itself into JSON through a supplied JsonMapper.
 */
package unnamed;

import java.util.List;

public class ListingRequest {

   public String id;
   public String name;
   public List items;
   public ListingConfig config;

   public ListingState status;

   public ListingRequest(String id, String name, List items, ListingConfig config) {
      this.id = id;
      this.name = name;
      this.items = items;
      this.config = config;
   }

   /**
    * Leaves config null, so getConfig() returns null for requests built this way.
    */
   public ListingRequest(String id, String name, List items) {
      this.id = id;
      this.name = name;
      this.items = items;
   }

   public String getId() {
      return id;
   }

   public String getName() {
      return name;
   }

   public List getItems() {
      return items;
   }

   public void setStatus(ListingState status) {
      this.status = status;
   }

   /**
    * Builds a fresh request from id, name and items only, so config and status never reach
    * jsonMapper. The mapper's result is then passed through JsonUtils.toJson.
    */
   public String serialize(JsonMapper jsonMapper) {
      return JsonUtils.toJson(jsonMapper.toJson(new ListingRequest(getId(), getName(), getItems())));
   }

   public ListingConfig getConfig() {
      return config;
   }

   public ListingState getStatus() {
      return status;
   }
}
