/*
 * Coroutine dispatcher that runs tasks on a delegate dispatcher while capping how many workers run
 * at once at parallelism. Every dispatched task goes into a shared queue, and a caller that wins a
 * worker slot sends a Worker to the delegate to drain that queue. runningWorkers counts slots and
 * is changed atomically, while lock guards the check-then-increment in tryAcquireWorker and the
 * release-and-recheck in pollTask. Delay calls go to the delegate when it implements Delay,
 * otherwise to a default.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Delay;

public final class LimitedDispatcher extends CoroutineDispatcher implements Delay {
    public final CoroutineDispatcher delegate;
    public final Delay delayDelegate;
    public final int parallelism;
    public final ConcurrentTaskQueue queue;

    // Looked up by name through runningWorkersUpdater
    private volatile int runningWorkers;

    public final Object lock = new Object();

    public static final AtomicIntegerFieldUpdater runningWorkersUpdater = AtomicIntegerFieldUpdater.newUpdater(LimitedDispatcher.class, "runningWorkers");

    public LimitedDispatcher(CoroutineDispatcher coroutineDispatcher, int i) {
        Delay delay;
        this.delegate = coroutineDispatcher;
        this.parallelism = i;
        if (coroutineDispatcher instanceof Delay) {
            delay = (Delay) coroutineDispatcher;
        } else {
            delay = null;
        }
        this.delayDelegate = delay == null ? DispatcherFactory.defaultDelay() : delay;
        this.queue = new ConcurrentTaskQueue(false);
    }

    @Override // kotlinx.coroutines.Delay
    public void scheduleResumeAfterDelay(long j, CancellableContinuation cancellableContinuation) {
        this.delayDelegate.scheduleResumeAfterDelay(j, cancellableContinuation);
    }

    @Override // kotlinx.coroutines.Delay
    public DisposableHandle invokeOnTimeout(long j, Runnable runnable, CoroutineContext coroutineContext) {
        return this.delayDelegate.invokeOnTimeout(j, runnable, coroutineContext);
    }

    @Override // kotlinx.coroutines.CoroutineDispatcher
    public void dispatch(CoroutineContext coroutineContext, Runnable runnable) {
        // The task is queued first, so even when no slot is free an already running worker can
        // pick it up.
        this.queue.add(runnable);
        // The unlocked read is a fast path; tryAcquireWorker repeats the check under the lock.
        if (runningWorkersUpdater.get(this) >= this.parallelism || !tryAcquireWorker()) {
            return;
        }
        // The slot is taken before polling; if another worker has already drained the queue,
        // pollTask releases the slot and returns null.
        Runnable pollTask = pollTask();
        if (pollTask != null) {
            this.delegate.dispatch(this, new Worker(pollTask));
        }
    }

    @Override // kotlinx.coroutines.CoroutineDispatcher
    public void dispatchYield(CoroutineContext coroutineContext, Runnable runnable) {
        // Same as dispatch, except that the worker reaches the delegate through dispatchYield.
        this.queue.add(runnable);
        if (runningWorkersUpdater.get(this) >= this.parallelism || !tryAcquireWorker()) {
            return;
        }
        Runnable pollTask = pollTask();
        if (pollTask != null) {
            this.delegate.dispatchYield(this, new Worker(pollTask));
        }
    }

    @Override // kotlinx.coroutines.CoroutineDispatcher
    public CoroutineDispatcher limitedTo(int i) {
        // A narrower limit wraps this dispatcher again, while an equal or wider one could not
        // loosen the cap, so this instance is returned.
        ParallelismChecks.checkParallelism(i);
        return i >= this.parallelism ? this : super.limitedTo(i);
    }

    /**
     * Returns the next task, or releases the caller's slot and returns null. The size recheck
     * under the lock covers a task added after the empty poll: the slot is taken back and polling
     * repeats, so a queued task is not left without a worker.
     */
    public final Runnable pollTask() {
        while (true) {
            Runnable task = (Runnable) this.queue.removeFirstOrNull();
            if (task != null) {
                return task;
            }
            synchronized (this.lock) {
                runningWorkersUpdater.decrementAndGet(this);
                if (this.queue.size() == 0) {
                    return null;
                }
                runningWorkersUpdater.incrementAndGet(this);
            }
        }
    }

    public final boolean tryAcquireWorker() {
        // Check and increment happen under one lock, so concurrent dispatches cannot push the
        // count past parallelism.
        synchronized (this.lock) {
            AtomicIntegerFieldUpdater atomicIntegerFieldUpdater = runningWorkersUpdater;
            if (atomicIntegerFieldUpdater.get(this) >= this.parallelism) {
                return false;
            }
            atomicIntegerFieldUpdater.incrementAndGet(this);
            return true;
        }
    }

    /**
     * Runs its task and then keeps pulling tasks from the queue while holding one slot; pollTask
     * releases that slot once the queue is empty.
     */
    public final class Worker implements Runnable {

        public Runnable task;

        public Worker(Runnable runnable) {
            this.task = runnable;
        }

        @Override // java.lang.Runnable
        public void run() {
            Runnable runnable;
            int i = 0;
            // After 16 tasks, hand the worker back to the delegate if it needs a dispatch
            do {
                try {
                    this.task.run();
                } catch (Throwable th) {
                    // A throwing task is caught so the worker goes on to the next one; the error
                    // is handed to d.a with an empty context.
                    kotlinx.coroutines.d.a(EmptyCoroutineContext.c, th);
                }
                runnable = LimitedDispatcher.this.pollTask();
                if (runnable == null) {
                    return;
                }
                this.task = runnable;
                i++;
            } while (i < 16 || !LimitedDispatcher.this.delegate.isDispatchNeeded(LimitedDispatcher.this));
            // Re-dispatching this same worker keeps its slot and current task, and lets other work
            // on the delegate run in between.
            LimitedDispatcher.this.delegate.dispatch(LimitedDispatcher.this, this);
        }
    }
}
