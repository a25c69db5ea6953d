/*
 * Immutable value holding two non-null ids, an error flag and a long difference. Equality, hashing
 * and the text form are all built from these four fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class HeelInformation {

    public final String aggregatorId;
    public final String id;
    public final boolean error;
    public final long diff;

    public HeelInformation(
            String aggregatorId,
            String id,
            boolean error,
            long diff
    ) {
        // Both strings are checked for null here, which lets hashCode call their hashCode
        // directly.
        Intrinsics.checkNotNullParameter(aggregatorId, "aggregatorId");
        Intrinsics.checkNotNullParameter(id, "id");
        this.diff = diff;
        this.aggregatorId = aggregatorId;
        this.id = id;
        this.error = error;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof HeelInformation)) return false;
        HeelInformation other = (HeelInformation) obj;
        if (!Intrinsics.areEqual(aggregatorId, other.aggregatorId)) return false;
        if (!Intrinsics.areEqual(id, other.id)) return false;
        if (error != other.error) return false;
        if (diff != other.diff) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = aggregatorId.hashCode();
        result = 31 * result + id.hashCode();
        result = 31 * result + (error ? 1 : 0);
        // Fields are folded as 31 * previous + next, with error adding 1 or 0 and Long.hashCode
        // mixing both halves of diff. Equal objects give equal hashes because equals compares the
        // same four fields.
        result = 31 * result + Long.hashCode(diff);
        return result;
    }

    @Override
    public String toString() {
        // Produces text such as HeelInformation(aggregatorId=a, id=b, error=false, diff=5).
        return "HeelInformation(".concat("aggregatorId=" + aggregatorId + ", ").concat("id=" + id + ", ").concat("error=" + error + ", ").concat("diff=" + diff).concat(")");
    }
}
