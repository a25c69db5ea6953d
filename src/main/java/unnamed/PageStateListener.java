/*
 * Callbacks for changes to a page's enabled state and its current index.
 */
package unnamed;

public interface PageStateListener {
    void onEnabledChanged(boolean enabled);
    void onIndexChanged(int index);
}
