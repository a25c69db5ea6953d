package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Global activity lifecycle observer that tracks app foreground/background state transitions.
 *
 * State machine:
 *   - backgrounded=true, foregroundPending=true: initial state (app not yet started)
 *   - On first activity RESUMED with backgrounded=true → onFirstResume(), backgrounded set to false
 *   - On last activity PAUSED with backgrounded=false → onBackground(), backgrounded set to true
 *   - On first activity STARTED with foregroundPending=true → onForeground()
 *   - On last activity STOPPED with backgrounded=true → onAllStopped(), foregroundPending reset to true
 */
public final class ActivityLifecycleObserver implements Application.ActivityLifecycleCallbacks {

    /** Callback interface for lifecycle events */
    public interface LifecycleCallback {
        void onBackground();
        void onForeground();
        void onFirstResume();
        void onAllStopped();
    }

    public final LifecycleCallback callback;

    /**
     * These count the activities currently resumed and started, across every activity in the
     * application.
     */
    public final AtomicInteger resumedCount = new AtomicInteger(0);
    public final AtomicInteger startedCount = new AtomicInteger(0);
    public final AtomicBoolean backgrounded = new AtomicBoolean(true);
    public final AtomicBoolean foregroundPending = new AtomicBoolean(true);

    public ActivityLifecycleObserver(LifecycleCallback callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        this.callback = callback;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // Only the 0→1 transition is considered. getAndSet makes onFirstResume fire once until a
        // pause marks the app backgrounded again.
        if (resumedCount.incrementAndGet() == 1) {
            if (backgrounded.getAndSet(false)) {
                callback.onFirstResume();
            }
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // Only the 1→0 transition is considered, and onBackground fires only if a resume had
        // cleared the flag.
        if (resumedCount.decrementAndGet() == 0) {
            if (!backgrounded.getAndSet(true)) {
                callback.onBackground();
            }
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        if (startedCount.incrementAndGet() == 1) {
            // onForeground fires only while foregroundPending is set. That flag is re-armed solely
            // after onAllStopped.
            if (foregroundPending.getAndSet(false)) {
                callback.onForeground();
            }
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        if (startedCount.decrementAndGet() == 0) {
            // When the last activity stops while backgrounded is still false, no callback fires
            // and foregroundPending stays cleared.
            if (backgrounded.get()) {
                callback.onAllStopped();
                foregroundPending.set(true);
            }
        }
    }

    /**
     * The remaining callbacks only check their arguments for null.
     */
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(outState, "outState");
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }
}
