package com.cydevex.compass

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.cydevex.compass.testing.find
import com.cydevex.compass.testing.clickable
import com.cydevex.compass.testing.AppDriver
import com.cydevex.compass.testing.texts
import com.cydevex.compass.testing.visible
import com.cydevex.corelibrary.services.ab.interfaces.FeatureKey
import com.cydevex.router.Tab
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.FeatureFlags2

/**
 * The saved items' screens as the tabs open them: the Workspace's saved search row opens the
 * search's results, the Home dashboard's "Saved buildings" row the user's saved buildings.
 */
@RunWith(RobolectricTestRunner::class)
class WorkspaceLinksTest {
    private val driver = AppDriver("""{"people":[{"personId":"p1","firstName":"Ada"},{"personId":"p2","firstName":"Bea","lastName":"Agent"}],
        "deals":[{"id":"d1","name":"Ada buys","type":"BUY","clientIds":["p1"],"clientStates":{"p1":1},"ownerId":"p2"}],
        "savedSearches":[{"id":"s1","_id":"s1","userId":"p1","name":"Queens houses"}],
        "savedSearchListings":[{"id":"r1","savedSearchId":"s1","listing":{"listingIdSHA":"L1","location":{"prettyAddress":"12 Main St"}}},
            {"id":"r2","savedSearchId":"s1","listing":{"listingIdSHA":"L2","location":{"prettyAddress":"4 Elm St"}}}],
        "savedBuildings":[{"id":"d9","userId":"p1","savedBuildingId":"sb1","developmentInfo":{"name":"The Ansonia"},
            "location":{"address":"2109 Broadway","city":"New York","state":"NY","zipCode":"10023"}}]}""")

    @After
    fun tearDown() {
        FeatureFlags2.instance.setFeatures(emptyMap())
        driver.stop()
    }

    @Test
    fun workspaceSavedSearchRowOpensItsResults() {
        driver.signIn("p1")
        val main = driver.launch()
        main.openTab(Tab.WORKSPACE, null)
        driver.waitUntil { main.window.decorView.find("Queens houses") != null }
        main.window.decorView.find("Queens houses")!!.clickable().performClick()
        driver.waitUntil { (main.visible(R.id.recycler_view) as? RecyclerView)?.adapter?.itemCount == 2 }
        // the search's homes, each row a listing card bound by position (the cards are taller than the screen)
        val list = main.findViewById<RecyclerView>(R.id.recycler_view)
        val adapter = list.adapter!!
        val first = adapter.createViewHolder(list, adapter.getItemViewType(0)).also { adapter.bindViewHolder(it, 0) }.itemView.texts()
        assertEquals(true, "12 Main St" in first)
    }

    @Test
    fun dashboardSavedBuildingsRowOpensTheSavedBuildings() {
        FeatureFlags2.instance.setFeatures(mapOf(FeatureKey.CLIENT_DASHBOARD_M0.getValue() to emptyMap()))
        driver.signIn("p1")
        val main = driver.launch()
        driver.waitUntil { (main.visible(R.id.rv_sections) as? RecyclerView)?.adapter?.itemCount ?: 0 > 0 }
        main.findViewById<RecyclerView>(R.id.rv_sections).run { scrollToPosition(adapter!!.itemCount - 1) }
        driver.waitUntil { main.visible(R.id.li_saved_buildings) != null }
        main.findViewById<View>(R.id.li_saved_buildings).performClick()
        val list = { main.visible(R.id.rv_saved_buildings) as RecyclerView? }
        driver.waitUntil { (list()?.childCount ?: 0) > 0 }
        assertEquals(listOf("The Ansonia", "New York, NY 10023"), list()!!.getChildAt(0).texts())
    }
}
