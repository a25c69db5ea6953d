/*
 * Runs the app's main screen under Robolectric against the server rows seeded in the rule's JSON,
 * and checks both the screen and those rows after each action. Most tests start from
 * openCollection, which signs a person in, opens the Workspace tab, taps board b1 and waits until
 * its list shows text. The last test reaches the review list through a link instead. Actions go
 * through toolbar menu ids or card buttons, and destructive ones are confirmed through confirm.
 * Every result is awaited with driver.waitUntil, because loading and saving finish in the
 * background.
 */
package com.cydevex.compass.fragments.collections

import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import com.cydevex.compass.R
import com.cydevex.compass.activities.MainActivity
import com.cydevex.compass.testing.AppDriver
import com.cydevex.compass.testing.find
import com.cydevex.compass.testing.texts
import com.cydevex.compass.testing.visible
import com.cydevex.router.CompassUniversalLink
import com.cydevex.router.Tab
import com.cydevex.router.models.nav.CollectionFragmentNavData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/**
 * A collection's screen from the Workspace tab: its homes under the default filter, the
 * interested / not interested toggle, deleting (owner) or leaving (collaborator) it, and the review
 * of the homes waiting for the user.
 */
@RunWith(RobolectricTestRunner::class)
class CollectionDetailTest {
    /**
     * The reviewStage values decide what each test sees. L1 has none, L2 has 3, L3 has 2 and L4
     * has 0. The default list shows three homes and leaves out L2, and archiving writes 3, so 3
     * keeps a home out of that list. L4 is the only home at 0, and it is the one the review list
     * offers.
     */
    @get:Rule
    val driver = AppDriver("""{"people":[{"personId":"p1","firstName":"Ada"},{"personId":"p2","firstName":"Bo"}],
        "boards":[{"id":"b1","name":"Beach houses","owner":{"entityId":"p1"},"boardCollaboratorIds":["p2"]}],
        "boardListings":[{"id":"b1|L1","boardId":"b1","listingIdSHA":"L1","createdAt":1},
            {"id":"b1|L2","boardId":"b1","listingIdSHA":"L2","reviewStage":3,"createdAt":2},
            {"id":"b1|L3","boardId":"b1","listingIdSHA":"L3","reviewStage":2,"createdAt":3},
            {"id":"b1|L4","boardId":"b1","listingIdSHA":"L4","reviewStage":0,"createdAt":0}],
        "listings":[{"listingIdSHA":"L1","location":{"prettyAddress":"12 Main St"}},{"listingIdSHA":"L2","location":{"prettyAddress":"4 Elm St"}},
            {"listingIdSHA":"L3","location":{"prettyAddress":"9 Oak St"}},{"listingIdSHA":"L4","location":{"prettyAddress":"7 Pine St"}}]}""")

    /** Signs [person] in, opens the Workspace tab and taps the collection: its screen once listed. */
    private fun openCollection(person: String): MainActivity {
        val main = driver.openTab(Tab.WORKSPACE, person)
        driver.tap(main, "Beach houses")
        // The list fills only after the board's listings load. visible returns null until the
        // recycler is on screen, so the == true comparison also covers the null chain.
        driver.waitUntil { main.visible(R.id.fragment_collection_recycler)?.texts()?.isNotEmpty() == true }
        return main
    }

    /**
     * Triggers the menu action by its id directly, the same handler a tap would reach. The item
     * must exist in the current menu, which depends on who is signed in.
     */
    private fun MainActivity.menuItem(id: Int) =
        findViewById<Toolbar>(R.id.fragment_collection_toolbar).menu.performIdentifierAction(id, 0)

    private fun confirm() {
        // Polls until the newest dialog is an AlertDialog that is showing, because it appears only
        // after the action is handled. d keeps the dialog seen on the last poll.
        val dialog = driver.run { var d: AlertDialog? = null; waitUntil { d = ShadowDialog.getLatestDialog() as? AlertDialog; d?.isShowing == true }; d!! }
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    }

    @Test
    fun theOwnerSeesTheCollectionsHomesAndDeletesIt() {
        val main = openCollection("p1")
        // The homes not archived as not interested (three), most recently added first.
        val list = main.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.fragment_collection_recycler)
        assertEquals(3, list.adapter!!.itemCount)
        // Only the address lines end in "St", so the filter drops the other card texts. With
        // createdAt 3, 1 and 0 for the three listed homes, L3 comes before L1.
        assertEquals(listOf("9 Oak St", "12 Main St"), list.texts().filter { it.endsWith("St") }.take(2))

        main.menuItem(R.id.action_delete)
        confirm()
        // Deleting removes the board row on the server and closes the screen. The next line checks
        // that the board's listings were removed with it.
        driver.waitUntil { driver.server.rows("boards").isEmpty() && main.visible(R.id.fragment_collection_recycler) == null }
        assertEquals(emptyList<Any>(), driver.server.rows("boardListings"))
    }

    @Test
    fun notInterestedArchivesTheHomeAndACollaboratorLeaves() {
        val main = openCollection("p2")
        val list = main.findViewById<ViewGroup>(R.id.fragment_collection_recycler)
        // "Interested" on 9 Oak St (already interested) reads "Not interested" and archives it.
        val oak = (0 until list.childCount).map { list.getChildAt(it) }.single { it.texts().contains("9 Oak St") }
        assertEquals("Not interested", oak.findViewById<TextView>(R.id.listing_card_primary_action).text)
        oak.findViewById<View>(R.id.listing_card_primary_action).performClick()
        driver.waitUntil { list.texts().contains("9 Oak St").not() }
        // Server rows hold JSON values, so the id is compared with its quoted form and reviewStage
        // is read as JSON text. The 3 matches the stage that keeps L2 out of the list.
        assertEquals("3", driver.server.rows("boardListings").single { it["id"].toString() == "\"b1|L3\"" }["reviewStage"].toString())

        // Not the owner: leave, not delete.
        assertNull(main.findViewById<Toolbar>(R.id.fragment_collection_toolbar).menu.findItem(R.id.action_delete))
        // p2 is a collaborator, not the owner, so the menu offers leave. Leaving empties
        // boardCollaboratorIds but keeps the board row, which is why single still finds it.
        main.menuItem(R.id.action_leave)
        confirm()
        driver.waitUntil { driver.server.rows("boards").single()["boardCollaboratorIds"].toString() == "[]" }
    }

    @Test
    fun theReviewBannerOpensTheHomesToReviewAndSavingOneEndsTheReview() {
        val main = openCollection("p1")
        // The count of one comes from L4, the only listing at reviewStage 0.
        driver.waitUntil { main.visible(R.id.fragment_collection_review_banner)?.texts() == listOf("1 homes to review", "Review and save") }
        main.findViewById<ViewGroup>(R.id.fragment_collection_review_banner).find { it is TextView && it.text == "Review and save" }!!.performClick()

        driver.waitUntil { main.visible(R.id.collection_review_list)?.texts()?.contains("7 Pine St") == true }
        // The review list holds only L4 here, so the first primary action found belongs to its
        // card.
        main.findViewById<View>(R.id.collection_review_list).findViewById<View>(R.id.listing_card_primary_action).performClick()
        confirm()
        driver.waitUntil { main.visible(R.id.collection_review_empty) != null }
        // Saving moves L4 to stage 2, the same stage L3 has in the default list. With no home left
        // to review, the empty state shows.
        assertEquals("2", driver.server.rows("boardListings").single { it["id"].toString() == "\"b1|L4\"" }["reviewStage"].toString())
    }

    @Test
    fun aReviewLinkOpensTheCollectionsHomesToReview() {
        val main = driver.openTab(Tab.WORKSPACE, "p1")
        // A CollectionReview link with reviewBoard = true lands directly on the review list, with
        // no tap on the collection or the banner.
        main.openTab(Tab.WORKSPACE, CompassUniversalLink.CollectionReview(CollectionFragmentNavData(boardId = "b1", reviewBoard = true)))
        driver.waitUntil { main.visible(R.id.collection_review_list)?.texts()?.contains("7 Pine St") == true }
    }
}
