/*
 * Holds two fixed integer constants that are used as view ids.
 */
package unnamed;

public abstract class ViewIds {
    public static final int firstViewId = 2131363596;
    public static final int secondViewId = 2131364119;
}
