/*
 * Tests an agent's market watches through a driver rule holding the agent, two hot sheets of which
 * only h1 is a1's, MLS and filter configs, and five listings with statuses. openSummary opens the
 * Me tab list, taps the first market watch, and waits for its three summary rows. From there tests
 * open the filters or edit screen, build those activities from the captured intents, and pass
 * results back with receiveResult. Outcomes are checked on screen, in the filters view model's
 * listing count, and in the hotSheets rows and request log the driver's server keeps.
 */
package com.cydevex.compass.marketwatch

import android.os.Looper
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.cydevex.compass.R
import com.cydevex.compass.activities.MainActivity
import com.cydevex.compass.activities.listings.SearchFilterActivity
import com.cydevex.compass.marketwatch.activities.CreateMarketWatchNameActivity
import com.cydevex.compass.marketwatch.activities.EditMarketWatchActivity
import com.cydevex.compass.testing.AGENT_ANN
import com.cydevex.compass.testing.AppDriver
import com.cydevex.compass.testing.all
import com.cydevex.compass.testing.opened
import com.cydevex.compass.testing.started
import com.cydevex.compass.testing.texts
import com.cydevex.compass.testing.visible
import com.cydevex.compass.viewmodels.listings.SearchFilterViewModel
import com.cydevex.designsystem.library.components.CompassTextInputLayout
import com.cydevex.designsystem.library.components.CompassSubToolbar
import com.cydevex.designsystem.library.components.CompassToolbar
import com.cydevex.designsystem.library.components.StickyButton
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.double
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Market watch from the Me tab of an agent: the list of their market watches, one's summary (the
 * changes its listings went through) and the listings of one change, and a new one made from the
 * filters screen (a price filter) and named, which the stand-in then holds.
 */
@RunWith(RobolectricTestRunner::class)
class MarketWatchTest {
    /**
     * h1 holds three changes: two new listings and one price change from 1,000,000 to 900,000. h2
     * belongs to c1 and is not expected in a1's list.
     */
    @get:Rule
    val driver = AppDriver(
        """{"people":[$AGENT_ANN],
           "regions":[{"id":"nyc","displayName":"New York","listingTypes":["SALES"]}],
           "hotSheets":[{"id":"h1","name":"Downtown lofts","searchSummary":"Lofts in Tribeca","userId":"a1",
             "listings":[${listing("l1", "1 Elm Street", "\"isNewListing\":true")},
               ${listing("l2", "2 Oak Street", "\"hasPriceChange\":true,\"currentPrice\":900000,\"previousPrice\":1000000")},
               ${listing("l3", "3 Elm Street", "\"isNewListing\":true")}]},
             {"id":"h2","name":"Someone else's","userId":"c1"}],
           "mlsMappings":[{"geography":"nyc","mlsList":[{"mlsId":"m1","displayName":"NYC MLS"}]}],
           "listings":[${sale("s1", 0)},${sale("s2", 0)},${sale("s3", 14)},${sale("s4", 10)},${sale("s5", 8)}],
           "filterConfigs":[{"geography":"nyc","listingType":2,"mlsId":"m1","searchType":1,"filters":[{"displayName":"Listing status",
             "searchQueryKey":"saleStatuses","valueType":4,"placementType":1,"subFilters":[{"displayName":"For sale","value":"9"},
             {"displayName":"Coming up","value":"12"},{"displayName":"Under contract","value":"3"},{"displayName":"Closed","value":"8"}]}]}]}"""
    )

    /**
     * Only the id and status differ, and the status test's counts come from these five listings.
     */
    private fun sale(sha: String, status: Int) = """{"listingIdSHA":"$sha","listingType":2,"status":$status}"""

    /**
     * Wraps a listing in a change entry, with change spliced in as raw JSON fields before the
     * listing key.
     */
    private fun listing(sha: String, street: String, change: String) =
        """{$change,"listing":{"listingIdSHA":"$sha","location":{"prettyAddress":"$street","city":"New York"}}}"""

    /** Opens the Me tab's market watches and, once listed, the first one's summary of its three changes. */
    private fun openSummary(): MainActivity {
        val activity = driver.openMe(R.id.market_watch)
        // The list is a lambda because it may not exist yet when first polled.
        val list = { activity.findViewById<RecyclerView>(R.id.market_watch_recycler_view) }
        driver.waitUntil { (list()?.childCount ?: 0) > 0 }
        list().getChildAt(0).performClick()
        // The summary counts as loaded once its visible RecyclerView has bound all three rows.
        driver.waitUntil { (activity.visible(R.id.market_watch_summary_recycler_view) as RecyclerView?)?.childCount == 3 }
        return activity
    }

    @Test
    fun aMarketWatchShowsItsChangesAndTheListingsOfOne() {
        val activity = openSummary()

        // the summary: all changes, then each change with its count
        val metrics = { activity.visible(R.id.market_watch_summary_recycler_view) as RecyclerView? }
        // Trimming lets each label and count compare without surrounding whitespace.
        val rows = (0 until 3).map { metrics()!!.getChildAt(it).texts().map(String::trim) }
        // All changes is 3, the three listings. New listing is 2, from l1 and l3. Price reduction
        // is 1, from l2, whose current price is below its previous one.
        assertEquals(listOf(listOf("All changes", "3"), listOf("New listing", "2"), listOf("Price reduction", "1")), rows)

        // the new listings alone
        (metrics()!!.getChildAt(1) as ViewGroup).getChildAt(0).performClick()
        val listings = { activity.visible(R.id.market_watch_listings_recycler_view) as RecyclerView? }
        // The adapter must hold the two new listings and have at least one bound row before the
        // first row is read.
        driver.waitUntil { listings()?.adapter?.itemCount == 2 && listings()!!.childCount > 0 }
        assertTrue(listings()!!.getChildAt(0).texts().any { it.startsWith("1 Elm Street") })
    }

    @Test
    fun agentSeesTheirMarketWatchesAndCreatesOneFromFilters() {
        val activity = driver.openMe(R.id.market_watch)

        val list = { activity.findViewById<RecyclerView>(R.id.market_watch_recycler_view) }
        driver.waitUntil { (list()?.childCount ?: 0) > 0 }
        // A row's texts are the name, then the search summary. h2 is left out, so there is one
        // item.
        assertEquals(listOf("Downtown lofts", "Lofts in Tribeca"), list().getChildAt(0).texts())
        assertEquals(1, list().adapter!!.itemCount)

        // create: the filters screen, a minimum price, then a name
        activity.visible(R.id.create_new_market_watch)!!.performClick()
        val filters = activity.started<SearchFilterActivity>()
        // the rows: time frame, change type, then price (the one MLS gives no row)
        val rows = filters.findViewById<RecyclerView>(R.id.recycler_view)
        // More than two items means the price row at position 2 exists.
        driver.waitUntil { (rows.adapter?.itemCount ?: 0) > 2 }
        // A RecyclerView binds only rows near the screen, so the price row is scrolled to before
        // its min field can be found.
        rows.scrollToPosition(2)
        driver.waitUntil { rows.findViewById<EditText>(R.id.filter_min) != null }
        filters.findViewById<EditText>(R.id.filter_min).setText("500000")
        // Scrolling back to the top binds the time frame radio buttons again.
        rows.scrollToPosition(0)
        driver.waitUntil { rows.all<RadioButton>().isNotEmpty() }
        // one time frame at a time
        rows.all<RadioButton>().single { it.text == "7 days" }.performClick()
        assertEquals(listOf("7 days"), rows.all<RadioButton>().filter { it.isChecked }.map { it.text })
        // Idling clears pending main-thread work before apply is tapped.
        shadowOf(Looper.getMainLooper()).idle()
        filters.findViewById<android.view.View>(R.id.f_apply_btn).performClick()
        // Apply starts the naming screen, and the wait ends once an activity is queued.
        driver.waitUntil { shadowOf(filters).peekNextStartedActivity() != null }

        val naming = filters.opened<CreateMarketWatchNameActivity>()
        driver.waitUntil { naming.findViewById<CompassTextInputLayout>(R.id.name_input_layout) != null }
        naming.findViewById<CompassTextInputLayout>(R.id.name_input_layout).inputEditTextView.setText("Cheap lofts")
        // Next is the StickyButton's first child. The test waits for the screen to finish before
        // reading the server.
        naming.findViewById<StickyButton>(R.id.next_button).getChildAt(0).performClick()
        driver.waitUntil { naming.isFinishing }

        val created = driver.server.rows("hotSheets").single { it["name"]?.jsonPrimitive?.content == "Cheap lofts" }
        assertEquals("a1", created["userId"]!!.jsonPrimitive.content)
        // The typed 500000 is stored as minPrice inside searchQuery.
        assertEquals(500000.0, (created["searchQuery"] as JsonObject)["minPrice"]!!.jsonPrimitive.double, 0.0)
        // 7 days is stored as 168 hours (7 × 24), and no limit key is written.
        assertEquals(listOf("168", null), listOf(created["timePeriodHours"]?.jsonPrimitive?.content, created["limit"]))
        assertTrue("POST /hotsheets" in driver.server.requests)
    }

    @Test
    fun statusesTickedOnTheFiltersNarrowAndWidenTheCount() {
        val activity = openSummary()
        // The summary has exactly one CompassSubToolbar, and its button nearest the end opens the
        // filters.
        activity.window.decorView.all<CompassSubToolbar>().single().firstButtonFromEnd.performClick()
        val filters = activity.started<SearchFilterActivity>()
        val rows = filters.findViewById<RecyclerView>(R.id.recycler_view)
        // The count comes from the filters screen's SearchFilterViewModel, not from a view.
        val count = ViewModelProvider(filters)[SearchFilterViewModel::class.java].getNumOfListingsLiveData()
        val statuses = listOf("For sale", "Coming up", "Under contract", "Closed")
        val boxes = { rows.all<CheckBox>().filter { it.text in statuses } }
        // Each poll scrolls to the last item so the status row gets bound. The wait ends when all
        // four status boxes exist.
        driver.waitUntil { rows.adapter?.let { rows.scrollToPosition(it.itemCount - 1) }; boxes().size == 4 }
        // the query's default statuses show ticked and count their listings
        assertEquals(listOf("For sale", "Coming up"), boxes().filter { it.isChecked }.map { it.text })
        // With For sale and Coming up ticked, three of the five listings count.
        driver.waitUntil { count.value == 3 }

        boxes().single { it.text == "Closed" }.performClick()
        // Ticking Closed adds one listing, taking the count from 3 to 4.
        driver.waitUntil { count.value == 4 }
        boxes().single { it.text == "For sale" }.performClick()
        // Unticking For sale removes two, taking the count from 4 to 2.
        driver.waitUntil { count.value == 2 }
    }

    @Test
    fun aMarketWatchsTimeFrameEditedInItsFiltersIsSaved() {
        val activity = openSummary()
        activity.window.decorView.all<CompassSubToolbar>().single().firstButtonFromEnd.performClick()
        // The filters are opened for a result, so the request intent is kept for receiveResult.
        val opened = shadowOf(activity).nextStartedActivityForResult.intent
        val filters = Robolectric.buildActivity(SearchFilterActivity::class.java, opened).setup().get()
        val rows = filters.findViewById<RecyclerView>(R.id.recycler_view)
        driver.waitUntil { rows.all<RadioButton>().isNotEmpty() }
        // Outstanding requests finish before the time frame is picked.
        driver.waitUntilQuiet()
        rows.all<RadioButton>().single { it.text == "7 days" }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        filters.findViewById<android.view.View>(R.id.f_apply_btn).performClick()
        driver.waitUntil { filters.isFinishing }

        // The summary receives the filters result and must save 168 hours on h1, and the wait
        // polls that server row.
        shadowOf(activity).receiveResult(opened, shadowOf(filters).resultCode, shadowOf(filters).resultIntent)
        driver.waitUntil { driver.server.rows("hotSheets").single { it["id"]?.jsonPrimitive?.content == "h1" }["timePeriodHours"]?.jsonPrimitive?.content == "168" }
    }

    /** A summary whose market watch fails to load still lets the filters and the time frame be picked. */
    @Test
    fun aSummaryThatFailsToLoadLeavesItsButtonsOn() {
        val activity = driver.openMe(R.id.market_watch)
        val list = { activity.findViewById<RecyclerView>(R.id.market_watch_recycler_view) }
        driver.waitUntil { (list()?.childCount ?: 0) > 0 }
        // the market watch is no longer the agent's when its summary asks for it
        driver.server.load("""{"hotSheets":[{"id":"h1","name":"Downtown lofts","userId":"c1"}]}""")
        list().getChildAt(0).performClick()
        driver.waitUntilQuiet()
        shadowOf(Looper.getMainLooper()).idle()

        val buttons = activity.window.decorView.all<CompassSubToolbar>().single()
        // Both toolbar buttons stay enabled even though no summary loaded.
        assertTrue(buttons.firstButtonFromEnd.isEnabled)
        assertTrue(buttons.secondButtonFromEnd.isEnabled)
    }

    /** A name being edited stays through a rotation of the edit screen. */
    @Test
    fun aNameBeingEditedStaysThroughARotation() {
        val activity = openSummary()
        // Edit is triggered through the toolbar menu item's id, without opening the popup.
        activity.findViewById<CompassToolbar>(R.id.market_watch_summary_toolbar).menu
            .performIdentifierAction(R.id.market_watch_popup_edit, 0)
        val edit = Robolectric.buildActivity(EditMarketWatchActivity::class.java, shadowOf(activity).nextStartedActivityForResult.intent).setup()
        // The field is fetched through edit.get() each time so that after recreate it reads the
        // new activity.
        val name = { edit.get().findViewById<CompassTextInputLayout>(R.id.edit_market_watch_name_input).inputEditTextView }
        driver.waitUntil { name().text.toString() == "Downtown lofts" }
        name().setText("Tribeca lofts")

        // recreate() rebuilds the edit screen as a rotation would. The typed name must survive
        // rather than revert to the loaded one.
        edit.recreate()
        driver.waitUntilQuiet()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Tribeca lofts", name().text.toString())
        assertEquals("Lofts in Tribeca", edit.get().findViewById<TextView>(R.id.edit_market_watch_filters_summary).text.toString())
        // Save stays enabled because the kept name differs from the stored name.
        assertTrue(edit.get().findViewById<StickyButton>(R.id.edit_market_watch_save).isEnabled)
    }

    @Test
    fun aMarketWatchRenamedOnItsEditScreenIsSavedAndItsSummaryReloads() {
        val activity = openSummary()
        activity.findViewById<CompassToolbar>(R.id.market_watch_summary_toolbar).menu
            .performIdentifierAction(R.id.market_watch_popup_edit, 0)

        val editIntent = shadowOf(activity).nextStartedActivityForResult.intent
        val edit = Robolectric.buildActivity(EditMarketWatchActivity::class.java, editIntent).setup().get()
        val name = { edit.findViewById<CompassTextInputLayout>(R.id.edit_market_watch_name_input).inputEditTextView }
        driver.waitUntil { name().text.toString() == "Downtown lofts" }
        assertEquals("Lofts in Tribeca", edit.findViewById<TextView>(R.id.edit_market_watch_filters_summary).text.toString())
        val save = edit.findViewById<StickyButton>(R.id.edit_market_watch_save)
        // Save starts disabled while the name matches the stored one, and it enables once the name
        // changes.
        assertFalse(save.isEnabled)
        name().setText("Tribeca lofts")
        assertTrue(save.isEnabled)
        save.getChildAt(0).performClick()
        driver.waitUntil { edit.isFinishing }

        assertEquals("Tribeca lofts", driver.server.rows("hotSheets").single { it["id"]?.jsonPrimitive?.content == "h1" }["name"]!!.jsonPrimitive.content)
        // Earlier reads of h1 are counted first so that the reload can be told apart from them.
        val reads = driver.server.requests.count { it == "GET /hotsheets/h1" }
        shadowOf(activity).receiveResult(editIntent, shadowOf(edit).resultCode, shadowOf(edit).resultIntent)
        // Exactly one more GET of h1 shows the summary reloaded after the edit result.
        driver.waitUntil { driver.server.requests.count { it == "GET /hotsheets/h1" } == reads + 1 }
    }
}
