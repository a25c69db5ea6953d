/*
 * Immutable pair of a captured string and its range, compared and hashed by both parts together.
 */
package unnamed;

/**
 * A captured group: its value and the range where it was matched.
 */
public final class MatchGroup {

    public final String value;

    public final IntRange range;

    public MatchGroup(String value, IntRange range) {
        Intrinsics.h(value, "value");
        Intrinsics.h(range, "range");

        this.value = value;
        this.range = range;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof MatchGroup)) return false;

        MatchGroup group = (MatchGroup) other;

        // Both parts must match, so the same text found at another range is a different group.
        if (!Intrinsics.areEqual(value, group.value)) return false;
        if (!Intrinsics.areEqual(range, group.range)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result = value.hashCode();
        // Combines the two hashes with a factor of 31, so groups that are equal under equals
        // always get equal hash codes.
        result = 31 * result + range.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "MatchGroup(value=" + value + ", range=" + range + ")";
    }
}
