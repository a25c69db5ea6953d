package com.cydevex.compass.fragments.search

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cydevex.compass.R
import com.cydevex.compass.activities.MainActivity
import com.cydevex.compass.testing.AppDriver
import com.cydevex.compass.testing.listing
import com.cydevex.compass.testing.tabTitles
import com.cydevex.compass.testing.texts
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The Search tab, the first tab a guest sees: it runs the search against the stand-in's listings
 * and lists what it finds.
 */
@RunWith(RobolectricTestRunner::class)
class SearchTabTest {
    private lateinit var driver: AppDriver

    @Before
    fun setUp() {
        // A rental first: the guest's search is for sales.
        val rows = (listOf(listing("rent1", "9", "Oak Street", 3000, 0)) +
            (1..30).map { n -> listing("sha$n", "$n", "Elm Street", 100000 + n) }).joinToString(",")
        driver = AppDriver("""{"listings":[$rows]}""")
    }

    @After
    fun tearDown() = driver.stop()

    private fun MainActivity.rowTitles(): List<String> {
        val list = findViewById<RecyclerView>(R.id.search_results_list)
        return (0 until list.childCount).map { (list.getChildAt(it) as ViewGroup).texts().first() }
    }

    @Test
    fun aGuestAtStartSeesTheListingsOfTheSearch() {
        val activity = driver.launch()
        assertEquals("Search", activity.tabTitles().first())
        driver.waitUntil { activity.findViewById<RecyclerView>(R.id.search_results_list)?.adapter?.itemCount == 25 }
        // The first page (25) of the 30 sales, in the stand-in's order.
        assertEquals("1 Elm Street", activity.rowTitles().first())
    }

    @Test
    fun scrollingToTheEndLoadsTheNextPage() {
        val activity = driver.launch()
        val list = activity.findViewById<RecyclerView>(R.id.search_results_list)
        driver.waitUntil { list.adapter?.itemCount == 25 }
        list.scrollToPosition(24)
        // The second page (the last 5 sales) follows the first, in the stand-in's order.
        driver.waitUntil { list.adapter?.itemCount == 30 }
        list.scrollToPosition(29)
        driver.waitUntil { activity.rowTitles().lastOrNull() == "30 Elm Street" }
    }
}
