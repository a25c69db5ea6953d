/*
 * Launches the main activity, waits for the Search tab's results to show both listings, taps the
 * second, and builds ListingDetailV2Activity from the intent it started. The detail must title its
 * toolbar with the street address, show the price with the city line, the size line and the
 * courtesyOf company among its sections' texts, and must have posted a relations load request to
 * the server.
 */
package com.cydevex.compass.listingsV2

import androidx.recyclerview.widget.RecyclerView
import com.cydevex.compass.R
import com.cydevex.compass.listingsV2.activities.ListingDetailV2Activity
import com.cydevex.compass.testing.AppDriver
import com.cydevex.compass.testing.listing
import com.cydevex.compass.testing.texts
import com.cydevex.designsystem.library.components.CompassToolbar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The listing detail, opened from a result of the Search tab, shows the listing the stand-in holds. */
@RunWith(RobolectricTestRunner::class)
class ListingDetailTest {
    /**
     * sha1 comes from the listing helper; sha2, the one opened, sets size and dealInfo so its
     * summary lines can be checked.
     */
    @get:Rule
    val driver = AppDriver("""{"listings":[
        ${listing("sha1", "1", "Elm Street", 640000)},
        {"listingIdSHA":"sha2","listingType":2,"price":{"listed":1250000},"size":{"bedrooms":3,"fullBathrooms":2,"squareFeet":1850},"dealInfo":{"courtesyOf":"Oak Realty"},
         "location":{"streetNumber":"2","street":"Oak Street","city":"New York","state":"NY","zipCode":"10002","latitude":40.74,"longitude":-73.98}}]}""")

    @Test
    fun tappingASearchResultOpensItsDetail() {
        val main = driver.launch()
        val results = main.findViewById<RecyclerView>(R.id.search_results_list)
        // Both rows must be bound before child 1, the sha2 row, is clicked.
        driver.waitUntil { results.childCount == 2 }
        results.getChildAt(1).performClick()

        val opened = shadowOf(main).nextStartedActivity
        assertEquals(ListingDetailV2Activity::class.java.name, opened.component?.className)
        val detail = Robolectric.buildActivity(ListingDetailV2Activity::class.java, opened).setup().get()
        val sections = detail.findViewById<RecyclerView>(R.id.recycler_view)
        driver.waitUntil { sections.childCount > 0 }

        assertEquals("2 Oak Street", detail.findViewById<CompassToolbar>(R.id.toolbar).title)
        val texts = (0 until sections.childCount).flatMap { sections.getChildAt(it).texts() }
        // 1250000 shows as $1,250,000 joined to "New York, NY 10002" by " · "; the backslash keeps
        // Kotlin from reading $1 as a template.
        assertTrue(texts.toString(), "\$1,250,000 · New York, NY 10002" in texts)
        // 1850 square feet shows as "1,850 sq ft"; with two full bathrooms and no half ones the
        // line reads "2 Baths".
        assertTrue(texts.toString(), "3 Beds · 2 Baths · 1,850 sq ft" in texts)
        assertTrue(texts.toString(), "Oak Realty" in texts)
        // requests holds "METHOD path" strings, so the relations load is matched exactly.
        assertTrue(driver.server.requests.any { it == "POST /listings/load/relations" })
    }
}
