/*
 * Runnable that sets up the owner's gesture listener and detector and then marks the owner
 * initialized. It picks a context, creates a new inner GestureListener, wraps it in a
 * GestureDetectorWrapper, and logs any exception instead of rethrowing it.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

public class GestureDetectorInitializer implements Runnable {
    public final GestureHost owner;

    public GestureDetectorInitializer(GestureHost gestureHost) {
        this.owner = gestureHost;
    }

    @Override // java.lang.Runnable
    public void run() {
        Context context;
        // On API 29 and below the owner's context is used; newer versions take the one from
        // ContextProvider.
        if (Build.VERSION.SDK_INT <= 29) {
            context = GestureHost.getContext(this.owner);
        } else {
            context = ContextProvider.getInstance().getContext();
        }
        // Without a context nothing is set up, and the initialized flag stays untouched.
        if (context != null) {
            try {
                GestureHost.setListener(this.owner, this.owner.new GestureListener());
                GestureHost gestureHost = this.owner;
                GestureHost.setGestureDetector(gestureHost, new GestureDetectorWrapper(context, GestureHost.getListener(gestureHost)));
                GestureHost.setInitialized(this.owner, true);
            } catch (Exception e) {
                InstabugLogger.error("IBG-Core", e.getMessage() != null ? e.getMessage() : "Couldn't initialize GestureDetector", e);
            }
        }
    }
}
