/*
 * Setters for an enabled flag, a count and a timestamp, plus a timestamp check.
 */
package unnamed;

public interface FeatureToggles {
    boolean isTimestampSet(long timestamp);
    void setCount(int count);
    void setEnabled(boolean enabled);
    void setTimestamp(long timestamp);
}
