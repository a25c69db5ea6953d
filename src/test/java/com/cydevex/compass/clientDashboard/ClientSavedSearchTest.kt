package com.cydevex.compass.clientDashboard

import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.cydevex.compass.R
import com.cydevex.compass.activities.MainActivity
import com.cydevex.compass.clientDashboard.fragments.ClientSavedSearchFragment
import com.cydevex.compass.testing.CLIENT_ADA
import com.cydevex.compass.testing.boundRows
import com.cydevex.compass.testing.clientDashboard
import com.cydevex.compass.testing.texts
import com.cydevex.compass.testing.visible
import com.cydevex.router.CompassUniversalLink
import com.cydevex.router.models.nav.ClientDashboardNavData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The client's saved searches (the Home tab's saved searches link): the list shows the client's
 * searches, and a search opens its results, its listings as rows, which a map can replace.
 */
@RunWith(RobolectricTestRunner::class)
class ClientSavedSearchTest {
    @get:Rule
    val driver = clientDashboard("""{$CLIENT_ADA,
        "savedSearches":[{"id":"s1","userId":"p1","name":"Brooklyn lofts"},{"id":"s2","userId":"p1","name":"Queens houses"},
            {"id":"s3","userId":"p2","name":"Not Ada's"}],
        "savedSearchListings":[{"id":"r1","savedSearchId":"s2","listing":{"listingIdSHA":"L1","location":{"prettyAddress":"12 Main St"}}},
            {"id":"r2","savedSearchId":"s2","listing":{"listingIdSHA":"L2","location":{"prettyAddress":"4 Elm St"}}},
            {"id":"r3","savedSearchId":"s1","listing":{"listingIdSHA":"L3","location":{"prettyAddress":"9 Oak St"}}}]}""")

    /** Signs the client in, opens the saved searches list from its link and taps "Queens houses". */
    private fun openQueensHouses(): MainActivity {
        driver.signIn("p1")
        val main = driver.launch()
        driver.waitUntil { main.visible(R.id.rv_sections) != null }
        // The saved searches link, as a notification or another screen opens it while the app runs.
        main.openUniversalLink(CompassUniversalLink.SavedSearchListings(ClientDashboardNavData(transactionId = "d1")))
        driver.waitUntil { (main.visible(R.id.rv_saved_searches) as? RecyclerView)?.adapter?.itemCount == 2 }
        val searches = main.findViewById<RecyclerView>(R.id.rv_saved_searches)
        assertEquals(listOf("Brooklyn lofts", "Queens houses"), searches.texts())
        searches.getChildAt(1).performClick()
        driver.waitUntil { (main.visible(R.id.recycler_view) as? RecyclerView)?.adapter?.itemCount == 2 }
        return main
    }

    @Test
    fun aSavedSearchFromTheListShowsItsListings() {
        val main = openQueensHouses()
        // The search's two homes, not the other search's; each row is a listing card, bound here by
        // position (the cards are taller than the screen).
        val rows = main.findViewById<RecyclerView>(R.id.recycler_view).boundRows().map { it.texts() }
        assertTrue(rows.toString(), "12 Main St" in rows[0] && "4 Elm St" in rows[1])
    }

    @Test
    fun aSavedSearchShowsItsNameAsTheTitle() {
        val main = openQueensHouses()
        val screen = FragmentManager.findFragment<ClientSavedSearchFragment>(main.findViewById(R.id.recycler_view))
        assertEquals("Queens houses", screen.binding.toolbar.title?.toString())
    }

    @Test
    fun aRefreshFlagFromAChildScreenRefetchesTheListAndPassesTheFlagBack() {
        val main = openQueensHouses()
        driver.server.load("""{"savedSearchListings":[{"id":"r4","savedSearchId":"s2","listing":{"listingIdSHA":"L4","location":{"prettyAddress":"7 Pine St"}}}]}""")
        // A screen opened from the list (the map is off) added a home to a collection and flags the refresh on return.
        val nav = FragmentManager.findFragment<ClientSavedSearchFragment>(main.findViewById(R.id.recycler_view)).findNavController()
        nav.currentBackStackEntry!!.savedStateHandle["update_cd"] = true
        driver.waitUntil { main.findViewById<RecyclerView>(R.id.recycler_view).adapter?.itemCount == 3 }
        assertEquals(true, nav.previousBackStackEntry!!.savedStateHandle.get<Boolean>("update_cd"))
    }

    @Test
    fun theMapButtonShowsTheMapInPlaceOfTheListAndBack() {
        val main = openQueensHouses()
        main.findViewById<TextView>(R.id.end_button).run { assertEquals("Map", text); performClick() }
        driver.waitUntil { main.visible(R.id.flc_map_container) != null }
        assertEquals(null, main.visible(R.id.recycler_view))
        main.findViewById<TextView>(R.id.end_button).run { assertEquals("List", text); performClick() }
        driver.waitUntil { main.visible(R.id.recycler_view) != null && main.visible(R.id.flc_map_container) == null }
    }
}
