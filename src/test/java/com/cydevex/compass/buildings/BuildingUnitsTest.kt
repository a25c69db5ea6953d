/*
 * Checks a building's page for p1: the saved-buildings path into it, its units section, and its
 * facts and policies sheets. setUp loads building d1 with two categories of twenty facts, one
 * policy category with an option and a value, and three unit listings. showSection waits for the
 * page's five sections and scrolls to one. sheet then taps a category and returns the bottom sheet
 * it opens once that sheet's list has rows. The driver is stopped after each test.
 */
package com.cydevex.compass.buildings

import android.app.Activity
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.cydevex.compass.R
import com.cydevex.compass.activities.MainActivity
import com.cydevex.compass.buildings.activities.BuildingDetailActivity
import com.cydevex.compass.buildings.fragments.BuildingDetailsBottomSheetFragment
import com.cydevex.compass.buildings.fragments.BuildingUnitsFragment
import com.cydevex.compass.testing.ADA
import com.cydevex.compass.testing.AppDriver
import com.cydevex.compass.testing.clickable
import com.cydevex.compass.testing.find
import com.cydevex.compass.testing.texts
import com.cydevex.router.Tab
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.ItemView
import unnamed.SectionsAdapter

/**
 * A building's units, facts and policies on its page, against the backend stand-in: the units
 * section lists the first units on the market, a unit opens its listing and "view all" lists all the
 * units of that status; a category of the facts or policies opens their sheet at it.
 */
@RunWith(RobolectricTestRunner::class)
class BuildingUnitsTest {
    private lateinit var driver: AppDriver

    @Before
    fun setUp() {
        // Twenty fields per category, keyed "<name> 1" to "<name> 20" with values "1" to "20".
        // That makes each category long enough for scrolling to move the sticky header.
        fun facts(name: String) = (1..20).joinToString(",") { """{"key":"$name $it","values":["$it"]}""" }
        // Builds one unit listing in building d1 at 2109 Broadway, with the given unit number,
        // status, listing type and list price.
        fun unit(id: String, unit: String, status: Int, type: Int, price: Int) =
            """{"id":"$id","listingIdSHA":"$id","buildingInfo":{"buildingIdSHA":"d1"},"status":$status,"listingType":$type,
                "location":{"unitNumber":"$unit","prettyAddress":"2109 Broadway"},"price":{"listed":$price},"size":{"bedrooms":2}}"""
        // Only units l1 (#5A) and l2 (#7B) are expected on the page. l3 (#2C, status 10) is
        // expected to be absent. The policies section sets containAgentOnlyDetail, and the Pets
        // field carries a value of "Under 25 lb".
        driver = AppDriver(
            """{"people":[$ADA],
                "buildings":[{"id":"d1","developmentInfo":{"name":"The Ansonia"},
                              "location":{"address":"2109 Broadway","city":"New York","state":"NY","zipCode":"10023"},
                              "detailedInfo":{"buildingOverviewSection":{"title":"Building facts"},
                                "buildingDetails":[{"name":"Building","fields":[${facts("Floor")}]},
                                                   {"name":"Ownership","fields":[${facts("Share")}]}],
                                "buildingDetailPoliciesSection":{"title":"Policies","containAgentOnlyDetail":true},
                                "buildingDetailPolicies":[{"name":"Pets","fields":[{"key":"Dogs","option":"Allowed","values":["Under 25 lb"]}]}]}}],
                "savedBuildings":[{"id":"d1","userId":"p1","savedBuildingId":"s1","developmentInfo":{"name":"The Ansonia"},
                              "location":{"address":"2109 Broadway","city":"New York","state":"NY","zipCode":"10023"}}],
                "listings":[${unit("l1", "5A", 0, 2, 1200000)},${unit("l2", "7B", 0, 0, 4500)},${unit("l3", "2C", 10, 2, 900000)}]}"""
        )
        // Signs in the user whose id p1 owns saved building s1.
        driver.signIn("p1")
    }

    @After
    fun tearDown() = driver.stop()

    /**
     * Waits for a view showing text in this activity, then repeats the same lookup to return it.
     */
    private fun Activity.waitFor(text: String): View {
        driver.waitUntil { window.decorView.find(text) != null }
        return window.decorView.find(text)!!
    }

    /**
     * Scrolls the building's page to its section at [position], once all five (summary, units, facts, policies, disclaimer) are in
     * and the similar buildings section (there are none) has left.
     */
    private fun FragmentActivity.showSection(position: Int) {
        // The page's sections list. Its adapter is cast to SectionsAdapter to read its
        // currentList.
        val sections = findViewById<RecyclerView>(R.id.recycler_view)
        // Waits until there are exactly five entries and no ItemView is among them, so the index
        // passed in picks the intended section.
        driver.waitUntil { (sections.adapter as SectionsAdapter).currentList.let { list -> list.size == 5 && list.none { it is ItemView } } }
        // Scrolling binds the section at position so that its category rows can be found.
        sections.scrollToPosition(position)
    }

    /**
     * Taps category and returns the sheet found under tag. The tag defaults to the facts sheet,
     * and the policies test passes its own.
     */
    private fun FragmentActivity.sheet(category: String, tag: String = "BuildingFactsBottomSheetFragment"): BuildingDetailsBottomSheetFragment {
        waitFor(category).clickable().performClick()
        // The sheet is looked up in the child fragment manager of the fragment tagged
        // BuildingDetailActivity.TAG.
        val detail = supportFragmentManager.findFragmentByTag(BuildingDetailActivity.TAG)!!
        val sheet = { detail.childFragmentManager.findFragmentByTag(tag) as BuildingDetailsBottomSheetFragment? }
        // Waits until the sheet has been bound and its sticky list holds at least one row.
        driver.waitUntil { (sheet()?.binding?.stickyList?.childCount ?: 0) > 0 }
        return sheet()!!
    }

    @Test
    fun savedBuildingsUnitsOpenTheirListingsAndAllUnits() {
        val activity: MainActivity = driver.launch()
        activity.openTab(Tab.WORKSPACE, null)
        activity.waitFor("All saved buildings").clickable().performClick()
        driver.waitUntil { (activity.findViewById<RecyclerView>(R.id.rv_saved_buildings)?.childCount ?: 0) > 0 }
        // Taps the first saved building. The detail is started for a result.
        activity.findViewById<RecyclerView>(R.id.rv_saved_buildings).getChildAt(0).performClick()
        val started = shadowOf(activity).nextStartedActivityForResult.intent
        @Suppress("UNCHECKED_CAST")
        val detail = Robolectric.buildActivity(Class.forName(started.component!!.className) as Class<FragmentActivity>, started)
            .setup().get()

        // #5A is l1, so tapping it starts a listing screen with listing_id l1.
        detail.waitFor("#5A").clickable().performClick()
        assertEquals("l1", shadowOf(detail).nextStartedActivity.getStringExtra("listing_id"))
        // #7B shows on the page, and #2C (l3) does not.
        detail.waitFor("#7B")
        assertEquals(null, detail.window.decorView.find("#2C"))

        // The "(1)" counts l1 alone among the three units.
        detail.waitFor("View all sales (1)").performClick()
        val units = { detail.supportFragmentManager.findFragmentByTag(BuildingUnitsFragment.TAG)?.view }
        // The units screen is expected to list just that one unit.
        driver.waitUntil { (units()?.findViewById<RecyclerView>(R.id.units_recycler_view)?.childCount ?: 0) == 1 }
        assertEquals("Units for sale", units()!!.findViewById<Toolbar>(R.id.toolbar).title)
        assertTrue(units()!!.findViewById<RecyclerView>(R.id.units_recycler_view).getChildAt(0).texts().contains("#5A · 2109 Broadway"))
    }

    /** The facts sheet opens at the tapped category; the header on top is the one of the category the first fact shown belongs to. */
    @Test
    fun factsSheetOpensAtTheCategoryUnderItsHeader() {
        val detail = driver.openBuilding("d1")
        // Index 2 is the facts section, after the summary at 0 and the units at 1.
        detail.showSection(2)
        // "Ownership" is the second category, so the sheet has to open partway down its list.
        val sheet = detail.sheet("Ownership")
        // The sheet's title comes from buildingOverviewSection, not from a category.
        assertEquals("Building facts", sheet.binding.header.titleTextView.text.toString())
        val list = sheet.binding.stickyList
        // The first visible row is the Ownership header, and right after it comes Share 1 with its
        // value.
        assertEquals(listOf("Ownership"), list.getChildAt(0).texts())
        assertEquals(listOf("Share 1", "1"), list.getChildAt(1).texts())
        // Scrolling back up 300 pixels brings Building facts to the top. Position 0 is the
        // "Building" header, 1 to 20 are its facts, and 21 is the "Ownership" header.
        list.scrollBy(0, -300)
        // Once the first visible row is one of Building's facts (positions 1 to 20), the sticky
        // header must be "Building".
        driver.waitUntil { list.getChildAt(0)?.let(list::getChildAdapterPosition)?.let { it in 1..20 } == true }
        assertEquals(listOf("Building"), list.stickyHeaderView()!!.texts())
    }

    /** A client sees each policy's option; the values for agents alone stay hidden. */
    @Test
    fun policiesHideAgentOnlyValuesFromClients() {
        val detail = driver.openBuilding("d1")
        // Index 3 is the policies section.
        detail.showSection(3)
        val sheet = detail.sheet("Pets", "BuildingPoliciesBottomSheetFragment")
        assertEquals("Policies", sheet.binding.header.titleTextView.text.toString())
        // The Pets field's "Under 25 lb" value is absent from the client's list. Only the
        // category, the key and the option show.
        assertEquals(listOf("Pets", "Dogs", "Allowed"), sheet.binding.stickyList.texts())
        // The subtitle stays hidden for p1 even though the section has agent-only detail.
        assertEquals(false, sheet.binding.header.subTitleTextView.isShown)
    }
}
