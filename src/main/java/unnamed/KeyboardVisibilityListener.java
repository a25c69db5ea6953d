/*
 * Watches global layout passes and reports keyboard visibility changes to its monitor, asking the
 * monitor for the current state each time.
 */
package unnamed;

import android.app.Activity;
import android.view.ViewTreeObserver;

public class KeyboardVisibilityListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final KeyboardVisibilityMonitor owner;
    public boolean isKeyboardVisible;

    public KeyboardVisibilityListener(KeyboardVisibilityMonitor monitor) {
        this.owner = monitor;
        // Seeds the last known state, so the first layout pass reports only a real change.
        this.isKeyboardVisible = monitor.isKeyboardOpen(
                (Activity) KeyboardVisibilityMonitor.activityReference(monitor).get());
    }

    @Override
    public void onGlobalLayout() {
        KeyboardVisibilityMonitor monitor = this.owner;
        boolean keyboardVisible = monitor.isKeyboardOpen(
                (Activity) KeyboardVisibilityMonitor.activityReference(monitor).get());
        if (keyboardVisible != this.isKeyboardVisible) {
            KeyboardVisibilityMonitor.notifyVisibilityChanged(this.owner, keyboardVisible);
            // Updated only on a change and after notifying, so repeated layouts with the same
            // state stay silent.
            this.isKeyboardVisible = keyboardVisible;
        }
    }
}
