/*
 * Reports scroll start and stop to a callback. The first scroll event after idle sends true, and
 * 1000 ms without further scroll events sends false. The decor view is held through a weak
 * reference, and attach and detach do nothing once it has been collected. onActivityChanged moves
 * the listener to the new activity's decor view. dispose unhooks the listener and clears the
 * handler, task, callback and reference.
 */
package com.brasario.px.mobile;

import android.app.Activity;
import android.os.Handler;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import java.lang.ref.WeakReference;

public class ScrollStopDetector implements ScreenStateTracker.ActivityListener {

    private WeakReference decorRef;
    private Handler handler;
    /**
     * True from the first scroll until the stop task runs, so true is reported once per scroll
     * gesture.
     */
    private boolean scrolled;

    private UIDelegate.Callback callback;
    private Runnable stopTask;

    public ScrollStopDetector(Handler handler, final UIDelegate.Callback callback, Activity launchActivity) {
        this.callback = callback;
        this.handler = handler;

        this.stopTask = new TaskRunner.ObservedTask(null) {
            @Override
            public void execute() {
                // The flag is reset before reporting, so the next scroll event reports true again.
                scrolled = false;
                ScrollStopDetector.this.callback.onResponse(false);
            }

            @Override
            public String describe() {
                return null;
            }
        };

        onActivityChanged(launchActivity);
    }

    @Override
    public void onActivityChanged(Activity activity) {
        detachScrollListener();
        // The listener is removed from the previous decor view before the reference is replaced.
        decorRef = new WeakReference((ViewGroup) activity.getWindow().getDecorView());
        attachScrollListener();
    }

    public void dispose() {
        detachScrollListener();
        if (decorRef != null) {
            decorRef.clear();
        }
        // The handler and stopTask are cleared only if both were set.
        if ((handler != null) && (stopTask != null)) {
            handler.removeCallbacks(stopTask);
            handler = null;
            stopTask = null;
        }
        decorRef = null;
        callback = null;
        scrollListener = null;
    }

    /**
     * Initialized before the constructor body runs, so it exists when the constructor calls
     * onActivityChanged.
     */
    private ViewTreeObserver.OnScrollChangedListener scrollListener = new ViewTreeObserver.OnScrollChangedListener() {
        @Override
        public void onScrollChanged() {
            if (!scrolled && (callback != null)) {
                scrolled = true;
                callback.onResponse(true);
            }
            if (handler != null) {
                // Each event reschedules the stop. For scrolls at 0, 400 and 900 ms, false is sent
                // at 1900 ms.
                handler.removeCallbacks(stopTask);
                handler.postDelayed(stopTask, 1000);
            }
        }
    };

    private void attachScrollListener() {
        if ((decorRef == null) || (decorRef.get() == null)) {
            return;
        }
        ((ViewGroup) decorRef.get()).getViewTreeObserver().addOnScrollChangedListener(scrollListener);
    }

    private void detachScrollListener() {
        if ((decorRef == null) || (decorRef.get() == null)) {
            return;
        }
        ((ViewGroup) decorRef.get()).getViewTreeObserver().removeOnScrollChangedListener(scrollListener);
    }
}
