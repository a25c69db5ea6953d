package com.cydevex.compass.listingsV2

import android.content.Intent
import android.provider.CalendarContract
import apiv3.gen.openhouses.OpenHouse
import com.cydevex.compass.R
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
}
