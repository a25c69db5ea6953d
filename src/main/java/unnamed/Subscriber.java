/*
 * Callbacks for a stream: one per value, plus completion and error.
 */
package unnamed;

public interface Subscriber {

    void onComplete();

    void onError(Throwable th);

    void onNext(Object obj);
}
