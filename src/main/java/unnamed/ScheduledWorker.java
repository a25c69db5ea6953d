/*
 * Runs runnables on a ScheduledExecutorService and records each task in the nr0 held in tasks
 * before handing it over. The volatile disposed flag is set by b, read by e and l, and once set it
 * makes e refuse new work. When the executor rejects a task, the worker disposes itself.
 */
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class ScheduledWorker extends cx5.c {
    public volatile boolean disposed;
    public final ScheduledExecutorService executor;
    public final nr0 tasks;

    public ScheduledWorker(ScheduledExecutorService scheduledExecutorService) {
        this.executor = scheduledExecutorService;
        this.tasks = new nr0();
    }

    @Override
    public void b() {
        // Later calls see disposed already true and return without touching tasks.
        if (!this.disposed) {
            this.disposed = true;
            this.tasks.b();
        }
    }

    @Override
    public bt1 e(Runnable runnable, long delay, TimeUnit timeUnit) {
        // A disposed worker takes no work and returns the same constant used on rejection.
        if (this.disposed) {
            return io.reactivexport.internal.disposables.e.INSTANCE;
        }
        Runnable decoratedRunnable = f18.j(runnable);
        io.reactivexport.internal.schedulers.z task = new io.reactivexport.internal.schedulers.z(decoratedRunnable, this.tasks);
        // The task joins tasks before submission, so b can reach it while the executor holds it.
        this.tasks.c(task);
        try {
            // A delay of zero or less submits at once, otherwise the task is scheduled after delay
            // in timeUnit; the resulting future is passed to the task.
            task.a(delay <= 0 ? this.executor.submit((Callable) task) : this.executor.schedule((Callable) task, delay, timeUnit));
            return task;
        } catch (RejectedExecutionException e) {
            // Rejection disposes the whole worker, then hands the exception to f18.r.
            b();
            f18.r(e);
            return io.reactivexport.internal.disposables.e.INSTANCE;
        }
    }

    @Override
    public boolean l() {
        return this.disposed;
    }
}
