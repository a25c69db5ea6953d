/*
 * Wraps a Future as a DisposableHandle so that disposing cancels it.
 */
package unnamed;

import java.util.concurrent.Future;

public final class DisposableFutureHandle implements DisposableHandle {
    public final Future future;

    public DisposableFutureHandle(Future future) {
        this.future = future;
    }

    @Override // unnamed.DisposableHandle
    public void dispose() {
        // Passing false never interrupts a task already running; it only stops one not yet
        // started.
        this.future.cancel(false);
    }

    public String toString() {
        return "DisposableFutureHandle[" + this.future + ']';
    }
}
