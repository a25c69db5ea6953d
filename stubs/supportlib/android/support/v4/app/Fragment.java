// Stands in for the old Android support library (com.android.support, which no registry reached here serves):
// the served Heap client (heap-android-client) links against these types to follow apps built on it; this
// app is built on AndroidX, so nothing in it makes one.
package android.support.v4.app;

import android.view.View;

/** A part of a FragmentActivity's screen, with its own view. */
public class Fragment {
    private FragmentActivity activity;
    private View view;
    private boolean userVisibleHint = true;

    public final FragmentActivity getActivity() {
        return activity;
    }

    public View getView() {
        return view;
    }

    public boolean getUserVisibleHint() {
        return userVisibleHint;
    }

    public void setUserVisibleHint(boolean isVisibleToUser) {
        userVisibleHint = isVisibleToUser;
    }

    /** Shown while it is attached, has a view, and that view is visible. */
    public final boolean isVisible() {
        return activity != null && view != null && view.getVisibility() == View.VISIBLE;
    }
}
