/*
 * Base class for a named, prioritized event source that keeps an ordered list of listeners and
 * sends closed, next, error and progress notifications to each listener in registration order.
 * Subclasses supply the timeout, the value transform, snapshots, reset and the accumulation step.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public abstract class EventSource<T, U> {
   public String name;
   public final List<Listener<T, U>> listeners;
   public int priority;

   /**
    * Priority defaults to 1 when not given.
    */
   public EventSource(final String name) {
      this(name, 1);
   }

   public boolean addListener(final Listener<T, U> listener) {
      // Duplicates are refused: a listener already present makes this return false without adding
      // it again, so each listener is notified at most once per event.
      return !listeners.contains(listener) && listeners.add(listener);
   }

   public abstract long getTimeoutMillis();

   public String getName() {
      return name;
   }

   public void notifyClosed() {
      for (final Listener<T, U> listener : listeners) {
         listener.onClosed();
      }
   }

   public void notifyNext(final T value) {
      for (final Listener<T, U> listener : listeners) {
         listener.onNext(value);
      }
   }

   public void notifyError(final T value) {
      for (final Listener<T, U> listener : listeners) {
         listener.onError(value);
      }
   }

   /**
    * Passes both progress values to every listener unchanged; combine is not applied here.
    */
   public void notifyProgress(final U value, final U value1) {
      for (final Listener<T, U> listener : listeners) {
         listener.onProgress(value, value1);
      }
   }

   public boolean removeListener(final Listener<T, U> listener) {
      return listeners.remove(listener);
   }

   public abstract T transform(final T value);

   public abstract List<T> snapshot();

   public abstract void reset();

   public abstract U combine(final U accumulator, final U value);

   public EventSource(final String name, final int priority) {
      this.name = name;
      this.priority = priority;
      listeners = new ArrayList();
   }
}
