/*
 * Static entry points that forward each call unchanged to one method of kotlinx.coroutines.o, or
 * to FutureCancelKt for cancelFutureOnCompletion, and return whatever that method returns. No
 * state is kept here, so the methods carry no call-order rules of their own.
 */
package unnamed;

import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.Job;

public abstract class CoroutineBridgeKt {
    /**
     * The only method here whose target lies outside kotlinx.coroutines.o.
     */
    public static final void cancelFutureOnCompletion(CancellableContinuation cancellableContinuation, Future future) {
        FutureCancelKt.cancelFutureOnCompletion(cancellableContinuation, future);
    }

    public static final void ensureContextActive(CoroutineContext coroutineContext) {
        kotlinx.coroutines.o.h(coroutineContext);
    }

    public static final void ensureScopeActive(Job job) {
        kotlinx.coroutines.o.i(job);
    }

    public static final Job newScope(CoroutineContext coroutineContext) {
        return kotlinx.coroutines.o.j(coroutineContext);
    }

    public static final DisposableHandle withJob(Job job, DisposableHandle disposableHandle) {
        return kotlinx.coroutines.o.g(job, disposableHandle);
    }

    /**
     * Unlike createJob below, this takes an extra int and Object and is not final; both extras are
     * passed on untouched to a different helper method.
     */
    public static CoroutineJob createJob$default(Job job, int i, Object obj) {
        return kotlinx.coroutines.o.b(job, i, obj);
    }

    public static final CoroutineJob createJob(Job job) {
        return kotlinx.coroutines.o.a(job);
    }

    /**
     * The exception and both trailing arguments reach the helper unchanged; cancelContext below is
     * the form without the trailing pair.
     */
    public static void cancelContext$default(CoroutineContext coroutineContext, CancellationException cancellationException, int i, Object obj) {
        kotlinx.coroutines.o.d(coroutineContext, cancellationException, i, obj);
    }

    public static final void cancelContext(CoroutineContext coroutineContext, CancellationException cancellationException) {
        kotlinx.coroutines.o.c(coroutineContext, cancellationException);
    }

    /**
     * Same pattern as cancelContext$default, but routed to the helper behind
     * cancelContextChildren.
     */
    public static void cancelContextChildren$default(CoroutineContext coroutineContext, CancellationException cancellationException, int i, Object obj) {
        kotlinx.coroutines.o.f(coroutineContext, cancellationException, i, obj);
    }

    public static final void cancelContextChildren(CoroutineContext coroutineContext, CancellationException cancellationException) {
        kotlinx.coroutines.o.e(coroutineContext, cancellationException);
    }
}
