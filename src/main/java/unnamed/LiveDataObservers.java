package unnamed;

import android.view.View;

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

    /**
     * Observes data from now on; a view taken off the window lets go of it until the view is shown
     * again. Running the result stops both.
     */
    public static <T> Runnable observeWhileShown(View view, LiveData<T> data, Observer<T> observer) {
        View.OnAttachStateChangeListener listener = new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                data.observeForever(observer);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                data.removeObserver(observer);
            }
        };
        view.addOnAttachStateChangeListener(listener);
        data.observeForever(observer);
        return () -> {
            view.removeOnAttachStateChangeListener(listener);
            data.removeObserver(observer);
        };
    }
}
