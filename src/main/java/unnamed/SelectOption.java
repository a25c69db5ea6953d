/*
 * Immutable pair of id and label with value equality over both fields, and the constructor
 * requires both to be non-null.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class SelectOption {
    public final String identifier;
    public final String label;

    public SelectOption(String id, String label) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(label, "label");
        this.identifier = id;
        this.label = label;
    }

    public final String getIdentifier() {
        return this.identifier;
    }

    public final String getLabel() {
        return this.label;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SelectOption)) {
            return false;
        }
        SelectOption selectOption = (SelectOption) obj;
        if (!Intrinsics.areEqual(this.identifier, selectOption.identifier) || !Intrinsics.areEqual(this.label, selectOption.label)) {
            return false;
        }
        return true;
    }

    /**
     * Needs no null checks because the constructor rejects null; for id "a" and label "b" this
     * gives 97 * 31 + 98 = 3105.
     */
    @Override
    public int hashCode() {
        return (this.identifier.hashCode() * 31) + this.label.hashCode();
    }

    /**
     * Prints the identifier under the name id.
     */
    @Override
    public String toString() {
        return "SelectOption(id=" + this.identifier + ", label=" + this.label + ")";
    }
}
