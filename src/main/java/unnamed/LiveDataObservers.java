package unnamed;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

/**
 * LiveData observations that the hand-written binding classes take back when they are bound again:
 * each call returns what stops it.
 */
public final class LiveDataObservers {
    private LiveDataObservers() {
    }

    /** Observes data for the owner's life; running the result removes the observer. */
    public static <T> Runnable observe(LifecycleOwner owner, LiveData<T> data, Observer<T> observer) {
        data.observe(owner, observer);
        return () -> data.removeObserver(observer);
    }
}
