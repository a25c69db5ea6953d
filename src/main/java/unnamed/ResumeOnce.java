/*
 * Exceptional completion marker with a one-shot resume flag. A null cause becomes a
 * CancellationException naming the continuation, and tryResume flips _resumed from 0 to 1
 * atomically, so it returns true for one caller only.
 */
package unnamed;

import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public final class ResumeOnce extends CompletedExceptionally {

  public static final AtomicIntegerFieldUpdater RESUMED_UPDATER = AtomicIntegerFieldUpdater.newUpdater(ResumeOnce.class, "_resumed");
  private volatile int _resumed = 0;

  public ResumeOnce(Continuation continuation, Throwable cause, boolean handled) {
    super(cause == null ? new CancellationException("Continuation " + continuation + " was cancelled normally") : cause, handled);
  }

  public final boolean tryResume() {
    return RESUMED_UPDATER.compareAndSet(this, 0, 1);
  }
}
