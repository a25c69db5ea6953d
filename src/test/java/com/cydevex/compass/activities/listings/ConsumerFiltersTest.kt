/*
 * Robolectric tests of the consumer search filters: ConsumerSearchFilterActivity's buy and rent
 * pages, its map layer switches, the multi-select and sort sheets shown over it, and the sort
 * sheet reached from a saved search in the Workspace tab. The server holds three sales, four
 * rentals, and one saved search of consumer p1 with two result listings. open() signs in p1,
 * launches main, has it start the filter screen for a result, and builds that screen from the
 * started intent. Count checks read the See N listings title, which changes only once the server
 * answers the count request.
 */
package com.cydevex.compass.activities.listings

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.Spinner
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import apiv3.gen.filterv2.filterconfig.Filter
import apiv3.gen.search.search.SORT_ORDER
import apiv3.gen.search.search.SearchQuery
import com.cydevex.compass.R
import com.cydevex.compass.fragments.listings.MultiSelectFilterBottomSheet
import com.cydevex.compass.fragments.listings.MultiSelectSelection
import com.cydevex.compass.fragments.listings.SortResultsFragment
import com.cydevex.compass.models.search.FilterWrapper
import com.cydevex.designsystem.library.components.listitem.CheckboxSingleLineListItem
import com.cydevex.designsystem.library.components.listitem.RadioSingleLineListItem
import com.cydevex.router.models.nav.SortResultsFragmentNavData
import com.cydevex.compass.testing.AppDriver
import com.cydevex.compass.testing.all
import com.cydevex.compass.testing.boundRows
import com.cydevex.compass.testing.visible
import com.cydevex.router.Tab
import com.google.android.material.tabs.TabLayout
import com.cydevex.compass.testing.texts
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The consumer filters screen, started for a result after the app has started and a consumer has
 * signed in (no built screen opens it yet), against the stand-in's listings.
 */
@RunWith(RobolectricTestRunner::class)
class ConsumerFiltersTest {
    /**
     * Sales carry a price and a street and city; rentals carry a rent and a bedroom count.
     */
    private fun sale(sha: String, price: Int) =
        """{"listingIdSHA":"$sha","listingType":2,"price":{"listed":$price},"location":{"street":"Elm Street","city":"New York"}}"""
    private fun rental(sha: String, rent: Int, beds: Int) =
        """{"listingIdSHA":"$sha","listingType":0,"price":{"listed":$rent},"size":{"bedrooms":$beds}}"""

    /**
     * Sale prices 250K, 800K and 1.2M give 3 buy listings; rents 1.5K, 2.5K, 2.5K and 3.5K with 2,
     * 1, 2 and 3 bedrooms give 4 rent listings.
     */
    @get:Rule
    val driver = AppDriver("""{"people":[{"personId":"p1","firstName":"Ada"}],
        "listings":[${sale("s1", 250000)},${sale("s2", 800000)},${sale("s3", 1200000)},
            ${rental("r1", 1500, 2)},${rental("r2", 2500, 1)},${rental("r3", 2500, 2)},${rental("r4", 3500, 3)}],
        "savedSearches":[{"id":"q1","_id":"q1","userId":"p1","name":"Queens houses"}],
        "savedSearchListings":[{"id":"r1","savedSearchId":"q1","listing":{"listingIdSHA":"L1","price":{"listed":300000},"location":{"prettyAddress":"12 Main St"}}},
            {"id":"r2","savedSearchId":"q1","listing":{"listingIdSHA":"L2","price":{"listed":900000},"location":{"prettyAddress":"4 Elm St"}}}]}""")

    private fun open(schoolsLayer: Boolean = false): ConsumerSearchFilterActivity {
        driver.signIn("p1")
        val main = driver.launch()
        // Request code 7 only makes this a start for a result; the empty SearchQuery means no
        // filter is set yet.
        main.startActivityForResult(Intent(main, ConsumerSearchFilterActivity::class.java)
            .putExtra("search_container_search_query", SearchQuery())
            .putExtra("key_schools_layer_enabled", schoolsLayer), 7)
        val started = shadowOf(main).nextStartedActivityForResult.intent
        return Robolectric.buildActivity(ConsumerSearchFilterActivity::class.java, started).setup().get()
    }

    private fun ConsumerSearchFilterActivity.countText() = findViewById<android.widget.TextView>(R.id.f_filter_title_only).text.toString()

    /** The rows of the buy page. */
    private fun ConsumerSearchFilterActivity.rows(): RecyclerView =
        supportFragmentManager.findFragmentByTag("f0")!!.requireView() as RecyclerView

    @Test
    fun aMinPriceNarrowsTheCountAndGoesBackInTheQuery() {
        val filters = open()
        // Three sales with no filter.
        driver.waitUntil { filters.countText() == "See 3 listings" }
        // Every count the screen asked for on opening is answered first.
        driver.waitUntilQuiet()

        // The price row's min spinner: No Min, 100K, 200K, 300K...
        // (picked again if the rows are rebuilt meanwhile, as a page selection does)
        driver.waitUntil {
            // Position 3 is 300K, which leaves s2 and s3; the selection is set only when it
            // differs, so each retry does not request the count again.
            val min = filters.rows().getChildAt(0).all<Spinner>().first()
            if (min.selectedItemPosition != 3) min.setSelection(3)
            filters.countText() == "See 2 listings"
        }

        filters.findViewById<View>(R.id.f_apply_filters).performClick()
        driver.waitUntil { filters.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(filters).resultCode)
        val result = shadowOf(filters).resultIntent
        val query = result.getSerializableExtra("search_query") as SearchQuery
        // The min comes back as a double, the max stays null, and one filter counts as active.
        assertEquals(300000.0, query.minPrice!!, 0.0)
        assertNull(query.maxPrice)
        assertEquals(1, result.getIntExtra("num_active_filters", 0))
    }

    /** On the Rent tab, a rent of $2K-$3K and 2+ bedrooms each narrow the count. */
    @Test
    fun theRentRangeAndBedroomsNarrowTheRentCount() {
        val filters = open()
        filters.findViewById<TabLayout>(R.id.f_tabs).getTabAt(1)!!.select()
        // The Rent tab counts all four rentals.
        driver.waitUntil { filters.countText() == "See 4 listings" }
        // A lambda, so each call finds the page's current view even after the rows are rebuilt.
        val rows = { filters.supportFragmentManager.findFragmentByTag("f1")!!.requireView() as RecyclerView }
        // Rent: min $2K (No Min, 500, 1K, 1.5K, 2K), max $3K (500 ... 2.5K, 3K); then beds: min 2+.
        fun pick(row: Int, spinner: Int, at: Int, count: Int) = driver.waitUntil {
            val s = rows().getChildAt(row).all<Spinner>()[spinner]
            if (s.selectedItemPosition != at) s.setSelection(at)
            filters.countText() == "See $count listings"
        }
        // Min 2K leaves the 2.5K, 2.5K and 3.5K rents: 3.
        pick(0, 0, 4, 3)
        // Max 3K drops the 3.5K rent: 2.
        pick(0, 1, 5, 2)
        // Min 2 bedrooms drops r2, which has one: 1.
        pick(1, 0, 2, 1)
    }

    @Test
    fun turningOnFloodZonesTurnsOffTheSchoolsLayer() {
        val filters = open(schoolsLayer = true)
        val rows = filters.rows()
        // Scrolls to the end so the last rows are bound; findViewHolderForAdapterPosition returns
        // null for rows not laid out.
        rows.scrollToPosition(rows.adapter!!.itemCount - 1)
        driver.waitUntil { rows.findViewHolderForAdapterPosition(rows.adapter!!.itemCount - 1) != null }
        // The last two rows: the schools layer, then flood zones.
        fun switchAt(fromEnd: Int) = rows.findViewHolderForAdapterPosition(rows.adapter!!.itemCount - fromEnd)!!.itemView.all<SwitchCompat>().first()
        // With key_schools_layer_enabled true the schools switch starts on.
        assertTrue(switchAt(2).isChecked)

        switchAt(1).performClick()
        driver.waitUntil { !switchAt(2).isChecked }

        filters.findViewById<View>(R.id.f_apply_filters).performClick()
        driver.waitUntil { filters.isFinishing }
        val result = shadowOf(filters).resultIntent
        // The defaults are the opposite of the expected values, so a missing extra fails the
        // checks.
        assertFalse(result.getBooleanExtra("key_schools_layer_enabled", true))
        assertTrue(result.getBooleanExtra("key_flood_zones_layer_enabled", false))
    }

    /** Recreated (as on rotation), the screen redraws the row changes on the pages the pager restored. */
    @Test
    fun afterRecreationTurningOnFloodZonesStillTurnsOffTheSchoolsLayer() {
        // Builds a second activity from the first one's intent, then recreate() destroys and
        // rebuilds it, as a rotation does.
        val filters = Robolectric.buildActivity(ConsumerSearchFilterActivity::class.java, open(schoolsLayer = true).intent).setup().recreate().get()
        // The restored page comes back later, so the test waits for the f0 fragment's view.
        driver.waitUntil { filters.supportFragmentManager.findFragmentByTag("f0")?.view != null }
        val rows = filters.rows()
        rows.scrollToPosition(rows.adapter!!.itemCount - 1)
        driver.waitUntil { rows.findViewHolderForAdapterPosition(rows.adapter!!.itemCount - 1) != null }
        fun switchAt(fromEnd: Int) = rows.findViewHolderForAdapterPosition(rows.adapter!!.itemCount - fromEnd)!!.itemView.all<SwitchCompat>().first()
        assertTrue(switchAt(2).isChecked)

        switchAt(1).performClick()
        driver.waitUntil { !switchAt(2).isChecked }
    }

    /**
     * The multi-select filter sheet (nothing in the tree opens it), over the filters: it opens with
     * the wrapper's chosen values ticked, ticking both children ticks their parent, and closing
     * sends the chosen values.
     */
    @Test
    fun multiSelectSheetTicksAParentWithAllItsChildrenAndSendsTheValuesOnClose() {
        val filters = open()
        fun option(name: String, value: String, vararg children: Filter) =
            Filter(displayName = name, value = value, subFilters = children.toList())
        // Houses has two children and Condo none; selectedValue c pre-ticks Condo.
        val types = FilterWrapper(Filter(subFilters = listOf(option("Houses", "h", option("Detached", "h1"), option("Townhouse", "h2")), option("Condo", "c"))))
            .apply { selectedValue = listOf("c") }
        val sheet = MultiSelectFilterBottomSheet().apply { arguments = android.os.Bundle().apply {
            putString("title_key", "Property type"); putSerializable("dag_key", types) } }
        // Set by the sheet's observable on the main dispatcher; the test waits for it after
        // dismiss.
        var sent: MultiSelectSelection? = null
        sheet.observable.subscribe(Dispatchers.Main, onNext = { sent = it })
        sheet.show(filters.supportFragmentManager, "multi")
        driver.waitUntil { sheet.view != null }
        // associateBy keeps the list order, so the values run Houses, Detached, Townhouse, Condo.
        val boxes = sheet.requireView().all<CheckboxSingleLineListItem>().associateBy { it.title.toString() }
        assertEquals(listOf(false, false, false, true), boxes.values.map { it.isChecked })

        boxes.getValue("Detached").performClick()
        boxes.getValue("Townhouse").performClick()
        assertTrue(boxes.getValue("Houses").isChecked)
        sheet.dismiss()
        driver.waitUntil { sent != null }
        // The values sent hold the ticked parent h next to its children and the earlier c.
        assertEquals(setOf("h", "h1", "h2", "c"), sent!!.values.toSet())
    }

    /**
     * The sort sheet, over the filters: an agent gets
     * the agent orders, and a preselected order that is not among them leaves the first one checked.
     */
    @Test
    fun sortSheetOffersTheAgentOrdersWithTheFirstCheckedWhenThePreselectedIsNotOffered() {
        val filters = open()
        val sheet = SortResultsFragment().apply { arguments = android.os.Bundle().apply {
            // BEST_MATCH is not among the agent orders, so the first order is the one checked.
            putParcelable("data", SortResultsFragmentNavData(isAgent = true, sortOrderSelected = SORT_ORDER.BEST_MATCH)) } }
        sheet.show(filters.supportFragmentManager, "sort")
        driver.waitUntil { sheet.view != null }
        val rows = sheet.requireView().all<RadioSingleLineListItem>()
        assertTrue(sheet.requireView().texts().contains("Sort by"))
        assertEquals(listOf("Most recent", "Price (low to high)", "Price (high to low)", "Newest listed", "Address"), rows.map { it.title.toString() })
        assertEquals(listOf(true, false, false, false, false), rows.map { it.isChecked })
    }

    /** The Workspace's saved search results open the sort sheet; the order picked there reorders them. */
    @Test
    fun theOrderPickedOnTheSavedSearchSortSheetReordersItsResults() {
        // Opens Workspace signed in as p1 and taps the saved search by its name.
        val main = driver.openTab(Tab.WORKSPACE, "p1")
        driver.tap(main, "Queens houses")
        val results = { main.visible(R.id.recycler_view) as? RecyclerView }
        driver.waitUntil { results()?.adapter?.itemCount == 2 }
        // 12 Main St, the 300K listing, is first before sorting.
        assertTrue("12 Main St" in results()!!.boundRows()[0].texts())

        driver.tap(main, R.id.sort_chip)
        // Recurses into child fragment managers, so a sheet added under a nested fragment is found
        // too.
        fun FragmentManager.all(): List<Fragment> = fragments.flatMap { listOf(it) + it.childFragmentManager.all() }
        val sheet = { main.supportFragmentManager.all().filterIsInstance<SortResultsFragment>().firstOrNull()?.view }
        driver.waitUntil { sheet() != null }
        sheet()!!.all<RadioSingleLineListItem>().first { it.title.toString() == "Price (high to low)" }.performClick()
        // Picking an order closes the sheet, and high to low puts 4 Elm St at 900K first.
        driver.waitUntil { sheet() == null && results()!!.boundRows().firstOrNull()?.texts()?.contains("4 Elm St") == true }
    }
}
