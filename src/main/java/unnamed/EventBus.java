/*
 * Routes events to handlers registered per event class, each paired with the executor that runs
 * it. subscribe fills a per-class concurrent map under the bus lock, and post hands each entry
 * from getSubscribers to that entry's executor, which calls the handler. Since pendingEvents
 * starts as an empty queue, posts are only buffered until drainPendingEvents sets it to null and
 * reposts them in order.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

public class EventBus implements EventSubscriber, EventPublisher
{
    public final Executor executor;
    /**
     * Non-null means posts are buffered, null means direct dispatch; only drainPendingEvents sets
     * it to null and nothing here restores it.
     */
    public Queue<Event> pendingEvents;
    public final Map<Class<?>, ConcurrentHashMap<EventHandler, Executor>> subscribersByType;
    
    public EventBus(final Executor executor) {
        this.subscribersByType = new HashMap<>();
        this.pendingEvents = new ArrayDeque<Event>();
        this.executor = executor;
    }
    
    public static void dispatchEntry(final Map.Entry<EventHandler, Executor> entry, final Event event) {
        deliverEvent(entry, event);
    }
    
    public static void deliverEvent(final Map.Entry<EventHandler, Executor> entry, final Event event) {
        entry.getKey().handle(event);
    }

    @Override
    public synchronized void subscribe(final Class cls, final Executor executor, final EventHandler handler) {
        Checks.checkNotNull(cls);
        Checks.checkNotNull(handler);
        Checks.checkNotNull(executor);
        // The outer HashMap is not thread-safe, so creating the per-class map relies on this
        // method being synchronized. Subscribing the same handler again for a class replaces its
        // executor.
        if (!this.subscribersByType.containsKey(cls)) {
            this.subscribersByType.put(cls, new ConcurrentHashMap<>());
        }
        this.subscribersByType.get(cls).put(handler, executor);
    }
    
    @Override
    public void subscribeOnDefaultExecutor(final Class cls, final EventHandler handler) {
        this.subscribe(cls, this.executor, handler);
    }

    public void drainPendingEvents() {
        Queue eventQueue = null;
        synchronized (this) {
            // A later call finds null and does nothing, so queued events are reposted at most
            // once.
            if (this.pendingEvents != null) {
                eventQueue = this.pendingEvents;
                this.pendingEvents = null;
            }
        }
        if (eventQueue != null) {
            for (final Object next : eventQueue) {
                ObjectChecks.check(next);
                this.post((Event) next);
            }
        }
    }
    
    public final synchronized Set<Map.Entry<EventHandler, Executor>> getSubscribers(final Event event) {
        throw null;
    }
    
    public void post(final Event event) {
        Checks.checkNotNull(event);
        // The check and the add share the lock with the swap in drainPendingEvents, so each event
        // is either queued before the swap and reposted, or dispatched directly.
        synchronized (this) {
            if (this.pendingEvents != null) {
                this.pendingEvents.add(event);
                return;
            }
        }
        for (final Map.Entry<EventHandler, Executor> entry : this.getSubscribers(event)) {
            entry.getValue().execute(() -> dispatchEntry(entry, event));
        }
    }
}
