/*
 * Forwards screenshot results to whichever callback the holder has at the moment each result
 * arrives, and drops them when it has none.
 */
package unnamed;

import android.graphics.Bitmap;

public class ScreenshotCallbackWrapper implements ScreenshotCapturer.Callback {
    public final ScreenshotCallbackHolder holder;

    public ScreenshotCallbackWrapper(ScreenshotCallbackHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onSuccess(Bitmap bitmap) {
        ScreenshotCapturer.Callback callback = this.holder.callback;
        if (callback != null) {
            callback.onSuccess(bitmap);
        }
    }

    @Override
    public void onError(Throwable error) {
        // The error is logged even when no callback is set.
        InstabugLogger.logError("IBG-Core", "initial screenshot capturing got error: " + error.getMessage(), error);
        ScreenshotCapturer.Callback callback = this.holder.callback;
        if (callback != null) {
            callback.onError(error);
            // Initial screenshots are switched off only when an error actually reached a callback.
            ThemeProvider.getInstance().setInitialScreenshotEnabled(false);
        }
    }
}
