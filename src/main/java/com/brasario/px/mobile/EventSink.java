package com.brasario.px.mobile;

import android.app.Activity;
import android.os.Bundle;

/**
 * Receives every event type plus activity and session callbacks. Event methods, onSessionReset,
 * setAptrinsicId, flush and reset are required; lifecycle hooks default to doing nothing.
 */
public abstract class EventSink {

    /**
     * Track event.
     *
     * @param trackEvent {@link TrackEvent}
     */
    public abstract void track(TrackEvent trackEvent);

    /**
     * Page event.
     *
     * @param pageEvent {@link PageEvent}
     */
    public abstract void page(PageEvent pageEvent);

    /**
     * UserEvent event.
     *
     * @param userEvent {@link UserEvent}
     */
    public abstract void user(UserEvent userEvent);

    /**
     * Screen event.
     *
     * @param screenEvent {@link ScreenEvent}
     */
    public abstract void screen(ScreenEvent screenEvent);

    /**
     * Error event.
     *
     * @param errorEvent {@link ErrorEvent}
     */
    public abstract void error(ErrorEvent errorEvent);

    /**
     * Activity paused.
     *
     * @param activity the activity that is being paused
     */
    public void onActivityPaused(Activity activity) {
    }

    /**
     * Activity resumed.
     *
     * @param activity the activity that is being resumed
     */
    public void onActivityResumed(Activity activity) {
    }

    /**
     * Activity created.
     *
     * @param activity       the activity
     * @param bundle the save instance state
     */
    public void onActivityCreated(Activity activity, Bundle bundle) {
    }

    /**
     * Activity save instance state.
     *
     * @param activity       the activity
     * @param saveInstanceState the save instance state
     */
    public void onActivitySaveInstanceState(Activity activity, Bundle saveInstanceState) {
    }

    /**
     * Activity started.
     *
     * @param activity the activity
     */
    public void onActivityStarted(Activity activity) {
    }

    /**
     * Activity stopped.
     *
     * @param activity the activity
     */
    public void onActivityStopped(Activity activity) {
    }

    /**
     * Activity destroyed.
     *
     * @param activity the activity
     */
    public void onActivityDestroyed(Activity activity) {
    }

    /**
     * Called when the session is reset.
     *
     * @param sessionId the session id
     */
    public abstract void onSessionReset(String sessionId);

    /**
     * Sets the aptrinsic id attached to outgoing payloads.
     *
     * @param aptrinsicId the aptrinsic id
     */
    public abstract void setAptrinsicId(String aptrinsicId);

    /**
     * Flush queued events.
     */
    public abstract void flush();

    /**
     * Reset the identity state the sink holds.
     */
    public abstract void reset();

    /**
     * Foreground.
     */
    public void onForeground() {
    }

    /**
     * This configures plugins with given settings
     *
     * @param settings the plugin settings
     */
    public void configure(ValueMap settings) {
    }

    /**
     * Builds a sink from remote settings. settings can be null, and PayloadDispatcher.FACTORY then
     * falls back to the app defaults.
     */
    public interface Factory {

        /**
         * Create instance of {@link EventSink}
         *
         * @param settings     the plugin settings
         * @param brasarioPX the brasario px
         * @return EventSink the event sink
         */
        EventSink create(ValueMap settings, BrasarioPX brasarioPX);

        /**
         * Event sink Factory name
         *
         * @return String factory name
         */
        String name();
    }
}
