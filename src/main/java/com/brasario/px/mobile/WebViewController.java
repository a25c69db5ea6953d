/*
 * Hosts a ControllerWebView inside a WebViewContainer and relays between them and a weakly held
 * WebViewListener: script messages arrive through postMessage, touches and back presses go through
 * onTouchEvent and onKeyEvent, and evaluateScript runs code in the page. The static activeTypes
 * list acts as a stack of open web view types, so only the type at its end answers the back key.
 * attachActivity registers with ActivityTracker, and destroy2 undoes the wiring and destroys the
 * web view.
 */
package com.brasario.px.mobile;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebViewClient;

import com.brasario.px.mobile.internal.Utils;
import com.brasario.px.mobile.tracker.ActivityTracker;
import com.brasario.px.mobile.tracker.TrackerEvent;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class WebViewController implements ViewController {

    /**
     * Shared by all instances: each constructor appends its type and destroy2 removes the first
     * matching entry, so entries are matched by type, not by instance.
     */
    public static List activeTypes;

    public WeakReference activity;
    /**
     * Holds only this controller; the list form is what ActivityTracker.register receives.
     */
    final public List controllers = new ArrayList();
    /**
     * Weak, so the controller does not keep the listener alive; a collected listener silently
     * stops message, touch and back forwarding.
     */
    public WeakReference listener;
    public final String interfaceName;
    public WebViewContainer container;
    final public Rect visibleRect = new Rect();
    public final Logger logger;
    public WeakReference webView;
    public final WebViewListener.WebViewType type;

    public static Logger getLogger(WebViewController webViewController) {
        return webViewController.logger;
    }

    public interface WebViewListener {
        boolean onTouch(int i, float f, float f2);

        void onBackPressed();

        void onMessage(String str);

        public enum WebViewType {
            EDITOR, ENGAGEMENT
        }
    }

    public WebViewController(WebViewContainer container, ControllerWebView webView, String name, Logger logger,
                              WebViewListener.WebViewType type) {
        // Views are wired only when both exist; otherwise container and webView stay null and the
        // view operations below do nothing.
        if (!(container == null || webView == null)) {
            container.setController(this);
            webView.attachController(this, name);
            container.addView(webView);
            this.container = container;
            this.webView = new WeakReference(webView);
        }
        this.logger = logger;
        this.interfaceName = name;
        this.type = type;
        if (activeTypes == null) {
            activeTypes = new ArrayList();
        }
        activeTypes.add(type);
        this.controllers.add(this);
    }

    @Override
    public String getName() {
        return type.name();
    }

    @JavascriptInterface
    public void postMessage(String message) {
        // Marked for JavaScript access; null messages and a missing listener are dropped.
        if (!(this.listener == null || this.listener.get() == null || message == null)) {
            ((WebViewListener) this.listener.get()).onMessage(message);
        }
    }

    @Override
    public boolean onKeyEvent(KeyEvent event) {
        // Acts only on the ACTION_DOWN of the back key, and only for the type at the end of
        // activeTypes; e.g. with [EDITOR, ENGAGEMENT] the EDITOR controller returns false.
        if (!(this.webView == null || this.webView.get() == null || event == null
                || event.getKeyCode() != KeyEvent.KEYCODE_BACK
                || event.getAction() != KeyEvent.ACTION_DOWN
                || type != activeTypes.get(activeTypes.size() - 1))) {
            // Page history is unwound first; the listener hears onBackPressed only once the web
            // view has nothing to go back to.
            if (((ControllerWebView) this.webView.get()).canGoBack()) {
                ((ControllerWebView) this.webView.get()).goBack();
                return true;
            } else if (!(this.listener == null || this.listener.get() == null)) {
                ((WebViewListener) this.listener.get()).onBackPressed();
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean shouldDispatch = false;
        if (!(this.listener == null || this.listener.get() == null || event == null)) {
            // The listener decides from the masked action and raw screen coordinates whether the
            // web view should take this touch; without a listener the answer is false.
            shouldDispatch = ((WebViewListener) this.listener.get()).onTouch(event.getActionMasked(),
                    event.getRawX(), event.getRawY());
        }
        if (!(event == null || this.webView == null || this.webView.get() == null
                || this.activity == null || this.activity.get() == null)) {
            // On each press the web view's focusability follows the listener's decision: taking
            // the touch hides the keyboard and moves focus to the web view if it was elsewhere,
            // while declining clears its focus.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                View currentFocus = ((Activity) activity.get()).getCurrentFocus();
                if (shouldDispatch && currentFocus != this.webView.get()) {
                    Utils.hideKeyboard((Activity) activity.get());
                    ((ControllerWebView) this.webView.get()).requestFocus();
                } else if (!shouldDispatch) {
                    ((ControllerWebView) this.webView.get()).clearFocus();
                }
                ((ControllerWebView) this.webView.get()).setFocusable(shouldDispatch);
                ((ControllerWebView) this.webView.get()).setFocusableInTouchMode(shouldDispatch);
            }
        }
        return shouldDispatch;
    }

    @Override
    public void onTrackerEvent(TrackerEvent event) {
    }

    public void attachActivity(Activity activity) {
        // Only a weak reference to the activity is kept, so it can be collected while the
        // controller lives on.
        this.activity = new WeakReference(activity);
        ActivityTracker.register(activity, this.controllers);
    }

    @Override
    public void onMenuItemSelected(int featureId, MenuItem item) {
    }

    public void addView(View view) {
        if (!(this.container == null || view == null)) {
            // Index 0 places the view first in drawing order, beneath the web view and any other
            // existing children.
            this.container.addView(view, 0);
        }
    }

    public void attachTo(ViewGroup group) {
        if (!(this.container == null || group == null)) {
            // ViewGroup.addView rejects a child that already has a parent, so a container still
            // attached elsewhere must go through removeContainer first.
            group.addView(this.container);
        }
    }

    public void setWebViewClient2(WebViewClient webViewClient) {
        if (!(this.webView == null || this.webView.get() == null || webViewClient == null)) {
            ((ControllerWebView) this.webView.get()).setWebViewClient(webViewClient);
        }
    }

    public void setListener(WebViewListener listener) {
        // A null listener is ignored, so setListener cannot detach the current one; clearListener
        // does that.
        if (listener != null) {
            this.listener = new WeakReference(listener);
        }
    }

    public void evaluateScript(String script) {
        if (!(this.webView == null || this.webView.get() == null || script == null)) {
            ((ControllerWebView) this.webView.get()).evaluateJavascript(script, new ValueCallback() {
                @Override
                public void onReceiveValue(Object value) {
                    // The callback receives the script's result as a JSON-encoded string, which is
                    // only logged.
                    logValue((String) value);
                }

                public void logValue(String result) {
                    getLogger(WebViewController.this).info("onReceiveValue: " + result);
                }
            });
        }
    }

    public void destroy2() {
        // The container is detached from its parent first, so the web view is already out of the
        // view hierarchy when it is destroyed.
        removeContainer();
        clearListener();
        activeTypes.remove(type);
        if (!(this.activity == null || this.activity.get() == null)) {
            ActivityTracker.unregister((Activity) this.activity.get(), this);
        }
        if (!(this.webView == null || this.webView.get() == null)) {
            ((ControllerWebView) this.webView.get()).removeJavascriptInterface(interfaceName);
            ((ControllerWebView) this.webView.get()).destroy();
            this.webView.clear();
        }
        this.container = null;
    }

    public void loadUrl2(String url) {
        if (!(this.webView == null || this.webView.get() == null)) {
            ((ControllerWebView) this.webView.get()).loadUrl(url);
        }
    }

    public void removeContainer() {
        if (this.container != null) {
            ViewParent view = this.container.getParent();
            if (view instanceof ViewGroup) {
                ((ViewGroup) view).removeView(this.container);
            }
        }
    }

    public Rect getVisibleRect() {
        if (this.webView == null || this.webView.get() == null
                || !((ControllerWebView) this.webView.get()).getGlobalVisibleRect(visibleRect)) {
            return new Rect();
        }
        // The same Rect instance is returned on every visible call and overwritten by the next
        // one, so callers should copy it before keeping it.
        return visibleRect;
    }

    public WebViewContainer getContainer() {
        return this.container != null ? this.container : null;
    }

    public void clearListener() {
        if (!(this.listener == null || this.listener.get() == null)) {
            this.listener.clear();
        }
    }

    public static class WebViewControllerFactory {
        public WebViewController create(Context context, String interfaceName, Logger logger,
                                        WebViewListener.WebViewType webViewType, boolean debug) {
            WebViewContainer container = null;
            ControllerWebView webView;
            // With a null context neither view is built, yet the controller still appends its type
            // to activeTypes.
            if (context != null) {
                container = new WebViewContainer(context);
                webView = new ControllerWebView(context, debug);
            } else {
                webView = null;
            }
            WebViewController viewController = new WebViewController(container, webView,
                    interfaceName, logger.subLog("webViewController"), webViewType);
            return viewController;
        }
    }
}
