package unnamed;

import io.reactivexport.internal.observers.n;

/**
 * Interface to handle observer callbacks
 */
public interface ObserverCallbacks {

    /**
     * Called on observer subscription
     * @param observer the observer being subscribed
     */
    void onSubscribe(n observer);

    /**
     * Called on observer next
     * @param observer the observer receiving the value
     * @param value the value delivered to the observer
     */
    void onNext(n observer, Object value);

    /**
     * Called on observer error
     * @param observer the observer receiving the error
     * @param error the error delivered to the observer
     */
    void onError(n observer, Throwable error);

    /**
     * Called on observer complete
     */
    void onComplete();
}
