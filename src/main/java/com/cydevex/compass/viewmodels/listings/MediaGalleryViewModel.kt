/*
 * Holds the state of a listing's media gallery: the photo URLs, the tour and video items, and the
 * list/grid and photos/tours toggles. Tour items are built lazily from the media list, with
 * three-dimensional tours placed before linked videos. A tour URL containing "matterport" becomes
 * a pair of iframe snippets for the paused and playing states, and any other URL becomes a plain
 * video item. Each photo opened is reported to analytics with a running count.
 */
package com.cydevex.compass.viewmodels.listings

import apiv3.gen.translationcommon.media.Media
import apiv3.gen.translationcommon.media.MediaCategory

import androidx.lifecycle.ViewModel
import unnamed.ListingAnalytics2
import unnamed.removeParams

class MediaGalleryViewModel(
    private val imageURLs: List<String>,
    val virtualTourMedia: List<Media> = emptyList(),
    val initialGalleryType: GalleryType = GalleryType.PHOTOS,
    val title: String = ""
) : ViewModel() {
    var menuType = MenuType.LIST
        private set
    var galleryType = initialGalleryType
        private set
    /**
     * Starts at one and goes up after each tracked photo open, so the first open reports "1" and
     * the second "2".
     */
    private var pageIndex = 1

    /** The photos, in the order given. */
    val images: List<String> get() = imageURLs

    /** One column in the list, [GRID_SPAN_COUNT] in the grid. */
    val spanCount: Int get() = if (menuType == MenuType.GRID) GRID_SPAN_COUNT else 1

    /** The photos / tours tabs show when there are both photos and tours. */
    val showTabs: Boolean get() = imageURLs.isNotEmpty() && virtualTours.isNotEmpty()

    /** A single tour fills the page instead of a list of them. */
    val isSoloVirtualTour: Boolean get() = virtualTours.size == 1

    fun toggleMenuType() {
        menuType = if (menuType == MenuType.LIST) MenuType.GRID else MenuType.LIST
    }

    fun toggleGalleryType() {
        galleryType = if (galleryType == GalleryType.PHOTOS) GalleryType.VIRTUAL_TOUR else GalleryType.PHOTOS
    }

    /** A photo was opened from the gallery: counted, and tracked with its running number. */
    fun onPhotoClicked() {
        // The layout is reported as "grid" or "list".
        ListingAnalytics2.instance.trackSingleImageViewed(pageIndex.toString(), menuType.name.lowercase())
        pageIndex++
    }
    /**
     * Built once on first access; media with no original URL are dropped.
     */
    val virtualTours by lazy {
        virtualTourMedia.filter { it.category == MediaCategory.THREE_DIMENSIONAL_TOUR }
            .mapNotNull { it.originalURL }
            .mapNotNull { createItem(MediaCategory.THREE_DIMENSIONAL_TOUR, it) } +
            virtualTourMedia.filter { it.category == MediaCategory.LINKED_VIDEO }
                .mapNotNull { it.originalURL }
                .mapNotNull { createItem(MediaCategory.LINKED_VIDEO, it) }
    }

    private  fun buildIframe(url: String, pause: Boolean): String {
        // Strips play=0 and play=1 through removeParams, then appends play=0 when pausing or
        // play=1 otherwise, right after whatever the stripped URL ends with.
        val builtIframe = url
            .removeParams(listOf("play=0", "play=1"))
            .let { base -> base.plus(if(pause) "play=0" else "play=1") }
        return "<iframe width=\"100%\" height=\"100%\" src=\"${builtIframe}\" frameborder=\"0\" allowfullscreen></iframe>"
    }

    /**
     * Any category other than the two tour kinds yields null, which the callers' mapNotNull drops.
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

    /**
     * Matterport holds the paused and the playing iframe markup for the same tour URL.
     */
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

    companion object {
        private const val GRID_SPAN_COUNT = 2
    }
}
