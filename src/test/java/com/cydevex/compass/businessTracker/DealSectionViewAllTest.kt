/*
 * Checks that a deal's clients section shows only the first three of four clients, and that its
 * view-all button opens a list of all four and is then no longer visible. The seed JSON is built
 * from names, giving clients c0 to c3 in list order. rows reads the name text of each row inside a
 * members view.
 */
package com.cydevex.compass.businessTracker

import android.view.ViewGroup
import android.widget.TextView
import com.cydevex.compass.R
import com.cydevex.compass.testing.AGENT_AL
import com.cydevex.compass.testing.AppDriver
import com.cydevex.compass.testing.visible
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The deal screen's clients "View all" (DealSectionViewAllFragment) from the Collaborate tab, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class DealSectionViewAllTest {
    /**
     * Each name is split on its one space into a first and a last name; a name without a space
     * would make the two-part destructuring throw.
     */
    private val names = listOf("Ann Lee", "Bo Brown", "Cy Diaz", "Di Evans")
    @get:Rule
    val driver = AppDriver(
        """{"people":[$AGENT_AL],
            "deals":[{"id":"d1","name":"Smith purchase","type":"BUY","ownerId":"a1","contacts":{"data":[""" +
            names.mapIndexed { i, n -> n.split(" ").let { (f, l) ->
                """{"id":"c$i","contact":{"id":"c$i","firstName":"$f","lastName":"$l"}}""" } }.joinToString(",") +
            "]}}]}"
    )

    @Test
    fun viewAllShowsEveryClientOfTheDeal() {
        val main = driver.openDeal()
        // The section shows the first three names in seeded order.
        driver.waitUntil { main.visible(R.id.section_members_view)?.let(::rows) == names.take(3) }
        main.visible(R.id.deal_members_view_all)!!.performClick()
        driver.waitUntil { main.visible(R.id.deal_section_view_all_members)?.let(::rows) == names }
        // Once the full list is shown, the view-all button is no longer visible.
        assertEquals(null, main.visible(R.id.deal_members_view_all))
    }

    /** The client names a MembersView shows. */
    private fun rows(view: android.view.View): List<String> = view.findViewById<ViewGroup>(R.id.deal_members_list).let { list ->
        (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.deal_member_name).text.toString() }
    }
}
