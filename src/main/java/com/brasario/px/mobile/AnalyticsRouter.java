/*
 * Fans lifecycle, activity and tracking events out to a set of event sinks built from factories,
 * running each dispatch on the main thread. Payloads, commands, activity callbacks, id changes and
 * later settings are each turned into a LifecycleEvent and posted as an OperationTask to the
 * main-looper handler, whose onComplete hands the event to runOperation. Until start has built the
 * sinks, runOperation parks events in pendingOperations, and initIntegrations re-enqueues them in
 * arrival order. A Shutdown command makes enqueue drop everything after it.
 */
package com.brasario.px.mobile;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.brasario.px.mobile.internal.Utils;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class AnalyticsRouter extends AnalyticsBase {
    /**
     * Tasks in this class are posted as Runnables, which run through their own callback and never
     * reach handleMessage; a bare Message sent to this handler fails with AssertionError.
     */
    public static final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            throw new AssertionError("Unknown handler message received: " + msg.what);
        }
    };

    /**
     * Receives each sink's dispatch time in milliseconds from runOperation.
     */
    public final StatsCollector metrics;

    /**
     * Sink key to EventSink, kept in factory order by LinkedHashMap; it stays null until
     * initIntegrations runs, and that null is what makes runOperation buffer.
     */
    public Map integrations;

    /**
     * Set to null once initIntegrations has consumed it, so later start calls take the
     * configuration path.
     */
    public List factories;

    public LinkedList pendingOperations;

    /**
     * Once true, enqueue drops every event, including buffered ones replayed by initIntegrations.
     */
    public boolean shutdown = false;

    /**
     * Wraps the sink factory list so each router is built with the BrasarioPX logger and stats
     * collector.
     */
    public static IntegrationFactory createFactory(final List factories) {
        return new IntegrationFactory() {
            @Override
            public AnalyticsBase create(ConfigData configData, BrasarioPX px, ScreenStateTracker tracker) {
                // configData is not passed on; the router receives settings as the argument of
                // start.
                return new AnalyticsRouter(factories, px.logger, tracker, px.statsCollector);
            }
        };
    }

    @Override
    public void runPayload(Payload payload) {
        this.logger.verbose("Running payload %s.", payload);

        LifecycleEvent operation;

        // Each trackable payload type maps to a LifecycleEvent built up front; an unlisted type
        // fails hard with AssertionError instead of being dropped.
        switch (payload.type()) {
            case ENGAGEMENT:
                operation = LifecycleEvent.fromEngagementEvent((EngagementEvent) payload);
                break;
            case SCREEN:
                operation = LifecycleEvent.fromScreenEvent((ScreenEvent) payload);
                break;
            case CUSTOM:
                operation = LifecycleEvent.fromTrackEvent((TrackEvent) payload);
                break;
            case IDENTIFY:
                operation = LifecycleEvent.fromUserEvent((UserEvent) payload);
                break;
            case SESSION_INITIALIZED:
                // The session id is read now, while the session-start event itself is built later
                // inside the task's perform.
                final String sessionId = payload.sessionId();

                handler.post(new OperationTask(this.logger) {
                    @Override
                    public LifecycleEvent perform() {
                        return LifecycleEvent.sessionStarted(sessionId);
                    }

                    @Override
                    public String getDescription() {
                        return "Analytics - running session start operation";
                    }

                    @Override
                    public void onComplete(Object item) {
                        AnalyticsRouter.this.runOperation((LifecycleEvent) item);
                    }
                });
                return;
            // AUTOTRACK USER EVENT STARTS
            case TAP:
            case APP_OPENED:
            case APP_UPDATED:
            case APP_INSTALLED:
            case APP_CRASHED:
            case APP_UNINSTALLED:
            case APP_BACKGROUNDED:
                operation = LifecycleEvent.fromAutoTrackEvent((AutoTrackEvent) payload);
                break;

            // AUTOTRACK USER EVENT ENDS
            default:
                throw new AssertionError("unknown type " + payload.type());
        }

        final LifecycleEvent operation2 = operation;

        // Payloads are posted straight to the handler instead of through enqueue, so this path
        // does not consult the shutdown flag.
        handler.post(new OperationTask(this.logger) {
            @Override
            public LifecycleEvent perform() {
                return operation2;
            }

            @Override
            public String getDescription() {
                return "Analytics - performing operation";
            }

            @Override
            public void onComplete(Object item) {
                AnalyticsRouter.this.runOperation((LifecycleEvent) item);
            }
        });
    }

    @Override
    public void runCommand(Command command) {
        LifecycleEvent operation;

        // Flush and Reset become shared event constants; Shutdown only raises the flag, and any
        // other command is ignored.
        switch (command) {
            case Flush:
                operation = LifecycleEvent.flush;
                break;
            case Reset:
                operation = LifecycleEvent.reset;
                break;
            case Shutdown:
                shutdown = true;
                return;
            default:
                return;
        }

        enqueue(operation);
    }

    @Override
    public void onActivityEvent(ActivityEvent activityEvent, Activity activity, Bundle bundle) {
        // The base class sees the callback first; the router then forwards the matching activity
        // event to the sinks.
        super.onActivityEvent(activityEvent, activity, bundle);

        LifecycleEvent operation;

        switch (activityEvent) {
            case ActivityCreated:
                operation = LifecycleEvent.activityCreated(activity, bundle);
                break;
            case ActivityStarted:
                operation = LifecycleEvent.activityStarted(activity);
                break;
            case ActivityResumed:
                operation = LifecycleEvent.activityResumed(activity);
                break;
            case ActivityPaused:
                operation = LifecycleEvent.activityPaused(activity);
                break;
            case ActivityStopped:
                operation = LifecycleEvent.activityStopped(activity);
                break;
            case ActivitySaveInstanceState:
                operation = LifecycleEvent.activitySaveInstanceState(activity, bundle);
                break;
            case ActivityDestroyed:
                operation = LifecycleEvent.activityDestroyed(activity);
                break;
            default:
                return;
        }

        enqueue(operation);
    }

    @Override
    public void start(ConfigData settings, BrasarioPX px) {
        // The first start with a non-empty factory list builds the sinks from these settings and
        // emits no configuration event; a later call, or one with no factories, enqueues the
        // settings as a configuration event instead.
        if ((this.integrations == null) && !Utils.isNullOrEmpty(this.factories)) {
            initIntegrations(settings, px);
        } else {
            enqueue(LifecycleEvent.configuration(settings));
        }
    }

    @Override
    public void onIdChanged(String newId, String anonymousId) {
        // Fires only when the two ids differ, compared null-safely: ("u1", "a9"), ("u1", null) and
        // (null, "a9") enqueue, while ("u1", "u1") and (null, null) do not.
        if (((newId != null) && (!newId.equals(anonymousId))) || ((newId == null) && (anonymousId != null))) {
            enqueue(LifecycleEvent.newId(newId));
        }
    }

    public void runOperation(LifecycleEvent operation) {
        // run all the integrations
        if (this.integrations != null) {
            // Sinks run one after another in map order, each timed on its own.
            for (Iterator it = this.integrations.entrySet().iterator(); it.hasNext();) {
                Map.Entry entry = (Map.Entry) it.next();

                String key = (String) entry.getKey();
                long t0 = System.nanoTime();

                operation.dispatch(key, (EventSink) entry.getValue());

                long t1 = System.nanoTime();
                long elapsed = t1 - t0;
                // toMillis truncates, so a 1,800,000 ns dispatch is recorded as 1 ms while the
                // debug log keeps the full 1800000 ns.
                long tMS = TimeUnit.NANOSECONDS.toMillis(elapsed);

                this.metrics.recordOperationTime(key, tMS);

                this.logger.debug("Ran %s on integration %s in %d ns.", operation, (String) key, elapsed);

            } // run integrations
        } else {

            // Created lazily on the first event that arrives before the sinks exist.
            if (this.pendingOperations == null) {
                this.pendingOperations = new LinkedList();
            }

            this.pendingOperations.add(operation);
        }
    }
    
    public void enqueue(final LifecycleEvent operation) {

        // After Shutdown, events are silently dropped instead of posted.
        if (shutdown) {
            return;
        }

        try {
            this.handler.post(new OperationTask(this.logger) {
                @Override
                public LifecycleEvent perform() {
                    return operation;
                }

                @Override
                public void onComplete(Object item) {
                    AnalyticsRouter.this.runOperation((LifecycleEvent) item);
                }

                @Override
                public String getDescription() {
                    return "Analytics - running operation";
                }
            });
        } catch (Throwable th) {

            // Failures while posting are logged, not rethrown, so a failed post does not propagate
            // to the caller.
            this.logger.error(th, "Error during operation run");

        }
    }

    public void initIntegrations(ConfigData setting, BrasarioPX px) {

        // Sized to the factory count; a factory returning null leaves no entry, so the map can end
        // up smaller or even empty.
        this.integrations = new LinkedHashMap(this.factories.size());

        for (int i = 0; i < this.factories.size(); i++) {
            EventSink.Factory factory = (EventSink.Factory) this.factories.get(i);

            // A repeated key replaces the earlier sink, and the later sink keeps the first one's
            // position in iteration order.
            String key = factory.key();
            EventSink value = factory.create(setting, px);

            if (value == null) {
                this.logger.debug("Factory %s couldn't create integration.", factory);
            } else {
                this.integrations.put(key, value);
            }
        }

        this.factories = null;

        // Buffered events go back through enqueue in arrival order so they run once the sinks
        // exist; they are posted as new tasks, not dispatched inline.
        if (!Utils.isNullOrEmpty(this.pendingOperations)) {
            for (Iterator it2 = this.pendingOperations.iterator(); it2.hasNext();) {
                LifecycleEvent operation = (LifecycleEvent) it2.next();
                enqueue(operation);
            }

            this.pendingOperations = null;
        }

    }

    public AnalyticsRouter(List factories, Logger logger, ScreenStateTracker tracker, StatsCollector metrics) {
        // integrations starts null, so everything received before start is buffered.
        super(logger.subLog("analytics"), tracker);
        this.factories = factories;
        this.metrics = metrics;
    }
}
