/*
 * Static helpers: hash combines values through Arrays.hashCode, and equal compares with null
 * awareness.
 */
package unnamed;

import java.util.Arrays;

public abstract class Objects extends BaseObject {
    public static int hash(Object... objects) {
        return Arrays.hashCode(objects);
    }

    public static boolean equal(Object one, Object another) {
        // Two nulls are equal through ==, while a null first argument with a non-null second is
        // unequal.
        return one == another || (one != null && one.equals(another));
    }
}
