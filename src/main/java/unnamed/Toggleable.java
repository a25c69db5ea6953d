package unnamed;

/**
 * An interface that allows for an operation to be toggled on/off based on current state
 */
public interface Toggleable {

    /**
     * Returns whether or not this can be interacted with
     */
    boolean isEnabled();

    /**
     * Allows the setting of enabled state
     */
    void setEnabled(boolean enabled);

    /**
     * Returns whether or not this is active
     */
    boolean isActive();
}
