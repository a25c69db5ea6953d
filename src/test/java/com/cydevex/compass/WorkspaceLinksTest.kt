/*
 * Checks two saved-item screens reached from the tabs. The data adds saved search s1 with two
 * result listings, and one saved building for p1, to the CLIENT_ADA fragment. The first test opens
 * Workspace as p1, taps "Queens houses", waits for both results and checks the first card's
 * address. The second turns on the client-dashboard feature, signs in and launches. It scrolls the
 * dashboard to its last section, taps the saved-buildings row and checks the first row's texts.
 */
package com.cydevex.compass

import androidx.recyclerview.widget.RecyclerView
import com.cydevex.compass.testing.AppDriver
import com.cydevex.compass.testing.CLIENT_ADA
import com.cydevex.compass.testing.boundRows
import com.cydevex.compass.testing.feature
import com.cydevex.compass.testing.texts
import com.cydevex.compass.testing.visible
import com.cydevex.corelibrary.services.ab.interfaces.FeatureKey
import com.cydevex.router.Tab
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The saved items' screens as the tabs open them: the Workspace's saved search row opens the
 * search's results, the Home dashboard's "Saved buildings" row the user's saved buildings.
 */
@RunWith(RobolectricTestRunner::class)
class WorkspaceLinksTest {
    @get:Rule
    val driver = AppDriver("""{$CLIENT_ADA,
        "savedSearches":[{"id":"s1","_id":"s1","userId":"p1","name":"Queens houses"}],
        "savedSearchListings":[{"id":"r1","savedSearchId":"s1","listing":{"listingIdSHA":"L1","location":{"prettyAddress":"12 Main St"}}},
            {"id":"r2","savedSearchId":"s1","listing":{"listingIdSHA":"L2","location":{"prettyAddress":"4 Elm St"}}}],
        "savedBuildings":[{"id":"d9","userId":"p1","savedBuildingId":"sb1","developmentInfo":{"name":"The Ansonia"},
            "location":{"address":"2109 Broadway","city":"New York","state":"NY","zipCode":"10023"}}]}""")

    @Test
    fun workspaceSavedSearchRowOpensItsResults() {
        val main = driver.openTab(Tab.WORKSPACE, "p1")
        driver.tap(main, "Queens houses")
        // The two items are r1 and r2; the count is awaited because the results load
        // asynchronously.
        driver.waitUntil { (main.visible(R.id.recycler_view) as? RecyclerView)?.adapter?.itemCount == 2 }
        // the search's homes, each row a listing card bound by position (the cards are taller than the screen)
        val first = main.findViewById<RecyclerView>(R.id.recycler_view).boundRows()[0].texts()
        // r1 comes first in the data, so its address is expected on row 0.
        assertEquals(true, "12 Main St" in first)
    }

    @Test
    fun dashboardSavedBuildingsRowOpensTheSavedBuildings() {
        // The feature is switched on before the launch so the Home dashboard is what starts.
        feature(FeatureKey.CLIENT_DASHBOARD_M0)
        driver.signIn("p1")
        val main = driver.launch()
        // Elvis binds tighter than `>`, so this reads as (itemCount ?: 0) > 0 and stays false
        // while the adapter is missing.
        driver.waitUntil { (main.visible(R.id.rv_sections) as? RecyclerView)?.adapter?.itemCount ?: 0 > 0 }
        // Scrolling to the last section lays out the saved-buildings row so the tap can find it.
        main.findViewById<RecyclerView>(R.id.rv_sections).run { scrollToPosition(adapter!!.itemCount - 1) }
        driver.tap(main, R.id.li_saved_buildings)
        val list = { main.visible(R.id.rv_saved_buildings) as RecyclerView? }
        driver.waitUntil { (list()?.childCount ?: 0) > 0 }
        // The second text joins the building's city, state and zip code as "New York, NY 10023".
        assertEquals(listOf("The Ansonia", "New York, NY 10023"), list()!!.getChildAt(0).texts())
    }
}
