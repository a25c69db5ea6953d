/*
 * Wraps a downstream observer and runs side-effect callbacks around each signal: onNext runs its
 * consumer before forwarding the value, and onComplete and onError run their callbacks before
 * passing the terminal signal on and the after-terminate action after it. The done flag lets only
 * the first terminal signal through, so later values are dropped and later errors go to the global
 * error hook. dispose and isDisposed delegate to the upstream stored in onSubscribe, so they need
 * onSubscribe to have run first.
 */
package unnamed;

public final class CallbackObserver implements Observer, Disposable {
    public final Observer downstream;
    public final Consumer onErrorConsumer;
    public final Action onAfterTerminateAction;
    public final Action onCompleteAction;
    public final Consumer onNextConsumer;
    public boolean done;
    public Disposable upstream;

    public CallbackObserver(Observer downstream, Consumer onNextConsumer, Consumer onErrorConsumer, Action onCompleteAction, Action onAfterTerminateAction) {
        this.downstream = downstream;
        this.onNextConsumer = onNextConsumer;
        this.onErrorConsumer = onErrorConsumer;
        this.onCompleteAction = onCompleteAction;
        this.onAfterTerminateAction = onAfterTerminateAction;
    }

    @Override
    public void onNext(Object t) {
        if (done) {
            return;
        }
        try {
            onNextConsumer.accept(t);
        } catch (Throwable ex) {
            FatalErrors.throwIfFatal(ex);
            upstream.dispose();
            onError(ex);
            return;
        }
        downstream.onNext(t);
    }

    @Override
    public void dispose() {
        upstream.dispose();
    }

    @Override
    public boolean isDisposed() {
        return upstream.isDisposed();
    }

    @Override
    public void onSubscribe(Disposable d) {
        // Only when this check on the current and the new upstream passes is the new upstream
        // stored and this observer handed downstream as its Disposable.
        if (io.reactivexport.internal.disposables.d.d(this.upstream, d)) {
            this.upstream = d;
            downstream.onSubscribe(this);
        }
    }

    @Override
    public void onComplete() {
        if (done) {
            return;
        }
        try {
            onCompleteAction.run();
        } catch (Throwable ex) {
            FatalErrors.throwIfFatal(ex);
            // A failing complete action becomes an error signal instead; done is still false here,
            // so onError goes ahead normally.
            onError(ex);
            return;
        }
        done = true;
        downstream.onComplete();
        // The terminal event has already gone downstream, so a failure in the after-terminate
        // action can only be reported to the error hook.
        try {
            onAfterTerminateAction.run();
        } catch (Throwable ex) {
            FatalErrors.throwIfFatal(ex);
            ErrorHooks.reportError(ex);
        }
    }

    @Override
    public void onError(Throwable t) {
        if (done) {
            ErrorHooks.reportError(t);
            return;
        }
        done = true;
        try {
            onErrorConsumer.accept(t);
        } catch (Throwable ex) {
            FatalErrors.throwIfFatal(ex);
            // When the error consumer itself fails, downstream receives a single throwable built
            // from both the original error and the consumer's failure.
            io.reactivexport.exceptions.e composite = new io.reactivexport.exceptions.e(t, ex);
            t = composite;
        }
        downstream.onError(t);
        try {
            onAfterTerminateAction.run();
        } catch (Throwable ex) {
            FatalErrors.throwIfFatal(ex);
            ErrorHooks.reportError(ex);
        }
    }
}
