package com.cydevex.compass.viewmodels.listings

import apiv3.gen.translationcommon.media.Media
import apiv3.gen.translationcommon.media.MediaCategory

import androidx.lifecycle.ViewModel
import unnamed.removeParams

class MediaGalleryViewModel(
    private val imageURLs: List<String>,
    val virtualTourMedia: List<Media> = emptyList(),
    initialGalleryType: GalleryType = GalleryType.PHOTOS
) : ViewModel() {
    var menuType = MenuType.LIST
    private var galleryType = initialGalleryType
    private var pageIndex = 1
    /**
     * All 3D tours come first, then linked videos, each in input order. Media without an
     * originalUrl is dropped.
     */
    val virtualTours by lazy {
        virtualTourMedia.filter { it.category == MediaCategory.THREE_DIMENSIONAL_TOUR }
            .mapNotNull { it.originalURL }
            .mapNotNull { createItem(MediaCategory.THREE_DIMENSIONAL_TOUR, it) } +
            virtualTourMedia.filter { it.category == MediaCategory.LINKED_VIDEO }
                .mapNotNull { it.originalURL }
                .mapNotNull { createItem(MediaCategory.LINKED_VIDEO, it) }
    }

    /**
     * Any play=0 or play=1 is removed with removeParams, then play=0 is appended when pause is
     * true and play=1 otherwise.
     */
    private  fun buildIframe(url: String, pause: Boolean): String {
        val builtIframe = url
            .removeParams(listOf("play=0", "play=1"))
            .let { base -> base.plus(if(pause) "play=0" else "play=1") }
        return "<iframe width=\"100%\" height=\"100%\" src=\"${builtIframe}\" frameborder=\"0\" allowfullscreen></iframe>"
    }

    /**
     * Categories other than these two give null, which the mapNotNull calls in virtualTours
     * discard.
     */
    private fun createItem(category: MediaCategory,itemUrl: String) = when (category) {
        MediaCategory.THREE_DIMENSIONAL_TOUR ->
            if(itemUrl.contains("matterport")) {
                buildIframe(itemUrl, true)
                    .let { pause ->
                        GalleryItem.Matterport(
                            pause,
                            buildIframe(itemUrl, false)
                        )
                    }
            } else GalleryItem.Video(itemUrl)
        MediaCategory.LINKED_VIDEO -> GalleryItem.Video(itemUrl)
        else -> null
    }

    sealed class GalleryItem {
        data class Video(val url: String) : GalleryItem()
        data class Matterport(val pauseUrl: String, val playUrl: String) : GalleryItem()
    }

    enum class MenuType {
        GRID,
        LIST
    }

    enum class GalleryType {
        PHOTOS,
        VIRTUAL_TOUR
    }

    companion object
}
