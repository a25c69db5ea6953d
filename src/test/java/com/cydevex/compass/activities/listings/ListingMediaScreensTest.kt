package com.cydevex.compass.activities.listings

import android.app.Activity
import android.content.Intent
import android.provider.CalendarContract
import android.view.View
import android.webkit.WebView
import androidx.recyclerview.widget.RecyclerView
import apiv3.fromJson
import apiv3.gen.listingtranslation.processedlisting.ProcessedListing
import apiv3.gen.translationcommon.media.MediaCategory
import com.cydevex.compass.R
import com.cydevex.compass.activities.listings.mediagallery.MediaGalleryActivity
import com.cydevex.compass.activities.listings.mediagallery.VirtualTourActivity
import com.cydevex.compass.testing.AppDriver
import com.cydevex.compass.testing.opened
import com.cydevex.compass.testing.texts
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The older listing screens nothing in the tree opens (their opener, ListingDetailActivity, is out of
 * the build), started with the extras they read: the media gallery with its tours, and an open house.
 */
@RunWith(RobolectricTestRunner::class)
class ListingMediaScreensTest {
    private val start = 1_800_000_000_000L
    private val json = """{"listingIdSHA":"sha1","location":{"prettyAddress":"1 Elm Street","city":"New York","state":"NY","zipCode":"10001"},
        "media":[{"category":0,"originalUrl":"https://img.example/a.jpg"},{"category":0,"originalUrl":"https://img.example/b.jpg"},
          {"category":2,"originalUrl":"https://video.example/v1"},{"category":3,"originalUrl":"https://my.matterport.com/show/?m=abc"}],
        "openHouses":[{"openHouseId":"oh1","startTimeMillis":$start,"endTimeMillis":${start + 7_200_000},
          "contact":{"contactName":"Ann Agent","email":"ann@example.com"},"notes":"Shoes off"}]}"""
    @get:Rule
    val driver = AppDriver("""{"listings":[$json]}""")
    private val listing = ProcessedListing().fromJson(json)

    private fun <T : Activity> open(type: Class<T>, intent: Intent): T {
        driver.launch()
        return Robolectric.buildActivity(type, intent.setClass(driver.app, type)).setup().get()
    }

    @Test
    fun galleryShowsThePhotosAndATourOpensItsPage() {
        val media = listing.media!!
        val gallery = open(MediaGalleryActivity::class.java, Intent()
            .putExtra("images", ArrayList(media.filter { it.category == MediaCategory.PHOTO }.map { it.originalURL }))
            .putExtra("virtual_tours", ArrayList(media)).putExtra("media_gallery_title", listing.location!!.prettyAddress))
        assertEquals("1 Elm Street", gallery.supportActionBar!!.title)
        assertEquals(2, gallery.findViewById<RecyclerView>(R.id.photo_gallery_recycler).adapter!!.itemCount)

        // the tours tab lists the Matterport tour before the video; a tap opens the first on its own page
        gallery.findViewById<TabLayout>(R.id.tabBar).getTabAt(1)!!.select()
        val tours = gallery.findViewById<RecyclerView>(R.id.virtual_tour_gallery_recycler)
        driver.waitUntil { tours.isShown && tours.childCount == 2 }
        tours.getChildAt(0).findViewById<View>(R.id.virtual_tour_touch_surface).performClick()
        val tour = gallery.opened<VirtualTourActivity>()
        assertEquals("1 Elm Street", tour.supportActionBar!!.title)
        val page = shadowOf(tour.findViewById<WebView>(R.id.virtual_tour_container)).lastLoadData.data
        assertTrue(page, "src=\"https://my.matterport.com/show/?m=abc&play=0\"" in page)
    }

    @Test
    fun openHouseShowsAndGoesToTheCalendar() {
        val screen = open(OpenHouseActivity::class.java, Intent().putExtra("listing", listing).putExtra("openHouse", listing.openHouses!![0]))
        driver.waitUntil { "Shoes off" in screen.window.decorView.texts() }
        val texts = screen.window.decorView.texts()
        assertTrue(texts.toString(), texts.containsAll(listOf("1 Elm Street", "New York, NY 10001", "Ann Agent", "ann@example.com")))

        screen.findViewById<View>(R.id.calendar_button).performClick()
        val calendar = shadowOf(screen).nextStartedActivity
        assertEquals(Intent.ACTION_INSERT, calendar.action)
        assertEquals("Open House: 1 Elm Street", calendar.getStringExtra(CalendarContract.Events.TITLE))
        assertEquals(start, calendar.getLongExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, 0))
        assertEquals(start + 7_200_000, calendar.getLongExtra(CalendarContract.EXTRA_EVENT_END_TIME, 0))
    }
}
