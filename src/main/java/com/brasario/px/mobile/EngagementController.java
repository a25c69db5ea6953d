/*
 * Displays one in-app engagement in a web view layered over the current activity's content, and
 * carries messages both ways between the native app and the script running in the page. display
 * makes sure the render files exist once per process and calls render, which builds a JSON render
 * object and loads the index page. The presenter then calls back through onViewReady and
 * handleJsMessage, while postCallback sends native events back into the page on the main-thread
 * handler. Every failure path calls dismiss, which stops the DOM and scroll listeners, destroys
 * the presenter, reports the dismissal and unpauses the screen state tracker.
 */
package com.brasario.px.mobile;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.StrictMode;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brasario.px.mobile.internal.Utils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class EngagementController implements WebViewPresenter.Listener, RenderLoader.RenderCallback {

    /**
     * Builds a controller for the activity the state tracker currently holds. The presenter and
     * screen density are derived from that activity, which may be null.
     */
    public static class EngagementControllerFactory {

        public EngagementController create(TrackListener trackListener, JSONObject engagement, Logger logger, UIDelegate uiDelegate, ScreenStateTracker stateProvider, String renderVersion, String bridgeType, BrasarioPX.EngagementCallback engagementCallback, boolean showNativeError) {

            // The thread exists only so its looper can back the handler passed to the constructor;
            // it is stopped again before create returns.
            HandlerThread handlerThread = new HandlerThread("scroll-handler");
            handlerThread.start();

            Activity activity = stateProvider.getState().getActivity();

            // A density of 0 means no activity was available; onTouchAreasChange treats 0 as a
            // signal to read the density later from whatever activity is current then.
            float density = 0f;
            if (activity != null) {
                Utils.prepareActivity(activity);
                density = activity.getResources().getDisplayMetrics().density;
            }
            EngagementController controller = new EngagementController(density, trackListener, engagement, logger, uiDelegate, new Handler(Looper.getMainLooper()),
                    new Handler(handlerThread.getLooper()), new WebViewPresenter.Builder().build(activity, "gpx", logger, WebViewPresenter.Listener.Type.ENGAGEMENT, showNativeError), stateProvider, renderVersion, bridgeType, engagementCallback);
            // The scroll handler is not used by the controller, so its looper thread is not kept.
            handlerThread.quit();
            return controller;
        }
    }

    /**
     * Static and shared by every controller in the process: once set, prepareRender skips all disk
     * checks and unzipping for every later engagement.
     */
    public static boolean filesReady;
    /**
     * Main-looper handler from the factory; postCallback, dismiss and the delayed render retry in
     * display all run their work through it.
     */
    public final Handler handler;
    public final UIDelegate uiDelegate;
    public final Logger logger;
    public final JSONObject engagement;
    public final TrackListener trackListener;
    public final ScreenStateTracker stateProvider;
    public final WebViewPresenter webViewPresenter;
    public final float density;
    public final String renderVersion;
    public final String bridgeType;
    public final BrasarioPX.EngagementCallback engagementCallback;

    /**
     * Holds Rect entries in pixels produced by Utils.createTouchAreas. onTouchAreasChange replaces
     * the whole list, and shouldInterceptTouch reads it.
     */
    public List touchAreas = new ArrayList();
    /**
     * Set only when a TOUCH_AREA message arrives and never cleared here. Until then,
     * shouldInterceptTouch claims every touch.
     */
    public boolean touchAreaEnabled;
    /**
     * Keeps the web view drawn above its siblings. After each layout pass it checks whether the
     * view is still the last child of its parent and, if not, calls bringToFront. attachEngagement
     * registers it and detachEngagement removes it.
     */
    public final ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener;

    /**
     * The scrollHandler argument is accepted but not stored. Registering as the presenter's
     * listener routes its view, dismiss, error and script events to this controller.
     */
    public EngagementController(float density, TrackListener trackListener, JSONObject engagement, Logger logger, UIDelegate uiDelegate,
                                 Handler handler, Handler scrollHandler, WebViewPresenter webViewPresenter, ScreenStateTracker stateProvider, String renderVersion, String bridgeType, BrasarioPX.EngagementCallback engagementCallback) {

        this.renderVersion = renderVersion;
        this.stateProvider = stateProvider;
        this.webViewPresenter = webViewPresenter;
        this.webViewPresenter.setListener(this);
        this.logger = logger;
        this.engagement = engagement;
        this.trackListener = trackListener;
        this.uiDelegate = uiDelegate;
        this.handler = handler;
        this.density = density;
        this.bridgeType = bridgeType;
        this.engagementCallback = engagementCallback;
        globalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (webViewPresenter != null && webViewPresenter.getView() != null) {
                    ViewParent parent = webViewPresenter.getView().getParent();
                    if (parent instanceof ViewGroup) {
                        ViewGroup parentView = ((ViewGroup) parent);
                        // The last child is drawn on top, so a view added to the container after
                        // the engagement would cover it. Moving the web view forward only when it
                        // is not already last avoids a relayout on every pass.
                        if (parentView.getChildAt(parentView.getChildCount() - 1) != webViewPresenter.getView()) {
                            webViewPresenter.getView().bringToFront();
                        }
                    }
                }
            }
        };
        // The scroll listener starts with the controller, so scroll state changes are forwarded to
        // the page from the start. Only dismiss stops it.
        setScrollListener(true);
        logger.debug("EngagementController initialised");
    }

    @Override
    @AnyThread
    public void onViewReady() {
        // Pauses the screen state tracker while the engagement is on screen; the task posted by
        // dismiss sets it back to false.
        stateProvider.setPaused(true);
        logger.debug("OnViewReady - state provider set engagement display to true");
        // Detaching first means that a repeated ready signal re-attaches the view rather than
        // adding it a second time or leaving a stale layout listener registered.
        detachEngagement();
        attachEngagement();
    }

    @Override
    @AnyThread
    public void onDismiss() {
        logger.debug("OnDismiss - engagement dismissed from back button");
        dismiss();
    }

    @Override
    @AnyThread
    public void onReceivedError() {
        logger.debug("OnReceivedError - received error from web-view");
        dismiss();
    }

    /**
     * Expects JSON such as {"action":"touch_area","properties":{...}}. The action name is
     * upper-cased with Locale.US and matched to a TrackListener.Action constant, so "touch_area"
     * becomes TOUCH_AREA. Malformed JSON, an unknown action or any exception from a handler ends
     * in dismiss.
     */
    @Override
    @AnyThread
    public void handleJsMessage(@NonNull String message) {

        logger.debug("HandleJSMessage - started");

        try {
            JSONObject jsonMessage = new JSONObject(message);
            String actionString = jsonMessage.optString("action");
            if (actionString == null) {
                throw new Exception("Could not find action on payload");
            }
            TrackListener.Action action;
            try {
                action = TrackListener.Action.valueOf(actionString.toUpperCase(Locale.US));
            } catch (IllegalArgumentException e) {
                // The exception is rethrown, so an unknown action dismisses the engagement through
                // the outer catch rather than being ignored.
                logger.debug("HandleJSMessage - action value is unknown: %s", actionString);
                throw e;
            }

            JSONObject properties = jsonMessage.optJSONObject("properties");
            // CLOSEWEBVIEW dismisses even without properties. Every other action is silently
            // ignored when properties is missing or not an object.
            if (action == TrackListener.Action.CLOSEWEBVIEW) {
                logger.debug("HandleJSMessage - dismiss engagement from web-view command");
                dismiss();
            } else if (properties != null) {
                switch (action) {
                    case ENGAGEMENTCALLBACK:
                        sendEngagementCallback(properties);
                        break;
                    case TOUCH_AREA:
                        touchAreaEnabled = true;
                        onTouchAreasChange(properties);
                        logger.debug("HandleJSMessage - TOUCH_AREA event handled");
                        break;
                    case START_DOM_PARSER:
                        setDomBuilder(true);
                        logger.debug("HandleJSMessage - START_DOM_PARSER event handled");
                        break;
                    case OPENEXTERNALLINK:
                        if (webViewPresenter != null && webViewPresenter.getView() != null) {
                            Utils.openExternalLink(properties, webViewPresenter.getView().getContext());
                        }
                        logger.debug("HandleJSMessage - OPEN_EXTERNAL_LINK event handled");
                        break;
                    case STOP_DOM_PARSER:
                        setDomBuilder(false);
                        logger.debug("HandleJSMessage - STOP_DOM_PARSER event handled");
                    default:
                        break;
                }
                // Tracking does not depend on the branch above. Any action that carries a
                // non-empty trackingType in its properties, including ENGAGEMENTCALLBACK or
                // TOUCH_AREA, is also reported to the track listener with the same properties
                // object.
                String trackingType = properties.optString("trackingType");
                if (trackingType != null && !trackingType.isEmpty()) {
                    trackListener.onEvent(engagement, action, properties);
                    logger.debug("HandleJSMessage - trackListener notified on event");
                }
            }
        } catch (Exception e) {
            logger.debug("HandleJSMessage - failed to handle message. %s", e);
            dismiss();
        }
    }

    /**
     * Decides whether the engagement container consumes a touch. x and y are compared directly
     * with the stored pixel rectangles.
     */
    @Override
    public boolean shouldInterceptTouch(int action, float x, float y) {
        // A touch arriving when the state tracker reports nothing on screen means the container is
        // stale. It is torn down, and the touch is passed through.
        if (!stateProvider.getState().isDisplaying()) {
            logger.debug("ShouldIntercept - there was touch on engagement container and engagement is not displaying");
            dismiss();
            return false;
        }

        // Without touch areas from the page, the whole container is treated as interactive.
        if (!touchAreaEnabled) {
            logger.debug("ShouldIntercept - render version not support touch area return true");
            return true;
        }

        boolean isInside = false;

        // Ends true when any rectangle matches, and false when none does or the list is empty.
        // Example with rects (0,0,100,100) and (200,200,300,300): a touch at (50,50) sets true on
        // the first rect and stays true; a touch at (150,150) stays false.
        Iterator iterator = touchAreas.iterator();
        while (iterator.hasNext()) {
            Rect rect = (Rect) iterator.next();
            // A rectangle with all four coordinates negative marks the whole screen as
            // interactive, whatever the touch position.
            if (rect.left < 0 && rect.top < 0 && rect.right < 0 && rect.bottom < 0) {
                logger.debug("ShouldIntercept - touch area is full screen return true");
                isInside = true;
            } else {
                // Once isInside is true it stays true, because the expression yields false only
                // when it was false and the point is outside this rectangle. Later misses cannot
                // undo an earlier hit.
                isInside = !isInside && !rect.contains((int) x, (int) y) ? false : true;
                logger.debug("ShouldIntercept - touch is " + (isInside ? "inside" : "outside") + "touch area");
            }
        }

        return isInside;
    }

    /**
     * Render dom web-view with engagement object
     *
     * @param indexFile index.html file
     */
    public final void render(final File indexFile) {
        // Runs after prepareRender succeeds. It checks the index file and the activity, builds the
        // render object, and then hands loading to the UI thread; each failure dismisses.
        logger.debug("Render - started");
        Activity activity = stateProvider.getState().getActivity();

        // The existence check is a disk read that can run on the main thread. Reads are allowed
        // only for that single check, and the previous policy is restored right after.
        StrictMode.ThreadPolicy oldThreadPolicy = StrictMode.allowThreadDiskReads();
        boolean indexFileNotExist = (indexFile == null || !indexFile.exists());

        StrictMode.setThreadPolicy(oldThreadPolicy);

        if (indexFileNotExist) {
            // render index html file not exist, dismiss engagement
            logger.debug("Render - failed because indexFile not exist");
            dismiss();
        } else if (activity != null && !activity.isFinishing()) {
            final JSONObject renderObject = createRenderObject();
            if (renderObject == null) {
                // Render was not created, dismiss engagement
                logger.debug("Render - failed because renderObject is null");
                dismiss();
            } else {
                logger.debug("Render - renderObject and activity is valid");
                //Could use any view that is attached to the activity
                activity.getWindow().getDecorView().post(new LoggedTask.ObservedTask(logger) {

                    @NonNull
                    @Override
                    public String getName() {
                        return "EngagementController - loading render";
                    }

                    @Override
                    public void run() {
                        logger.debug("Render - root view is now displaying");
                        // The loader must be set before loadUrl so that the RenderLoader holding
                        // the render object is in place when the page starts loading. It reports
                        // back through this controller's RenderCallback.
                        webViewPresenter.setLoader(new RenderLoader(renderObject, EngagementController.this));
                        //Load the index page to load the render environment
                        webViewPresenter.loadUrl("file:///" + indexFile);
                        logger.debug("Render - web-view started to load url");
                    }
                });
            }

        } else {
            // Activity is not valid anymore, dismiss engagement
            logger.debug("Render - failed because activity is not valid");
            dismiss();
        }
    }

    /**
     * Unzip render dom if needed and render the engagement once the activity is valid
     *
     * @param renderDir render dom destination
     * @param renderZip render dom zip source
     * @param indexFile index.html file
     */
    public void display(File renderDir, File renderZip, final File indexFile) {
        // Entry point for showing an engagement. It refuses and dismisses when the state tracker
        // already reports one on screen, makes sure the render files exist, and then renders now
        // or after a delay.
        logger.debug("Display - started");

        if (stateProvider.getState().isDisplaying()) {
            logger.debug("Display - failed engagement is already displaying");
            dismiss();
            return;
        }

        // prepareRender may list, create or unzip into the render directory. Disk access is
        // allowed around that call only.
        StrictMode.ThreadPolicy oldThreadPolicy = StrictMode.allowThreadDiskReads();
        boolean ready = prepareRender(renderDir, renderZip);

        StrictMode.setThreadPolicy(oldThreadPolicy);

        if (ready) {
            logger.debug("Display - render code is ready and no engagement is displaying");
            Activity activity = stateProvider.getState().getActivity();

            if (activity != null && !activity.isFinishing()) {
                logger.debug("Display - activity is valid start render");
                render(indexFile);
            } else {
                logger.debug("Display - activity is not valid wait for delay to start render");
                //Activity was not valid, schedule a new runnable
                handler.postDelayed(new LoggedTask.ObservedTask(logger) {
                    @NonNull
                    @Override
                    public String getName() {
                        return "EngagementController - Starting render";
                    }

                    @Override
                    public void run() {
                        logger.debug("Display - start render after delay");
                        render(indexFile);
                    }
                }, 1000L);
            }
        } else {
            logger.debug("Display - failed render code not ready");
            dismiss();
        }
    }

    /**
     * Calculate engagement touch areas with top padding
     *
     * @param touchAreasObject touch areas object from render
     */
    public void onTouchAreasChange(JSONObject touchAreasObject) {
        // Converts touch areas from the page into pixel rectangles offset by the presenter's top
        // bound. A null object leaves the current list unchanged.
        logger.debug("OnTouchAreasChange - started");
        if (webViewPresenter != null && touchAreasObject != null) {
            touchAreas.clear();
            float touchDensity = density;
            // The density stored at construction is 0 when the factory had no activity. In that
            // case the current activity's density is used, and if there is still no activity, 0 is
            // passed on.
            if (touchDensity == 0f) {
                Activity activity = stateProvider.getState().getActivity();
                if (activity != null) {
                    touchDensity = activity.getResources().getDisplayMetrics().density;
                }
            }
            touchAreas = Utils.createTouchAreas(touchAreasObject, webViewPresenter.getBounds().top, touchDensity);
            logger.debug("OnTouchAreasChange - touch area created successfully");
        }
    }

    /**
     * Post scroll state change to render
     *
     * @param isScrolling is scroll state change
     */
    public void postScrollChange(boolean isScrolling) {
        // Sends {"action":"NATIVE_SCROLL_CHANGE_LISTENER","params":{"scrollState":"STARTED"}}, or
        // FINISHED when scrolling stops, to the page through postCallback.
        try {
            logger.debug("PostScrollChange - started");
            JSONObject paramsObject = new JSONObject();
            JSONObject objectToSend = new JSONObject();

            String state = isScrolling ? "STARTED" : "FINISHED";

            paramsObject.put("scrollState", state);
            logger.debug("PostScrollChange - scroll state is - " + state);
            objectToSend.put("action", "NATIVE_SCROLL_CHANGE_LISTENER");
            objectToSend.put("params", paramsObject);
            postCallback(objectToSend.toString());
            logger.debug("PostScrollChange - object post successfully");
        } catch (JSONException e) {
            logger.debug("PostScrollChange - failed to create object. %s", e);
        }
    }

    /**
     * Unzip all render dom file into destination
     *
     * @param renderDir render dom destination
     * @param renderZip render dom zip source
     * @return false if it not ready or unzip failed else true
     */
    public final boolean prepareRender(File renderDir, File renderZip) {
        // Uses double-checked locking on the class, so that only one caller at a time can create
        // or unzip the render directory. Callers that see the static flag set return at once.
        logger.debug("Prepare - started");

        if (filesReady) {
            logger.debug("Prepare - render files ready");
            return true;
        }

        logger.debug("Prepare - render files not ready");

        synchronized (EngagementController.class) {
            if (!filesReady) {
                // mkdir creates only the last path element, so the parent of renderDir must
                // already exist, or this returns false.
                if (!renderDir.exists() && !renderDir.mkdir()) {
                    logger.debug("Prepare - render dir not exist");
                    return filesReady;
                }

                String[] children = renderDir.list();
                // Any entry at all in the directory counts as a complete render; the contents are
                // not verified.
                if (children != null && children.length != 0) {
                    filesReady = true;
                    logger.debug("Prepare - render files ready");
                    return true;
                }

                logger.debug("Prepare - render dir exist but files didn't unzipped yet");
                try {
                    Utils.unzip(renderZip.getAbsolutePath(), renderDir.getAbsolutePath());
                } catch (IOException e) {
                    logger.debug("Prepare - unzip failed. %s", e);
                    return false;
                }

                // A successful unzip returns true without setting filesReady. The next call finds
                // the directory non-empty and sets the flag then.
                String[] filesList = renderDir.list();
                logger.debug((filesList != null && filesList.length > 0) ? "Prepare - files unzipped successfully and render files ready" : "Prepare - unzip failed");

                return filesList != null && filesList.length > 0;
            }
        }

        logger.debug("Prepare - render files ready");
        return true;
    }

    /**
     * Evaluate javascript function for render to listen to incoming messages
     *
     * @param data payload passed to the render callback
     */
    public void postCallback(final String data) {
        // Queues the payload on the main handler and evaluates
        // window.ui.pxGuidePostCallback(payload) in the page. The payload is inserted verbatim as
        // a script argument, so callers pass JSON object text. With no presenter, it dismisses
        // instead.
        logger.debug("PostCallback - started");
        if (webViewPresenter != null) {
            handler.post(new LoggedTask<String>(logger) {
                @NonNull
                @Override
                public String getName() {
                    return "EngagementController - post Callback";
                }

                @Nullable
                @Override
                public String getPayload() {
                    return data;
                }

                @Override
                public void accept(String parameter) {
                    // The presenter is checked again on the main thread because the task runs
                    // later than the post.
                    if (parameter != null && webViewPresenter != null) {
                        String jsToEvaluate = "window.ui.pxGuidePostCallback(" + parameter + ");";
                        webViewPresenter.evaluateJavascript(jsToEvaluate);
                        logger.debug("PostCallback - callback post successfully");
                    }
                }
            });
        } else {
            logger.debug("PostCallback - failed post callback webViewPresenter is null");
            dismiss();
        }
    }

    /**
     * Convert javascript callback response to native and call developer engagement callback with result.
     *
     * @param callbackObject callback response from javascript
     */
    public void sendEngagementCallback(JSONObject callbackObject) {
        // Turns the page's engagementCallback properties into EngagementMetaData and hands it to
        // the app's callback. A missing callback or missing engagementCallback object simply
        // returns.
        try {
            logger.debug("SendEngagementCallback - started");
            if (engagementCallback == null) {
                logger.debug("SendEngagementCallback - no engagement callback handler");
                return;
            }
            JSONObject callbackObjectJSON = callbackObject.optJSONObject("engagementCallback");
            if (callbackObjectJSON == null) {
                logger.debug("SendEngagementCallback - no engagementCallback in properties");
                return;
            }
            // If the engagement has no engagementPayload object, this dereference throws and the
            // outer catch dismisses the engagement.
            String engagementId = engagement.optJSONObject("engagementPayload").optString("engagementId");
            String engagementName = engagement.optJSONObject("engagementPayload").optString("engagementName");
            String title = callbackObjectJSON.optString("title");
            String content = callbackObjectJSON.optString("rawString");
            String type = callbackObjectJSON.optString("actionsType");
            String screenName = callbackObjectJSON.optString("screenName");
            String screenClass = callbackObjectJSON.optString("screenClass");
            ScreenEventData screenEventData = new ScreenEventData(screenName).putScreenClass(screenClass);

            JSONObject attributesJSON = callbackObjectJSON.optJSONObject("params");
            ValueMap valueMap = new ValueMap();
            if (attributesJSON != null) {
                // Every key from params is copied into the ValueMap with its raw JSON value, so
                // nested objects and arrays stay as JSON types.
                for (Iterator<String> it = attributesJSON.keys(); it.hasNext(); ) {
                    String key = it.next();
                    Object value = attributesJSON.opt(key);
                    valueMap.put(key, value);
                }
            }

            EngagementMetaData engagementMetaData = new EngagementMetaData(engagementName, engagementId, screenEventData, title, content, type, valueMap);

            try {
                // A false return is only logged and the engagement stays up. An exception thrown
                // from the app's callback dismisses it.
                if (engagementCallback.onCallback(engagementMetaData)) {
                    logger.debug("SendEngagementCallback - engagement callback handled.");
                } else {
                    logger.debug("SendEngagementCallback - engagement callback did not handled.");
                }
            } catch (Throwable handlerError) {
                logger.debug("SendEngagementCallback - engagement callback sent well but failed while handled. %s", handlerError);
                dismiss();
            }

            logger.debug("SendEngagementCallback - callback sent with. %s", engagementMetaData.toString());
        } catch (Throwable e) {
            logger.debug("SendEngagementCallback - failed to send engagement callback. %s", e);
            dismiss();
        }
    }

    /**
     * Method to enable/disable dom builder and convert dom to JSON parameters and
     * pass them to handler to callback them to render
     *
     * @param enable true will enable dom builder and false disable dom builder
     */
    public void setDomBuilder(boolean enable) {
        // Starting the builder forwards each non-null DOM snapshot to the page as a
        // CREATE_NATIVE_DOM action. Builder errors are ignored, and with no UI delegate nothing
        // happens.
        if (uiDelegate != null) {
            if (enable) {
                uiDelegate.startDomBuilder(new UIDelegate.Callback<JSONObject>() {
                    @Override
                    public void onError(Exception ex) {
                    }

                    @Override
                    public void onResponse(JSONObject response) {
                        handleResponse(response);
                    }

                    public void handleResponse(JSONObject response) {
                        logger.debug("OnDomBuilderResponse - started");
                        try {
                            if (response != null) {
                                JSONObject jsonToSend = new JSONObject();
                                jsonToSend.put("action", "CREATE_NATIVE_DOM");
                                jsonToSend.put("params", response);

                                postCallback(jsonToSend.toString());
                                logger.debug("OnDomBuilderResponse - object post successfully");
                            } else {
                                logger.debug("OnDomBuilderResponse - failed to post callback response is null");
                            }
                        } catch (JSONException e) {
                            logger.debug("OnDomBuilderResponse - failed failed to generate object. %s", e);
                        }
                    }
                });
                logger.debug("SetDomBuilder - dom builder started");
            } else {
                uiDelegate.stopDomBuilder();
                logger.debug("SetDomBuilder - dom builder stopped");
            }
        }
    }

    /**
     * Method to enable/disable scroll listener
     *
     * @param enable true will enable scroll listener and false disable scroll listener
     */
    public void setScrollListener(boolean enable) {
        // While enabled, each Boolean from the delegate is forwarded through postScrollChange,
        // where true means scrolling started. Errors are ignored.
        if (uiDelegate != null) {
            if (enable) {
                uiDelegate.startScrollListener(new UIDelegate.Callback<Boolean>() {
                    @Override
                    public void onError(Exception ex) {
                    }

                    @Override
                    public void onResponse(Boolean response) {
                        handleScroll(response);
                    }

                    public void handleScroll(Boolean isScrolling) {
                        postScrollChange(isScrolling);
                    }
                });
                logger.debug("SetScrollListener - scroll listener added");
            } else {
                uiDelegate.stopScrollListener();
                logger.debug("SetScrollListener - scroll listener removed");
            }
        }
    }

    /**
     * Attach web-view to screen root view (ViewGroup at the top of the view hierarchy)
     */
    public void attachEngagement() {
        // Attaches the presenter to the activity and then chooses a container to add the web view
        // to. On failure it dismisses.
        logger.debug("AttachEngagement - started");
        Activity activity = stateProvider.getState().getActivity();

        if (webViewPresenter == null || activity == null) {
            logger.debug("AttachEngagement - failed to attach engagement");
            dismiss();
        } else {
            webViewPresenter.attach(activity);

            // The search starts from the content view and walks up its ancestors. It stops at the
            // first FrameLayout found, or gives up at an ancestor whose parent is missing or is
            // the decor view, keeping the content view.
            ViewGroup windowView = (ViewGroup) activity.getWindow().getDecorView();
            ViewGroup rootView = (ViewGroup) activity.findViewById(android.R.id.content);

            if (rootView != null && windowView != null && rootView != windowView) {
                ViewParent parent = rootView.getParent();
                while (true) {
                    ViewGroup parentCast = (ViewGroup) parent;
                    if (parentCast == null || parentCast.getParent() == null || parentCast.getParent() == windowView) {
                        break;
                    }

                    if (parentCast instanceof FrameLayout) {
                        rootView = parentCast;
                        break;
                    }
                    parent = parentCast.getParent();
                }
            }

            if (rootView != null) {
                webViewPresenter.attachTo(rootView);
                // The layout listener is registered on the chosen container's observer so that the
                // web view stays the top child after every layout of that tree.
                rootView.getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);
                logger.debug("AttachEngagement - attached engagement successfully");
            } else {
                logger.debug("AttachEngagement - failed to attach engagement root view is null");
                dismiss();
            }
        }
    }

    /**
     * Detach web-view from screen root view
     */
    public void detachEngagement() {
        // Removes the layout listener through the web view's current parent, then detaches the
        // presenter. With no view it dismisses.
        logger.debug("DetachEngagement - started");
        if (webViewPresenter != null && webViewPresenter.getView() != null) {
            ViewParent parent = webViewPresenter.getView().getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).getViewTreeObserver().removeOnGlobalLayoutListener(globalLayoutListener);
            }

            webViewPresenter.detach();
            logger.debug("DetachEngagement - detach engagement successfully");
        } else {
            logger.debug("DetachEngagement - failed to detach engagement");
            dismiss();
        }
    }

    /**
     * Destroy web-view presenter and pass on dismiss for track listener
     */
    @AnyThread
    public void dismiss() {
        // Stopping the DOM builder and scroll listener happens on the calling thread. Destroying
        // the presenter, notifying the track listener and unpausing the state tracker are posted
        // to the main handler.
        logger.debug("Dismiss - started");

        setDomBuilder(false);
        setScrollListener(false);

        handler.post(new LoggedTask.ObservedTask(logger) {

            @NonNull
            @Override
            public String getName() {
                return "EngagementController - Dismiss Engagement";
            }

            @Override
            public void run() {
                if (webViewPresenter != null) {
                    webViewPresenter.destroy();
                    logger.debug("Dismiss - web-view presenter destroyed");
                }
                if (trackListener != null) {
                    // The id is read from the top level of the engagement object, and null is
                    // passed when the key is absent. sendEngagementCallback reads its id from
                    // engagementPayload instead.
                    trackListener.onDismissed(engagement.optString("engagementId", null));
                    logger.debug("Dismiss - track listener notified on dismiss");
                }
                stateProvider.setPaused(false);
                logger.debug("Dismiss - state provider set engagement display to false");
            }
        });
    }

    /**
     * Post screen scope change to render
     */
    public void notifyScopeChange() {

        // Sends a SCOPE_CHANGE action with the current screen name and class to the page. Nothing
        // is sent when there is no screen data, and JSON errors are dropped silently.
        ScreenEventData eventData = stateProvider.getState().getScreenData();
        try {
            if (eventData != null) {
                JSONObject data = new JSONObject();
                data.put("action", "SCOPE_CHANGE");
                JSONObject props = new JSONObject();
                props.put("screenName", eventData.screenName());
                props.put("screenClass", eventData.screenClass());
                data.put("params", props);
                postCallback(data.toString());
            }
        } catch (JSONException e) {
        }
    }

    /**
     * @return A properly formatted render object with everything required for the render view.
     * Can be null if the activity or engagement is invalid.
     */
    public final JSONObject createRenderObject() {
        // Returns null when the activity, engagement, engagementPayload or its content object is
        // missing. Otherwise it returns {"content": content, "params": {platform, notch heights,
        // orientation, editing flag, bridge type, optional screenInfo, versions}}.
        logger.debug("RenderObject - generate started");
        Activity activity = stateProvider.getState().getActivity();
        if (activity == null) {
            logger.debug("RenderObject - failed because activity is null");
            return null;
        }
        if (engagement == null) {
            logger.debug("RenderObject - failed because engagement is null");
            return null;
        }

        if (engagement.optJSONObject("engagementPayload") == null) {
            logger.debug("RenderObject - failed because engagementPayload is null");
            return null;
        }

        if (engagement.optJSONObject("engagementPayload").optJSONObject("content") == null) {
            logger.debug("RenderObject - failed because content is null");
            return null;
        }

        logger.debug("RenderObject - engagement content is valid");

        try {
            JSONObject contentObject = engagement.optJSONObject("engagementPayload").optJSONObject("content");
            JSONObject renderObject = new JSONObject();
            // Any orientation other than landscape, including undefined, counts as portrait.
            boolean isInitialOrientationPortrait = activity.getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE;
            int landscapeNotchHeight = 0;
            int portraitNotchHeight = 0;

            // Below API 27 both notch heights stay 0.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
                boolean fullscreen = (activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0;
                float density = activity.getResources().getDisplayMetrics().density;

                Rect visibleFrame = new Rect();
                activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(visibleFrame);

                int cutoutTop;
                int cutoutSide;
                if (isInitialOrientationPortrait) {
                    // Notch sizes are the window's visible-frame offsets converted from pixels to
                    // dp and truncated. Example in portrait: a frame top of 72 px at density 3.0
                    // gives portraitNotchHeight 24, and a left offset of 0 gives
                    // landscapeNotchHeight 0. In landscape the two results swap roles.
                    cutoutTop = Math.min(visibleFrame.top, visibleFrame.bottom);
                    cutoutSide = Math.min(visibleFrame.left, visibleFrame.right);
                    portraitNotchHeight = (int) (cutoutTop / density);
                    landscapeNotchHeight = (int) (cutoutSide / density);
                } else {
                    cutoutTop = Math.min(visibleFrame.top, visibleFrame.bottom);
                    cutoutSide = Math.min(visibleFrame.left, visibleFrame.right);
                    landscapeNotchHeight = (int) (cutoutTop / density);
                    portraitNotchHeight = (int) (cutoutSide / density);
                }

                // A window with FLAG_FULLSCREEN reports no landscape notch, and the portrait value
                // is kept.
                if (fullscreen) {
                    landscapeNotchHeight = 0;
                }
            }

            JSONObject paramsObject = new JSONObject();
            JSONObject versionObject = new JSONObject();
            paramsObject.put("platform", "ANDROID");
            paramsObject.put("portraitNotchHeight", portraitNotchHeight);
            paramsObject.put("landscapeNotchHeight", landscapeNotchHeight);
            paramsObject.put("isInitialOrientationPortrait", isInitialOrientationPortrait);
            paramsObject.put("isEditing", this.stateProvider.getState().isEditing());
            paramsObject.put("bridgeType", this.bridgeType);

            ScreenEventData screenData = stateProvider.getState().getScreenData();
            if (screenData != null) {
                JSONObject screenInfo = new JSONObject();
                screenInfo.put("screenName", screenData.screenName());
                screenInfo.put("screenClass", screenData.screenClass());
                paramsObject.put("screenInfo", screenInfo);
            }

            try {
                // If the package lookup fails, versions is still added, but without the sdk,
                // render and app entries.
                PackageInfo pInfo = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0);
                versionObject.put("sdk", "1.7.0");
                versionObject.put("render", renderVersion);
                versionObject.put("app", pInfo.versionName);
            } catch (PackageManager.NameNotFoundException namex) {
                logger.debug("RenderObject - failed to get PackageName");
            }

            paramsObject.put("versions", versionObject);

            renderObject.put("content", contentObject);
            renderObject.put("params", paramsObject);

            return renderObject;
        } catch (JSONException e) {
            logger.debug("RenderObject - failed to generate RenderObject. %s", e);
            return null;
        }
    }
}
