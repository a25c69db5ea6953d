/*
 * Picks a display name for media: the external URL when it is set, otherwise the original value.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import apiv3.gen.image.nonimagemedia.MediaInfo;

public abstract class MediaInfoNameKt {
    public static final String resolveName(MediaInfo mediaInfo) {
        Intrinsics.checkNotNullParameter(mediaInfo, "<this>");
        String externalUrl = mediaInfo.getExternalURL();
        if (externalUrl == null) {
            return mediaInfo.getOriginal();
        }
        return externalUrl;
    }
}
