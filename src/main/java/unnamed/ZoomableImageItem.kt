package unnamed

/** One image of the zoomable gallery. */
data class ZoomableImageItem(val imageUrl: String)
