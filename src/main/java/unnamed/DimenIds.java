/*
 * Three int constants named for spacing sizes, copied into callers at compile time.
 */
package unnamed;

public abstract class DimenIds {
    public static final int largeSpacing = 2131165447;
    public static final int mediumSpacing = 2131165446;
    public static final int smallSpacing = 2131165445;
}
