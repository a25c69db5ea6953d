/*
 * Turns raw touches delivered through TrackerListener into tap reports. Each touch is fed
 * synchronously to an Android GestureDetector, and its single-tap-up and long-press callbacks
 * report Gesture.TAP, with the touched view and pointer count, to the TapListener. The current
 * TouchTarget is held only while onTouch runs, so a gesture callback finds a view only if the
 * detector fires it during that call. Key events and menu items are ignored, and without a
 * listener, touches are not fed to the detector at all.
 */
package com.brasario.px.mobile;

import android.content.Context;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;

import com.brasario.px.mobile.tracker.TouchTarget;
import com.brasario.px.mobile.tracker.TrackerListener;

import java.lang.ref.WeakReference;

public class GestureTracker implements TrackerListener, GestureDetector.OnGestureListener {
    public WeakReference<TouchTarget> touchRef;
    public final GestureDetector gestureDetector;

    public final TapListener listener;

    public GestureTracker(GestureDetectorFactory factory ,TapListener listener) {
        this.gestureDetector = factory.createDetector(this);
        this.listener = listener;
    }

    @Override
    public String getName() {
        return GestureTracker.class.getSimpleName();
    }

    @Override
    public void onTouch(TouchTarget event) {
        this.touchRef = new WeakReference<>(event);
        if(listener != null) {
            gestureDetector.onTouchEvent(event.getMotionEvent());
        }
        // Cleared so that no later callback reports a view from a past touch.
        this.touchRef = null;
    }

    @Override
    public boolean onKeyEvent(KeyEvent event) {
        return false;
    }

    @Override
    public void onMenuItemSelected(int featureId, MenuItem item) {

    }

    @Override
    public boolean onDown(MotionEvent e) {
        return false;
    }

    @Override
    public void onShowPress(MotionEvent e) {

    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {

        if (touchRef != null && touchRef.get() != null && listener != null) {
            View touchedView = touchRef.get().getView();
            if(touchedView != null) {
                listener.onTap(UiEvent.Gesture.TAP, touchedView, e.getPointerCount());
            }

        }
        return false;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return false;
    }


    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {
        // A long press is reported as TAP too, under the same checks as a single tap.
        if (touchRef != null && touchRef.get() != null && listener != null) {
            View touchedView = touchRef.get().getView();
            if(touchedView != null) {
                listener.onTap(UiEvent.Gesture.TAP, touchedView, e.getPointerCount());
            }
        }
    }



    public interface TapListener {
        void onTap(UiEvent.Gesture gesture, View view, int pointerCount);
    }

    /**
     * Creates detectors bound to the stored context, so the tracker receives its detector from
     * outside.
     */
    public static class GestureDetectorFactory {
        public Context context;

        public GestureDetectorFactory(Context context) {
            this.context = context;
        }

        public GestureDetector createDetector(GestureDetector.OnGestureListener listener) {
            return new GestureDetector(context, listener);
        }
    }
}
