/*
 * Wraps lifecycle, identity, session, configuration and analytics calls as command objects that
 * can later be replayed against an EventSink. Each constant or factory method captures its
 * arguments in an anonymous subclass. That subclass's dispatch forwards those arguments to one
 * sink method, and its toString returns a short label. Because the constructor is private, these
 * variants are the only possible subclasses, so holding a LifecycleEvent can trigger nothing
 * beyond the sink calls listed here. None of the variants read the deviceId passed to dispatch.
 */
package com.brasario.px.mobile;

import android.app.Activity;
import android.os.Bundle;

public abstract class LifecycleEvent {
    /**
     * flush and reset capture no state, so a single shared instance of each serves every dispatch.
     */
    public static final LifecycleEvent flush = new LifecycleEvent() {
        @Override
        public void dispatch(String deviceId, EventSink sink) {
            sink.flush();
        }

        @Override
        public String toString(){
            return "Flush";
        }
    };

    public static final LifecycleEvent reset = new LifecycleEvent() {
        @Override
        public void dispatch(String deviceId, EventSink sink) {
            sink.reset();
        }

        @Override
        public String toString(){
            return "Reset";
        }
    };

    /**
     * The activity and bundle references are captured as given and used only when dispatch runs,
     * so the sink sees the bundle's contents at dispatch time rather than at creation time.
     */
    public static LifecycleEvent activityCreated(final Activity activity, final Bundle savedInstanceState){
        return new LifecycleEvent() {
            @Override
            public void dispatch(String deviceId, EventSink sink) {
                sink.onActivityCreated(activity, savedInstanceState);
            }

            @Override
            public String toString(){
                return "Activity Created";
            }
        };
    }

    public static LifecycleEvent activityPaused(final Activity activity){
        return new LifecycleEvent() {
            @Override
            public void dispatch(String deviceId, EventSink sink) {
                sink.onActivityPaused(activity);
            }

            @Override
            public String toString(){
                return "Activity Paused";
            }
        };
    }

    public static LifecycleEvent activityResumed(final Activity activity){
        return new LifecycleEvent() {
            @Override
            public void dispatch(String deviceId, EventSink sink) {
                sink.onActivityResumed(activity);
            }

            @Override
            public String toString(){
                return "Activity Resumed";
            }
        };
    }

    public static LifecycleEvent activityStarted(final Activity activity){
        return new LifecycleEvent() {
            @Override
            public void dispatch(String deviceId, EventSink sink) {
                sink.onActivityStarted(activity);
            }

            @Override
            public String toString(){
                return "Activity Started";
            }
        };
    }

    public static LifecycleEvent activityStopped(final Activity activity){
        return new LifecycleEvent() {
            @Override
            public void dispatch(String deviceId, EventSink sink) {
                sink.onActivityStopped(activity);
            }

            @Override
            public String toString(){
                return "Activity Stopped";
            }
        };
    }

    public static LifecycleEvent activityDestroyed(final Activity activity){
        return new LifecycleEvent() {
            @Override
            public void dispatch(String deviceId, EventSink sink) {
                sink.onActivityDestroyed(activity);
            }

            @Override
            public String toString(){
                return "Activity Destroyed";
            }
        };
    }

    /**
     * As with activityCreated, outState is held by reference until dispatch, not copied.
     */
    public static LifecycleEvent activitySaveInstanceState(final Activity activity, final Bundle outState){
        return new LifecycleEvent() {
            @Override
            public void dispatch(String deviceId, EventSink sink) {
                sink.onActivitySaveInstanceState(activity, outState);
            }

            @Override
            public String toString(){
                return "Activity Save Instance";
            }
        };
    }
    /**
     * The uuid goes to the sink's setAptrinsicId, and the label includes it, so two newId events
     * can be told apart by their toString.
     */
    public static LifecycleEvent newId(final String uuid){
        return new LifecycleEvent() {
            @Override
            public void dispatch(String deviceId, EventSink sink) {
                sink.setAptrinsicId(uuid);
            }

            @Override
            public String toString(){
                return "New BrasarioPx Id: " + uuid;
            }
        };
    }

    /**
     * Despite the factory's name, dispatch calls the sink's onSessionReset with the captured
     * session id.
     */
    public static LifecycleEvent sessionStarted(final String sessionId){
        return new LifecycleEvent() {
            @Override
            public void dispatch(String deviceId, EventSink sink) {
                sink.onSessionReset(sessionId);
            }

            @Override
            public String toString(){
                return "Session started: " + sessionId;
            }
        };
    }

    public static LifecycleEvent configuration(final ConfigData data){
        return new LifecycleEvent() {
            @Override
            public void dispatch(String deviceId, EventSink sink) {
                sink.configure(data);
            }

            @Override
            public String toString(){
                return "Configuration";
            }
        };
    }

    /**
     * The label delegates to the wrapped event's toString, so a null event would throw only when
     * labelled or when the sink dereferences it, not at creation.
     */
    public static LifecycleEvent fromUserEvent(final UserEvent event){
        return new LifecycleEvent() {
            @Override
            public void dispatch(String deviceId, EventSink sink) {
                sink.user(event);
            }

            @Override
            public String toString(){
                return event.toString();
            }
        };
    }

    public static LifecycleEvent fromErrorEvent(final ErrorEvent event){
        return new LifecycleEvent() {
            @Override
            public void dispatch(String deviceId, EventSink sink) {
                sink.error(event);
            }

            @Override
            public String toString(){
                return event.toString();
            }
        };
    }

    public static LifecycleEvent fromPageEvent(final PageEvent event){
        return new LifecycleEvent() {
            @Override
            public void dispatch(String deviceId, EventSink sink) {
                sink.page(event);
            }

            @Override
            public String toString(){
                return event.toString();
            }
        };
    }

    public static LifecycleEvent fromTrackEvent(final TrackEvent event){
        return new LifecycleEvent() {
            @Override
            public void dispatch(String deviceId, EventSink sink) {
                sink.track(event);
            }

            @Override
            public String toString(){
                return event.toString();
            }
        };
    }

    public static LifecycleEvent fromScreenEvent(final ScreenEvent event){
        return new LifecycleEvent() {
            @Override
            public void dispatch(String deviceId, EventSink sink) {
                sink.screen(event);
            }

            @Override
            public String toString(){
                return event.toString();
            }
        };
    }

    /**
     * Forwards the captured data to exactly one method of sink. deviceId is part of the signature,
     * but no variant here uses it.
     */
    public abstract void dispatch(String deviceId, EventSink sink);

    /**
     * The private constructor keeps the set of event kinds closed to the anonymous subclasses
     * declared above.
     */
    private LifecycleEvent(){

    }
}
