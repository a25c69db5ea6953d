/*
 * Static helper that reports whether an int equals one.
 */
package unnamed;

public abstract class IntChecks {
    public static final boolean isOne(int i) {
        return i == 1;
    }
}
