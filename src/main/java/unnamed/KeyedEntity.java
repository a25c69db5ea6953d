/*
 * Holds an id, key, attribute map and group id for an entity exposed through IdKeyMapped, with
 * value equality over all four fields. The fields are public and mutable, so changing one after
 * the entity is stored in a hash-based collection changes its hash and equality.
 */
package unnamed;

import com.optimizely.ab.config.IdKeyMapped;

import java.util.Map;

public class KeyedEntity implements IdKeyMapped {
   public Map attributes;
   public String entityId;
   public String entityKey;
   public String groupId;

   public KeyedEntity(String entityId, String key, Map attributes, String groupId) {
      this.entityId = entityId;
      this.entityKey = key;
      this.attributes = attributes;
      this.groupId = groupId;
   }

   public Map getAttributes() {
      return this.attributes;
   }

   public String getGroupId() {
      return this.groupId;
   }

   /**
    * Equal only to an object of exactly this runtime class whose id, key, attributes and group id
    * all match by equals, so a subclass instance never compares equal to a KeyedEntity.
    */
   @Override
   public boolean equals(Object o) {
      boolean equal = false;
      if (o != null && getClass() == o.getClass()) {
         if (o == this) {
            return true;
         }
         KeyedEntity other = (KeyedEntity) o;
         if (this.entityId.equals(other.getId()) && this.entityKey.equals(other.getKey()) && this.attributes.equals(other.getAttributes()) && this.groupId.equals(other.getGroupId())) {
            equal = true;
         }
      }
      return equal;
   }

   @Override
   public String getId() {
      return this.entityId;
   }

   @Override
   public String getKey() {
      return this.entityKey;
   }

   /**
    * Combines only entityId and attributes, as the id hash times 31 plus the attributes hash.
    * Since equals requires both to match, equal entities always share a hash, while entities
    * differing only in key or group id collide.
    */
   @Override
   public int hashCode() {
      return this.entityId.hashCode() * 31 + this.attributes.hashCode();
   }
}
