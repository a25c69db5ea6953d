package com.cydevex.compass.buildings

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.cydevex.compass.R
import com.cydevex.compass.buildings.activities.BuildingDetailActivity
import com.cydevex.compass.testing.ADA
import com.cydevex.compass.testing.AppDriver
import com.cydevex.compass.testing.texts
import com.cydevex.compass.testing.visible
import com.cydevex.router.Tab
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Saved buildings from the Workspace tab, against the backend stand-in: the list shows the user's
 * saved buildings and a tap opens the building's detail with its data.
 */
@RunWith(RobolectricTestRunner::class)
class BuildingsTest {
    @get:Rule
    val driver = AppDriver(
        """{"people":[$ADA],
            "buildings":[{"id":"d1","developmentInfo":{"name":"The Ansonia"},
                          "location":{"address":"2109 Broadway","city":"New York","state":"NY","zipCode":"10023"}},
                         {"id":"d2","developmentInfo":{"name":"The Dakota"},"detailedInfo":{"amenities":["Doorman","Gym"]},
                          "location":{"address":"1 W 72nd St","city":"New York","state":"NY","zipCode":"10023"}}],
            "savedBuildings":[{"id":"d1","userId":"p1","savedBuildingId":"s1","developmentInfo":{"name":"The Ansonia"},
                          "location":{"address":"2109 Broadway","city":"New York","state":"NY","zipCode":"10023"}}]}"""
    )

    @Test
    fun savedBuildingOpensItsDetail() {
        val activity = driver.openTab(Tab.WORKSPACE, "p1")
        driver.tap(activity, "All saved buildings")

        val list = { activity.visible(R.id.rv_saved_buildings) as RecyclerView? }
        driver.waitUntil { (list()?.childCount ?: 0) > 0 }
        assertEquals(listOf("The Ansonia", "New York, NY 10023"), list()!!.getChildAt(0).texts())

        list()!!.getChildAt(0).performClick()
        val started = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals("d1", started.getStringExtra("building_id"))
        @Suppress("UNCHECKED_CAST")
        val detail = Robolectric.buildActivity(Class.forName(started.component!!.className) as Class<Activity>, started)
            .setup().get()
        val toolbar = { detail.findViewById<Toolbar>(R.id.toolbar) }
        driver.waitUntil { toolbar()?.title?.toString() == "The Ansonia" }
        assertEquals("New York, NY 10023", toolbar().subtitle.toString())
    }

    /** The detail's sections come from the building (a section with nothing to show is left out); Save saves it for the user. */
    @Test
    fun detailShowsTheBuildingsSectionsAndSavesIt() {
        driver.signIn("p1")
        val intent = Intent(RuntimeEnvironment.getApplication(), BuildingDetailActivity::class.java).putExtra("building_id", "d2")
        val detail = Robolectric.buildActivity(BuildingDetailActivity::class.java, intent).setup().get()
        val sections = { detail.findViewById<RecyclerView>(R.id.recycler_view) }
        driver.waitUntil { sections().adapter?.itemCount == 4 && sections().childCount >= 2 }
        assertEquals(listOf("The Dakota", "New York, NY 10023", "Save"), sections().getChildAt(0).texts())
        assertEquals(listOf("Amenities", "Doorman\nGym"), sections().getChildAt(1).texts())

        sections().getChildAt(0).findViewById<View>(R.id.building_summary_save).performClick()
        driver.waitUntil { sections().getChildAt(0).texts().last() == "Saved" }
        val saved = driver.server.rows("savedBuildings").single { it["id"]?.jsonPrimitive?.content == "d2" }
        assertEquals("p1", saved["userId"]?.jsonPrimitive?.content)
    }
}
