/*
 * Decides when to show in-app engagements, and keeps their definitions, the view history and the
 * renderer bundle in step with a server. Configuration arrives through onConfigurationUpdated and
 * is applied on the handler thread. That step creates storage directories, downloads or
 * revalidates a zipped renderer, loads persisted engagements into configJson, and then starts a
 * fetch and a repeating sync on the executor. Qualifying events are buffered until a successful
 * fetch drains the queue; after that they are evaluated one at a time on the handler thread by
 * evaluatePayload, which asks the EngagementStore for a match under a throttle built from
 * viewHistory. A matched engagement is rendered on the UI thread by an EngagementController, and
 * views reported through onEngagementEvent go back into the persisted history.
 */
package com.brasario.px.mobile;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import com.brasario.px.mobile.internal.AdapterViewHelper;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings({"FieldCanBeLocal", "SameParameterValue"})
public class EngagementManager extends FeatureManager implements EngagementListener {

    public final Context context;
    // When built by createFactory, this handler runs on the "engagement-evaluation" thread. Event
    // evaluation, queue draining, configuration updates, delayed fetches and the repeating sync
    // are all posted through it.
    public final Handler handler;
    public final EngagementStore engagementStore;
    public final String bridgeName;
    public final String apiKey;
    public final Session session;
    // Runs the blocking network work: the engagement fetch, the sync post, the render download and
    // the render header check.
    public final ExecutorService executor;
    public final NetworkClient network;
    public final SharedPreferences preferences;
    public final UIDelegate uiDelegate;
    public final EngagementListener delegateListener;
    public final BrasarioPX.EngagementCallback engagementCallback;
    public final boolean embeddedMode;
    // Holds events while queueReady is true. onEvent caps it at 20 by dropping the oldest entry,
    // and processEventQueue empties it.
    public final ConcurrentLinkedQueue<QueuedEvent> eventQueue;
    // Posted on the handler every syncInterval seconds. syncEngagements posts it again each time,
    // so one call starts a cycle that repeats until a call finds the manager disabled.
    public final Runnable syncTask;
    // Name of the persisted engagement file inside filesDir, starting with the platform path
    // separator character. The constructor appends apiKey, so each API key gets its own file.
    public String listFileName = File.pathSeparator + "engagementList_";
    public String renderVersion;
    public File filesDir = null;
    public File cacheDir = null;
    // Configuration-driven switch, set only in onConfigurationUpdated; isEnabled also requires the
    // superclass's own flag.
    public boolean enabled = false;
    // Milliseconds that scheduleFetch waits before fetching; configuration can override it with
    // delayAfterFlushInMillis.
    public long delayAfterFlush = 1000;
    // Seconds between syncs. The default is 300, which is multiplied by 1000 to give a 300000 ms
    // delay when the sync is posted.
    public long syncInterval = 300;
    // ETag of the last downloaded render bundle, mirrored in preferences under
    // brasario_render_ETag. When the stored value is null, the next configuration update downloads
    // the bundle again.
    public String renderETag;
    public File renderDir;
    public File zipRenderFile;
    // Controller for the most recently displayed engagement. Each display replaces it,
    // onSessionChanged clears it, and screen and activity events are forwarded to it.
    public EngagementController renderer;
    // Recent views sorted newest first and trimmed to throttlingSize after each change;
    // evaluatePayload reads its last counted entry to decide throttling.
    public ArrayList<EngagementView> viewHistory = new ArrayList<>();
    // Number of views allowed inside throttlingTime. Configuration values of zero or less are
    // raised to 1, because evaluatePayload reads index throttlingSize - 1.
    public int throttlingSize = 1;
    // Throttle window in seconds: 48 * 60 * 60 = 172800 s, which is 48 hours, multiplied by 1000
    // where it is compared with millisecond timestamps.
    public long throttlingTime = 48 * 60 * 60;
    // Shared engagement state with keys such as metaData, triggers and history. Merges, trigger
    // evaluation, sync key enumeration and the identity reset all synchronize on this object.
    public final JSONObject configJson;
    // Nested map of engagement id to session id to an array of view timestamps in ms. It is taken
    // from configJson's history key once, and later view events update it in place.
    public JSONObject historyJson = null;
    // While true, onEvent buffers events instead of evaluating them. Within this class only the
    // constructor sets it to true; processEventQueue clears it.
    public boolean queueReady;
    // index.html inside the unzipped render directory, handed to the controller together with
    // renderDir and the zip.
    public File indexFile;

    // Returns true only when the store matches an engagement that has metadata and
    // displayEngagement posts it. It returns false for a null payload, a stale event, a disabled
    // manager, a paused or recording screen, or no match; any throwable is logged and swallowed as
    // false.
    public final boolean evaluatePayload(EventPayload eventPayload, long queuedAt) {
        boolean result = false;
        if (eventPayload == null){
            logger.debug("Evaluate engagements on a null payload");
            return false;
        }
        logger.debug("Evaluate engagements for event: " + eventPayload.getType());
        try {
            // Events older than 60 s (60 * 1000 ms) are skipped. For example, an event queued at
            // t=0 and evaluated at t=61000 fails this check, while one evaluated at t=59000
            // passes.
            if (isEnabled() && queuedAt + 60 * 1000 > System.currentTimeMillis() && ! screenStateTracker.getState().isPaused() && !screenStateTracker.getState().isRecording()) {
                logger.debug("Evaluate timestamp is valid");
                boolean allowCompare = true;
                // viewHistory is newest first, so index throttlingSize - 1 holds the oldest
                // counted view. With a size of 1 and a 48 h window, a view from 10 h ago is still
                // inside the window and clears allowCompare. A view from 50 h ago is removed
                // instead, and comparison is allowed.
                if (viewHistory.size() >= throttlingSize) {
                    EngagementView engagementView = viewHistory.get(throttlingSize - 1);
                    if (engagementView.timestamp + throttlingTime * 1000 < System.currentTimeMillis()) {
                        viewHistory.remove(engagementView);
                    } else
                    {
                        // The store is still called with the flag cleared; how it treats a
                        // disallowed comparison is decided inside triggerEngagement.
                        allowCompare = false;
                    }
                }
                final String engagementToDisplay;
                // The lock keeps the store's reading of configJson from interleaving with merges
                // by fetch and sync or with the identity reset.
                synchronized (configJson) {
                    engagementToDisplay = engagementStore.triggerEngagement(logger, eventPayload, configJson, session.getSessionId(), allowCompare);
                }
                if (engagementToDisplay != null) {
                    logger.debug("event triggered engagement id - " + engagementToDisplay);
                    // The returned id is looked up as metaData → id → engagement; if that entry is
                    // missing, nothing is displayed and result stays false.
                    JSONObject metadata = configJson.optJSONObject("metaData");
                    JSONObject engagementMetaData = metadata.optJSONObject(engagementToDisplay);
                    if (engagementMetaData != null) {
                        logger.debug("engagement is ready to display");
                        JSONObject engagement = engagementMetaData.optJSONObject("engagement");
                        result = displayEngagement(engagement);
                    }
                }
            }
        } catch (Throwable t) {
            logger.debug("Event evaluation failed " + t.getMessage());
        }
        return result;
    }

    // The true result means only that the display was posted to the UI thread, not that it
    // appeared. It returns false when disabled, when the engagement is null, or when there is no
    // current activity.
    public final boolean displayEngagement(final JSONObject engagement) {
        if (! isEnabled()) {
            return false;
        }
        if (engagement != null) {
            final Activity activity = getActivity();
            if(activity == null){
                return false;
            }
            activity.runOnUiThread(new EngagementTask<JSONObject>(logger) {
                @Override
                public void execute(JSONObject engagementJson) {
                    presentEngagement(engagementJson);
                }

                @Override
                public String getName() {
                    return "EngagementManager - displaying engagements";
                }

                @Override
                public JSONObject getInput() {
                    return engagement;
                }

                // The activity is checked again because it may be gone by the time the UI thread
                // runs this. Each display builds a new controller and stores it in renderer for
                // later screen and activity events.
                private void presentEngagement(JSONObject engagement){
                    if(getActivity() != null) {
                        renderer = new EngagementController.EngagementControllerFactory().create(EngagementManager.this, engagement, logger, uiDelegate, screenStateTracker, renderVersion, bridgeName, engagementCallback, embeddedMode);
                        renderer.display(renderDir, zipRenderFile, indexFile);
                    }
                }
            });
            return true;
        }
        return false;
    }

    // Throttles render revalidation with a counter kept in preferences. Each call that finds the
    // counter below 5 only increments it, and a call that finds 5 or more sends a HEAD request.
    // Starting from 0, calls one to five raise it to 5 and the sixth checks. A failed or non-200
    // check leaves the counter unchanged, so the next call checks again.
    public final void fetchRenderHeadersAsync(final String fileLocation) {
        int count = preferences.getInt("brasario_render_ETag_interval", 0);
        if (count >= 5) {
            executor.submit(new EngagementTask<String>(logger) {
                @Override
                public void execute(String fileLocation) {
                    fetchHeaders(fileLocation);
                }

                @Override
                public String getName() {
                    return "EngagementsManager - fetchRenderHeaders";
                }

                @Override
                public String getInput() {
                    return fileLocation;
                }

                private void fetchHeaders(String fileLocation) {
                    NetworkClient.Response response = null;
                    try {
                        response = network.head(fileLocation, NetworkClient.Response.RequestType.DOWNLOAD_REMOTE_VERSION);
                        if (response.connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                            String eTag = response.connection.getHeaderField("ETag");
                            renderETag = preferences.getString("brasario_render_ETag", null);
                            SharedPreferences.Editor editor = preferences.edit();
                            // The stored ETag is cleared when the server's ETag is absent or
                            // different. The next onConfigurationUpdated then sees a null ETag,
                            // resets renderVersion and downloads the bundle.
                            if (eTag == null || !eTag.equals(renderETag)) {
                                editor.putString("brasario_render_ETag", null).apply();
                            }
                            // A successful check resets the counter, so five more calls pass
                            // before the next HEAD request.
                            editor
                                    .putInt("brasario_render_ETag_interval", 0)
                                    .apply();
                            editor.apply();
                        } else {
                            logger.debug("Unable to fetch render ETag from network");
                        }
                    } catch (IOException e) {
                        logger.debug("Unable to fetch render ETag. %s", e);
                    } finally {
                        AdapterViewHelper.closeQuietly(response);
                    }

                }
            });
        } else {
            preferences
                    .edit()
                    .putInt("brasario_render_ETag_interval", ++count)
                    .apply();
        }
    }

    // Pairs a buffered event with its enqueue time in ms, so evaluatePayload can reject it once it
    // is more than 60 s old.
    public static final class QueuedEvent{
        public final EventPayload payload;
        public final long queuedAt;

        public QueuedEvent(EventPayload payload, long queuedAt) {
            this.payload = payload;
            this.queuedAt = queuedAt;
        }
    }

    // One recorded engagement view. Its natural ordering is by timestamp, newest first, which is
    // what Collections.sort applies to viewHistory.
    public static final class EngagementView implements Comparable {
        public final String engagementId;
        public final String sessionId;
        public final long timestamp;

        public EngagementView(String id, String session, long time) {
            engagementId = id;
            sessionId = session;
            timestamp = time;
        }

        /**
         * The arguments are reversed to give descending order. Comparing a view at 100 with one at
         * 200 gives Long.compare(200, 100) = 1, so the view at 100 sorts after the view at 200.
         */
        public int compareByTime(EngagementView other) {
            return Long.compare(other.timestamp, this.timestamp);
        }

        @Override
        public int compareTo(Object another) {
            return this.compareByTime((EngagementView) another);
        }

    }

    // Does nothing unless queueReady is set. It clears the flag at once, so later events bypass
    // the queue. On the handler thread it then evaluates buffered events in arrival order.
    // fetchEngagements calls this after each 200 response, but once the flag is cleared these
    // calls do nothing.
    public void processEventQueue() {
        if (queueReady && eventQueue != null) {
            queueReady = false;
            handler.post(new EngagementTask.ObservedTask<Void>(logger) {
                @Override
                public String getName() {
                    return "Evaluate Event Queue events";
                }

                @Override
                public void run() {
                    if (!eventQueue.isEmpty()) {
                        logger.debug("Event queue execution started");
                        QueuedEvent event;
                        // Stops at the first event that posts a display, so at most one engagement
                        // comes from a drain. The clear that follows discards the remaining events
                        // rather than leaving them for later.
                        while ((event = eventQueue.poll()) != null) {
                            EventPayload payload = event.payload;
                            if (payload != null && evaluatePayload(payload, event.queuedAt)) {
                                break;
                            }
                        }
                        eventQueue.clear();
                    }
                }

                @Override
                public void onCompleted(Void emptyResult, Throwable error) {
                    super.onCompleted(emptyResult, error);
                    logger.debug("Event queue execution failed " + error.getMessage());
                    synchronized (eventQueue){
                        eventQueue.clear();
                    }

                }
            });
        }
    }

    // Writes the whole configJson as text to listFileName in filesDir, and onConfigurationUpdated
    // reads it back on initialization. IOExceptions are ignored, so a failed write leaves the
    // in-memory state ahead of the file. getBytes uses the platform default charset.
    public final void persistConfig() {
        ByteArrayInputStream inputStream = null;
        try {
            if (!filesDir.canWrite() && !filesDir.setWritable(true)) {
                logger.debug("Un able to get write permission for engagements info");
            }
            File file = new File(filesDir, listFileName);
            inputStream = new ByteArrayInputStream(configJson.toString().getBytes());
            AdapterViewHelper.writeToFile(inputStream, file);
        } catch (IOException ignored) {
        } finally {
            AdapterViewHelper.closeQuietly(inputStream);
        }
    }

    // Requires the manager to be enabled and an aptrinsicId to be known; the request then runs on
    // the executor. A 200 response with a non-empty list is merged, saved with history and
    // persisted. Any 200 response also triggers the event queue drain.
    public final void fetchEngagements() {
        if (!isEnabled()) {
            return;
        }
        if (session == null || session.getAptrinsicId() == null) {
            return;
        }
        executor.submit(new EngagementTask.ObservedTask<Void>(logger) {
            @Override
            public String getName() {
                return "EngagementsManager - fetch Engagements";
            }

            @Override
            public void run() {
                String aptrinsicId = session.getAptrinsicId();
                // The query carries the API key as p, the aptrinsicId captured here as ai, the
                // session id as s, and a fixed msv value.
                String requestUrl = "/rte/v1/mobile/engagements/fetch" +
                        "?p=" + apiKey +
                        "&ai=" + aptrinsicId +
                        "&s=" + session.getSessionId() +
                        "&msv=1.7.0";
                NetworkClient.Response response = null;
                try {
                    response = network.get(requestUrl, NetworkClient.Response.RequestType.FETCH_ENGAGEMENTS);
                    if (response.connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                        String engagementsList = AdapterViewHelper.readStream(response.inputStream);
                        JSONObject json = new JSONObject(engagementsList);
                        JSONArray engagements = json.optJSONArray("engagements");
                        if (engagements.length() > 0) {
                            synchronized (configJson) {
                                // The id captured before the request is compared again under the
                                // lock. If onIdentityChanged switched users in between, the merge
                                // is skipped, so the previous user's engagements do not enter the
                                // freshly reset configJson.
                                if (aptrinsicId.equals(session.getAptrinsicId())) {
                                    engagementStore.mergeEngagements(logger, engagements, configJson, null);
                                }
                            }
                            // History is written back into configJson before persisting, so the
                            // file stores the current view record alongside the merged
                            // engagements.
                            configJson.put("history", historyJson);
                            persistConfig();
                        }
                        processEventQueue();
                    }
                } catch (JSONException | IOException e) {
                    logger.error(e, "error while fetching engagements");
                } finally {
                    AdapterViewHelper.closeQuietly(response);
                }
            }

        });
    }


    // Reports every cached engagement id with its engagementVersion, applies the server's updated
    // and removed lists, and persists the result. Whether or not a request was sent, for example
    // with no session or an empty metaData, it reschedules itself. The only exception is a
    // disabled manager, which returns first and ends the cycle.
    public final void syncEngagements() {
        if (!isEnabled()) {
            return;
        }
        if (session != null && session.getAptrinsicId() != null) {
            try {
                JSONObject metaData = configJson.optJSONObject("metaData");

                // No request is sent when there are no cached engagements.
                if (metaData != null && metaData.names() != null && metaData.names().length() > 0) {
                    final JSONObject payload = new JSONObject();
                    final JSONArray engagements = new JSONArray();
                    payload.put("apiKey", apiKey);
                    payload.put("aptrinsicId", session.getAptrinsicId());
                    payload.put("sessionId", session.getSessionId());
                    payload.put("engagements", engagements);
                    // Keys are enumerated under the lock because fetch and sync merges can change
                    // metaData concurrently.
                    synchronized (configJson) {
                        Iterator<String> metaDataKeys = metaData.keys();
                        while (metaDataKeys.hasNext()) {
                            String engagementId = metaDataKeys.next();
                            // optString returns an empty string when engagementVersion is absent.
                            // Each entry sent has the shape {"id": engagementId, "version":
                            // buildVersion}.
                            String buildVersion = metaData
                                    .optJSONObject(engagementId)
                                    .optJSONObject("engagement")
                                    .optJSONObject("engagementPayload")
                                    .optString("engagementVersion");
                            JSONObject engagement = new JSONObject();
                            engagement.put("id", engagementId);
                            engagement.put("version", buildVersion);
                            engagements.put(engagement);
                        }
                    }
                    executor.submit(new EngagementTask.ObservedTask<Void>(logger) {
                        @Override
                        public String getName() {
                            return "EngagementsManager - Sync engagements";
                        }

                        @Override
                        public void run() {
                            NetworkClient.Response response = null;
                            try {
                                response = network.post("/rte/v1/mobile/engagements/sync", NetworkClient.Response.RequestType.SYNC_ENGAGEMENTS);
                                OutputStream outputStream = response.outputStream;
                                outputStream.write(payload.toString().getBytes("UTF-8"));
                                outputStream.close();
                                response.close();
                                if (response.connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                                    JSONObject data = new JSONObject(response.body);
                                    JSONArray removed = data.optJSONArray("removed");
                                    JSONArray updated = data.optJSONArray("updated");
                                    // Merging and persisting happen only when the server reports a
                                    // change. The identity check repeats the one in
                                    // fetchEngagements, using the aptrinsicId stored in the
                                    // payload.
                                    if (updated.length() > 0 || removed.length() > 0) {
                                        synchronized (configJson) {
                                            if (payload.optString("aptrinsicId").equals(session.getAptrinsicId())) {
                                                engagementStore.mergeEngagements(logger, updated, configJson, removed);
                                            }
                                        }
                                        persistConfig();
                                    }
                                }
                            } catch (IOException | JSONException ignored) {
                            } finally {
                                AdapterViewHelper.closeQuietly(response);
                            }
                        }

                    });
                }
            } catch (JSONException ignored) {
            }
        }
        // Existing callbacks are removed first, so repeated calls from init, from syncTask itself
        // or from elsewhere leave exactly one pending sync.
        handler.removeCallbacks(syncTask);
        handler.postDelayed(syncTask, syncInterval * 1000);
    }

    @Override
    public void onEngagementEvent(JSONObject engagement, EventType eventType, JSONObject properties) {
        if (delegateListener != null) {
            logger.verbose("EngagementLog - %s - reportEngagementEvents: event: %s, engagement: %s, properties: %s", EngagementManager.class.getSimpleName(), eventType, engagement, properties);
            delegateListener.onEngagementEvent(engagement, eventType, properties);
        }
        if (EventType.ENGAGEMENTVIEWED == eventType && !screenStateTracker.getState().isPaused()) {
            JSONObject enegagementPayload = engagement.optJSONObject("engagementPayload");
            String id = enegagementPayload.optString("engagementId");
            EngagementView v = new EngagementView(id, session.getSessionId(), System.currentTimeMillis());
            try {
                // Appends the timestamp under history[engagementId][sessionId]. A second view of
                // engagement A in session S turns {"A":{"S":[t1]}} into {"A":{"S":[t1,t2]}}.
                JSONObject entry = historyJson.optJSONObject(v.engagementId);
                if (entry == null)
                    entry = new JSONObject();
                JSONArray times = entry.optJSONArray(v.sessionId);
                if (times == null)
                    times = new JSONArray();
                times.put(v.timestamp);
                entry.put(v.sessionId, times);
                historyJson.put(v.engagementId, entry);
            } catch (JSONException e) {
                logger.error(e, "failed to record engagement view event");
            }
            viewHistory.add(v);
            // Sorting newest first and trimming to throttlingSize keeps index throttlingSize - 1
            // on the oldest view that counts toward the throttle.
            Collections.sort(viewHistory);
            if (viewHistory.size() > throttlingSize)
                viewHistory.subList(throttlingSize, viewHistory.size()).clear();
            try {
                configJson.put("history", historyJson);
                persistConfig();
            } catch (JSONException ignored) {
            }
        }
    }

    @Override
    public void onScreenEvent(ScreenEventData data) {
        super.onScreenEvent(data);

        if (!isEnabled()) {
            return;
        }
        EngagementController currentRenderer = renderer;
        if (currentRenderer != null) {
            currentRenderer.notifyScopeChange();
        }
    }

    @Override
    public void onEvent(final EventPayload event) {
        try {
            if (handler == null || engagementStore == null || configJson == null) {
                return;
            }
            if(screenStateTracker.getState().isPaused() || screenStateTracker.getState().isRecording()) {
                return;
            }
            if (event == null) {
                return;
            } else if (event.getType() != EventPayload.Type.TAP &&
                        event.getType() != EventPayload.Type.ENGAGEMENT) {
                logger.debug("Event from type "+event.getType() + " happened");
                if (queueReady && eventQueue != null) {
                    synchronized (eventQueue) {
                        // At 20 entries the oldest is removed before adding, so the queue never
                        // exceeds 20. The lock keeps the size check and the add together against
                        // other callers and the clear in processEventQueue.
                        if (eventQueue.size() >= 20) {
                            eventQueue.remove();
                        }
                        eventQueue.add(new QueuedEvent(event, System.currentTimeMillis()));
                        logger.debug("Event " + event.getType() + " added to the queue");
                    }
                }else{
                    handler.post(new EngagementTask<EventPayload>(logger) {
                        @Override
                        public void execute(EventPayload eventPayload) {
                            process(eventPayload);
                        }

                        public void process(EventPayload eventPayload) {
                            evaluatePayload(eventPayload, System.currentTimeMillis());
                        }

                        @Override
                        public EventPayload getInput() {
                            return event;
                        }

                        @Override
                        public String getName() {
                            return "Evaluate Payload";
                        }

                    });
                }
            }
        } catch (Throwable t) {
            if (event != null) {
                logger.debug("Event "+event.getType() + " failed " + t.getMessage());
            }else{
                logger.debug("Null payload arrived");
            }
        }
    }

    // The manager gets its own HandlerThread and prefers a non-empty cached configuration over the
    // default. brasario.engagementHandler serves as both the delegate listener and the engagement
    // callback, and brasario.sessionManager fills the executor parameter.
    public static Factory createFactory() {
        return new Factory() {
            @Override
            public FeatureManager create(ConfigData defaultConfig, BrasarioPX brasario, ScreenStateTracker tracker) {
                String bridgeName = brasario.compatibleConfigDataHolder.getValueMap("libraryInfo").getString("bridge");
                // Despite the variable names, this is a background looper thread, so every handler
                // post in the manager runs there and not on the UI thread.
                HandlerThread mainThread = new HandlerThread("engagement-evaluation");
                mainThread.start();
                Looper mainLooper = mainThread.getLooper();
                Handler mainHandler = new Handler(mainLooper);
                ConfigData configData;
                if (brasario.configCache != null && !AdapterViewHelper.isNullOrEmpty(brasario.configCache.get())) {
                    configData = brasario.configCache.get();
                } else {
                    configData = defaultConfig;
                }
                return new EngagementManager(brasario.logger,
                        tracker,
                        configData,
                        brasario.application,
                        AdapterViewHelper.getSharedPreferences(brasario.application, brasario.tag),
                        brasario.sessionManager,
                        mainHandler,
                        brasario.networkClient,
                        new EngagementStore(new Clock()),
                        brasario.session,
                        brasario.engagementHandler,
                        brasario.apiKey,
                        brasario.uiDelegate,
                        bridgeName,
                        brasario.engagementHandler,
                        brasario.embeddedMode);
            }
        };
    }

    // Drops the renderer so later activity and screen events no longer reach the previous
    // session's controller, after forwarding the change to the delegate.
    @Override
    public void onSessionChanged(String sessionId) {
        if (delegateListener != null) {
            delegateListener.onSessionChanged(sessionId);
        }
        renderer = null;
    }

    @Override
    public void onActivityEvent(ActivityEvent activityEvent, Activity activity, Bundle bundle) {
        super.onActivityEvent(activityEvent, activity, bundle);
        if (!isEnabled() || renderer == null) {
            return;
        }
        switch (activityEvent) {
            case ActivityPaused:
                renderer.detachEngagement();
                break;
            case ActivityResumed:
                renderer.attachEngagement();
                break;
            default:
                break;
        }
    }

    @SuppressWarnings("ResultOfMethodCallIgnored")
    @Override
    public void onConfigurationUpdated(final ConfigData config, BrasarioPX brasario) {
        if (handler == null) {
            return;
        }
        handler.post(new EngagementTask.ObservedTask<Void>(logger) {
            @Override
            public String getName() {
                return "EngagementsManager - onConfigurationUpdated";
            }

            @Override
            public void run() {
                // Captures the state from before this update, so loading persisted engagements and
                // starting fetch and sync happen on any update that turns the manager from
                // disabled to enabled, including the first.
                boolean requireInit = !enabled;
                ValueMap values = config == null ? null : config.getValues();
                if (values != null) {
                    // A null configuration or null values leave enabled unchanged. Enabling needs
                    // both config.isEnabled() and an "enabled" value of true.
                    enabled = config.isEnabled() && values.getBoolean("enabled", false);
                }
                if (isEnabled()) {
                    // Both directories are created once, as gpx_eng subfolders. The zip lives in
                    // files storage and its unzipped copy in cache storage.
                    if (filesDir == null) {
                        filesDir = new File(context.getFilesDir(), "gpx_eng");
                        if (!filesDir.exists()) {
                            if (!filesDir.mkdir()) {
                                logger.debug("unable to create files dir");
                            }
                        }
                    }
                    if (cacheDir == null) {
                        cacheDir = new File(context.getCacheDir(), "gpx_eng");
                        if (!cacheDir.exists()) {
                            if (!cacheDir.mkdir()) {
                                logger.debug("unable to create cache dir");
                            }
                        }
                    }
                    if (values != null) {
                        syncInterval = values.getLong("syncIntervalInSec", syncInterval);
                        delayAfterFlush = values.getLong("delayAfterFlushInMillis", delayAfterFlush);
                        throttlingTime = values.getLong("throttlingTime", throttlingTime);
                        throttlingSize = values.getInt("throttlingSize", throttlingSize);
                        if (throttlingSize <= 0) {
                            throttlingSize = 1;
                        }
                        renderVersion = preferences.getString("brasario_render_version", null);
                        renderETag = preferences.getString("brasario_render_ETag", null);
                        ValueMap renderValues = values.getValueMap("render");
                        if (!AdapterViewHelper.isNullOrEmpty(renderValues)) {
                            final String fileLocation = renderValues.getString("fileLocation");
                            final String version = renderValues.getString("version");

                            // A missing zip or a missing stored ETag resets renderVersion, so the
                            // version check below forces a download even if the version string
                            // matches.
                            File zipFile = new File(filesDir, "zipRender");
                            if (!zipFile.exists()) {
                                logger.debug("render zipped file is missing - downloading it");
                                renderVersion = null;
                            }
                            if (renderETag == null) {
                                renderVersion = null;
                                logger.debug("ETag in shared preferences is null, reset cachedVersion and fetch render");
                            }


                            // A configuration version different from the cached one triggers a
                            // download. A matching version only leads to the throttled header
                            // check.
                            if (!version.equals(renderVersion)) {
                                executor.submit(new EngagementTask.ObservedTask<Void>(logger) {
                                    @Override
                                    public String getName() {
                                        return "EngagementsManager - Download Render version";
                                    }

                                    @Override
                                    public void run() {
                                        // Runs on the executor, so the 5 s sleeps do not block the
                                        // handler thread. count rises before each attempt, and a
                                        // failure retries while count <= 5. That allows at most
                                        // six attempts: a sixth failure leaves count at 6 and
                                        // breaks.
                                        boolean isDownloadSuccess = false;
                                        int count = 0;
                                        while (!isDownloadSuccess) {
                                            NetworkClient.Response response = null;
                                            count++;
                                            try {
                                                response = network.get(fileLocation, NetworkClient.Response.RequestType.DOWNLOAD_REMOTE_VERSION);
                                                if (response.connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                                                    String eTag = response.connection.getHeaderField("ETag");
                                                    if (!filesDir.setWritable(true)) {
                                                        logger.debug("Unable to get write permission on files dir");
                                                    }
                                                    File zipFile = new File(filesDir, "zipRender");
                                                    // Preferences are updated only after both the write
                                                    // and the unzip return without throwing, so a failed
                                                    // attempt leaves the previous version and ETag
                                                    // recorded.
                                                    AdapterViewHelper.writeToFile(response.inputStream, zipFile);
                                                    logger.debug("zipped render file saved successfully");
                                                    AdapterViewHelper.unzip(filesDir + File.separator + "zipRender", cacheDir + File.separator + "render");
                                                    isDownloadSuccess = true;
                                                    SharedPreferences.Editor editor = preferences.edit();
                                                    editor.putString("brasario_render_version", version);
                                                    editor.putString("brasario_render_ETag", eTag);
                                                    editor.putInt("brasario_render_ETag_interval", 0);
                                                    editor.apply();
                                                    isDownloadSuccess = true;
                                                } else {
                                                    logger.debug("Unable to fetch render file from network");
                                                }
                                            } catch (IOException e) {
                                                logger.debug("Unable to fetch render files. %s", e);
                                            } finally {
                                                AdapterViewHelper.closeQuietly(response);
                                            }
                                            if (!isDownloadSuccess && count <= 5) {
                                                logger.debug("retrying to download render file");
                                                try {
                                                    Thread.sleep(TimeUnit.SECONDS.toMillis(5));
                                                } catch (InterruptedException ignored) {
                                                }
                                            } else {
                                                break;
                                            }

                                        }
                                    }
                                });

                            } else {
                                fetchRenderHeadersAsync(fileLocation);
                            }
                        }
                    }

                    // The render paths are fixed here. The persisted file's keys are copied one by
                    // one into configJson, and an empty or missing file seeds empty metaData and
                    // triggers. If parsing throws, fetchEngagements is skipped, but
                    // syncEngagements still runs and starts the repeating cycle.
                    if (requireInit) {
                        renderDir = new File(cacheDir, "render");
                        zipRenderFile = new File(filesDir, "zipRender");
                        indexFile = new File(renderDir, "index.html");
                        // Load the persisted engagements
                        File listFile = new File(filesDir, listFileName);
                        try {
                            String listData = AdapterViewHelper.readFile(listFile);
                            if (listData != null && listData.length() > 0) {
                                JSONObject data = new JSONObject(listData);
                                Iterator<String> metadata = data.keys();
                                while (metadata.hasNext()) {
                                    String key = metadata.next();
                                    configJson.put(key, data.opt(key));
                                }
                            } else {
                                configJson.put("metaData", new JSONObject());
                                configJson.put("triggers", new JSONObject());
                            }
                            fetchEngagements();
                        } catch (JSONException ignored) {
                        }
                        syncEngagements();
                    }

                    // Runs only while historyJson is null, so history is loaded from configJson
                    // once; afterwards the same object is mutated in place.
                    if (historyJson == null) {
                        historyJson = configJson.optJSONObject("history");
                        if (historyJson == null) {
                            historyJson = new JSONObject();
                            try {
                                configJson.put("history", historyJson);
                            } catch (JSONException ignored) {
                            }
                        }
                        // Flattens the nested history into one EngagementView per timestamp. For
                        // example, {"A":{"S":[1,2]}} gives two views of A in session S.
                        for (Iterator<String> it = historyJson.keys(); it.hasNext(); ) {
                            String engagementId = it.next();
                            JSONObject engagements = historyJson.optJSONObject(engagementId);
                            for (Iterator<String> it2 = engagements.keys(); it2.hasNext(); ) {
                                String sessionId = it2.next();
                                JSONArray times = engagements.optJSONArray(sessionId);
                                for (int i = 0; i < times.length(); i++) {
                                    viewHistory.add(new EngagementView(engagementId, sessionId, times.optLong(i)));
                                }
                            }
                        }
                        Collections.sort(viewHistory);
                        // When more than 100 views exist, keeps the 100 newest and rebuilds
                        // historyJson from them so the stored history shrinks too.
                        if (viewHistory.size() > 100) {
                            viewHistory.subList(100, viewHistory.size()).clear();
                            try {
                                historyJson = new JSONObject();
                                for (EngagementView v : viewHistory) {
                                    JSONObject entry = historyJson.optJSONObject(v.engagementId);
                                    if (entry == null)
                                        entry = new JSONObject();
                                    JSONArray times = entry.optJSONArray(v.sessionId);
                                    if (times == null)
                                        times = new JSONArray();
                                    times.put(v.timestamp);
                                    entry.put(v.sessionId, times);
                                    historyJson.put(v.engagementId, entry);
                                }
                                configJson.put("history", historyJson);
                            } catch (JSONException ignored) {
                            }
                        }
                        // After the optional 100 cap, the list is trimmed again to throttlingSize,
                        // since only that many entries take part in throttling.
                        if (viewHistory.size() > throttlingSize)
                            viewHistory.subList(throttlingSize, viewHistory.size()).clear();
                    }
                }
            }
        });

    }

    @Override
    public void onIdentityChanged(String oldPAI, String newPAI) {
        if (oldPAI != null && !oldPAI.equals(newPAI)) {
            synchronized (configJson) {
                try {
                    ArrayList<String> keysToRemove = new ArrayList<>();
                    // Keys are collected before any removal, because removing while iterating
                    // keys() would change the map being iterated.
                    for (Iterator<String> it = configJson.keys(); it.hasNext(); ) {
                        keysToRemove.add(it.next());
                    }
                    for (String key : keysToRemove) {
                        configJson.remove(key);
                    }
                    configJson.put("metaData", new JSONObject());
                    configJson.put("triggers", new JSONObject());
                } catch (JSONException ignored) {
                }
            }
            historyJson = new JSONObject();
            // A fresh list means throttling starts from zero views for the new identity.
            viewHistory = new ArrayList<>();
            File listFile = new File(filesDir, listFileName);
            listFile.delete();
        }
    }

    @Override
    public boolean showEngagement(JSONObject engagement) {
        return displayEngagement(engagement);
    }

    @Override
    public boolean isEnabled() {
        return super.isEnabled() && enabled;
    }

    @Override
    public void scheduleFetch() {
        if (isEnabled() && handler != null) {
            handler.postDelayed(new EngagementTask.ObservedTask<Void>(logger) {
                @Override
                public String getName() {
                    return "EngagementsManager - fetch engagements";
                }

                @Override
                public void run() {
                    fetchEngagements();
                }
            }, delayAfterFlush);
        }
    }

    // Stores collaborators, builds syncTask, derives listFileName, starts with an empty configJson
    // and a buffering queue, and then applies the initial configuration.
    public EngagementManager(Logger logger,
                      ScreenStateTracker screenStateTracker,
                      ConfigData configData,
                      final Context context,
                      SharedPreferences sharedPreferences,
                      final ExecutorService executor,
                      final Handler handler,
                      final NetworkClient network,
                      EngagementStore engagementStore,
                      Session session,
                      EngagementListener listener,
                      String apiKey,
                      UIDelegate uiDelegate,
                      String bridgeName,
                      BrasarioPX.EngagementCallback engagementCallback,
                      boolean embeddedMode) {
        // The superclass and this class log through an "engagement" sub-logger, while the posted
        // tasks receive the logger passed in.
        super(logger.subLog("engagement"), screenStateTracker);
        this.uiDelegate = uiDelegate;
        this.handler = handler;
        this.network = network;
        this.context = context;
        this.executor = executor;
        this.preferences = sharedPreferences;
        this.session = session;
        this.delegateListener = listener;
        this.apiKey = apiKey;
        this.engagementStore = engagementStore;
        this.bridgeName = bridgeName;
        this.engagementCallback = engagementCallback;
        this.embeddedMode = embeddedMode;
        syncTask = new EngagementTask.ObservedTask<Void>(logger) {
            @Override
            public String getName() {
                return "EngagementsManager - Sync Engagements";
            }

            @Override
            public void run() {
                syncEngagements();
            }
        };
        // For an apiKey K, the file name ends in "engagementList_K".
        listFileName += apiKey;
        configJson = new JSONObject();
        eventQueue = new ConcurrentLinkedQueue<QueuedEvent>();
        queueReady = true;

        // Called last so every field the posted task reads is already assigned. The work runs on
        // the handler thread, so configJson may still be empty when the constructor returns.
        onConfigurationUpdated(configData, null);
    }

}
