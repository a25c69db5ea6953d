/*
 * Bridges a WebView-hosted web app and the native BrasarioPX SDK in both directions. Attaching a
 * web view registers this object as the JavaScript interface gpxjs and injects a bundle.js script
 * into the page as a script element. The script is taken from the cache dir, a downloaded copy or
 * the app assets. JavaScript calls postMessage with a numbered command that is mapped onto SDK
 * calls, while native code answers by building an action message with createJsMessage and running
 * window.gpxSdkToJS through evaluateOnWebView. Requests that expect an answer, such as element
 * lookups and DOM snapshots, park a callback in a field that the matching reply type later
 * consumes.
 */
package com.brasario.px.mobile;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;
import android.util.Base64;
import android.view.DisplayCutout;
import android.view.View;
import android.view.WindowInsets;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.brasario.px.mobile.internal.AdapterViewHelper;

/**
 * Serves as the UI delegate for one web view and also receives the SDK's engagement and exception
 * callbacks, forwarding both to the page. Construct it, then call attachWebView; the SDK instance
 * can arrive later through attachBrasario or a type 1 message.
 */
public class WebUIDelegate implements UIDelegate, BrasarioPX.EngagementCallback, BrasarioPX.ExceptionHandler {
    /**
     * Background thread started in the constructor; prepareWebView runs bundle file preparation on
     * it so disk copies stay off the view's thread.
     */
    public final HandlerThread webThread;
    public final Handler webHandler;
    /**
     * Weak so the delegate does not keep a destroyed web view alive; read it only through
     * getWebView, which also drops a cleared reference.
     */
    public WeakReference webViewRef;
    /**
     * Created lazily by startDomBuilder and cleared when DOM polling ends; creation and teardown
     * synchronize on this delegate.
     */
    public HandlerThread domThread;
    public Handler domHandler;
    public BrasarioPX brasario;
    public Logger logger;
    /**
     * One-shot callbacks: rectCallback answers getViewPosition (reply type 8), elementCallback
     * answers getViewAtPosition (type 9), and domCallback receives each DOM snapshot (type 6). A
     * new request overwrites a pending one, so only the latest caller is answered.
     */
    public Callback rectCallback;
    public Callback elementCallback;
    public Callback domCallback;
    /**
     * Display density of the attached web view, used to turn device pixels into page pixels and
     * back; it stays 0 until attachWebView runs.
     */
    public float density;

    /**
     * gpxDir holds the downloaded bundle.js under the app files dir, cacheDir holds the copy that
     * gets injected, and bundleFile points at that copy; prepareBundleFiles fills all three
     * lazily.
     */
    public File gpxDir=null;
    public File cacheDir=null;
    public File bundleFile=null;

    public final BuilderFactory builderFactory;
    public InteractionReport interactionReport;
    /**
     * stateEnabled is set by type 0 messages; configPending marks that the page must be sent the
     * current SDK settings after the next script injection.
     */
    public boolean stateEnabled;
    public boolean configPending;



    // Listen to Brasario instance received
    public void attachBrasario(BrasarioPX brasario) {
        // A null instance is ignored, so the delegate keeps its current instance and logger; a
        // non-null one also switches logging to a WebUIDelegate sub-log of its logger.
        if (brasario != null) {
            this.brasario = brasario;
            this.logger = brasario.getLogger().subLog("WebUIDelegate");
        }
    }

    /**
     * Starts with logging off and density 0; a null factory falls back to the default
     * BuilderFactory.
     */
    public WebUIDelegate(BuilderFactory builderFactory) {
        this.stateEnabled = false;
        this.logger = Logger.with(LogLevel.NONE);
        this.density = 0;
        this.configPending=false;

        this.builderFactory = builderFactory != null ? builderFactory : new BuilderFactory();
        // The thread must be started before its looper is requested, otherwise getLooper would
        // have no looper to return.
        this.webThread = new HandlerThread("web-handler");
        this.webThread.start();
        this.webHandler = new Handler(this.webThread.getLooper());
    }

    public void attachWebView(WebView webView) {
        // Reattaching the same view returns early, which keeps the JavaScript interface and the
        // layout listener from being added twice.
        if (webView == null || getWebView() == webView) return;
        this.webViewRef = new WeakReference(webView);
        this.density = webView.getResources().getDisplayMetrics().density;
        // If the global settings report a configuration change, the new settings are pushed to the
        // page after the script loads.
        if (BrasarioPX.settings!=null) {
            if (BrasarioPX.settings.configChanged) {
                configPending = true;
            }

        }

        // The injected bundle and the gpxjs bridge need JavaScript, so it is switched on if the
        // host app left it off.
        if (!webView.getSettings().getJavaScriptEnabled()) {
            webView.getSettings().setJavaScriptEnabled(true);
        }
        // Exposes postMessage to the page as gpxjs.postMessage.
        webView.addJavascriptInterface(this, "gpxjs");
        prepareWebView(webView);

        // Each layout change posts a frame update 10 ms later through the view's handler, so the
        // page learns its new position and safe area after layout settles.
        webView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int x1, int y1, int x2, int y2, int w, int h, int w2, int h2) {
                AdapterViewHelper.getHandler(webView).postDelayed(new LoggedTask.ObservedTask(logger) {
                    @Override
                    public String description() {
                        return null;
                    }

                    @Override
                    public void perform() {
                        updateWebViewFrame();
                    }
                }, 10);
            }
        });
        // An initial frame update 100 ms after attaching covers the case where no layout change
        // follows.
        AdapterViewHelper.getHandler(webView).postDelayed(new LoggedTask.ObservedTask(logger) {
            @Override
            public String description() {
                return null;
            }

            @Override
            public void perform() {
                updateWebViewFrame();
            }
        }, 100);

    }


    // ENGAGEMENT AND EXCEPTION CALLBACKS...
    @Override
    public boolean onCallback(EngagementMetaData data) {
        // Returns true on every path, including null data and failures, which are swallowed.
        if (data == null) return true;
        try {
            final ValueMap result = new ValueMap();
            final ValueMap map = new ValueMap();

            // The fields are nested under a model key and sent as the engagement_callback action,
            // giving {action: engagement_callback, status: true, params: {model: {...}}}.
            map.put("actionText", data.actionText);
            map.put("actionData", data.actionData);
            map.put("actionType", data.actionType);
            map.put("engagementName", data.engagementName);
            map.put("engagementId", data.engagementId);
            map.put("params", data.params);
            map.put("scope", data.scope);
            result.put("model", map);

            JSONObject json = createJsMessage("engagement_callback", true, null, result.toJsonObject());
            if (json != null) {
                evaluateOnWebView(json);
            }
        } catch (Throwable ignored) { }
        return true;
    }
    @Override
    public void onExceptionOccurred(String s, ValueMap valueMap, String s1)  {
        try {
            // Reports an SDK exception to the page as error_callback with the function name, its
            // properties and the message; failures while building or sending are ignored.
            ValueMap map = new ValueMap();
            map.put("functionName", s);
            map.put("properties", valueMap);
            map.put("errorMessage", s1);

            JSONObject json = createJsMessage("error_callback", true, null, map.toJsonObject());
            if (json != null) {
                evaluateOnWebView(json);
            }
        } catch (Throwable ignored) {
        }
    }
    //  ---------------


    // ------ Web View Preperation -----
    public void prepareWebView(WebView webView) {
        // Bundle preparation runs on webThread; the task's consume casts its argument to Context,
        // matching what produce returns from the web view.
        webHandler.post(new LoggedTask(logger) {
            @Override
            public void consume(Object param) {
                Context context=(Context) param;
                loadBundle(context);
            }

            public void loadBundle(Context context){
                prepareBundleFiles(context);
                // Injection is skipped when prepareBundleFiles could not produce a bundle copy.
                if (bundleFile!=null) {
                    loadBundleIntoWebView();

                }
            }

            @Override
            public String description() {
                return "loading Web Delegate JS";
            }

            @Override
            public Context produce() {
                return webView.getContext();
            }
        });

    }

    /**
     * Downloads a newer bridge script described by jsBridge.file and jsBridge.version in
     * jsBridgeMap, then reinjects it. Nothing happens if either value is empty, or if the version
     * equals the one stored in shared preferences after the last successful download.
     */
    public void downloadRemoteBundle(BrasarioPX brasario,ValueMap jsBridgeMap) {
        if (jsBridgeMap==null) return;
        String file=jsBridgeMap.getNestedString("jsBridge","file");
        String version=jsBridgeMap.getNestedString("jsBridge","version");
        final SharedPreferences sharedPreferences= AdapterViewHelper.getSharedPreferences(brasario.context,brasario.tag);
        if (TextUtils.isEmpty(file) || TextUtils.isEmpty(version)) return;
        if (sharedPreferences!=null) {
            String savedEtag = sharedPreferences.getString("brasario_webdelegate_js_version", null);
            if (!TextUtils.isEmpty(savedEtag) && savedEtag.equals(version))  return;
        }
        // The download and its retries run on the SDK's executor, not on the caller's thread.
        brasario.executor.submit(new LoggedTask.ObservedTask(logger) {
            @Override
            public void perform() {
                // Makes sure the target directories exist when this runs before any web view was
                // attached.
                if (gpxDir==null || cacheDir==null) {
                    prepareBundleFiles(brasario.context);
                }

                boolean isDownloadCompleted=false;
                // The counter is raised before each try and compared with 5 after it, so at most
                // six attempts are made. There is a 5 second sleep after each of the first five
                // failures and none after the last.
                int retryCount=0;
                File cachedFile = null;

                // Retry incase of failure.
                while (!isDownloadCompleted && retryCount <= 5) {
                    retryCount++;

                    ApiClient.Connection downloadResponse=null;
                    try {
                        downloadResponse = brasario.client.openConnection(file, ApiClient.Connection.RequestType.DOWNLOAD_REMOTE_VERSION);
                        // Only HTTP 200 counts as success; any other status or an exception leads
                        // to a retry.
                        if (downloadResponse.connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                            String etag=downloadResponse.connection.getHeaderField("ETag");
                            if (!gpxDir.setWritable(true)) {
                                logger.debug("Unable to get write permission on files dir");
                            }
                            // The response is written to a .tmp file first and then renamed to
                            // bundle.js, so an interrupted copy never sits at bundle.js.
                            File tempFile = new File(gpxDir, "bundle.js.tmp");
                            AdapterViewHelper.copyToFile(downloadResponse.inputStream, tempFile);
                            File newFile = new File(gpxDir, "bundle.js");
                            if (tempFile.renameTo(newFile)) {
                                    logger.verbose("Downloaded successfully");
                            }
                            // The downloaded file is then copied into the cache dir, which holds
                            // the copy loadBundleIntoWebView injects. If that copy fails,
                            // cachedFile is cleared and no reinjection happens at the end.
                            cachedFile = new File(cacheDir, "bundle.js");
                            InputStream inputStream=null;
                            try {
                                inputStream=new FileInputStream(newFile);
                                AdapterViewHelper.copyToFile(inputStream,cachedFile);
                            } catch (IOException e) {
                                String message = "Failed to copy from files: " +  e.getMessage();
                                new IOException(message, e);
                                logger.debug(message);
                                cachedFile =null;
                            }finally {
                                try {
                                    if (inputStream!=null)
                                        inputStream.close();
                                } catch (IOException e){

                                }
                            }
                            // The attempt counts as complete once the response was saved, even if
                            // the cache copy failed. The version and ETag are then stored, so the
                            // same version is not fetched again.
                            isDownloadCompleted=true;
                            if (sharedPreferences!=null && !TextUtils.isEmpty(version)) {
                                SharedPreferences.Editor editor=sharedPreferences.edit();
                                editor.putString("brasario_webdelegate_js_version",version);
                                editor.putString("brasario_webdelegate_js_etag",etag);
                                editor.apply();
                            }

                        } else {
                            logger.debug("Unable to fetch new version from network");

                        }
                    }catch (Exception e) {
                        logger.debug("Unable to fetch new version files. %s", e);

                    }
                    finally {
                        // The connection is closed after every attempt, whether it succeeded or
                        // not.
                        AdapterViewHelper.closeQuietly(downloadResponse);
                    }
                    if (!isDownloadCompleted && retryCount <= 5) {
                        logger.debug("retrying to download new version");
                        try {
                            Thread.sleep(TimeUnit.SECONDS.toMillis(5));
                        } catch (InterruptedException e) {

                        }
                    }
                }
                // Reinjects only when the cache copy exists, so a failed run leaves the page on
                // its current script.
                if (cachedFile != null && cachedFile.exists()) {
                    loadBundleIntoWebView();
                }
            }

            @Override
            public String description() {
                return "Download remote version";
            }
        });
    }
    /**
     * Reads bundleFile whole and injects it into the page as a script element; does nothing
     * without a web view or an existing bundle file.
     */
    public final void loadBundleIntoWebView() {
        WebView webView = getWebView();
        if (webView == null || bundleFile==null || !bundleFile.exists()) return;

        try {
            InputStream inputStream = null;
            inputStream=new FileInputStream(bundleFile);
            int size= 0;
            size = inputStream.available();
            byte[] buffer = new byte[size];
            inputStream.read(buffer);
            inputStream.close();
            String script = new String(buffer, "UTF-8");
            // URLEncoder writes spaces as +, which decodeURIComponent would keep, so they become
            // %20: "a b" turns into "a%20b". Base64 then keeps quotes and line breaks from ending
            // the single-quoted JS string, and the page reverses both steps with atob and
            // decodeURIComponent. After URL encoding the text is ASCII, so getBytes gives the same
            // bytes in any default charset.
            script = URLEncoder.encode(script,"UTF-8").replace("+", "%20");
            String base64AsBytes= Base64.encodeToString(script.getBytes(), Base64.NO_WRAP);

            // Injection, the config push and the frame update run through the handler
            // AdapterViewHelper returns for the web view.
            AdapterViewHelper.getHandler(webView).post(new LoggedTask(logger) {
                @Override
                public void consume(Object param) {
                    evaluateLoadScript((Boolean) param);
                }

                public  void evaluateLoadScript(Boolean result){
                    // The script removes any earlier element with id gpxjs before appending the
                    // new one, so reinjection after a download replaces the bridge instead of
                    // duplicating it. If the page has no head yet, appending waits for
                    // DOMContentLoaded.
                    String jsScript = "javascript:(function() {" +
                            "var parent = document.getElementsByTagName('head').item(0);" +
                            "var script = document.getElementById('gpxjs');" +
                            "if (script != null) {" +
                            "parent.removeChild(script);" +
                            "}" +
                            "script = document.createElement('script');" +
                            "script.type = 'text/javascript';" +
                            "script.id = 'gpxjs';" +
                            "script.innerHTML = decodeURIComponent(window.atob('" + base64AsBytes + "'));" +
                            "if (parent == null) {" +
                            "window.addEventListener('DOMContentLoaded', (event) => {\n"  +
                            "document.getElementsByTagName('head').item(0).appendChild(script);" +
                            "});" +
                            "} else {" +
                            "parent.appendChild(script);" +
                            "}" +
                            "})()";
                    webView.loadUrl(jsScript);

                    // The current SDK settings are sent only when a config change was flagged at
                    // attach time. The flag is cleared only after the message was built and
                    // queued, so a failure keeps it set for the next injection.
                    if (configPending) {
                        try {
                            JSONObject configMap = new JSONObject();
                            configMap.put("enableLogs", brasario.logger.logLevel != LogLevel.NONE);
                            configMap.put("trackApplicationLifecycleEvents", brasario.trackLifecycleEvents);
                            configMap.put("shouldTrackTapEvents", brasario.shouldTrackTapEvents);
                            configMap.put("trackApplicationLifecycleEvents", brasario.trackApplicationLifecycleEvents);
                            configMap.put("enabled", brasario.enabled());

                            JSONObject configJsonObject = createJsMessage("update_configurations", true, null, configMap);

                            if (configJsonObject != null) {
                                evaluateOnWebView(configJsonObject);
                                configPending = false;
                            }

                        }catch (Throwable t) {
                            logger.debug("Unable to update JS config: " + t.getMessage());
                        }

                    }
                    // After injection the bridge is told the web view's frame and safe area.
                    updateWebViewFrame();
                }
                @Override
                public String description() {
                    return "Loading JS into web view";
                }
            });
        } catch (UnsupportedEncodingException e) {
            logger.debug("Failed to load WebUIDelegate JS: " + e.getMessage());
        } catch (FileNotFoundException e) {
            logger.debug("Failed to load WebUIDelegate JS: " + e.getMessage());
        } catch (IOException e) {
            logger.debug("Failed to load WebUIDelegate JS: " + e.getMessage());
        }

    }
    /**
     * Creates the SDK builders used for type 1 messages; a subclass passed to the constructor
     * changes how those builders are made.
     */
    public static class BuilderFactory {
        public BrasarioPX.Builder createBuilder(Context context, String key) {
            return new BrasarioPX.Builder(context, key);
        }
    }

    /**
     * Lazily resolves gpxDir (files dir/gpx) and cacheDir (cache dir/gpx_cache), creating each
     * directory if needed and leaving its field null when that fails. It then points bundleFile at
     * cacheDir/bundle.js. If that file is absent, it fills it from gpxDir/bundle.js when present,
     * otherwise from the bundle.js asset. An existing cache copy therefore wins over the
     * downloaded file, which wins over the packaged asset.
     */
    public final void prepareBundleFiles(Context context){
        if (gpxDir==null) {
            File dir=context.getFilesDir();
            if (dir==null) {
                logger.debug("unable to fetch files dir");
            } else {
                gpxDir=new File(dir.getPath(),"gpx");
                if (!gpxDir.exists()) {
                    if (!gpxDir.mkdir()) {
                        gpxDir=null;
                        logger.debug("unable to create Brasario cache dir");

                    }
                }
            }
        }
        if (cacheDir==null) {
            File dir0=context.getCacheDir();
            if (dir0==null) {
                logger.debug("unable to fetch cache dir");
            } else {
                cacheDir=new File(dir0.getPath(),"gpx_cache");
                if (!cacheDir.exists()) {
                    if (!cacheDir.mkdir()) {
                        cacheDir=null;
                        logger.debug("unable to create Brasario cache dir");
                    }
                }
            }
        }

        // Runs only while bundleFile is unset, so later calls keep the existing file. A copy
        // failure sets it back to null, so loadBundle skips injection and the next call tries
        // again.
        if (bundleFile==null) {
            File file=new File(cacheDir, "bundle.js");
            bundleFile = file;
            if (!file.exists()) {
                InputStream inputStream = null;
                try {
                    if (gpxDir!=null) {
                        File file1=new File(gpxDir, "bundle.js");
                        if (file1.exists()) {
                            inputStream=new FileInputStream(file1);
                        }
                    }
                    // With no downloaded copy, the bundle.js shipped in the app assets is used.
                    if (inputStream ==null)
                        inputStream=context.getAssets().open("bundle.js");
                    AdapterViewHelper.copyToFile(inputStream,file);
                } catch (IOException e) {
                    logger.error(e, "Failed to copy asset file: bundle.js");
                    bundleFile=null;
                } finally {
                    try {
                        if (inputStream != null) {
                            inputStream.close();
                        }
                    } catch (IOException ignored) {
                    }
                }
            }
        }
    }
    // END OF Web View Preperation ---------


    // ---------- UIDelegate Interface Implementation --------------
    @Override
    public void startTrackingUserInteractions(InteractionReport callback, Activity activity) {
        // Stores the report that type 5 tap messages are delivered to; the activity is not used.
        this.interactionReport=callback;
    }

    /**
     * Both scroll listener calls do nothing for web views.
     */
    @Override
    public void stopScrollListener() {
    }
    @Override
    public void startScrollListener(UIDelegate.Callback callback) {
    }

    @Override
    public void getViewAtPosition(Point point, Callback callback) {


        // With the web view gone, the caller gets an error at once instead of waiting for a reply.
        if (getWebView()==null) {
            callback.onError(new Exception("WebView released"));
            return;
        }
        try {
            JSONObject map = new JSONObject();
            // Screen pixels become page pixels: point (300, 600) at density 3 sends x 100, y 200.
            // The result arrives later as a type 9 message.
            map.put("x", point.x / density);
            map.put("y", point.y / density);

            JSONObject json = createJsMessage("get_element_at_postion", true, null, map);
            if (json != null) {
                // The callback is stored only once a message exists, replacing any request still
                // waiting.
                elementCallback=callback;
                evaluateOnWebView(json);
            }
            return;
        }catch (JSONException e)
        {

        }
        // Reached only when building the JSON threw.
        logger.debug("Error getting view by position");

    }

    @Override
    public void getViewPosition(JSONObject jsonObject, Callback callback) {
        // With the web view gone, the caller gets an error at once.
        if (getWebView()==null) {
            callback.onError(new Exception("WebView released"));
            return;
        }

        // The caller's JSON is sent unchanged as the params of get_element_postion. The rectangle
        // comes back as a type 8 message and is converted to device pixels there.
        JSONObject json = createJsMessage("get_element_postion", true, null, jsonObject);
        if (json != null) {
            rectCallback=callback;
            evaluateOnWebView(json);
        }

    }

    @Override
    public String getContainerViewClass() {
        WebView webView = getWebView();
        // Returns the runtime class name, so a WebView subclass reports its own name; returns null
        // once the view is released.
        return webView != null ? webView.getClass().getName() : null;
    }

    @Override
    public void startDomBuilder(final Callback callback) {
        // Polls the page for its DOM every 2000 ms on a dedicated dom-builder thread, and each
        // snapshot returns as a type 6 message to domCallback. Calling this while polling is
        // running only swaps the callback.
        domCallback=callback;
        // Checks again inside the lock so concurrent calls start a single thread.
        if (domThread==null) {
            synchronized (this) {
                if (domThread == null) {
                    domThread = new HandlerThread("dom-builder");
                    domThread.start();
                    domHandler = new Handler(domThread.getLooper());
                    // The task captures its own thread and handler, so it can later tell whether
                    // the fields still refer to it.
                    final HandlerThread thread = domThread;
                    final Handler handler = domHandler;
                    Runnable domRenderTask = new Runnable() {
                        @Override
                        public void run() {
                            JSONObject json = createJsMessage("create_dom_structure", true, null, null);
                            if (json != null) {
                                evaluateOnWebView(json);
                            }

                            boolean continueRendering=false;
                            synchronized (this){
                                continueRendering=domCallback!=null;
                            }
                            // Polling continues while a DOM callback is set; clearing it, as
                            // stopDomBuilder does, ends the loop after the current send.
                            if (continueRendering)
                                handler.postDelayed(this,2000);
                            else {
                                // The fields are cleared only if they still name this task's
                                // thread, so a builder started again in the meantime is not wiped.
                                // quitSafely still lets messages that are already due run first.
                                synchronized (WebUIDelegate.this) {
                                    if (domThread == thread) {
                                        domHandler=null;
                                        domThread=null;
                                    }
                                }

                                thread.quitSafely();

                            }
                        }
                    };
                    handler.post(domRenderTask);
                }
            }
        }
    }
    @Override
    public void stopDomBuilder() {
        // Stops polling by clearing the callback and quitting the thread; a type 6 reply that
        // arrives later finds no callback and is dropped.
        domCallback =null;
        domHandler = null;
        if (domThread != null)
            domThread.quitSafely();

        domThread = null;

    }
    /**
     * Entry point for the page's gpxjs.postMessage(json). WebView calls JavaScript interface
     * methods on its own background thread, not the UI thread. The text must be a JSON object with
     * an integer type and a params object; bad JSON or a failing handler is caught and logged.
     */
    @JavascriptInterface
    public void postMessage(String parameter) {
        logger.debug("message received: " + parameter);
        View webView = getWebView();
        if (parameter == null || webView == null) {
            return;
        }

        try {
            JSONObject json=new JSONObject(parameter);
            // A missing or non-numeric type reads as 0, which is handled as a state update.
            int type = json.optInt("type");
            JSONObject map= json.optJSONObject("params");
            // Commands sent from the JS bridge, keyed by their type
            switch (type) {
                case 0:{
                    // Keeps the old value when params has no state boolean.
                    stateEnabled=map.optBoolean("state",stateEnabled);

                    break;
                }
                case 1:{
                    // Builds and installs a new SDK instance from page settings, but only when an
                    // apiKey is given. Unset options default to logs off, tap and lifecycle
                    // tracking off, issue reporting off, a flush queue size of 30 and a 60 second
                    // flush interval. Screen view recording is always off.
                    String apiKey= AdapterViewHelper.getString(map,"apiKey");
                    if (apiKey!=null) {
                        BrasarioPX.Builder builder = builderFactory.createBuilder(webView.getContext(),apiKey);
                        builder.logLevel(map.optBoolean("enableLogs",false) ? LogLevel.DEBUG : LogLevel.NONE);
                        builder.recordScreenViews(false);
                        builder.shouldTrackTapEvents(map.optBoolean("shouldTrackTapEvents",false));
                        builder.trackApplicationLifecycleEvents(map.optBoolean("trackApplicationLifecycleEvents",false));
                        builder.shouldReportIssuesToServer(map.optBoolean("reportTrackingIssues",false));
                        builder.flushQueueSize(map.optInt("flushQueueSize",30));
                        builder.flushInterval(map.optInt("flushInterval",60), TimeUnit.SECONDS);


                        if (map.has("proxy")) {
                            builder.proxy(AdapterViewHelper.getString(map,"proxy"));
                        }
                        // A host of eu selects EU and us2 selects US2, ignoring case; any other
                        // value selects US. Without a host key the builder's own default stays.
                        if (map.has("host")) {
                            if ("eu".equalsIgnoreCase(AdapterViewHelper.getStringOrDefault(map,"host","us"))) {
                                builder.pxHost(BrasarioPX.PXHost.EU);
                            } else {
                                builder.pxHost("us2".equalsIgnoreCase(AdapterViewHelper.getStringOrDefault(map,"host","us")) ? BrasarioPX.PXHost.US2 : BrasarioPX.PXHost.US);
                            }
                        }
                        // The instance starts enabled unless params sets enabled to false. It
                        // becomes the singleton and this delegate's instance, which also moves
                        // logging to its sub-log.
                        boolean statePending=map.has("enabled") ? map.optBoolean("enabled",true) : true;
                        BrasarioPX px= builder.build();
                        px.setEnable(statePending);
                        BrasarioPX.setSingletonInstance(px);
                        attachBrasario(px);
                    }
                    break;
                }
                case 2: {
                    // Identifies a user, and optionally an account, from params. The id is read
                    // and removed before the remaining keys become traits, so it is not repeated
                    // among them. An account that cannot be built is dropped, and the user is
                    // identified without one.
                    JSONObject userMap= map.optJSONObject("user");
                    if (userMap!=null) {
                        String identifier= AdapterViewHelper.getString(userMap,"id");
                        User user=new User(identifier);
                        userMap.remove("id");
                        user.putAll(AdapterViewHelper.toValueMap(userMap));
                        Account account=null;
                        JSONObject accountMap=map.optJSONObject("account");
                        if (accountMap!=null) {
                            try {
                                String id = AdapterViewHelper.getString(accountMap, "id");
                                account=new Account(id);
                                accountMap.remove("id");
                                account.putAll(AdapterViewHelper.toValueMap(accountMap));
                            } catch (Throwable e) {
                                account=null;
                            }
                        }
                        getOrCreateBrasario().identify(user,account,this);
                    }
                    break;
                }
                case 3: {
                    // Records a screen view and ignores an empty name. Here properties is a JSON
                    // string parsed with the SDK's jsonConverter, unlike the JSON object that
                    // custom events use.
                    String screenName= AdapterViewHelper.getString(map,"screenName");
                    if (!TextUtils.isEmpty(screenName)) {
                        ScreenEventData screenEventData = new ScreenEventData(screenName);
                        screenEventData.putScreenClass(AdapterViewHelper.getString(map,"screenClass"));
                        String props = AdapterViewHelper.getString(map,"properties");
                        if (props != null) {
                            screenEventData.putProperties(getOrCreateBrasario().jsonConverter.fromJson(props));
                        }
                        getOrCreateBrasario().screen(screenEventData, this);
                    }
                    break;
                }
                case 4: {
                    // Sends a custom event; properties is an optional JSON object and is passed as
                    // null when absent.
                    String eventName= AdapterViewHelper.getString(map,"eventName");
                    if (eventName!=null) {
                        JSONObject props = map.optJSONObject("properties");
                        ValueMap properties = props!=null?AdapterViewHelper.toValueMap(props):null;
                        getOrCreateBrasario().custom(eventName, properties, this);
                    }
                    break;
                }
                case 5: {
                    if (map!=null) {
                        // Handles a tap reported by the page. viewElements and rect are wrapped in
                        // a DomTreeBuilder and passed to the interaction report with the tap count
                        // from points, which defaults to 1. Any failure while reporting is logged
                        // and dropped.
                        JSONArray elementsArray = map.optJSONArray("viewElements");
                        JSONObject rectMap = map.optJSONObject("rect");
                        if (elementsArray != null) {
                            int taps = map.optInt("points", 1);
                            try {
                                interactionReport.onInteractionHappened("TAP", new DomTreeBuilder("body", elementsArray, rectMap, density), taps);
                            } catch (Throwable e) {
                                logger.debug("Failed to build tap event");
                            }
                        }
                    }

                    break;
                }
                case 6: {
                    // Handles a DOM snapshot from the polling loop. The callback is copied first,
                    // so a concurrent stopDomBuilder cannot null it between the check and the
                    // call.
                    Callback callback=domCallback;
                    if (callback!=null) {
                        callback.onResponse(map);
                    }
                    break;
                }
                case 7: {
                    // Writes the page's log message to the SDK logger at debug level; empty
                    // messages are skipped.
                    String message = AdapterViewHelper.getString(map,"message");
                    if (!TextUtils.isEmpty(message)) {
                        getOrCreateBrasario().getLogger().debug(message);
                    }
                    break;
                }
                case 8: {
                    // Answers getViewPosition. Page coordinates are scaled by density and
                    // truncated to ints: x 10, y 20, width 50, height 30 at density 2 give
                    // Rect(20, 40, 120, 100). Without params an empty Rect is returned, and
                    // missing keys count as 0.
                    if (rectCallback!=null) {
                        Rect rect=new Rect();
                        if (map!=null) {
                            RectF rectF=new RectF();
                            double width=map.optDouble("width",0)*density;
                            double height=map.optDouble("height",0)*density;
                            rectF.left=(float) map.optDouble("x",0)*density;
                            rectF.top=(float) map.optDouble("y",0)*density;
                            rectF.right=(float)(rectF.left+width);
                            rectF.bottom=(float) (rectF.top+height);
                            rect.left=(int) rectF.left;
                            rect.right=(int) rectF.right;
                            rect.top=(int) rectF.top;
                            rect.bottom=(int) rectF.bottom;
                        }
                        rectCallback.onResponse(rect);
                        // Cleared after answering, so each request gets at most one reply.
                        rectCallback=null;
                    }
                    break;
                }
                case 9: {
                    // Answers getViewAtPosition: the elements become a DomTreeBuilder, while
                    // missing params or viewElements report an error instead. Either way the
                    // callback is cleared afterwards.
                    if (elementCallback!= null) {
                        boolean success=true;
                        if (map!=null) {
                            JSONArray elementsArray = map.optJSONArray("viewElements");
                            JSONObject rectMap = map.optJSONObject("rect");
                            if (elementsArray != null) {
                                elementCallback.onResponse(new DomTreeBuilder("body", elementsArray, rectMap, density));
                            } else {
                                success=false;
                            }
                        } else {
                            success=false;
                        }
                        if (!success) {
                            Exception e=new Exception("Failed to build view structure");
                            logger.debug(e.getMessage());
                            elementCallback.onError(e);
                        }
                        elementCallback=null;
                    }
                    break;
                }
                case 10: {
                    // Types 10 and 11 enable and disable the SDK.
                    getOrCreateBrasario().setEnable(true);

                    break;
                }
                case 11: {
                    getOrCreateBrasario().setEnable(false);
                    break;
                }
                case 12: {
                    // Enters editing mode with an Intent whose data is the given URL; an empty URL
                    // is ignored.
                    String urlString= AdapterViewHelper.getString(map,"urlString");
                    if (!TextUtils.isEmpty(urlString)) {
                        Uri uri = Uri.parse(urlString);
                        Intent intent = new Intent();
                        intent.setData(uri);
                        getOrCreateBrasario().enterEditingMode(intent);
                    }
                    break;
                }
                case 13: {
                    // Types 13 to 15 map directly to exiting editing mode, flushing and resetting.
                    getOrCreateBrasario().exitEditingMode();
                    break;
                }
                case 14: {
                    getOrCreateBrasario().flush();
                    break;
                }
                case 15: {
                    getOrCreateBrasario().reset();
                    break;
                }
                case 16: {
                    if (map!=null) {
                        // Every key in params is added to the global context.
                        getOrCreateBrasario().getGlobalContext().put(AdapterViewHelper.toValueMap(map));
                    }
                    break;
                }
                case 17: {
                    // Replies to the page with has_global_context_key, carrying the key and an
                    // isExists flag for whether the global context holds it.
                    String key = AdapterViewHelper.getString(map,"key");
                    if (!TextUtils.isEmpty(key)) {
                        boolean hasKey=getOrCreateBrasario().getGlobalContext().hasKey(key);
                        JSONObject resultValues=new JSONObject();
                        resultValues.put("key",key);
                        resultValues.put("isExists",hasKey);

                        JSONObject json = createJsMessage("has_global_context_key", true, null,resultValues);
                        if (json != null) {
                            evaluateOnWebView(json);
                        }
                    }
                    break;
                }
                case 18: {
                    if (map != null) {
                        // Removes the listed global context keys in one call; an empty or missing
                        // list does nothing, and non-string entries are converted by optString.
                        JSONArray keysArray=map.optJSONArray("keys");
                        if (keysArray!=null &&keysArray.length()!=0) {
                            String[] keys=new String[keysArray.length()];
                            for (int i=0;i<keysArray.length();i++) {
                                keys[i]=keysArray.optString(i);
                            }
                            getOrCreateBrasario().getGlobalContext().removeKey(keys);
                        }
                    }
                    break;
                }
                case 19: {
                    // Types 19 and 20 register and unregister this delegate with the SDK.
                    getOrCreateBrasario().addUiDelegate(this);
                    break;
                }
                case 20: {
                    getOrCreateBrasario().removeUiDelegate(this);
                    break;
                }
                default: {
                    // Unknown types are only logged.
                    logger.debug("Unknown command type: " + type);
                }
            }
        } catch (Throwable e) {
            logger.error(e, "Error parsing message");
        }
    }

    // -------------- END of UIDelegate Implementation ----------------




    public final BrasarioPX getOrCreateBrasario() {
        // Commands may arrive before a type 1 message configured an instance; the instance
        // returned by BrasarioPX.with() is then cached and reused.
        if (this.brasario == null) {
            this.brasario =  BrasarioPX.with();
        }
        return this.brasario;
    }

    /**
     * Builds the envelope the page script receives: {action: name, status: success}, plus message
     * and params when they are non-null. Returns null if JSON building fails, and callers skip
     * sending in that case.
     */
    public final JSONObject createJsMessage(final String name, final boolean success, final String description, final JSONObject params) {
        try {
            JSONObject result = new JSONObject();
            result.putOpt("action", name);
            result.putOpt("status", success);
            if (description != null) {
                result.putOpt("message", description);
            }
            if (params != null) {
                result.putOpt("params", params);
            }
            return result;
        } catch (JSONException ignored) {
            logger.debug("Creating JS Message failed");
        }
        return null;
    }
    public final void evaluateOnWebView(final JSONObject jsonObject) {
        final WebView webView = getWebView();
        if (webView == null || jsonObject == null) {
            return;
        }
        // The JSON text is a valid JavaScript object literal, so it is passed straight in as the
        // argument of window.gpxSdkToJS.
        final String jsToEvaluate = "window.gpxSdkToJS(" + jsonObject + ");";
        // WebView calls must run on the view's thread, so evaluation is posted through the handler
        // for the web view; the script's return value is only logged.
        AdapterViewHelper.getHandler(webView).post(new Runnable() {
            @Override
            public void run() {
                webView.evaluateJavascript(jsToEvaluate, new ValueCallback() {
                    public void handleResult(String value) {
                        logger.info("onReceiveValue: " + value);
                    }

                    @Override
                    public void onReceiveValue(Object o) {
                        this.handleResult((String) o);
                    }
                });
            }
        });
    }

    public final WebView getWebView() {
        // Drops the reference once the view has been collected, so later calls return null
        // quickly.
        if (this.webViewRef == null || this.webViewRef.get() == null) {
            this.webViewRef = null;
            return null;
        }
        return (WebView) this.webViewRef.get();
    }

    /**
     * Sends the page the web view's screen frame and safe area in page pixels. On API 28 and up
     * the display cutout's safe insets are used.
     */
    public final void updateWebViewFrame() {
        WebView webView = getWebView();
        if (webView == null) return;

        int[] xy = new int[2];
        int top = 0;
        int left = 0;
        int bottom = 0;
        int right = 0;

        JSONObject result = new JSONObject();
        JSONObject safeArea = new JSONObject();

        if (Build.VERSION.SDK_INT >= 28) {
            WindowInsets windowInsets = webView.getRootWindowInsets();	// getDisplayCutout is from API 28
            if (windowInsets  != null) {
                DisplayCutout cutout = windowInsets.getDisplayCutout();
                if (cutout != null) {
                    top = cutout.getSafeInsetTop();
                    left = cutout.getSafeInsetLeft();
                    bottom = cutout.getSafeInsetBottom();
                    right = cutout.getSafeInsetRight();
                }
            }
        }

        // If all four insets are still zero, the visible display frame of an attached view is used
        // instead. A root view 2400 pixels tall whose visible frame ends at 2280 gives a bottom
        // inset of 120.
        if ((top == 0) && (left == 0) && (bottom == 0) && (right == 0)) {
            // fallback if can't calculate OR not supported
            if (webView.isAttachedToWindow()) {
                Rect rect = new Rect();
                webView.getWindowVisibleDisplayFrame(rect);
                top = rect.top;
                left = rect.left;
                View rootView = webView.getRootView();
                bottom = rootView.getHeight() - rect.bottom;
                right = rootView.getWidth() - rect.right;
            }
        }

        webView.getLocationOnScreen(xy);

        try {
            JSONObject frame = new JSONObject();
            // Pixel values are divided by density. At density 2.75 a 1080 pixel wide view reports
            // width 392, because the int cast truncates 392.7; safe area values keep their
            // fraction.
            frame.put("x", (int) (xy[0] / density));
            frame.put("y", (int) (xy[1] / density));
            frame.put("width", (int) (webView.getMeasuredWidth() / density));
            frame.put("height", (int) (webView.getMeasuredHeight() / density));
            result.put("frame", frame);

            safeArea.put("top", (double) (top / density));
            safeArea.put("left", (double) (left / density));
            safeArea.put("bottom", (double) (bottom / density));
            safeArea.put("right", (double) (right / density));
            result.put("safeArea", safeArea);
        } catch (JSONException ignored) {

        }

        // If JSON building failed before anything was added, nothing is sent.
        if (result.length()>0) {
            JSONObject json = createJsMessage("update_web_view_frame", true, null, result);
            if (json != null) {
                evaluateOnWebView(json);
            }
        }
    }

    // Tree builder for DOM structure
    public static class DomTreeBuilder implements TreeBuilder {
        /**
         * Wraps the element list and bounding rect that the page reports for taps and position
         * lookups. topViewClass is body for every instance created here, and scale is the density
         * that converts page pixels to device pixels.
         */
        public final String topViewClass;
        public final JSONArray viewElements;
        public final JSONObject rectJson;
        public final float scale;
        public Rect frame = null;

        public DomTreeBuilder(String className, JSONArray elements, final JSONObject rectJson, final float density) {
            this.topViewClass = className;
            this.viewElements = elements;
            this.rectJson=rectJson;
            this.scale=density;
        }

        /**
         * org.json yields Integer or Double for most numbers. A Double is truncated, and any other
         * type, including a missing value, gives -1.
         */
        public static int asInt(Object obj) {
            if (obj instanceof Integer) return (Integer) obj;
            if (obj instanceof Double) return ((Double) obj).intValue();
            return -1;
        }

        @Override
        public List build() {
            // Each element becomes a ValueMap in page order; a null element list gives an empty
            // list.
            List result = new ArrayList();
            if (viewElements != null) {
                for (int i = 0; i < viewElements.length(); i++) {
                    result.add(AdapterViewHelper.toValueMap(viewElements.optJSONObject(i)));
                }
            }
            return result;
        }

        @Override
        public Rect getFrame() {
            // Computed on the first call and cached. A rect of x 10.7, y 5, width 40, height 20 at
            // scale 2 gives Rect(20, 10, 100, 50). Returns null when the page sent no rect.
            if (frame==null && rectJson!=null) {
                int x = (int) (asInt(rectJson.opt("x")) * scale);
                int y = (int) (asInt(rectJson.opt("y")) * scale);
                int width = (int) (asInt(rectJson.opt("width")) * scale);
                int height = (int) (asInt(rectJson.opt("height")) * scale);

                frame = new Rect(x, y, x + width, y + height);
            }
            return frame;
        }


        @Override
        public String getTopViewClass() {
            return this.topViewClass;
        }
    }
}
