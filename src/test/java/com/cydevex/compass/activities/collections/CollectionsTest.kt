/*
 * Runs as a client through the Home tab's items, using the clientDashboard rule and shared
 * fixtures for Ada, deal d1 and board b1. The seed adds b9, owned by p1 with no deal, so the lists
 * can be checked for showing only the deal's collections. Creation goes through
 * ClientCreateCollectionActivity, reached with started, and ends in a server row and a result
 * extra. Not interested is opened by openNotInterested, and its sort choice is made in a dialog
 * found with ShadowDialog.
 */
package com.cydevex.compass.activities.collections

import android.app.Activity
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.cydevex.compass.R
import com.cydevex.compass.activities.MainActivity
import com.cydevex.compass.clientDashboard.activities.ClientCreateCollectionActivity
import com.cydevex.compass.testing.ADA
import com.cydevex.compass.testing.BOARD_B1
import com.cydevex.compass.testing.DEAL_D1
import com.cydevex.compass.testing.clientDashboard
import com.cydevex.compass.testing.find
import com.cydevex.compass.testing.started
import com.cydevex.compass.testing.texts
import com.cydevex.compass.testing.visible
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * A client's lists from the Home tab's "More" block: the deal's collections list, whose add button
 * creates a new collection for the deal on the stand-in, and the homes the client marked not
 * interested on the deal's collections.
 */
@RunWith(RobolectricTestRunner::class)
class CollectionsTest {
    /**
     * p1 dismissed L1 at 1000 and L4 at 2000 on b1, left L2 alone, and dismissed L3 on its own
     * board b9. Only L1 and L4 should appear, oldest first.
     */
    @get:Rule
    val driver = clientDashboard("""{"people":[$ADA,
        {"personId":"p2","firstName":"Bea","lastName":"Agent"}],
        "deals":[$DEAL_D1],
        "boards":[$BOARD_B1,
            {"id":"b9","name":"Own picks","owner":{"entityId":"p1"}}],
        "boardListings":[{"id":"b1|L1","boardId":"b1","listingIdSHA":"L1","notInterestedBy":["p1"],"notInterestedAt":1000},
            {"id":"b1|L4","boardId":"b1","listingIdSHA":"L4","notInterestedBy":["p1"],"notInterestedAt":2000},
            {"id":"b1|L2","boardId":"b1","listingIdSHA":"L2"},{"id":"b9|L3","boardId":"b9","listingIdSHA":"L3","notInterestedBy":["p1"]}],
        "listings":[{"listingIdSHA":"L1","location":{"prettyAddress":"12 Main St"}},{"listingIdSHA":"L2","location":{"prettyAddress":"4 Elm St"}},
            {"listingIdSHA":"L3","location":{"prettyAddress":"9 Oak St"}},{"listingIdSHA":"L4","location":{"prettyAddress":"7 Pine St"}}]}""")

    @Test
    fun theHomeTabsCollectionsListCreatesACollectionForTheDeal() {
        driver.signIn("p1")
        val main = driver.launch()
        driver.tap(main, R.id.li_collections)

        // Only the deal's collections are listed.
        driver.waitUntil { main.visible(R.id.rv_collections)?.texts()?.contains("Brooklyn lofts") == true }
        // b9 has no deal, so it must not show among the deal's collections.
        assertEquals(false, main.findViewById<View>(R.id.rv_collections).texts().contains("Own picks"))

        main.findViewById<View>(R.id.cef_add_collection).performClick()
        val create = main.started<ClientCreateCollectionActivity>()
        // The client's only deal is chosen without asking.
        create.findViewById<View>(R.id.tv_search).findEdit().setText("Sunny flats")
        // The button is waited on because it only becomes enabled after the name is typed.
        driver.waitUntil { create.findViewById<View>(R.id.button).findButton().isEnabled }
        create.findViewById<View>(R.id.button).findButton().performClick()

        driver.waitUntil { create.isFinishing }
        val made = driver.server.rows("boards").single { it["name"].toString() == "\"Sunny flats\"" }
        // The new board row carries the deal's id, compared as a quoted JSON string.
        assertEquals("\"d1\"", made["dealId"].toString())
        assertEquals(Activity.RESULT_OK, shadowOf(create).resultCode)
        assertEquals(made["id"].toString().trim('"'), shadowOf(create).resultIntent.getStringExtra("board_id"))
    }

    @Test
    fun aCollectionThatCannotBeCreatedLeavesTheButtonToTryAgain() {
        driver.signIn("p1")
        val main = driver.launch()
        driver.tap(main, R.id.li_collections)
        driver.waitUntil { main.visible(R.id.cef_add_collection) != null }
        main.findViewById<View>(R.id.cef_add_collection).performClick()
        val create = main.started<ClientCreateCollectionActivity>()
        create.findViewById<View>(R.id.tv_search).findEdit().setText("Sunny flats")
        val button = create.findViewById<View>(R.id.button).findButton()
        driver.waitUntil { button.isEnabled }
        // The stand-in goes away: the creation fails with no answer.
        driver.server.stop()
        button.performClick()

        // The button is disabled as soon as it is tapped, and once the request fails it comes back
        // enabled while the screen stays open.
        assertEquals(false, button.isEnabled)
        driver.waitUntil { button.isEnabled }
        assertEquals(false, create.isFinishing)
    }

    /** Signs the client in and opens "Not interested" from the Home tab: its list once shown. */
    private fun openNotInterested(): Pair<MainActivity, RecyclerView> {
        driver.signIn("p1")
        val main = driver.launch()
        driver.tap(main, R.id.li_not_interested)
        driver.waitUntil { main.visible(R.id.recycler_view)?.texts()?.isNotEmpty() == true }
        // Returns the activity along with the list shown in it, so tests can both tap rows and
        // start further activities from main.
        return main to main.visible(R.id.recycler_view) as RecyclerView
    }

    @Test
    fun notInterestedListsTheHomesTheClientDismissedOnTheDealsCollections() {
        val (main, list) = openNotInterested()
        // Not the home dismissed on the client's own collection; oldest dismissed first.
        assertEquals(listOf("12 Main St", "7 Pine St"), list.texts())

        // A home opens its detail, for the deal's collection it was dismissed on.
        list.getChildAt(0).performClick()
        // The detail is started for a result, so its intent comes from the result-started record.
        val detail = shadowOf(main).nextStartedActivityForResult.intent
        assertEquals("L1", detail.getStringExtra("listing_id"))
        assertEquals("b1", detail.getStringExtra("collection_id"))
    }

    @Test
    fun theSortChipsChoiceReloadsTheListInThatOrder() {
        val (main, list) = openNotInterested()
        driver.tap(main, R.id.sort_chip)
        // run makes the driver the receiver so waitUntil polls, with d catching the latest dialog
        // as soon as it is showing.
        val sheet = driver.run { var d: android.app.Dialog? = null; waitUntil { d = ShadowDialog.getLatestDialog(); d?.isShowing == true }; d!! }
        driver.waitUntil { sheet.window!!.decorView.texts().contains("Newest first") }
        // The sort choices are radio buttons found by their text, since the sheet's ids are not
        // used.
        sheet.window!!.decorView.find { it is android.widget.RadioButton && it.text == "Newest first" }!!.performClick()

        // Newest first puts L4 (2000) before L1 (1000), the reverse of the default order.
        driver.waitUntil { list.texts() == listOf("7 Pine St", "12 Main St") }
    }

    /**
     * find returns the first descendant matching the predicate, and here it is cast to EditText.
     */
    private fun View.findEdit(): EditText = find { it is EditText } as EditText

    private fun View.findButton(): View = find { it is android.widget.Button }!!
}
