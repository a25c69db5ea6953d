/*
 * Checks that a Feed row opens the page of the building it names. The server is seeded with person
 * c1, building d2 ("The Dakota") and one feed item for c1 whose content carries a push message
 * with buildingId d2. The test opens the Feed tab as c1, waits for row 0 and checks its body text,
 * then clicks it. Robolectric records the started intent, which must target
 * BuildingDetailActivity. Starting that intent by hand must show the building's name in the
 * toolbar.
 */
package com.cydevex.compass

import android.app.Activity
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.cydevex.compass.buildings.activities.BuildingDetailActivity
import com.cydevex.compass.testing.AppDriver
import com.cydevex.compass.testing.visible
import com.cydevex.router.Tab
import kotlinx.serialization.json.addJsonObject
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.putJsonObject
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The Feed tab's links to the screens its graph joins: a building update opens the building's page. */
@RunWith(RobolectricTestRunner::class)
class FeedLinksTest {
    @get:Rule
    val driver = AppDriver(buildJsonObject {
        putJsonArray("people") { addJsonObject { put("personId", "c1"); put("firstName", "Cy") } }
        putJsonArray("buildings") {
            addJsonObject {
                put("id", "d2"); putJsonObject("developmentInfo") { put("name", "The Dakota") }
                putJsonObject("location") { put("address", "1 W 72nd St"); put("city", "New York"); put("state", "NY"); put("zipCode", "10023") }
            }
        }
        putJsonArray("feedItems") {
            addJsonObject {
                // feedResourceId ties the item to c1, and occurredAt is the current time, so the
                // item is new.
                put("id", "f1"); put("feedResourceId", "c1"); put("occurredAt", System.currentTimeMillis()); put("seen", false)
                // a delivered push as the feeds service stores it (see FeedTabTest)
                val data = buildJsonObject { putJsonObject("data") { put("body", "New listing at The Dakota"); put("payload", """{"buildingId":"d2"}""") } }
                // content is a JSON string holding an array with one object, whose GCM field is
                // itself the serialized data object. The payload inside that is a further string,
                // so buildingId d2 sits three levels of encoding deep.
                put("content", buildJsonArray { addJsonObject { put("GCM", data.toString()) } }.toString())
            }
        }
    }.toString())

    @Test
    fun aBuildingUpdateOpensTheBuildingsPage() {
        val main = driver.openTab(Tab.FEED, "c1")
        val list = { main.visible(R.id.recycler_view) as? RecyclerView }
        // Row 0 is bound asynchronously, so the holder stays null until the feed has loaded.
        driver.waitUntil { list()?.findViewHolderForAdapterPosition(0) != null }
        assertEquals("New listing at The Dakota",
            list()!!.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.notification_body).text.toString())
        list()!!.findViewHolderForAdapterPosition(0)!!.itemView.performClick()

        // Robolectric records started activities instead of running them, so the test takes the
        // intent and builds the activity from it itself.
        val started = shadowOf(main).nextStartedActivity
        assertEquals(BuildingDetailActivity::class.java.name, started.component?.className)
        val page: Activity = Robolectric.buildActivity(BuildingDetailActivity::class.java, started).setup().get()
        // "The Dakota" comes from d2's developmentInfo.name, so the title only matches if the
        // intent carried the payload's buildingId.
        driver.waitUntil { page.findViewById<Toolbar>(R.id.toolbar)?.title?.toString() == "The Dakota" }
    }
}
