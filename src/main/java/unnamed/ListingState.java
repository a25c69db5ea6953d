package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The bookkeeping of a stored Vinyl record: its tags, by which records are purged together, and
 * the time (epoch milliseconds) after which it is no longer served; 0 means it never expires.
 */
public class ListingState {

   public List<String> tags = new ArrayList<>();
   public long expiresAt;

   public List<String> getTags() {
      return tags;
   }

   public void setTags(List<String> tags) {
      this.tags = new ArrayList<>(tags);
   }

   public long getExpiresAt() {
      return expiresAt;
   }

   public void setExpiresAt(long expiresAt) {
      this.expiresAt = expiresAt;
   }
}
