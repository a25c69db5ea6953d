package unnamed

import apiv3.gen.translationcommon.media.Media
import com.cydevex.compass.viewmodels.listings.MediaGalleryViewModel
import com.cydevex.compass.viewmodels.listings.MediaGalleryViewModel.GalleryType

/**
 * The gallery needs no service, so it is built here directly.
 */
fun AppComponent.mediaGalleryViewModel(
    imageURLs: List<String>,
    virtualTourMedia: List<Media>?,
    initialGalleryType: GalleryType,
    title: String
) = MediaGalleryViewModel(imageURLs, virtualTourMedia.orEmpty(), initialGalleryType, title)
