/*
 * Listener told about a SessionItem when an item is added and about MetricData when one is
 * removed.
 */
package unnamed;

public interface ListListener {
    void onItemAdded(SessionItem session);

    void onItemRemoved(MetricData metricData);
}
