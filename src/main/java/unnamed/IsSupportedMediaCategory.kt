package unnamed

import apiv3.gen.translationcommon.media.MediaCategory

/** The virtual tour kinds the media gallery can open: 3D tours and linked videos. */
fun MediaCategory.isSupportedMediaCategory(): Boolean =
    this == MediaCategory.THREE_DIMENSIONAL_TOUR || this == MediaCategory.LINKED_VIDEO
