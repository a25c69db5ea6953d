package unnamed

import androidx.lifecycle.ViewModel

/** The images of a zoomable gallery, in the order they are paged. */
class ImageGalleryViewModel(
    val imageUrls: List<String>
) : ViewModel()
