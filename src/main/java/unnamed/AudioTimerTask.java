/*
 * Drives the elapsed-time display of a screen recording button once per second: each run reads the
 * button's state, updates its timer view, and reposts itself while recording continues.
 */
package unnamed;

import com.instabug.library.internal.media.AudioPlayer;
import com.instabug.library.util.TimeUtils;

public class AudioTimerTask implements Runnable {

    public final ScreenRecordingButton button;

    public AudioTimerTask(ScreenRecordingButton button) {
        this.button = button;
    }

    @Override
    public void run() {
        // When recording has stopped, nothing is reposted, which ends the loop.
        if (ScreenRecordingButton.isRecording(this.button)) {
            long startTime = ScreenRecordingButton.recordingStartTime(this.button);
            long currentTimeMillis = System.currentTimeMillis() - startTime;
            if (ScreenRecordingButton.timerView(this.button) != null) {
                ScreenRecordingButton.timerView(this.button).setTime(AudioPlayer.e(currentTimeMillis), true);
                if (AccessibilitySettings.isScreenReaderEnabled()) {
                    int milliSecondsToSeconds = TimeUtils.millisToSeconds(currentTimeMillis);
                    // Announces only at non-zero multiples of ten seconds: 20 s triggers it, while
                    // 15 s and 0 s do not.
                    if (!(milliSecondsToSeconds == 0 || milliSecondsToSeconds % 10 != 0)) {
                        ScreenRecordingButton.announceElapsedTime(this.button);
                    }
                }
            }
            // Past 30000 ms the callback is told the maximum length was reached; the task still
            // reposts afterwards as long as recording stays true.
            if (currentTimeMillis > 30000) {
                ScreenRecordingButton.recordingCallback(this.button)
                        .onMaxDurationReached(ScreenRecordingButton.currentRecording(this.button));
            }
            ScreenRecordingButton.timerHandler(this.button).postDelayed(this, 1000);
        }
    }
}
