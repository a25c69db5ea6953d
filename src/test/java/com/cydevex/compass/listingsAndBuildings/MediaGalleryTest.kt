/*
 * Opens The Ansonia's detail through the Workspace tab's saved buildings, then checks the screens
 * reached from it: the tabbed media gallery from the Photos entry and the zoomable image gallery
 * from the header photos. Each of those two tests builds its own AppDriver from ansonia with its
 * own media and stops it in finally, since no driver rule is declared here. Every activity the app
 * starts is built by next from the intent the previous activity recorded. The last test calls
 * MediaGalleryViewModel directly to check which media become virtual tours, their order, and the
 * Matterport play and pause URLs.
 */
package com.cydevex.compass.listingsAndBuildings

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import apiv3.gen.translationcommon.media.Media
import apiv3.gen.translationcommon.media.MediaCategory
import com.cydevex.compass.R
import com.cydevex.compass.activities.listings.BuildingMediaActivity
import com.cydevex.compass.activities.listings.ZoomableImageGalleryActivity
import com.cydevex.compass.testing.AppDriver
import com.cydevex.compass.testing.find
import com.cydevex.compass.viewmodels.listings.MediaGalleryViewModel
import com.cydevex.compass.viewmodels.listings.MediaGalleryViewModel.GalleryItem
import com.cydevex.router.Tab
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The media gallery: reached from a building's detail, and which tours its virtual tour page lists, in which order, and how a Matterport tour plays. */
@RunWith(RobolectricTestRunner::class)
class MediaGalleryTest {

    /**
     * The Class from Class.forName is cast to Class<T> unchecked; a wrong T fails only where the
     * caller uses the result.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T : Activity> next(from: Activity): T {
        // Takes the intent the shadow recorded as the next one started for a result from this
        // activity; the !! throws if that intent names no component class.
        val started = shadowOf(from).nextStartedActivityForResult.intent
        // Builds the named class from that same intent and runs it through setup, so its views
        // exist before the caller inspects them.
        return Robolectric.buildActivity(Class.forName(started.component!!.className) as Class<T>, started).setup().get()
    }

    /** The stand-in with Ada's saved building The Ansonia, whose media are [media]. */
    private fun ansonia(media: String): AppDriver {
        // Shared by the building and the saved building so both records carry the same address.
        val place = """"location":{"address":"2109 Broadway","city":"New York","state":"NY","zipCode":"10023"}"""
        // The building d1 holds the media; p1's saved-building row points at d1 and carries no
        // media of its own.
        return AppDriver(
            """{"people":[{"personId":"p1","firstName":"Ada"}],
                "buildings":[{"id":"d1","developmentInfo":{"name":"The Ansonia"},$place,"buildingMedia":[$media]}],
                "savedBuildings":[{"id":"d1","userId":"p1","savedBuildingId":"s1","developmentInfo":{"name":"The Ansonia"},$place}]}"""
        )
    }

    /** Signs Ada in and opens the building's detail from the Workspace tab's saved buildings. */
    private fun AppDriver.openDetail(): Activity {
        val main = openTab(Tab.WORKSPACE, "p1")
        tap(main, "All saved buildings")
        // A lambda, so each call looks the list up again instead of holding a view that may not
        // exist yet.
        val list = { main.findViewById<RecyclerView>(R.id.rv_saved_buildings) }
        // Waits for at least one saved building row; the first row is then clicked to open d1's
        // detail.
        waitUntil { (list()?.childCount ?: 0) > 0 }
        list().getChildAt(0).performClick()
        return next(main)
    }

    @Test
    fun buildingDetailOpensTheGalleryOnItsPhotos() {
        // Two photos, each given only by originalUrl.
        val driver = ansonia("""{"originalUrl":"https://img.example/a.jpg"},{"originalUrl":"https://img.example/b.jpg"}""")
        try {
            val detail = driver.openDetail()
            // The Photos entry appears only after the detail has loaded, hence the wait.
            driver.waitUntil { detail.window.decorView.find("Photos") != null }
            detail.window.decorView.find("Photos")!!.performClick()

            val gallery: BuildingMediaActivity = next(detail)
            val tabs = gallery.findViewById<TabLayout>(R.id.media_tabs)
            // Three tabs in this order, with the pager starting on the first one, Photos.
            assertEquals(listOf("Photos", "Map", "Street View"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
            assertEquals(0, gallery.findViewById<ViewPager2>(R.id.media_pager).currentItem)
            // Waits until the gallery list holds exactly d1's two media.
            driver.waitUntil { (gallery.findViewById<RecyclerView>(R.id.media_gallery_widget)?.adapter?.itemCount ?: 0) == 2 }
        } finally {
            driver.stop()
        }
    }

    @Test
    fun buildingDetailHeaderShowsItsPhotosAndATapOpensTheGallery() {
        // One photo has only originalUrl and the other only thumbnailUrl; both are expected to
        // reach the zoomable gallery, in media order.
        val driver = ansonia("""{"originalUrl":"https://img.example/a.jpg"},{"thumbnailUrl":"https://img.example/b.jpg"}""")
        try {
            val detail = driver.openDetail()
            val header = { detail.findViewById<RecyclerView>(R.id.media_gallery_header) }
            driver.waitUntil { (header()?.childCount ?: 0) > 0 }
            assertEquals(2, header().adapter!!.itemCount)
            // The click goes to the first row's R.id.photo view, not to the row itself.
            header().getChildAt(0).findViewById<View>(R.id.photo).performClick()

            val gallery: ZoomableImageGalleryActivity = next(detail)
            // Both URLs are in the images extra, so the thumbnail-only photo is passed by its
            // thumbnail URL; position 0 is the tapped first photo, and the -1 default would fail
            // the check if the extra were missing.
            assertEquals(listOf("https://img.example/a.jpg", "https://img.example/b.jpg"), gallery.intent.getSerializableExtra("images"))
            assertEquals(0, gallery.intent.getIntExtra("position", -1))
        } finally {
            driver.stop()
        }
    }

    @Test
    fun toursComeFirstAndAMatterportTourPausesUntilOpened() {
        // Built with an empty first list and three media; virtualTours keeps the linked video and
        // the 3D tour, drops the floorplan, and puts the tour first although it was listed second.
        val tours = MediaGalleryViewModel(
            emptyList(),
            listOf(
                Media(category = MediaCategory.LINKED_VIDEO, originalURL = "https://video.example/v1"),
                Media(category = MediaCategory.THREE_DIMENSIONAL_TOUR, originalURL = "https://my.matterport.com/show/?m=abc&play=1"),
                Media(category = MediaCategory.FLOORPLAN, originalURL = "https://img.example/plan.jpg"),
            )
        ).virtualTours

        assertEquals(2, tours.size)
        // The cast fails the test if the first item is not a Matterport item.
        val tour = tours[0] as GalleryItem.Matterport
        // The pause URL embeds the tour URL as an src attribute with play=1 turned into play=0,
        // while the play URL keeps play=1; each URL is also the failure message.
        assertTrue(tour.pauseUrl, "src=\"https://my.matterport.com/show/?m=abc&play=0\"" in tour.pauseUrl)
        assertTrue(tour.playUrl, "src=\"https://my.matterport.com/show/?m=abc&play=1\"" in tour.playUrl)
        // A linked video becomes a Video item holding its originalURL, compared by equality.
        assertEquals(GalleryItem.Video("https://video.example/v1"), tours[1])
    }
}
