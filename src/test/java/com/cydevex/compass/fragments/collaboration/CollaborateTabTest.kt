package com.cydevex.compass.fragments.collaboration

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cydevex.compass.R
import com.cydevex.compass.activities.MainActivity
import com.cydevex.compass.testing.AppDriver
import com.cydevex.compass.testing.tabTitles
import com.cydevex.compass.testing.visible
import com.cydevex.router.Tab
import kotlinx.serialization.json.add
import kotlinx.serialization.json.addJsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.putJsonObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The agent's Collaborate tab from the launcher, against the backend stand-in: their deals. */
@RunWith(RobolectricTestRunner::class)
class CollaborateTabTest {
    private val driver = AppDriver(data())

    @After
    fun tearDown() = driver.stop()

    @Test
    fun agentSeesTheirDeals() {
        driver.signIn("a1")
        val activity = driver.launch()
        assertEquals(listOf("Search", "Contacts", "Collaborate", "Feed", "Me"), activity.tabTitles())
        activity.openTab(Tab.COLLABORATE)
        driver.waitUntil { activity.rows().size == 2 }
        // only the agent's own deals, with their type; another agent's deal is not listed
        assertEquals(listOf("Smith purchase / Buyer", "Elm St sale / Seller"), activity.rows())
    }

    /** Title / type of the deal rows on screen. */
    private fun MainActivity.rows(): List<String> {
        val list = visible(R.id.view_all_deals_list) as? RecyclerView ?: return emptyList()
        return (0 until list.childCount).map { list.getChildAt(it) }.map {
            "${it.findViewById<TextView>(R.id.single_deal_title).text} / ${it.findViewById<TextView>(R.id.single_deal_subtitle).text}"
        }
    }

    private fun data(): String = buildJsonObject {
        putJsonArray("people") {
            addJsonObject {
                put("personId", "a1"); put("firstName", "Al")
                putJsonArray("roles") { add("Verified") }
                putJsonObject("profile") { putJsonObject("agent") {} }
            }
        }
        putJsonArray("deals") {
            addJsonObject { put("id", "d1"); put("name", "Smith purchase"); put("type", "BUY"); put("ownerId", "a1") }
            addJsonObject { put("id", "d2"); put("name", "Elm St sale"); put("type", "SELL"); put("ownerId", "a1") }
            addJsonObject { put("id", "d3"); put("name", "Other agent's deal"); put("type", "BUY"); put("ownerId", "a2") }
        }
    }.toString()
}
