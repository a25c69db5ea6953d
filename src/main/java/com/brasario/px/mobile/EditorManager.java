/*
 * Connects an in-app web editor to the host app: it turns a launch link into an editor address,
 * shows the editor over the current activity through EditorCoordinator, and exchanges JSON
 * messages with it. Messages from the editor arrive in postMessage, which switches on their action
 * to change the recording and highlight flags, draw frames, set touch areas or drive the DOM
 * builder. Replies go out through sendMessage as strings the coordinator evaluates in the editor.
 * The shared ScreenStateTracker's recording flag gates most behaviour; it is set when a new link
 * loads and cleared by close. Touches reach handleTouch, which maps or highlights the view under
 * the finger while the editor is recording.
 */
package com.brasario.px.mobile;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Point;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.MotionEvent;

import com.brasario.px.mobile.internal.AdapterViewHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EditorManager extends FeatureModule implements EditorCoordinator.EditorCallback, UIDelegate.Callback {
    public final PreviewHandler previewHandler;
    public final String appVersion;
    public final String productKey;
    public final String bridgeType;
    public final EditorCoordinator editorBridge;
    public final UIDelegate uiDelegate;
    /**
     * Display density; rects coming from the editor are multiplied by it and frames sent back are
     * divided by it.
     */
    public final float density;
    /**
     * Set from the editor config section; isEnabled also requires the superclass to be enabled.
     */
    public boolean enabled = false;
    /**
     * Configured editor address, used when a link has no editorurl and as the authority a linked
     * address must match.
     */
    public String editorUrl = null;
    /**
     * Touch areas from the last touch_area message, in pixels; a touch inside one stays with the
     * editor.
     */
    public List<Rect> highlightRects = new ArrayList<>();
    /**
     * recording is the editor's own mapping mode, set by editor_state_recording and
     * editor_state_default and separate from the tracker's recording flag; highlightActive is true
     * only when that message carried a highlight style.
     */
    public boolean recording, highlightActive;
    /**
     * Last loaded editor address; a new intent with the same address does not reload, and close
     * resets it.
     */
    public String lastUrl = null;

    public EditorManager(Logger parentLogger, ScreenStateTracker screenTracker, String productKey, PreviewHandler previewHandler, String appVersion, float density, EditorCoordinator.CoordinatorFactory editorBridgeFactory, UIDelegate uiDelegate, String bridgeType, boolean debugEnabled) {
        // super runs first so that this.logger is the editor sub-logger before it is handed to the
        // coordinator factory; the manager then registers itself for the coordinator's editor
        // callbacks.
        super(parentLogger.subLog("editor"), screenTracker);
        this.productKey = productKey;
        this.previewHandler = previewHandler;
        this.appVersion = appVersion;
        this.density = density;
        this.editorBridge = editorBridgeFactory.create(this.logger, debugEnabled);
        this.editorBridge.setListener(this);
        this.uiDelegate = uiDelegate;
        this.bridgeType = bridgeType;
    }

    @Override
    public void onResponse(Object response) {
        // Receives the tree from the DOM builder, which start_dom_parser starts with this object
        // as its callback, and forwards it as create_native_dom; a response that is not a
        // JSONObject fails the cast.
        sendCreateNativeDom((JSONObject) response);
    }

    @Override
    public void onError(Exception e) {

    }

    /**
     * Builds a manager from the parent module: the bridge type from libraryInfo, the app's version
     * name, left null if the package lookup fails, and the display density. onConfigChanged is
     * applied at once, so enabled and editorUrl reflect the initial config before first use.
     */
    public static Factory createFactory() {
        return new Factory() {
            @Override
            public FeatureModule create(ConfigData config, BrasarioPX parentModule, ScreenStateTracker screenStateTracker) {

                String bridgeType = parentModule.compassFactory.getValueMap("libraryInfo").getString("bridge");
                Context appContext = parentModule.getApplication();
                String versionName = null;
                try {
                    PackageManager manager = appContext.getPackageManager();
                    String packageName = appContext.getPackageName();
                    PackageInfo info = manager.getPackageInfo(packageName, PackageManager.GET_META_DATA);
                    versionName = info.versionName;
                } catch (PackageManager.NameNotFoundException e) {
                    // ignore
                }
                Resources resources = appContext.getResources();
                DisplayMetrics metrics = resources.getDisplayMetrics();
                EditorManager manager = new EditorManager(parentModule.logger, screenStateTracker, parentModule.productKey, parentModule.previewHandler, versionName, metrics.density, new EditorCoordinator.CoordinatorFactory(), parentModule.uiDelegate, bridgeType, parentModule.debug);
                manager.onConfigChanged(config, parentModule);
                return manager;
            }
        };
    }

    // Handles a message sent by the editor
    @Override
    public void postMessage(String message) {

        // handled becomes true once an action is found; the default branch and a refused preview
        // turn it back to false. Any message left unhandled, including one with an unknown action,
        // is echoed back with status false.
        boolean handled = false;
        String action;
        String errorMessage;
        try {
            // A body that is not valid JSON throws here; handled stays false, the echo below fails
            // to parse too, and nothing is sent.
            JSONObject jsonObject = new JSONObject(message);
            jsonObject.optBoolean("status", true);
            action = AdapterViewHelper.optString(jsonObject, "action", null);
            errorMessage = AdapterViewHelper.optString(jsonObject, "message", null);

            // params may be null; the preview cases check for it, and touch_area hands it to
            // parseTouchAreas as is.
            JSONObject params = jsonObject.optJSONObject("params");

            if (action != null) {
                handled = true;
                logger.debug("action: " + action);
                switch (action) {
                    case "preview_engagement":
                        if (params != null) {
                            // The handler's result becomes the reply flag, so a refused preview is
                            // echoed back with status false.
                            handled = previewHandler.handlePreview(params);
                        } else {
                            handled = false;
                        }
                        break;
                    case "exit":
                        close();
                        break;
                    case "editor_state_recording": {
                        // Enters mapping mode; highlightActive is reset and set again only when a
                        // highlight style is given, which turns on live highlighting in
                        // handleTouch.
                        recording = true;
                        highlightActive = false;
                        if(params != null) {
                            JSONObject highlightConfigJson = params.optJSONObject("highlight");
                            if(highlightConfigJson != null) {
                                // isDashed defaults to false when the style omits it.
                                editorBridge.prepareCanvas(highlightConfigJson.optString("color"), highlightConfigJson.optInt("width"), highlightConfigJson.optBoolean("isDashed", false));
                                highlightActive = true;
                            }
                        }
                        break;

                    }
                    case "preview_mapper": {

                        // Preview frames come from two sources: rules, resolved to view positions
                        // by the UI delegate, and explicit rect entries.
                        JSONObject highlightConfigJson = params != null ? params.optJSONObject("highlight") : null;
                        if (highlightConfigJson != null) {
                            editorBridge.prepareCanvas(highlightConfigJson.optString("color"), highlightConfigJson.optInt("width"), highlightConfigJson.optBoolean("isDashed", false));
                        }

                        JSONArray rectArray = params != null ? params.optJSONArray("rect") : null;
                        JSONArray rulesArray = params != null ? params.optJSONArray("rules") : null;
                        if (rulesArray != null && rulesArray.length() > 0) {
                            for (int rulesIndex = 0; rulesIndex < rulesArray.length(); rulesIndex++) {
                                final JSONObject rule = rulesArray.optJSONObject(rulesIndex);
                                // Each rule is resolved through the delegate's callback. A null
                                // rect draws nothing, and a frame uses the rule's own highlight
                                // style or the default of no color, width 0 and dashed. Rule
                                // frames are added when the delegate answers, so their order
                                // relative to the rect frames depends on it.
                                this.uiDelegate.getViewPosition(rule, new UIDelegate.Callback() {
                                    public void handleRect(Rect rect) {
                                        if (rect == null) {
                                            return;
                                        }
                                        JSONObject highlight = rule.optJSONObject("highlight");
                                        if (highlight != null) {
                                            editorBridge.addFrame(rect, highlight.optString("color"), highlight.optInt("width"), highlight.optBoolean("isDashed", false));
                                        } else {
                                            editorBridge.addFrame(rect, null, 0, true);
                                        }

                                    }

                                    @Override
                                    public void onResponse(Object response) {
                                        handleRect((Rect) response);
                                    }

                                    @Override
                                    public void onError(Exception e) {

                                        //ignore
                                    }
                                });
                            }
                        }

                        if (rectArray != null && rectArray.length() > 0) {
                            for (int rectIndex = 0; rectIndex < rectArray.length(); rectIndex++) {


                                JSONObject size = rectArray.optJSONObject(rectIndex);
                                // x, y, width and height are scaled by the density and turned into edges
                                Rect rect = new Rect(size.optInt("x"), size.optInt("y"), size.optInt("width"), size.optInt("height"));
                                // With density 2 and x 10, y 20, width 100, height 50, the result
                                // is top 40, left 20, bottom 100 + 40 = 140 and right 200 + 20 =
                                // 220.
                                if (rect.left >= 0 || rect.top >= 0 || rect.width() >= 0 || rect.height() >= 0) {
                                    rect.top = (int) (rect.top * density);
                                    rect.left = (int) (rect.left * density);
                                    rect.bottom = (int) (rect.bottom * density) + rect.top;
                                    rect.right = (int) (rect.right * density) + rect.left;
                                }

                                // The style rule is the same as for rule frames.
                                JSONObject highlight = size.optJSONObject("highlight");
                                if (highlight != null) {
                                    editorBridge.addFrame(rect, highlight.optString("color"), highlight.optInt("width"), highlight.optBoolean("isDashed", false));
                                } else {
                                    editorBridge.addFrame(rect, null, 0, true);
                                }
                            }
                        }
                        break;
                    }
                    case "touch_area":
                        highlightRects.clear();
                        // The areas are parsed with the editor's top offset and the density;
                        // handleTouch later tests touches against them.
                        highlightRects = AdapterViewHelper.parseTouchAreas(params, editorBridge.getEditorBounds().top, density);
                        break;
                    case "start_dom_parser":
                        // Passing this makes onResponse receive the built tree and forward it as
                        // create_native_dom.
                        uiDelegate.startDomBuilder(this);
                        break;
                    case "stop_dom_parser":
                        uiDelegate.stopDomBuilder();
                        break;
                    case "clear_mapper":
                        // Only the canvas is hidden; the recording and highlight flags are left as
                        // they are.
                        editorBridge.hideCanvas();
                        break;
                    case "editor_state_default":
                        // Leaves mapping mode, so handleTouch no longer maps or highlights, and
                        // touches outside the touch areas go back to the app.
                        recording = false;
                        highlightActive = false;
                        break;
                    case "editor_ready":
                        // Once the editor is ready, it is sent the current screen and orientation.
                        sendScopeChanged();
                        break;
                    default:
                        handled = false;
                }
            }
            if (errorMessage != null) {
                // Any message text is shown as a toast, whether or not an action came with it.
                editorBridge.showToast(getCurrentActivity(), errorMessage);
                // a message without an action counts as handled once it is shown
                if (action == null) {
                    handled = true;
                }
            }

        } catch (JSONException e) {
            //ignore
        }
        if (!handled) {
            try {
                // The original is parsed again so the echo keeps every field the editor sent, with
                // only status replaced by false.
                JSONObject object = new JSONObject(message);
                object.put("status", false);
                sendMessage(object);
            } catch (JSONException e) {
                //ignore such messages
            }
        }
    }


    /**
     * Reports the current screen as scope_changed, and sends nothing while the tracker has no
     * screen data. Orientation is added only when an activity is current; it is landscape only for
     * ORIENTATION_LANDSCAPE, and every other value is reported as portrait.
     */
    public final void sendScopeChanged() {
        ScreenStateTracker.ScreenState screenState = screenTracker.getState();
        ScreenEventData screenData = screenState.getScreenData();
        if (screenData != null) {
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("action", "scope_changed");
                jsonObject.put("status", true);
                JSONObject params = new JSONObject();


                params.put("screen_name", screenData.screenName());
                params.put("screen_class", screenData.screenClass());
                Activity currentActivity = getCurrentActivity();
                if (currentActivity != null) {
                    params.put("orientation", currentActivity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE ? "landscape" : "portrait");
                }

                jsonObject.put("params", params);

                sendMessage(jsonObject);
            } catch (JSONException e) {

            }
        }
    }

    /**
     * Every outgoing message passes through here: it is logged and handed to the coordinator as a
     * string to evaluate in the editor. A null message is ignored.
     */
    public final void sendMessage(JSONObject jsonObject) {
        if (jsonObject != null) {
            String message = jsonObject.toString();
            logger.info("message: " + message);

            editorBridge.evaluateJavascript(message);
        }
    }

    @Override
    public void onPreviewCompleted(int previewId, String message) {
        // Sent only while the tracker is recording and only for preview id 2; the message text
        // goes out as engagement_id.
        if (screenTracker.getState().isRecording() && previewId == 2) {
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("action", "preview_completed");
                jsonObject.put("status", true);
                JSONObject params = new JSONObject();
                params.put("engagement_id", message);
                jsonObject.put("params", params);

                sendMessage(jsonObject);
            } catch (JSONException e) {
                // ignore
            }
        }
    }

    @Override
    public void clear() {
        // Only the touch areas are dropped; the flags and drawn frames are untouched.
        highlightRects.clear();
    }

    @Override
    public void onScreenChanged(ScreenEventData screenData) {
        // The superclass handles the change first; the editor hears of the new screen only when
        // enabled and recording.
        super.onScreenChanged(screenData);
        if (isEnabled() && screenTracker.getState().isRecording()) {
            sendScopeChanged();
        }
    }

    @Override
    public void onUiEvent(UiEvent event) {
    }

    public void sendCreateNativeDom(final JSONObject tree) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("action", "create_native_dom");
            jsonObject.put("status", true);
            jsonObject.put("params", tree);
            sendMessage(jsonObject);
        } catch (JSONException e) {
            // ignore
        }
    }

    @Override
    public boolean handleTouch(int action, float x, float y) {
        // Returns true when the touch should stay with the editor, because it hit a touch area or
        // the editor is mapping. When neither holds, false lets the app handle it.
        boolean touchAreaConsumed = false;

        // The touch stays with the editor once it falls inside a touch area or an area has no valid bounds
        for (Rect rect : highlightRects) {
            // Once touchAreaConsumed is true, every later area also sets it, so the result means
            // some area matched. Only x is shifted by the editor's left edge, because the top edge
            // was already given to parseTouchAreas.
            if ((rect.left >= 0 || rect.top >= 0 || rect.right >= 0 || rect.bottom >= 0) && !touchAreaConsumed
                    && !rect.contains((int) x - editorBridge.getEditorBounds().left, (int) y)) {
                continue;
            }
            touchAreaConsumed = true;
        }
        // While mapping, every touch outside the areas is consumed; only the action decides what
        // is done with it.
        if (!touchAreaConsumed && recording) {

            if (action == MotionEvent.ACTION_UP) {

                // On lift, the view under the finger is resolved and sent as a mapped message with
                // its element tree and frame, and drawn frames are cleared first.
                this.uiDelegate.getViewAtPosition(new Point((int) x, (int) y), new UIDelegate.Callback() {
                    @Override
                    public void onResponse(Object response) {
                        handleTree((UIDelegate.TreeBuilder) response);
                    }

                    public void handleTree(UIDelegate.TreeBuilder treeBuilder) {
                        if (treeBuilder != null) {
                            try {
                                JSONObject jsonObject = new JSONObject();
                                jsonObject.put("action", "mapped");
                                jsonObject.put("status", true);

                                ValueMap valueMap = new ValueMap();
                                valueMap.put("viewElements", treeBuilder.build());

                                // The tree is serialized with Gson and read back as a JSONObject
                                // so that the rect can be added to it.
                                final String treeJson = JsonCodec.gson.toJson(valueMap);
                                JSONObject params = new JSONObject(treeJson);

                                Rect rect = treeBuilder.getFrame();
                                if (rect != null) {
                                    JSONObject size = new JSONObject();
                                    // Pixels are divided by density, the inverse of
                                    // preview_mapper's scaling: with density 2, a frame of left
                                    // 20, top 40, right 220 and bottom 140 becomes x 10, y 20,
                                    // width 100 and height 50, with integer casts truncating.
                                    size.put("x", (int) (rect.left / density));
                                    size.put("y", (int) (rect.top / density));
                                    size.put("width", (int) ((rect.right - rect.left) / density));
                                    size.put("height", (int) ((rect.bottom - rect.top) / density));
                                    params.put("rect", size);
                                }
                                jsonObject.put("params", params);

                                editorBridge.clearFrames();
                                sendMessage(jsonObject);
                            } catch (JSONException e) {
                                // ignore
                            }
                        }
                    }

                    @Override
                    public void onError(Exception e) {

                    }
                });
            } else if (highlightActive && action != MotionEvent.ACTION_CANCEL) {
                // On down and move, with a highlight style set, the view under the finger is
                // outlined live. Each answer clears the previous frame, and an error clears all
                // frames.
                uiDelegate.getViewAtPosition(new Point((int) x, (int) y), new UIDelegate.Callback() {
                    @Override
                    public void onResponse(Object response) {
                        UIDelegate.TreeBuilder treeBuilder = (UIDelegate.TreeBuilder) response;
                        editorBridge.clearFrames();
                        if (treeBuilder != null) {
                            editorBridge.addFrame(treeBuilder.getFrame(), null, 0, true);
                        }
                    }

                    @Override
                    public void onError(Exception e) {
                        editorBridge.clearFrames();
                    }
                });
            }
            touchAreaConsumed = true;
        }
        return touchAreaConsumed;
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (isEnabled()) {
            // When enabled, each new intent is turned into an editor address. A null result, which
            // includes an intent with no data, shows the toast and closes.
            String url = buildEditorUrl(intent);
            if (url != null) {
                // A repeated address is ignored, so delivering the same link again does not reload
                // the editor.
                if (!url.equals(lastUrl)) {
                    lastUrl = url;
                    // The tracker starts recording at once, but the local recording flag stays
                    // false until the editor sends editor_state_recording. Without a current
                    // activity, lastUrl and tracker recording are still set but nothing is loaded.
                    screenTracker.setRecording(true);
                    recording = false;
                    Activity activity = getCurrentActivity();
                    if (activity != null) {
                        // The old editor view is released before the editor is shown in the
                        // current activity and the new address is loaded.
                        editorBridge.release();
                        attachToActivity(activity);
                        editorBridge.loadEditor(url);
                    }
                }
            } else {
                editorBridge.showToast(getCurrentActivity(), "Unable to load Editor. Please make sure you are using a valid and up-to-date QR code");
                close();
            }
        }
    }

    @Override
    public void onLifecycleEvent(LifecycleEvent event, Activity activity, Bundle lifecycleState) {
        super.onLifecycleEvent(event, activity, lifecycleState);
        // Acts only while recording: resume shows the editor in the resumed activity, pause resets
        // it, and creation with the restart extra sends the scope again.
        if (screenTracker.getState().isRecording() && activity != null) {
            if (event == LifecycleEvent.ActivityResumed) {
                attachToActivity(activity);
            } else if (event == LifecycleEvent.ActivityPaused) {
                editorBridge.resetEditor();
            } else if (event == LifecycleEvent.ActivityCreated) {
                // Only an extra set to true counts; getBoolean returns false when the key is
                // absent.
                if (activity.getIntent().getExtras() != null && activity.getIntent().getExtras().getBoolean("com.brasario.px.mobile.isEngagementFromRestart")) {
                    sendScopeChanged();
                }
            }
        }
    }

    public final void attachToActivity(Activity activity) {
        editorBridge.showEditor(activity);
    }

    /**
     * Builds the address from the intent's data link: its editorurl parameter, or the configured
     * editorUrl when that is empty. It then appends every other link parameter plus sdkVer,
     * productKey, and bridgeType and appVer when present. Returns null when there is no intent, no
     * data or no address, or when a linked address has a different authority.
     */
    public String buildEditorUrl(Intent intent) {
        String url = null;
        if (intent != null) {
            Uri data = intent.getData();
            if (data != null) {
                url = data.getQueryParameter("editorurl");
                if (TextUtils.isEmpty(url)) {
                    url = editorUrl;
                } else if (editorUrl == null || !TextUtils.equals(Uri.parse(Uri.decode(url)).getAuthority(), Uri.parse(editorUrl).getAuthority())) {
                    // The product key goes along, so a linked address is loaded only from the configured editor's host.
                    return null;
                }
                if (!TextUtils.isEmpty(url)) {
                    // The address is decoded once more before parsing, the same decoded form that
                    // the authority check used.
                    url = Uri.decode(url);
                    Uri url1 = Uri.parse(url);
                    Uri.Builder builder = url1.buildUpon();

                    Set<String> names = data.getQueryParameterNames();
                    // Parameter names come from a set, so a name repeated in the link is copied
                    // once, with only its first value.
                    for (String name : names) {
                        if (!"editorurl".equals(name)) {
                            String value = data.getQueryParameter(name);
                            builder.appendQueryParameter(name, value);
                        }
                    }
                    builder.appendQueryParameter("sdkVer", "1.7.0");
                    builder.appendQueryParameter("productKey", productKey);
                    if (bridgeType != null) {
                        builder.appendQueryParameter("bridgeType", bridgeType);
                    }
                    if (!TextUtils.isEmpty(appVersion)) {
                        builder.appendQueryParameter("appVer", appVersion);
                    }
                    return builder.build().toString();
                }
            }
        }
        return null;
    }

    @Override
    public void onConfigChanged(ConfigData config, BrasarioPX parentModule) {
        // A null config changes nothing. enabled keeps its old value when the section lacks the
        // key, editorUrl is replaced only when the key is present, and going from enabled to
        // disabled closes a running session.
        if (config != null) {
            ValueMap map = ValueMap.fromConfig(config, "editor", true);
            boolean oldEnabled = enabled;
            enabled = map.getBoolean("enabled", oldEnabled);
            if(map.containsKey("editorUrl"))
                editorUrl = map.getString("editorUrl");
            if (oldEnabled && !enabled) {
                //Disabled during editing
                close();
            }
        }
    }

    @Override
    public void showError(String interactionType) {
        // Shows the given text, if any, and closes the session either way.
        if (!TextUtils.isEmpty(interactionType)) {
            editorBridge.showToast(getCurrentActivity(), interactionType);
        }
        close();
    }

    @Override
    public boolean isEnabled() {
        return super.isEnabled() && enabled;
    }

    @Override
    public boolean consumesUiEvent(UiEvent event) {
        // While enabled and recording, UI events are reported as not consumed; otherwise the
        // superclass decides.
        if (isEnabled() && screenTracker.getState().isRecording()) {
            return false;
        }
        return super.consumesUiEvent(event);
    }

    @Override
    public void close() {
        // Superclass cleanup runs first; the rest happens only while recording, so a second close
        // does nothing more here.
        super.close();
        if (screenTracker.getState().isRecording()) {
            screenTracker.setRecording(false);
            // Clearing lastUrl lets the same link load again afterwards.
            lastUrl = null;
            ObservedTask releaseTask = new ObservedTask(logger) {
                @Override
                public String describe() {
                    return "EditorManager - destroy view";
                }

                @Override
                public void execute() {
                    editorBridge.release();
                }
            };
            // The view is released on the main thread: through the current activity when there is
            // one, otherwise by posting to the main looper.
            Activity activity = getCurrentActivity();
            if (activity != null) {
                activity.runOnUiThread(releaseTask);
            } else {
                new Handler(Looper.getMainLooper()).post(releaseTask);
            }
        }
    }
}
