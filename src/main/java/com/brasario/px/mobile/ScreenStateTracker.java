/*
 * Keeps the app's screen state as an immutable ScreenState snapshot, which each setter replaces
 * with a copy differing in one field. A snapshot returned by getState is not changed by later
 * setters. Weakly held listeners are told when the activity changes, and setters return the
 * tracker so calls can be chained.
 */
package com.brasario.px.mobile;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

public class ScreenStateTracker {
    /**
     * Starts inactive, not recording and not paused, with no screen data or activity.
     */
    public ScreenState state = new ScreenState(false, null, null, false, false);
    /**
     * Listeners are held weakly, so one not referenced elsewhere can be collected; cleared entries
     * stay in the list and are skipped.
     */
    public final ArrayList<WeakReference<ActivityListener>> listeners = new ArrayList<>();

    public ScreenState getState() {
        return state;
    }

    public ScreenStateTracker setActive(boolean active) {
        state = ScreenState.applyActive(state, active);
        return this;
    }

    public ScreenStateTracker setPaused(boolean paused) {
        state = ScreenState.applyPaused(state, paused);
        return this;
    }

    public ScreenStateTracker setScreenData(ScreenEventData screenData) {
        state = ScreenState.applyScreenData(state, screenData);
        return this;
    }

    public ScreenStateTracker setActivity(Activity activity) {
        state = ScreenState.applyActivity(state, activity);
        // Listeners are notified after the new state is stored, so getState already returns the
        // new activity.
        for (WeakReference<ActivityListener> listenerRef : listeners) {
            if (listenerRef != null && listenerRef.get() != null)
                listenerRef.get().onActivityChanged(activity);
        }
        return this;
    }

    public ScreenStateTracker setRecording(boolean recording) {
        state = ScreenState.applyRecording(state, recording);
        return this;
    }

    public void addListener(ActivityListener listener) {
        listeners.add(new WeakReference<>(listener));
    }

    /**
     * Removes, by identity, every entry holding the listener; passing null removes the entries
     * whose referent is gone.
     */
    public void removeListener(ActivityListener listener) {
        for(Iterator<WeakReference<ActivityListener>> iter = listeners.iterator(); iter.hasNext(); ) {
            if (iter.next().get() == listener)
                iter.remove();
        }
    }

    public static class ScreenState {
        public final boolean active;
        public final ScreenEventData screenData;
        /**
         * The activity is held weakly; once it is collected, getActivity returns null and every
         * copy made afterwards keeps null.
         */
        public final WeakReference<Activity> activityRef;
        public final boolean recording;
        public final boolean paused;

        public static ScreenState applyActive(ScreenState state, boolean active) {
            return state.withActive(active);
        }

        public static ScreenState applyPaused(ScreenState state, boolean paused) {
            return state.withPaused(paused);
        }

        public static ScreenState applyScreenData(ScreenState state, ScreenEventData screenData) {
            return state.withScreenData(screenData);
        }

        public static ScreenState applyActivity(ScreenState state, Activity activity) {
            return state.withActivity(activity);
        }

        public static ScreenState applyRecording(ScreenState state, boolean recording) {
            return state.withRecording(recording);
        }

        public ScreenState(boolean active, ScreenEventData screenData, Activity activity, boolean recording, boolean paused) {
            this.active = active;
            this.screenData = screenData;
            this.activityRef = new WeakReference<>(activity);
            this.recording = recording;
            this.paused = paused;
        }

        /**
         * Each with method copies the other fields and wraps the current activity in a new weak
         * reference.
         */
        public final ScreenState withActive(boolean active) {
            return new ScreenState(active, screenData, getActivity(), recording, paused);
        }

        public final ScreenState withPaused(boolean paused) {
            return new ScreenState(active, screenData, getActivity(), recording, paused);
        }

        public final ScreenState withScreenData(ScreenEventData screenData) {
            return new ScreenState(active, screenData, getActivity(), recording, paused);
        }

        public final ScreenState withActivity(Activity activity) {
            return new ScreenState(active, screenData, activity, recording, paused);
        }

        public final ScreenState withRecording(boolean recording) {
            return new ScreenState(active, screenData, getActivity(), recording, paused);
        }

        public ScreenEventData getScreenData() {
            return screenData;
        }

        public Activity getActivity() {
            return activityRef.get();
        }

        public boolean isRecording() {
            return recording;
        }

        public boolean isActive() {
            return active;
        }

        public boolean isPaused() { return paused; }
    }

    public interface ActivityListener {
        void onActivityChanged(Activity activity);
    }
}
