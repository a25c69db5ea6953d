/*
 * Drives BuildingActivity under Robolectric against the driver's server, seeded with 25 listings
 * in zip 10023 and one listing in another zip. Each test launches the app and builds the activity
 * directly from an intent. The intent carries a SearchQuery plus address, listing count and
 * product extras. Tests wait on the RecyclerView's adapter count before touching any card. Screens
 * that a click starts are read back through the Robolectric shadow, so the assertions check which
 * activity would open and with what extras, not what that screen shows.
 */
package com.cydevex.compass.activities.map

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import apiv3.gen.search.search.SearchQuery
import com.cydevex.compass.R
import com.cydevex.compass.activities.collections.AddToCollectionActivity
import com.cydevex.compass.activities.collections.LinkToCollectionActivity
import com.cydevex.compass.listingsV2.activities.ListingDetailV2Activity
import com.cydevex.compass.testing.AGENT_AL
import com.cydevex.compass.testing.AppDriver
import com.cydevex.compass.testing.feature
import com.cydevex.compass.testing.first
import com.cydevex.compass.testing.texts
import com.cydevex.corelibrary.services.ab.interfaces.FeatureKey
import com.cydevex.designsystem.library.components.BottomActionBar
import com.cydevex.designsystem.library.components.ClientListingCard
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.AuthenticationActivity

/**
 * A building's listings (BuildingActivity, started with the extras it reads): its query's listings
 * as cards a page at a time, a card opening the listing's detail; saving waits for sign-in.
 */
@RunWith(RobolectricTestRunner::class)
class BuildingActivityTest {
    /** 25 listings in the building (zip 10023) and one elsewhere. */
    @get:Rule
    val driver = AppDriver("""{"people":[{"personId":"c1","firstName":"Cal"}],"listings":[""" +
        (1..25).joinToString(",") { """{"listingIdSHA":"L$it","price":{"listed":${it}000},"location":{"streetNumber":"$it","street":"Broadway","city":"New York","state":"NY","zipCode":"10023"}}""" } +
        """,{"listingIdSHA":"X1","location":{"street":"Elm St","zipCode":"10002"}}]}""")

    /**
     * Launches the app through the driver first, then builds BuildingActivity with setup(), which
     * takes it to resumed. The query filters on zip 10023 only, so X1 in zip 10002 should never
     * appear, and the listings extra of 25 matches that count.
     */
    private fun openBuilding(product: String? = null): BuildingActivity {
        driver.launch()
        val query = SearchQuery().apply { zipCodes = listOf("10023") }
        val intent = Intent(driver.app, BuildingActivity::class.java).putExtra("search_query", query)
            .putExtra("building_address", "2109 Broadway").putExtra("listings", 25).putExtra("product", product)
        return Robolectric.buildActivity(BuildingActivity::class.java, intent).setup().get()
    }

    @Test
    fun showsTheBuildingsListingsPageByPageAndOpensOne() {
        driver.signIn("c1")
        val screen = openBuilding()
        assertEquals("2109 Broadway", screen.supportActionBar?.title)
        val list = screen.findViewById<RecyclerView>(R.id.building_listings_list)
        // A header line, then the first page of cards.
        driver.waitUntil { list.adapter?.itemCount == 21 }
        // Position 0 is the header line, so position 1 is L1's card. Its first text is street
        // number plus street, and its second is the price built from listed = 1 * 1000, shown as
        // $1,000, then city, state and zip.
        assertEquals(listOf("1 Broadway", "$1,000 · New York, NY 10023"), list.findViewHolderForAdapterPosition(1)!!.itemView.texts().take(2))

        // Scrolling to the last of the 21 items asks for the next page. 26 is the header plus all
        // 25 listings, which also shows that X1 was left out.
        list.scrollToPosition(20)
        driver.waitUntil { list.adapter?.itemCount == 26 }

        // findViewHolderForAdapterPosition returns null for rows scrolled off screen, so the list
        // goes back to the top and waits for position 1 to be bound again before clicking.
        list.scrollToPosition(1)
        driver.waitUntil { list.findViewHolderForAdapterPosition(1) != null }
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        // The card starts the detail screen for a result, so it is read from
        // nextStartedActivityForResult. The listing_id extra must be the SHA of the card that was
        // tapped.
        val opened = shadowOf(screen).nextStartedActivityForResult.intent
        assertEquals(ListingDetailV2Activity::class.java.name, opened.component?.className)
        assertEquals("L1", opened.getStringExtra("listing_id"))
    }

    @Test
    fun savingSignedOutAsksForSignInThenSaves() {
        feature(FeatureKey.CLIENT_DASHBOARD_M0)
        val screen = openBuilding(product = "saved_search")
        val list = screen.findViewById<RecyclerView>(R.id.building_listings_list)
        // With product saved_search, one page is expected to be 20 items with no header row, so
        // position 0 here is a ClientListingCard rather than the header.
        driver.waitUntil { list.adapter?.itemCount == 20 }
        (list.findViewHolderForAdapterPosition(0)!!.itemView as ClientListingCard).starButton.performClick()
        // No one is signed in, so the star opens AuthenticationActivity instead of saving.
        assertEquals(AuthenticationActivity::class.java.name, shadowOf(screen).nextStartedActivityForResult.intent.component?.className)

        driver.signIn("c1")
        // After signIn, the pending save goes on without another tap. The wait ends when a next
        // activity is started, and that activity must be AddToCollectionActivity.
        driver.waitUntil { shadowOf(screen).peekNextStartedActivityForResult() != null }
        val saving = shadowOf(screen).nextStartedActivityForResult.intent
        assertEquals(AddToCollectionActivity::class.java.name, saving.component?.className)
    }

    @Test
    fun anAgentSavesTheSelectedCardsFromTheSelectionBar() {
        // Adds AGENT_AL on top of the rule's data before signing in as a1.
        driver.server.load("""{"people":[$AGENT_AL]}""")
        driver.signIn("a1")
        val screen = openBuilding()
        val list = screen.findViewById<RecyclerView>(R.id.building_listings_list)
        driver.waitUntil { list.adapter?.itemCount == 21 }
        // an agent's save on a card picks it for the selection bar
        list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.listing_card_primary_action).performClick()
        list.findViewHolderForAdapterPosition(2)!!.itemView.findViewById<View>(R.id.listing_card_primary_action).performClick()
        // The selection bar is searched for in the whole window, not inside the list. Its only
        // text counts the cards picked so far.
        val bar = screen.window.decorView.first<BottomActionBar>()!!
        assertEquals("2 Selected", bar.texts().single())
        // the bar's save icon
        bar.getChildAt(2).performClick()

        // The ids arrive as a serializable list in the order the cards were picked, L1 then L2.
        val saving = shadowOf(screen).nextStartedActivityForResult.intent
        assertEquals(LinkToCollectionActivity::class.java.name, saving.component?.className)
        assertEquals(listOf("L1", "L2"), saving.getSerializableExtra("list_of_listings_ids"))
    }
}
