/*
 * Holds three strings and compares them position by position, so (a, b, c) equals another (a, b,
 * c) but not its rotation (b, c, a).
 */
package unnamed;

public class RotationInvariantTriple {
    public String first;
    public String second;
    public String third;

    public RotationInvariantTriple(String first, String second, String third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    public String getThird() {
        return third;
    }

    public String getFirst() {
        return first;
    }

    public String getSecond() {
        return second;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        if (obj == this) {
            return true;
        }
        RotationInvariantTriple other = (RotationInvariantTriple) obj;

        // Dereferences all three of this object's fields, so each must be non-null; a null field
        // on the other object just gives false.
        return first.equals(other.getFirst())
                && second.equals(other.getSecond())
                && third.equals(other.getThird());
    }

    @Override
    public int hashCode() {
        // Leaves out second, so triples differing only there share a hash; this stays consistent
        // with equals because equal triples always match on first and third.
        return first.hashCode() * 31 + third.hashCode();
    }
}
