package com.cydevex.compass.listingsAndBuildings

import apiv3.gen.translationcommon.media.Media
import apiv3.gen.translationcommon.media.MediaCategory
import com.cydevex.compass.viewmodels.listings.MediaGalleryViewModel
import com.cydevex.compass.viewmodels.listings.MediaGalleryViewModel.GalleryItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The virtual tour page of the media gallery: which tours it lists, in which order, and how a Matterport tour plays. */
class MediaGalleryTest {

    @Test
    fun toursComeFirstAndAMatterportTourPausesUntilOpened() {
        val tours = MediaGalleryViewModel(
            emptyList(),
            listOf(
                Media(category = MediaCategory.LINKED_VIDEO, originalURL = "https://video.example/v1"),
                Media(category = MediaCategory.THREE_DIMENSIONAL_TOUR, originalURL = "https://my.matterport.com/show/?m=abc&play=1"),
                Media(category = MediaCategory.FLOORPLAN, originalURL = "https://img.example/plan.jpg"),
            )
        ).virtualTours

        assertEquals(2, tours.size)
        val tour = tours[0] as GalleryItem.Matterport
        assertTrue(tour.pauseUrl, "src=\"https://my.matterport.com/show/?m=abc&play=0\"" in tour.pauseUrl)
        assertTrue(tour.playUrl, "src=\"https://my.matterport.com/show/?m=abc&play=1\"" in tour.playUrl)
        assertEquals(GalleryItem.Video("https://video.example/v1"), tours[1])
    }
}
