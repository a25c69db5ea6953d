/*
 * Checks two screens reached from a listing: an open house's own screen with the calendar insert
 * it starts, and the zoomable photo gallery. The first test loads its own driver with one listing
 * holding two open houses. It waits for the detail's sections to include an OpenHouseView, taps
 * the first open house, and checks the calendar intent. The gallery test needs no server data and
 * builds the gallery activity from an intent carrying image URLs and a start position.
 */
package com.cydevex.compass.listingsV2

import android.app.Activity
import android.content.Intent
import android.provider.CalendarContract
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.cydevex.compass.R
import com.cydevex.compass.activities.listings.ZoomableImageGalleryActivity
import com.cydevex.compass.listingsV2.activities.OpenHouseV2Activity
import com.cydevex.compass.listingsV2.views.OpenHouseView
import com.cydevex.compass.testing.AppDriver
import com.cydevex.compass.testing.opened
import com.cydevex.compass.testing.texts
import com.cydevex.designsystem.library.components.StickyButton
import com.cydevex.designsystem.library.components.carousel.CarouselView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The open houses of a listing, from the listing detail that a Search tab result opens: an open
 * house's screen and adding it to the calendar; and the zoom gallery of listing photos.
 */
@RunWith(RobolectricTestRunner::class)
class OpenHouseTest {
    /**
     * Epoch milliseconds that the open houses are set from. The first ends 7,200,000 ms (two
     * hours) later. The second starts 86,400,000 ms (one day) later and ends at 90,000,000 ms (25
     * hours).
     */
    private val start = 1_800_000_000_000L

    @Test
    fun theListingsOpenHouseShowsAndGoesToTheCalendar() {
        // The driver is built inside this test rather than as a rule because it needs its own
        // data, so the finally block must stop it.
        val driver = AppDriver("""{"listings":[{"listingIdSHA":"sha1","listingType":2,"price":{"listed":640000},
            "location":{"streetNumber":"1","street":"Elm Street","city":"New York","state":"NY","zipCode":"10001","latitude":40.75,"longitude":-73.99},
            "openHouses":[{"openHouseId":"oh1","startTimeMillis":$start,"endTimeMillis":${start + 7_200_000},
              "contact":{"contactName":"Ann Agent","email":"ann@example.com"},"notes":"Shoes off"},
             {"openHouseId":"oh2","startTimeMillis":${start + 86_400_000},"endTimeMillis":${start + 90_000_000}}]}]}""")
        try {
            val detail = driver.openListing()
            val sections = detail.findViewById<RecyclerView>(R.id.recycler_view)
            // Sections are RecyclerView children, so the wait polls the bound children until one
            // is an OpenHouseView.
            driver.waitUntil { (0 until sections.childCount).any { sections.getChildAt(it) is OpenHouseView } }

            // the section lists both open houses; the first opens its screen
            val section = (0 until sections.childCount).map { sections.getChildAt(it) }.first { it is OpenHouseView } as OpenHouseView
            // The section has three children for two open houses, and child 1 is taken as the
            // first open house, so child 0 is not an open house row.
            assertEquals(3, section.childCount)
            section.getChildAt(1).performClick()
            val activity = detail.opened<OpenHouseV2Activity>()
            val texts = activity.window.decorView.texts()
            // The open house screen must show the listing's street and price along with the first
            // open house's contact and notes.
            assertTrue(texts.toString(), texts.containsAll(listOf("1 Elm Street", "\$640,000", "Ann Agent", "ann@example.com", "Shoes off")))

            // The tap goes to the StickyButton's first child, not to the StickyButton itself.
            activity.findViewById<StickyButton>(R.id.calendar_button).getChildAt(0).performClick()
            val calendar = shadowOf(activity).nextStartedActivity
            assertEquals(Intent.ACTION_INSERT, calendar.action)
            assertEquals("Open House: 1 Elm Street", calendar.getStringExtra(CalendarContract.Events.TITLE))
            // Begin and end pass through unchanged from the first open house, so the end is start
            // plus 7,200,000.
            assertEquals(start, calendar.getLongExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, 0))
            assertEquals(start + 7_200_000, calendar.getLongExtra(CalendarContract.EXTRA_EVENT_END_TIME, 0))
        } finally {
            driver.stop()
        }
    }

    @Test
    fun theZoomGalleryCountsPhotosRoundAndReturnsThePage() {
        val images = arrayListOf("https://img.example/a.jpg", "https://img.example/b.jpg", "https://img.example/c.jpg")
        val intent = Intent(RuntimeEnvironment.getApplication(), ZoomableImageGalleryActivity::class.java)
            .putExtra("images", images).putExtra("position", 2)
        // Position 2 is zero-based, so the title counts it as photo 3 of 3.
        val gallery = Robolectric.buildActivity(ZoomableImageGalleryActivity::class.java, intent).setup().get()
        val toolbar = gallery.findViewById<Toolbar>(R.id.toolbar)
        assertEquals("Photo 3 of 3", toolbar.title)

        // one page on from the last photo is the first again
        val pager = gallery.findViewById<CarouselView>(R.id.carousel).viewPager2
        // Passing false skips the smooth scroll, so the title can be checked at once. Moving one
        // past index 2 lands back on the first photo.
        pager.setCurrentItem(pager.currentItem + 1, false)
        assertEquals("Photo 1 of 3", toolbar.title)
        // Going back must finish with RESULT_OK and carry the pager's current item as
        // current_page.
        gallery.onBackPressedDispatcher.onBackPressed()
        assertEquals(Activity.RESULT_OK, shadowOf(gallery).resultCode)
        assertEquals(pager.currentItem, shadowOf(gallery).resultIntent.getIntExtra("current_page", -1))
    }
}
