/*
 * Stores tag entries and reads or replaces them by string key; DefaultImpls adds a whole set of
 * tags under one id.
 */
package unnamed;

import java.util.List;
import java.util.Set;

public interface TagSink {

    public abstract void addTag(TagEntry tagEntry);

    public abstract List<TagEntry> getTags(String str);

    public abstract void setTags(String str, Set<String> set);

    abstract class DefaultImpls {
        /** Adds one tag entry per tag, all under the given id. */
        public static void addTags(TagSink sink, String id, Set<String> tags) {
            // Both checks run before the loop, so a null argument adds no entries; an empty set
            // adds none either.
            Intrinsics.checkNotNullParameter(id, "id");
            Intrinsics.checkNotNullParameter(tags, "tags");
            for (String tag : tags) {
                sink.addTag(new TagEntry(tag, id));
            }
        }
    }
}
