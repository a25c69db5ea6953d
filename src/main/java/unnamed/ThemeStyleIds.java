/*
 * Holds four style resource IDs, for a dialog and for its title, message and button, assigned once
 * in a static initializer when the class loads.
 */
package unnamed;

public abstract class ThemeStyleIds {
    public static final int dialogButtonStyle;
    public static final int dialogMessageStyle;
    public static final int dialogStyle;
    public static final int dialogTitleStyle;

    static {
        dialogStyle = 2132018482;
        dialogTitleStyle = 2132018483;
        dialogButtonStyle = 2132018485;
        dialogMessageStyle = 2132018486;
    }
}
