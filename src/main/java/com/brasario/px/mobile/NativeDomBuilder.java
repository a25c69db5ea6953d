/*
 * Produces a JSON snapshot of the current activity's view hierarchy and hands it to a callback,
 * refreshing when the layout or scroll position changes. The constructor builds the refresh task
 * and reads the screen density. It then calls onActivityChanged, which moves the layout and scroll
 * listeners to the new decor view and queues an immediate refresh. Listener events repost the task
 * after 300 ms, cancelling any pending run, so a burst of events yields one snapshot. detach
 * unhooks the listeners, cancels pending work and drops the handler, callback and decor view.
 */
package com.brasario.px.mobile;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;

import com.brasario.px.mobile.internal.AdapterViewHelper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NativeDomBuilder implements ScreenStateTracker.ActivityListener {

    /**
     * Handler the refresh task is posted to. It is null after detach, which turns postRefresh into
     * a no-op.
     */
    private Handler handler;

    private UIDelegate.Callback callback;
    private String sessionId;
    /**
     * Read once from the launching activity. Every reported coordinate is divided by it, so 300 px
     * at density 2.0 is reported as 150.
     */
    private final float density;

    /**
     * Screen position of the view with ViewTags.ROOT_VIEW_ID, subtracted from every child
     * position. Both offsets stay 0 until a refresh finds that view, and they keep their last
     * values if a later refresh does not find it.
     */
    private float topOffset = 0;
    private float leftOffset = 0;
    private ViewGroup decorView;

    /**
     * Final so that removeCallbacks and postDelayed always refer to the same instance, which is
     * what lets a new post cancel the previous one.
     */
    private final Runnable refreshTask;

    public NativeDomBuilder(Handler handler, final UIDelegate.Callback callback, Activity activity, String sid) {
        this.callback = callback;
        this.sessionId = sid;
        this.handler = handler;
        refreshTask = new TaskRunner.ObservedTask(null) {
            @Override
            public void execute() {
                // The callback is cleared by detach, so a run that slips through after detaching
                // sends nothing.
                if (NativeDomBuilder.this.callback != null) {
                    try {
                        // The offsets are updated before the tree is walked, because
                        // buildChildArray reads them for every child rect.
                        View view = decorView.findViewById(ViewTags.ROOT_VIEW_ID);
                        if (view != null) {
                            Rect rect = new Rect();
                            view.getGlobalVisibleRect(rect);

                            topOffset = rect.top;
                            leftOffset = rect.left;
                        }

                        // Snapshot shape: {"componentTree":[{"className":decor
                        // class,"children":[...]}],"id":sessionId}. The decor entry has no rect. A
                        // JSONException anywhere here drops the whole snapshot without calling the
                        // callback.
                        final JSONObject tree = new JSONObject();
                        JSONObject decorItem = new JSONObject();
                        decorItem.put("className", decorView.getClass().getSimpleName());
                        decorItem.put("children", buildChildArray(decorView));
                        tree.put("componentTree", new JSONArray().put(decorItem));
                        tree.put("id", sessionId);

                        NativeDomBuilder.this.callback.onResponse(tree);
                    } catch (JSONException e) {
                    }
                }
            }

            @Override
            public String describe() {
                return "NativeDomBuilder - Dom Builder tracking";
            }
        };

        // Density must be set before any refresh runs, and the onActivityChanged call below queues
        // one.
        this.density = activity.getResources().getDisplayMetrics().density;

        // Binds the listeners to this activity's decor view and queues the first snapshot.
        onActivityChanged(activity);
    }

    /***
     * Build a JSON array of the child views under the parent; the parent itself is not included.
     *
     * @param parent the view group whose children are described
     * @return A JSON array of children views
     */
    private JSONArray buildChildArray(ViewGroup parent) {
        JSONArray children = new JSONArray();
        Resources res = parent.getResources();
        int childrenCount = parent.getChildCount();
        for (int i = 0; i < childrenCount; i++) {
            View child = parent.getChildAt(i);
            // Skips null children and any view whose class is in this library's package. A skipped
            // view's descendants are never visited either.
            if (child == null || child.getClass().getName().startsWith("com.brasario.px.mobile.")) {
                continue;
            }
            JSONObject jsonChild;
            try {
                jsonChild = new JSONObject();
                jsonChild.put("className", child.getClass().getSimpleName());

                JSONObject rectObj = new JSONObject();
                int[] location = new int[2];
                child.getLocationOnScreen(location);
                child.getLocationOnScreen(location);
                // The rect combines the on-screen location with the measured size. Example:
                // location (40, 200), topOffset 80, leftOffset 0, density 2, measured 400x100
                // gives x=20, y=60, w=200, h=50.
                Rect rect = new Rect(location[0], location[1], child.getMeasuredWidth() + location[0],
                        location[1] + child.getMeasuredHeight());
                rectObj.put("y", (rect.top - topOffset) / density);
                rectObj.put("x", (rect.left - leftOffset) / density);
                rectObj.put("h", rect.height() / density);
                rectObj.put("w", rect.width() / density);
                jsonChild.put("rect", rectObj);

                // try to set the resource name from the view id; some views don't have an id. That's ok
                int id = child.getId();
                // getResourceName can throw for ids that do not come from resources, in which case
                // the id key is simply left out.
                if (id != View.NO_ID) {
                    try {
                        jsonChild.put("id", res.getResourceName(id));
                    } catch (Throwable e) {
                        // ignore
                    }
                }
                // if this view is in a list view, set the item index
                int pos = -1;
                // When the helper resolved a position method and the parent is of its type, that
                // method is called reflectively. Otherwise a plain AdapterView parent uses
                // getPositionForView. Reflection failures or a non-Integer result leave pos at -1.
                if (AdapterViewHelper.positionMethod != null && AdapterViewHelper.viewGroupType.isInstance(parent)) {
                    try {
                        Object retPos = AdapterViewHelper.positionMethod.invoke(parent, child);
                        if (retPos instanceof Integer) {
                            pos = ((Integer) retPos).intValue();
                        }
                    } catch (Exception e) {
                    }
                } else if (parent instanceof AdapterView) {
                    pos = ((AdapterView) parent).getPositionForView(child);
                }
                if (pos >= 0) {
                    // Positions are reported 1-based, so adapter position 0 becomes itemIndex 1.
                    // Negative positions, such as AdapterView.INVALID_POSITION, add no key.
                    jsonChild.put("itemIndex", pos + 1);
                }
                // Only groups with children recurse, so leaves and empty groups carry no children
                // key.
                if (child instanceof ViewGroup && ((ViewGroup) child).getChildCount() > 0) {
                    jsonChild.put("children", buildChildArray((ViewGroup) child));
                }
                children.put(jsonChild);
            } catch (JSONException e) {
                // A JSON failure loses only this child and its subtree; the loop continues with
                // its siblings.
                e.printStackTrace();
            }
        }
        return children;
    }

    @Override
    public void onActivityChanged(Activity activity) {
        // Listeners must come off the old decor view before the field is overwritten, or they
        // would stay attached to the previous activity's tree and keep triggering refreshes.
        detachListeners();
        decorView = (ViewGroup) activity.getWindow().getDecorView();
        attachListeners();
        // Even with zero delay the task is posted, so it runs on a later handler turn rather than
        // inside this call.
        postRefresh(0);
    }

    public void detach() {
        detachListeners();
        // The handler and callback are cleared only if a handler was set; decorView is cleared in
        // every case.
        if (handler != null && refreshTask != null) {
            handler.removeCallbacks(refreshTask);
            handler = null;
            callback = null;
        }
        decorView = null;
    }

    /**
     * Field initializers run before the constructor body, so both listeners exist when the
     * constructor calls onActivityChanged. Scroll and layout events share the same 300 ms
     * debounce.
     */
    final ViewTreeObserver.OnScrollChangedListener scrollListener = new ViewTreeObserver.OnScrollChangedListener() {
        @Override
        public void onScrollChanged() {
            postRefresh(300);
        }
    };

    final ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            postRefresh(300);
        }
    };

    /**
     * Removing before posting keeps at most one refresh pending, and each new event pushes it back
     * by the full delay.
     */
    private void postRefresh(int delay) {
        if ((handler != null) && (refreshTask != null)) {
            handler.removeCallbacks(refreshTask);
            handler.postDelayed(refreshTask, delay);
        }
    }

    private void attachListeners() {
        if (decorView == null) {
            return;
        }
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        decorView.getViewTreeObserver().addOnScrollChangedListener(scrollListener);
    }

    private void detachListeners() {
        if (decorView == null) {
            return;
        }
        decorView.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        decorView.getViewTreeObserver().removeOnScrollChangedListener(scrollListener);
    }
}
