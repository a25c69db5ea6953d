/*
 * Tests a deal's detail screen and its edit form, along with the Collaborate tab's deals list and
 * its search, sort and filter, all inside MainActivity. data builds the seed JSON: agent a1, one
 * team with two members, buyer deal d1, and seller deal d2 from the deal helper. d1 carries price,
 * stage, confidence, timeline and one listing. openDeal opens a list row by index and waits until
 * the details block has text, while details and dealTitles read the shown texts of the details
 * block and the deals list. Each test compares those lists after polling with waitUntil, and the
 * removal test also checks the server's deals row.
 */
package com.cydevex.compass.businessTracker

import android.content.DialogInterface
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageButton
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.cydevex.compass.R
import com.cydevex.compass.activities.MainActivity
import com.cydevex.compass.testing.AppDriver
import com.cydevex.compass.testing.agentAl
import com.cydevex.compass.testing.deal
import com.cydevex.compass.testing.first
import com.cydevex.compass.testing.texts
import com.cydevex.compass.testing.visible
import com.cydevex.router.Tab
import kotlinx.serialization.json.add
import kotlinx.serialization.json.addJsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.putJsonObject
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** A deal's screen, opened from the agent's deals list on the Collaborate tab, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class DealDetailsTest {
    /**
     * JUnit makes a new instance per test, so each test gets a fresh driver seeded from data().
     */
    @get:Rule
    val driver = AppDriver(data())

    @Test
    fun tappingADealShowsItsDetails() {
        val activity = openDeal(0)
        assertEquals("Smith purchase", activity.findViewById<Toolbar>(R.id.deal_view_toolbar).title)
        // Index 3 is left out of the comparison; the filter drops only that position.
        assertEquals(listOf("Buyer", "Under contract", "$850,000", "High"), activity.details().filterIndexed { i, _ -> i != 3 })
        val address = activity.findViewById<TextView>(R.id.deal_listing_address)
        assertEquals("12 Elm St, Springfield", address.text.toString())
        // the listing card opens the listing's detail
        address.performClick()
        // The listing card passes the listing's listingIdSHA as the extra, not the row id l1.
        assertEquals("sha1", shadowOf(activity).nextStartedActivity.getStringExtra("listing_id"))
    }

    @Test
    fun removingTheListingFromItsCardTakesItOffTheDeal() {
        val activity = openDeal(0)
        // Removal first asks for confirmation, and only the positive button goes on to remove.
        activity.findViewById<TextView>(R.id.deal_listing_remove).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Polled, since the card goes away only once the removal comes back.
        driver.waitUntil { activity.visible(R.id.deal_listing_address) == null }
        // The deals table has two rows, so d1 is picked by id.
        val d1 = driver.server.rows("deals").single { it["id"]?.jsonPrimitive?.content == "d1" }
        assertEquals(0, d1["listings"]!!.jsonObject["data"]!!.jsonArray.size)
    }

    @Test
    fun aSellersDealWithoutPriceDateOrConfidenceAsksForThem() {
        // Row 1 is d2, the seller deal from the deal helper; the expectations show it has no
        // price, close date, confidence or listing card.
        val activity = openDeal(1)
        // a listing-side deal asks for a price (a buyer's deal for a budget)
        assertEquals(listOf("Seller", "Add price", "Add close date", "Add confidence"), activity.details())
        assertEquals(null, activity.visible(R.id.deal_view_listing_card))
    }

    @Test
    fun editingADealSavesItAndShowsTheChange() {
        val activity = openDeal(0)
        // performIdentifierAction runs the edit item's action as a tap would, and the edit form
        // opens within the same activity.
        activity.findViewById<Toolbar>(R.id.deal_view_toolbar).menu.performIdentifierAction(R.id.deal_view_edit, 0)
        // The form fills in after it opens, and the name field showing d1's name is the sign that
        // the deal's values arrived.
        driver.waitUntil { (activity.visible(R.id.edit_deal_name) as? EditText)?.text?.toString() == "Smith purchase" }
        // The stored max price 850000.0 shows in the budget field as a whole number.
        assertEquals("850000", activity.findViewById<EditText>(R.id.edit_deal_budget).text.toString())
        assertEquals("Edit deal", activity.findViewById<Toolbar>(R.id.edit_deal_toolbar).title)
        activity.findViewById<EditText>(R.id.edit_deal_name).setText("Smith home purchase")
        (activity.visible(R.id.edit_deal_confidence) as ViewGroup).children.first { (it as RadioButton).text == "Low" }.performClick()
        // After saving, the detail view's title and then index 4 of the details are polled; index
        // 4 is the confidence, "High" before the edit and "Low" after.
        activity.visible(R.id.edit_deal_save)!!.performClick()
        driver.waitUntil { activity.findViewById<Toolbar>(R.id.deal_view_toolbar)?.title == "Smith home purchase" }
        driver.waitUntil { activity.details().getOrNull(4) == "Low" }
        // The type, stage and price shown first are unchanged by the edit.
        assertEquals(listOf("Buyer", "Under contract", "$850,000"), activity.details().take(3))
        // back on the deals list, the deal's row has the new name
        activity.findViewById<Toolbar>(R.id.deal_view_toolbar).first<ImageButton>()!!.performClick()
        // After the toolbar's first ImageButton, its navigation button, is tapped, the list is
        // polled for the renamed d1 followed by d2.
        driver.waitUntil { activity.dealTitles() == listOf("Smith home purchase", "Elm St sale") }
    }

    @Test
    fun filteringTheDealsByTypeListsTheDealsOfThatType() {
        // Opens the deals list itself rather than a deal.
        val activity = driver.openTab(Tab.COLLABORATE)
        driver.waitUntil { activity.dealTitles().size == 2 }
        activity.findViewById<Toolbar>(R.id.view_all_deals_toolbar).menu.performIdentifierAction(R.id.view_all_deals_filter, 0)
        // The apply button states how many deals the current choices match; with nothing chosen,
        // that is both deals.
        driver.waitUntil { (activity.visible(R.id.collab_filter_apply) as? Button)?.text == "Show 2 deals" }
        // the owners are the members of the agent's teams, the agent first
        driver.waitUntil { activity.visible(R.id.collab_filter_owners)?.isEnabled == true }
        activity.visible(R.id.collab_filter_owners)!!.performClick()
        // The seeded members list b1 before a1, yet a1 is listed first and as "Me" rather than by
        // its display name.
        driver.waitUntil { activity.visible(R.id.collab_owner_filter_list)?.texts() == listOf("Me", "Bo Brown") }
        (activity.visible(R.id.collab_owner_filter_list) as ViewGroup).getChildAt(0).performClick()
        // Row 0, the agent, is picked and applied, and the owners button then counts one choice.
        activity.visible(R.id.collab_owner_filter_apply)!!.performClick()
        driver.waitUntil { (activity.visible(R.id.collab_filter_owners) as? Button)?.text == "Owners (1)" }
        // Both seeded deals are a1's, so choosing a1 leaves the count at 2; the button is also
        // polled until it is enabled again.
        driver.waitUntil { (activity.visible(R.id.collab_filter_apply) as? Button)?.let { it.isEnabled && it.text == "Show 2 deals" } == true }
        (activity.visible(R.id.collab_filter_deal_types) as ViewGroup).children.first { (it as CheckBox).text == "Seller" }.performClick()
        // the button counts the deals the chosen filter matches before it is applied
        driver.waitUntil { (activity.visible(R.id.collab_filter_apply) as? Button)?.text == "Show 1 deals" }
        // Seller matches only d2, which is then the only deal left in the list.
        activity.visible(R.id.collab_filter_apply)!!.performClick()
        driver.waitUntil { activity.dealTitles() == listOf("Elm St sale") }
    }

    @Test
    fun aClosedSearchListsAllDealsWhichSortByNameAndFilterByPhase() {
        // Loads d3 into the server before the tab opens, so the list starts with three deals; d3
        // is a LEASE_RENTAL deal in the POTENTIAL phase.
        driver.server.load("""{"deals":[{"id":"d3","name":"Park Ave rental","type":"LEASE_RENTAL","ownerId":"a1","opportunityStageMetadata":{"transactionPhase":"POTENTIAL"}}]}""")
        val activity = driver.openTab(Tab.COLLABORATE)
        driver.waitUntil { activity.dealTitles().size == 3 }
        val menu = activity.findViewById<Toolbar>(R.id.view_all_deals_toolbar).menu
        val search = menu.findItem(R.id.view_all_deals_search).also { it.expandActionView() }
        (search.actionView as SearchView).setQuery("zzz", true)
        // A submitted query that matches none of the names empties the list.
        driver.waitUntil { activity.dealTitles().isEmpty() }
        // Collapsing the search drops the query, and all three deals come back.
        search.collapseActionView()
        driver.waitUntil { activity.dealTitles().size == 3 }
        // "Name" asks for the names in descending order
        menu.performIdentifierAction(R.id.view_all_deals_sort, 0)
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 1, 1)
        // Item 1 of the sort dialog is picked, and the expected order is reverse alphabetical by
        // name.
        driver.waitUntil { activity.dealTitles() == listOf("Smith purchase", "Park Ave rental", "Elm St sale") }
        menu.performIdentifierAction(R.id.view_all_deals_filter, 0)
        driver.waitUntil { (activity.visible(R.id.collab_filter_apply) as? Button)?.text == "Show 3 deals" }
        // The deal type and phase checkboxes are joined into one sequence, so the three labels can
        // be found across both groups in one pass.
        val boxes = (activity.visible(R.id.collab_filter_deal_types) as ViewGroup).children + (activity.visible(R.id.collab_filter_phases) as ViewGroup).children
        // Only d1 is a buyer's deal in the ACTIVE phase; d3 is a rental in POTENTIAL and d2 is a
        // seller's deal, so one deal matches.
        boxes.filter { (it as CheckBox).text in listOf("Buyer", "Renter", "Active") }.forEach { it.performClick() }
        driver.waitUntil { (activity.visible(R.id.collab_filter_apply) as? Button)?.text == "Show 1 deals" }
        activity.visible(R.id.collab_filter_apply)!!.performClick()
        driver.waitUntil { activity.dealTitles() == listOf("Smith purchase") }
    }

    private fun MainActivity.dealTitles(): List<String> {
        // Returns an empty list while the deals list is not visible, so callers can poll before
        // the tab has loaded.
        val list = visible(R.id.view_all_deals_list) as? RecyclerView ?: return emptyList()
        // Reads only attached child views, so rows that are not laid out are not counted.
        return list.children.map { it.findViewById<TextView>(R.id.single_deal_title).text.toString() }.toList()
    }

    /** Signs the agent in, opens the Collaborate tab and taps the deal row at [row]. */
    private fun openDeal(row: Int): MainActivity =
        driver.openDeal(row, 2).also { activity -> driver.waitUntil { activity.details().isNotEmpty() } }

    /**
     * Empty until the details block is visible, which is the condition openDeal waits on.
     */
    private fun MainActivity.details(): List<String> = visible(R.id.deal_view_details)?.texts() ?: emptyList()

    /**
     * d1's values are the ones the detail tests read back: type BUY shows as Buyer, stage
     * UNDER_CONTRACT as Under contract, max price 850000.0 as $850,000 and confidence HIGH as
     * High.
     */
    private fun data(): String = buildJsonObject {
        putJsonArray("people") { agentAl() }
        putJsonArray("teams") {
            addJsonObject {
                put("id", "t1"); put("teamName", "Elm team")
                putJsonArray("memberIds") { add("a1"); add("b1") }
                putJsonArray("members") {
                    addJsonObject { put("personId", "b1"); put("displayName", "Bo Brown") }
                    addJsonObject { put("personId", "a1"); put("displayName", "Al") }
                }
            }
        }
        putJsonArray("deals") {
            addJsonObject {
                put("id", "d1"); put("name", "Smith purchase"); put("type", "BUY"); put("ownerId", "a1")
                putJsonObject("price") { put("max", 850000.0) }
                // The ACTIVE transaction phase is what the phase filter matches in the
                // sort-and-filter test.
                putJsonObject("opportunityStageMetadata") { put("name", "UNDER_CONTRACT"); put("transactionPhase", "ACTIVE") }
                put("confidence", "HIGH"); put("timeline", 1_800_000_000_000L)
                putJsonObject("listings") {
                    putJsonArray("data") {
                        addJsonObject {
                            put("id", "l1")
                            // listingIdSHA is the id the card passes on when it is tapped, and
                            // prettyAddress is the address it shows.
                            putJsonObject("listing") { put("listingIdSHA", "sha1"); putJsonObject("location") { put("prettyAddress", "12 Elm St, Springfield") } }
                        }
                    }
                }
            }
            // d2 is the SELL deal that the seller filter and the row-1 test expect.
            deal("d2", "Elm St sale", "SELL")
        }
    }.toString()
}
