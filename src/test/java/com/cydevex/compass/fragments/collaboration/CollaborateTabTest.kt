/*
 * Signs agent a1 in, launches the app and opens the Collaborate tab. It reads the deal list rows
 * as "title / type" and expects exactly the agent's own two deals, in list order.
 */
package com.cydevex.compass.fragments.collaboration

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cydevex.compass.R
import com.cydevex.compass.activities.MainActivity
import com.cydevex.compass.testing.AppDriver
import com.cydevex.compass.testing.agentAl
import com.cydevex.compass.testing.deal
import com.cydevex.compass.testing.tabTitles
import com.cydevex.compass.testing.visible
import com.cydevex.router.Tab
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.putJsonArray
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The agent's Collaborate tab from the launcher, against the backend stand-in: their deals. */
@RunWith(RobolectricTestRunner::class)
class CollaborateTabTest {
    @get:Rule
    val driver = AppDriver(data())

    @Test
    fun agentSeesTheirDeals() {
        driver.signIn("a1")
        val activity = driver.launch()
        // The signed-in agent gets these five tabs, in this order.
        assertEquals(listOf("Search", "Contacts", "Collaborate", "Feed", "Me"), activity.tabTitles())
        activity.openTab(Tab.COLLABORATE)
        // Rows appear only after the deals load, so the test polls on the row count before
        // comparing content.
        driver.waitUntil { activity.rows().size == 2 }
        // only the agent's own deals, with their type; another agent's deal is not listed
        assertEquals(listOf("Smith purchase / Buyer", "Elm St sale / Seller"), activity.rows())
    }

    /** Title / type of the deal rows on screen. */
    private fun MainActivity.rows(): List<String> {
        // While the deal list is not shown this returns an empty list, which keeps the wait above
        // polling instead of failing.
        val list = visible(R.id.view_all_deals_list) as? RecyclerView ?: return emptyList()
        // Only attached children are read, so a row scrolled out of the list would not be counted.
        return (0 until list.childCount).map { list.getChildAt(it) }.map {
            "${it.findViewById<TextView>(R.id.single_deal_title).text} / ${it.findViewById<TextView>(R.id.single_deal_subtitle).text}"
        }
    }

    private fun data(): String = buildJsonObject {
        putJsonArray("people") { agentAl() }
        putJsonArray("deals") {
            // d1 uses deal's defaults for type and owner, and the expected rows show it as Buyer
            // for a1.
            deal("d1", "Smith purchase")
            deal("d2", "Elm St sale", "SELL")
            // d3 belongs to a2, so a1's list must leave it out.
            deal("d3", "Other agent's deal", "BUY", "a2")
        }
    }.toString()
}
