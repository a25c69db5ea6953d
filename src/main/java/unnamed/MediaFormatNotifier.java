/*
 * A Runnable that reports a media format change. When run, it passes the listener and the new
 * format to the owner's callback, and does nothing if the owner has no callback at that moment.
 */
package unnamed;

import android.media.MediaFormat;

public class MediaFormatNotifier implements Runnable {

    public final MediaCodecHolder owner;
    public final MediaEventListener listener;
    public final MediaFormat format;

    public MediaFormatNotifier(MediaCodecHolder owner, MediaEventListener listener, MediaFormat format) {
        this.owner = owner;
        this.listener = listener;
        this.format = format;
    }

    @Override
    public void run() {
        if (MediaCodecHolder.getCallback(owner) != null) {
            MediaCodecHolder.getCallback(owner).onFormatChanged(listener, format);
        }
    }
}
