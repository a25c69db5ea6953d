package com.cydevex.compass.listingsV2

import android.content.Intent
import android.provider.CalendarContract
import apiv3.gen.openhouses.OpenHouse
import android.app.Activity
import androidx.appcompat.widget.Toolbar
import com.cydevex.compass.R
import com.cydevex.compass.activities.listings.ZoomableImageGalleryActivity
import com.cydevex.designsystem.library.components.carousel.CarouselView
import com.cydevex.compass.listingsV2.activities.OpenHouseV2Activity
import com.cydevex.compass.listingsV2.viewModels.ListingSummary
import com.cydevex.compass.testing.texts
import com.cydevex.designsystem.library.components.StickyButton
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The open house screen: the open house's day, hours, contact and notes, and adding it to the calendar. */
@RunWith(RobolectricTestRunner::class)
class OpenHouseTest {
    @Test
    fun theOpenHouseShowsAndGoesToTheCalendar() {
        val start = 1_800_000_000_000L
        val openHouse = Json.decodeFromString(OpenHouse.serializer(),
            """{"openHouseId":"oh1","startTimeMillis":$start,"endTimeMillis":${start + 7_200_000},
               "contact":{"contactName":"Ann Agent","email":"ann@example.com"},"notes":"Shoes off"}""")
        val summary = ListingSummary(address = "1 Elm Street", price = "$100,001")
        val context = RuntimeEnvironment.getApplication()
        val activity = Robolectric.buildActivity(OpenHouseV2Activity::class.java,
            OpenHouseV2Activity.newIntent(context, openHouse, summary, false)).setup().get()

        val texts = activity.window.decorView.texts()
        assertTrue(texts.toString(), texts.containsAll(listOf("1 Elm Street", "Ann Agent", "ann@example.com", "Shoes off")))

        activity.findViewById<StickyButton>(R.id.calendar_button).getChildAt(0).performClick()
        val calendar = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_INSERT, calendar.action)
        assertEquals("Open House: 1 Elm Street", calendar.getStringExtra(CalendarContract.Events.TITLE))
        assertEquals(start, calendar.getLongExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, 0))
        assertEquals(start + 7_200_000, calendar.getLongExtra(CalendarContract.EXTRA_EVENT_END_TIME, 0))
    }

    @Test
    fun theZoomGalleryCountsPhotosRoundAndReturnsThePage() {
        val images = arrayListOf("https://img.example/a.jpg", "https://img.example/b.jpg", "https://img.example/c.jpg")
        val intent = Intent(RuntimeEnvironment.getApplication(), ZoomableImageGalleryActivity::class.java)
            .putExtra("images", images).putExtra("position", 2)
        val gallery = Robolectric.buildActivity(ZoomableImageGalleryActivity::class.java, intent).setup().get()
        val toolbar = gallery.findViewById<Toolbar>(R.id.toolbar)
        assertEquals("Photo 3 of 3", toolbar.title)

        // one page on from the last photo is the first again
        val pager = gallery.findViewById<CarouselView>(R.id.carousel).viewPager2
        pager.setCurrentItem(pager.currentItem + 1, false)
        assertEquals("Photo 1 of 3", toolbar.title)
        gallery.onBackPressedDispatcher.onBackPressed()
        assertEquals(Activity.RESULT_OK, shadowOf(gallery).resultCode)
        assertEquals(pager.currentItem, shadowOf(gallery).resultIntent.getIntExtra("current_page", -1))
    }
}
