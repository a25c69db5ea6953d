/*
 * Holds one integer Android resource identifier as a compile-time constant.
 */
package unnamed;

public abstract class ResourceIds {
    public static final int resourceId = 2131427379;
}
