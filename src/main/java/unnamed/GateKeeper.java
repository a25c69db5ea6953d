/*
 * Immutable value holding a named boolean flag, with toString, hashCode and equals all based on
 * both fields.
 */
package unnamed;

public final class GateKeeper {
    public final String name;
    public final boolean value;

    public GateKeeper(String name, boolean value) {
        Intrinsics.h(name, "name");
        this.name = name;
        this.value = value;
    }

    public final String getName() {
        return this.name;
    }

    public final boolean getValue() {
        return this.value;
    }

    public String toString() {
        return "GateKeeper(name=" + this.name + ", value=" + this.value + ")";
    }

    public int hashCode() {
        String str = this.name;
        // The hash is 31 times the name's hash, plus 1 for true or 0 for false; for example, name
        // hash 2 gives 62 when value is false and 63 when it is true.
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        int valueHash = this.value ? 1 : 0;
        return hashCode + valueHash;
    }

    public boolean equals(Object obj) {
        // Identical references return true at once; otherwise the other object must be a
        // GateKeeper whose name passes Intrinsics.c against this name and whose value is equal.
        if (this != obj) {
            if (obj instanceof GateKeeper) {
                GateKeeper gateKeeper = (GateKeeper) obj;
                if (Intrinsics.c(this.name, gateKeeper.name)) {
                    if (this.value == gateKeeper.value) {
                        return true;
                    }
                }
                return false;
            }
            return false;
        }
        return true;
    }
}
