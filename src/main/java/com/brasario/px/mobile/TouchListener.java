/*
 * TouchTracker extension whose handleTouch takes a MotionEvent and returns a boolean.
 */
package com.brasario.px.mobile;

import android.view.MotionEvent;

import com.brasario.px.mobile.tracker.TouchTracker;

public interface TouchListener extends TouchTracker {
    boolean handleTouch(MotionEvent event);
}
