package com.cydevex.compass.buildings

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.cydevex.compass.R
import com.cydevex.compass.activities.MainActivity
import com.cydevex.compass.buildings.activities.BuildingDetailActivity
import com.cydevex.compass.buildings.fragments.BuildingDetailsBottomSheetFragment
import com.cydevex.compass.testing.AppDriver
import com.cydevex.compass.testing.texts
import com.cydevex.router.Tab
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * A building's facts on its page, against the backend stand-in: the facts section lists the
 * building's categories, and a category opens the facts sheet at it, its header stuck on top.
 */
@RunWith(RobolectricTestRunner::class)
class BuildingUnitsTest {
    private lateinit var driver: AppDriver

    @Before
    fun setUp() {
        fun facts(name: String) = (1..20).joinToString(",") { """{"key":"$name $it","values":["$it"]}""" }
        driver = AppDriver(
            """{"people":[{"personId":"p1","firstName":"Ada","email":"ada@example.com"}],
                "buildings":[{"id":"d1","developmentInfo":{"name":"The Ansonia"},
                              "location":{"address":"2109 Broadway","city":"New York","state":"NY","zipCode":"10023"},
                              "detailedInfo":{"buildingOverviewSection":{"title":"Building facts"},
                                "buildingDetails":[{"name":"Building","fields":[${facts("Floor")}]},
                                                   {"name":"Ownership","fields":[${facts("Share")}]}],
                                "buildingDetailPoliciesSection":{"title":"Policies","containAgentOnlyDetail":true},
                                "buildingDetailPolicies":[{"name":"Pets","fields":[{"key":"Dogs","option":"Allowed","values":["Under 25 lb"]}]}]}}],
                "savedBuildings":[{"id":"d1","userId":"p1","savedBuildingId":"s1","developmentInfo":{"name":"The Ansonia"},
                              "location":{"address":"2109 Broadway","city":"New York","state":"NY","zipCode":"10023"}}]}"""
        )
        driver.signIn("p1")
    }

    @After
    fun tearDown() = driver.stop()

    private fun View.find(text: String): View? = when {
        this is TextView && this.text.toString() == text && isShown -> this
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).find(text) }
        else -> null
    }

    private fun View.clickable(): View = if (hasOnClickListeners()) this else (parent as View).clickable()

    private fun Activity.waitFor(text: String): View {
        driver.waitUntil { window.decorView.find(text) != null }
        return window.decorView.find(text)!!
    }

    private fun FragmentActivity.sheet(category: String, tag: String = "BuildingFactsBottomSheetFragment"): BuildingDetailsBottomSheetFragment {
        waitFor(category).clickable().performClick()
        val detail = supportFragmentManager.findFragmentByTag(BuildingDetailActivity.TAG)!!
        val sheet = { detail.childFragmentManager.findFragmentByTag(tag) as BuildingDetailsBottomSheetFragment? }
        driver.waitUntil { (sheet()?.binding?.stickyList?.childCount ?: 0) > 0 }
        return sheet()!!
    }

    @Test
    fun savedBuildingsFactsOpenTheSheetAtTheCategory() {
        val activity: MainActivity = driver.launch()
        activity.openTab(Tab.WORKSPACE, null)
        activity.waitFor("All saved buildings").clickable().performClick()
        driver.waitUntil { (activity.findViewById<RecyclerView>(R.id.rv_saved_buildings)?.childCount ?: 0) > 0 }
        activity.findViewById<RecyclerView>(R.id.rv_saved_buildings).getChildAt(0).performClick()
        val started = shadowOf(activity).nextStartedActivityForResult.intent
        @Suppress("UNCHECKED_CAST")
        val detail = Robolectric.buildActivity(Class.forName(started.component!!.className) as Class<FragmentActivity>, started)
            .setup().get()

        detail.waitFor("Building facts")
        val sheet = detail.sheet("Ownership")
        assertEquals("Building facts", sheet.binding.header.titleTextView.text.toString())
        val list = sheet.binding.stickyList
        assertEquals(listOf("Ownership"), list.getChildAt(0).texts())
        assertEquals(listOf("Share 1", "1"), list.getChildAt(1).texts())
        assertEquals(listOf("Ownership"), list.stickyHeaderView()!!.texts())
    }

    /** The header on top is the one of the category the first fact shown belongs to. */
    @Test
    fun aCategorysHeaderSticksWhileItsFactsScroll() {
        val intent = Intent(RuntimeEnvironment.getApplication(), BuildingDetailActivity::class.java).putExtra("building_id", "d1")
        val detail = Robolectric.buildActivity(BuildingDetailActivity::class.java, intent).setup().get()
        val list = detail.sheet("Building").binding.stickyList
        assertEquals(listOf("Building"), list.getChildAt(0).texts())
        list.scrollBy(0, 100000)
        driver.waitUntil { list.getChildAt(0)?.let(list::getChildAdapterPosition)?.let { it > 21 } == true }
        assertEquals(listOf("Ownership"), list.stickyHeaderView()!!.texts())
        assertEquals(listOf("Share 20", "20"), list.getChildAt(list.childCount - 1).texts())
    }

    /** A client sees each policy's option; the values for agents alone stay hidden. */
    @Test
    fun policiesHideAgentOnlyValuesFromClients() {
        val intent = Intent(RuntimeEnvironment.getApplication(), BuildingDetailActivity::class.java).putExtra("building_id", "d1")
        val detail = Robolectric.buildActivity(BuildingDetailActivity::class.java, intent).setup().get()
        detail.findViewById<RecyclerView>(R.id.recycler_view).scrollToPosition(2)
        val sheet = detail.sheet("Pets", "BuildingPoliciesBottomSheetFragment")
        assertEquals("Policies", sheet.binding.header.titleTextView.text.toString())
        assertEquals(listOf("Pets", "Dogs", "Allowed"), sheet.binding.stickyList.texts())
        assertEquals(false, sheet.binding.header.subTitleTextView.isShown)
    }
}
