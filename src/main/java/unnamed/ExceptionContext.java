/*
 * Pairs a Throwable with a CoroutineContext, and every context operation forwards unchanged to the
 * delegate, so cause travels alongside but is never seen by minusKey, get, plus or fold.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public final class ExceptionContext implements CoroutineContext {
    public final Throwable cause;
    public final CoroutineContext delegate;

    public ExceptionContext(Throwable cause, CoroutineContext delegate) {
        this.cause = cause;
        this.delegate = delegate;
    }

    @Override
    public CoroutineContext minusKey(CoroutineContext.Key key) {
        return this.delegate.minusKey(key);
    }

    @Override
    public CoroutineContext.Element get(CoroutineContext.Key key) {
        return this.delegate.get(key);
    }

    @Override
    public CoroutineContext plus(CoroutineContext context) {
        // The result is the delegate's own combined context, so, as with minusKey, the returned
        // value no longer carries cause.
        return this.delegate.plus(context);
    }

    @Override
    public Object fold(Object initial, CoroutineOperation operation) {
        return this.delegate.fold(initial, operation);
    }
}
