/*
 * Places the label of ScreenRecordingButton beside its button by rewriting the given params'
 * margins from the button's params, the screen width and the label's size. It does nothing while
 * either the label or the button params is null.
 */
package unnamed;

import android.widget.FrameLayout;

public class OverlayPositionUpdater implements Runnable {

    public final ScreenRecordingButton host;
    public final FrameLayout.LayoutParams layoutParams;

    public OverlayPositionUpdater(ScreenRecordingButton host, FrameLayout.LayoutParams layoutParams) {
        this.host = host;
        this.layoutParams = layoutParams;
    }

    @Override
    public void run() {
        if (ScreenRecordingButton.getLabelView(host) != null && ScreenRecordingButton.getButtonParams(host) != null) {
            // Puts the label's right edge on the button's left edge. getWidth is read at run time
            // and returns 0 before the label is laid out.
            layoutParams.leftMargin = ScreenRecordingButton.getButtonParams(host).leftMargin - ScreenRecordingButton.getLabelView(host).getWidth();
            layoutParams.rightMargin = ScreenRecordingButton.getScreenWidth(host) - ScreenRecordingButton.getButtonParams(host).leftMargin;
            // Example: button top 100, height 60, extra height 20 and label height 30 give 100 +
            // (80 / 2 − 30) / 2 = 105, with integer division dropping any remainder.
            layoutParams.topMargin = ScreenRecordingButton.getButtonParams(host).topMargin + ((ScreenRecordingButton.getButtonParams(host).height + ScreenRecordingButton.getExtraHeight(host)) / 2 - ScreenRecordingButton.getLabelView(host).getHeight()) / 2;
            ScreenRecordingButton.getLabelView(host).setLayoutParams(layoutParams);
        }
    }
}
