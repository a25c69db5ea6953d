package com.cydevex.compass.fragments.collaboration

import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.cydevex.compass.R
import com.cydevex.compass.activities.MainActivity
import com.cydevex.compass.testing.AGENT_AL
import com.cydevex.compass.testing.AppDriver
import com.cydevex.compass.testing.visible
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A deal's collection, opened from the deal screen's collections section: its tabs and listings. */
@RunWith(RobolectricTestRunner::class)
class CollectionsViewTest {
    @get:Rule
    val driver = AppDriver("""{"people":[$AGENT_AL],
        "deals":[{"id":"d1","name":"Smith purchase","type":"BUY","ownerId":"a1"}],
        "dealAttachments":[{"id":"d1|b1","dealId":"d1","resourceType":"COLLECTION","resourceId":"b1"}],
        "boards":[{"id":"b1","name":"Beach houses","owner":{"entityId":"a1"},"isActive":true,"savedSearches":[{"id":"s1","summary":"Beach homes"}]},{"id":"b2","name":"Not on the deal","owner":{"entityId":"a1"}}],
        "boardListings":[{"id":"b1|L1","boardId":"b1","listingIdSHA":"L1","createdAt":1},
            {"id":"b1|L2","boardId":"b1","listingIdSHA":"L2","isArchived":true,"createdAt":2},
            {"id":"b1|L3","boardId":"b1","listingIdSHA":"L3","reviewStage":2,"createdAt":3}],
        "listings":[{"listingIdSHA":"L1","location":{"prettyAddress":"12 Main St"}},{"listingIdSHA":"L2","location":{"prettyAddress":"4 Elm St"}},
            {"listingIdSHA":"L3","location":{"prettyAddress":"9 Oak St"}},{"listingIdSHA":"L9","location":{"prettyAddress":"1 Shore Rd"}}]}""")

    @Test
    fun aDealsCollectionShowsItsTabsAndSharedListings() {
        val activity = openCollection()
        // the unshared tab counts the saved search's results not in the collection yet
        driver.waitUntil { activity.tabTitles() == listOf("Unshared 1", "Shared", "Trash") }
        driver.waitUntil { activity.addresses(R.id.collection_shared_list) == listOf("9 Oak St", "12 Main St") }
        activity.selectTab(2)
        driver.waitUntil { activity.addresses(R.id.collection_trash_list) == listOf("4 Elm St") }
        activity.selectTab(0)
        driver.waitUntil { activity.unsharedAddresses() == listOf("1 Shore Rd") }
    }

    @Test
    fun aListingTrashedFromTheSharedTabShowsUnderTrash() {
        val activity = openCollection()
        driver.waitUntil { activity.addresses(R.id.collection_shared_list).size == 2 }
        val card = (activity.visible(R.id.collection_shared_list) as RecyclerView).getChildAt(1) as ViewGroup
        card.findViewById<TextView>(R.id.listing_card_secondary_action).performClick()
        driver.waitUntil { activity.addresses(R.id.collection_shared_list) == listOf("9 Oak St") }
        activity.selectTab(2)
        driver.waitUntil { activity.addresses(R.id.collection_trash_list).toSet() == setOf("4 Elm St", "12 Main St") }
    }

    /** Signs the agent in, opens the deal from the Collaborate tab and taps its collection. */
    private fun openCollection(): MainActivity {
        val activity = driver.openDeal()
        driver.waitUntil { (activity.visible(R.id.deal_collections_list) as? ViewGroup)?.childCount == 1 }
        val row = (activity.visible(R.id.deal_collections_list) as ViewGroup).getChildAt(0) as TextView
        assertEquals("Beach houses", row.text.toString())
        row.performClick()
        driver.waitUntil { activity.tabTitles().isNotEmpty() }
        return activity
    }

    private fun MainActivity.tabTitles(): List<String> {
        val tabs = visible(R.id.collections_view_tab_layout) as? TabLayout ?: return emptyList()
        return (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() }
    }

    private fun MainActivity.selectTab(index: Int) = (visible(R.id.collections_view_tab_layout) as TabLayout).getTabAt(index)!!.select()

    /** The addresses on the unshared tab's cards (after each card's selection box). */
    private fun MainActivity.unsharedAddresses(): List<String> {
        val list = visible(R.id.recycler_view) as? RecyclerView ?: return emptyList()
        return list.children.map { ((it as ViewGroup).getChildAt(1) as TextView).text.toString() }.toList()
    }

    /** The addresses on the listing cards of the list [listId] (a tab of the collection view). */
    private fun MainActivity.addresses(listId: Int): List<String> {
        val list = visible(listId) as? RecyclerView ?: return emptyList()
        return list.children.map { ((it as ViewGroup).getChildAt(0) as TextView).text.toString() }.toList()
    }
}
