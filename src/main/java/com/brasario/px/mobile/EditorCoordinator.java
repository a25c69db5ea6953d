/*
 * Connects a host Activity to an editor view and a canvas overlay, and relays the editor's
 * touches, messages and errors to an EditorCallback. showEditor creates the editor and canvas
 * together on first use, attaches the editor to a FrameLayout found in the Activity's view
 * hierarchy, and afterwards only resets the existing editor. Canvas and script work is posted to a
 * main-looper Handler, so it runs later on the UI thread and rechecks state there. closeEditor and
 * release drop the editor and canvas, so a later showEditor builds fresh ones. The listener must
 * be set before showEditor, handleTouch or a load error needs it.
 */
package com.brasario.px.mobile;

import android.app.Activity;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.Toast;

import java.util.Iterator;
import java.util.Set;

public class EditorCoordinator implements Editor.EditorListener {
    private Editor editor;
    private EditorCanvas canvas;
    /**
     * Bound to the main looper, so every posted task runs on the UI thread whatever thread called
     * the posting method.
     */
    private final Handler handler;
    private final boolean debug;
    private EditorCallback listener;
    private final Logger logger;

    /**
     * The only way to build a coordinator, because the constructor is private; the logger it gets
     * is a sub-log named "coordinator".
     */
    public static class CoordinatorFactory {
        public EditorCoordinator create(Logger logger, boolean debug) {
            return new EditorCoordinator(logger.subLog("coordinator"), debug);
        }
    }

    private EditorCoordinator(Logger logger, boolean debug) {
        this.logger = logger;
        this.debug = debug;
        this.handler = new Handler(Looper.getMainLooper());
    }

    private EditorCanvas getCanvas() {
        return canvas;
    }

    private Editor getEditor() {
        return editor;
    }

    @Override
    public boolean handleTouch(int action, float x, float y) {
        // Unlike forwardMessage, this does not check for a missing listener, so setListener must
        // come first.
        return listener.handleTouch(action, x, y);
    }

    @Override
    public void forwardMessage(String message) {
        if(listener != null) {
            listener.postMessage(message);
        }
    }

    public void setListener(EditorCallback listener) {
        this.listener = listener;

    }

    public void showToast(final Activity hostActivity, final String message) {
        if(hostActivity != null) {
            Toast toast = Toast.makeText(hostActivity, message, Toast.LENGTH_LONG);
            toast.show();
        }
    }

    /**
     * onEditorCreated fires only when a new editor is built; reusing an existing editor resets it
     * instead. editor.setActivity runs on both paths so the editor always holds the current host.
     */
    public void showEditor(Activity hostActivity) {
        if(hostActivity != null) {
            if (editor == null) {
                Editor.EditorBuilder builder = new Editor.EditorBuilder();
                editor = builder.build(hostActivity, "gpxeditor", logger, Editor.EditorListener.EditorType.EDITOR, debug);
                editor.setListener(this);
                canvas = new EditorCanvas(hostActivity);
                editor.setCanvas(canvas);
                listener.onEditorCreated();

            } else {
                resetEditor();
            }

            editor.setActivity(hostActivity);


            // The search starts from the content view, which is the fallback parent when no
            // FrameLayout ancestor qualifies.
            ViewGroup decorView = (ViewGroup) hostActivity.getWindow().getDecorView();
            ViewGroup rootView = hostActivity.findViewById(android.R.id.content);
            ViewGroup parentViewGroup = rootView;
            if (rootView != null && decorView != null && rootView != decorView) {
                // Keep navigating up the view hierarchy until we arrive at the parent window of the content view received.
                ViewParent current = rootView.getParent();

                // The walk stops below the decor view: an ancestor whose own parent is the decor
                // view, or has no parent, is never examined. For example, with decor > A >
                // B(FrameLayout) > content, B's parent A is not the decor view, so B is accepted.
                while (current != null && current.getParent() != null && current.getParent() != decorView) {
                    // The first FrameLayout ancestor is accepted as the parent.
                    if (current instanceof FrameLayout) {
                        parentViewGroup = (ViewGroup) current;
                        break;
                    }
                    // Keep ascending the parent view hierarchy.
                    else current = current.getParent();
                }
            }

            // parentViewGroup is null only when the content view could not be found; the error
            // then goes to the listener.
            if (parentViewGroup != null) {
                editor.show(parentViewGroup);
            } else {
                listener.showError("Unable to show editor");
            }
        }
    }

    public void resetEditor() {
        if(editor != null) {
            editor.reset();
        }
    }

    @Override
    public void closeEditor() {
        if(editor != null) {
            editor.destroy();
            // Clearing the field makes the next showEditor build a new editor and canvas and call
            // onEditorCreated again.
            this.editor = null;
        }
    }


    public void prepareCanvas(String frameHTML, int frameWidth, boolean local) {
        if (canvas != null) {
            // canvas is checked both before posting and inside the task, because release can clear
            // it before the queued task runs.
            handler.post(new ObservedTaskBase.ObservedTask(logger) {
                @Override
                public String description() {
                    return "EditorUICoordinator -  - prepare canvas";
                }

                @Override
                public void execute() {
                    // Frames are cleared before the canvas is made visible and prepared, so no old
                    // frame shows with the new HTML.
                    if (getCanvas() == null) return;
                    getCanvas().clearFrames();
                    getCanvas().setVisibility(View.VISIBLE);
                    getCanvas().prepare(frameHTML, frameWidth, local);
                }
            });
        }
    }

    public void hideCanvas() {
        if (canvas != null) {
            handler.post(new ObservedTaskBase.ObservedTask(logger) {
                @Override
                public String description() {
                    return "EditorUICoordinator - hide canvas";
                }

                @Override
                public void execute() {
                    if (getCanvas() == null) return;
                    getCanvas().setVisibility(View.GONE);
                    getCanvas().clearFrames();
                }
            });
        }
    }

    public void addFrame(final Rect frame, final String productTourId, final int frameWidth, final boolean local) {
        // No check is made before posting here; the null check inside the task decides whether
        // anything happens.
        handler.post(new ObservedTaskBase.ObservedTask(logger) {
            @Override
            public String description() {
                return "EditorUICoordinator - Add frame";
            }

            @Override
            public void execute() {
                if (getCanvas() == null) return;
                getCanvas().addFrame(frame, productTourId, frameWidth, local);
            }
        });
    }


    public void clearFrames() {
        handler.post(new ObservedTaskBase.ObservedTask(logger) {
            @Override
            public String description() {
                return "EditorUICoordinator - Clear Frames";
            }

            @Override
            public void execute() {
                if (getCanvas() == null) return;
                getCanvas().clearFrames();
            }
        });
    }

    public Rect getEditorBounds() {
        if (editor != null) {
            return editor.getBounds();
        } else {
            // Without an editor the bounds are an empty Rect, with all four edges at zero.
            return new Rect();
        }
    }

    public void evaluateJavascript(final String html) {
        if (editor != null) {
            handler.post(new ObservedTaskBase(logger) {
                @Override
                public void onResult(Object result) {
                    handleResult((String)result);
                }

                @Override
                public String description() {
                    return "EditorUICoordinator - Evaluate Javascript";
                }

                @Override
                public String script() {
                    // The argument is placed unchanged inside the call, so it must already be a
                    // valid JavaScript expression.
                    return "window.gpxeditorCallBack(" + html + ");";
                }

                public void handleResult(String result) {
                    // The editor is looked up when the result arrives, not when the task was
                    // posted.
                    getEditor().evaluateJavascript(result);
                }
            });
        }
    }

    public void loadEditor(String url) {
        if (editor != null) {
            // The client keeps this URL so that later load errors can be matched against it.
            editor.setWebViewClient(new EditorWebViewClient(url));
            editor.loadUrl(url);
        }
    }

    public void release() {
        closeEditor();
        if(canvas != null) {
            this.canvas = null;
        }
    }

    public interface EditorCallback {
        void onEditorCreated();

        void postMessage(String message);
        boolean handleTouch(int action, float x, float y);
        void showError(String error);
    }

    public class EditorWebViewClient extends WebViewClient {
        private final String url;

        public EditorWebViewClient(String url) {
            this.url =url;
        }

        /**
         * Two URLs match when they have the same number of query parameter names and each name in
         * the first has the same first value in the second; path and host are not compared. For
         * example, "a?x=1&y=2" and "b?y=2&x=1" match, while "a?x=1" and "a?x=2" do not.
         */
        private boolean hasSameQueryParams(String url1, String url2) {
            if (url1 != null && url2 != null) {
                Uri uri1 = Uri.parse(url1);
                Uri uri2 = Uri.parse(url2);
                Set<String> params1 = uri1.getQueryParameterNames();
                Set<String> params2 = uri2.getQueryParameterNames();
                if (params2.size() == params1.size()) {
                    Iterator iterator = params1.iterator();

                    String name;
                    // The loop returns true once every name has been compared equal; the first
                    // unequal value ends the loop and leads to false.
                    do {
                        if (!iterator.hasNext()) {
                            return true;
                        }

                        name = (String)iterator.next();
                    } while(uri1.getQueryParameter(name).equals(uri2.getQueryParameter(name)));
                    return false;
                } else {
                    return false;
                }
            } else {
                return false;
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            // Here url is the field set in the constructor. An error is reported only when the
            // failing request carries the same query parameters as the editor URL, so failures of
            // other resources stay silent.
            if (this.hasSameQueryParams(url, failingUrl)) {
                getListener().showError("Error loading Editor");
            }

        }
    }

    private EditorCallback getListener() {
        return listener;
    }


}
