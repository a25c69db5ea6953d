/*
 * Bundles a request code with the activity and listener it belongs to into one immutable value;
 * all three fields are final and set once in the constructor.
 */
package unnamed;

import android.app.Activity;

public final class ActivityResultRequest {
    public final Activity activity;
    public final ActivityResultHandler.Listener listener;
    /**
     * Stored exactly as given; the constructor applies no range check to it.
     */
    public final int requestCode;

    public ActivityResultRequest(int requestCode, Activity activity, ActivityResultHandler.Listener listener) {
        Intrinsics.h(activity, "activity");
        Intrinsics.h(listener, "listener");
        this.requestCode = requestCode;
        this.activity = activity;
        this.listener = listener;
    }

    public final Activity getActivity() {
        return this.activity;
    }

    public final ActivityResultHandler.Listener getListener() {
        return this.listener;
    }

    public final int getRequestCode() {
        return this.requestCode;
    }
}
