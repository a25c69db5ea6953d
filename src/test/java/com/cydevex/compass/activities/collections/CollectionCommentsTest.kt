/*
 * Opens collection b1 from the Workspace tab as p1, finds the card showing 12 Main St and taps its
 * secondary action to reach CommentsThreadActivity. Each of b1's two listings carries one comment
 * by p2, so seeing only L1's comment shows that the thread keeps to its listing. The second test
 * adds more L1 comments through server.load before launch to check where the date headers fall.
 * Every wait polls the view texts because the lists fill asynchronously.
 */
package com.cydevex.compass.activities.collections

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.cydevex.compass.R
import com.cydevex.compass.testing.AppDriver
import com.cydevex.compass.testing.all
import com.cydevex.compass.testing.opened
import com.cydevex.compass.testing.texts
import com.cydevex.compass.testing.visible
import com.cydevex.router.Tab
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.formatDate

/**
 * From a collection's screen (Workspace tab), a home's "Comments" opens its thread: the home's
 * comments on that collection, and one the user posts goes to the collection's listing.
 */
@RunWith(RobolectricTestRunner::class)
class CollectionCommentsTest {
    /**
     * Ada (p1) owns b1 and Bo (p2) collaborates on it; c1 is on L1 and c2 on L2, at createdAt 1000
     * and 2000.
     */
    @get:Rule
    val driver = AppDriver("""{"people":[{"personId":"p1","firstName":"Ada"},{"personId":"p2","firstName":"Bo"}],
        "boards":[{"id":"b1","name":"Beach houses","owner":{"entityId":"p1"},"boardCollaboratorIds":["p2"]}],
        "boardListings":[{"id":"b1|L1","boardId":"b1","listingIdSHA":"L1","createdAt":1},{"id":"b1|L2","boardId":"b1","listingIdSHA":"L2","createdAt":2}],
        "comments":[{"commentId":"c1","boardId":"b1","listingIdSHA":"L1","content":"Nice porch","author":{"entityId":"p2","firstName":"Bo"},"createdAt":1000},
            {"commentId":"c2","boardId":"b1","listingIdSHA":"L2","content":"Too far","author":{"entityId":"p2","firstName":"Bo"},"createdAt":2000}],
        "listings":[{"listingIdSHA":"L1","location":{"prettyAddress":"12 Main St"}},{"listingIdSHA":"L2","location":{"prettyAddress":"4 Elm St"}}]}""")

    @Test
    fun aHomesCommentsOpenFromTheCollectionAndOneIsPosted() {
        val main = driver.openTab(Tab.WORKSPACE, "p1")
        driver.tap(main, "Beach houses")
        // Waits until the collection's list is visible and a row shows the address, because the
        // listings arrive after the board opens.
        driver.waitUntil { main.visible(R.id.fragment_collection_recycler)?.texts()?.contains("12 Main St") == true }

        val list = main.findViewById<ViewGroup>(R.id.fragment_collection_recycler)
        // single fails if the address appears on no row or on more than one, which pins the tap to
        // L1's card.
        val home = (0 until list.childCount).map { list.getChildAt(it) }.single { it.texts().contains("12 Main St") }
        home.findViewById<View>(R.id.listing_card_secondary_action).performClick()
        val thread = main.opened<CommentsThreadActivity>()
        // Only this home's comments.
        driver.waitUntil { thread.findViewById<View>(R.id.recycler_view).texts().contains("Nice porch") }
        // "Too far" belongs to L2 on the same board, so its absence shows the thread is limited to
        // the tapped home.
        assertEquals(false, thread.findViewById<View>(R.id.recycler_view).texts().contains("Too far"))

        thread.findViewById<EditText>(R.id.comments_edit_text).setText("Let's see it")
        thread.findViewById<View>(R.id.comments_send_button).performClick()
        driver.waitUntil { thread.findViewById<View>(R.id.recycler_view).texts().contains("Let's see it") }
        val posted = driver.server.rows("comments").single { it["content"].toString() == "\"Let's see it\"" }
        // The new comment's row points at b1 and L1, the board and listing of the tapped card,
        // compared as quoted JSON strings.
        assertEquals(listOf("\"b1\"", "\"L1\""), listOf(posted["boardId"].toString(), posted["listingIdSHA"].toString()))
    }

    @Test
    fun eachDayOfTheThreadShowsOnceOverItsFirstComment() {
        // 1000 ms plus two days of 86,400,000 ms each gives 172,801,000 ms, more than a day after
        // c1, so it falls on a later calendar day in any time zone.
        val later = 1000L + 2 * 86_400_000L
        // These rows join the rule's seed before the app launches, so L1 ends up with c1 at 1000,
        // c3 one minute later and c4 two days later.
        driver.server.load("""{"comments":[
            {"commentId":"c3","boardId":"b1","listingIdSHA":"L1","content":"Big yard","author":{"entityId":"p2","firstName":"Bo"},"createdAt":61000},
            {"commentId":"c4","boardId":"b1","listingIdSHA":"L1","content":"Still free?","author":{"entityId":"p2","firstName":"Bo"},"createdAt":$later}]}""")
        val main = driver.openTab(Tab.WORKSPACE, "p1")
        driver.tap(main, "Beach houses")
        driver.waitUntil { main.visible(R.id.fragment_collection_recycler)?.texts()?.contains("12 Main St") == true }

        val list = main.findViewById<ViewGroup>(R.id.fragment_collection_recycler)
        val home = (0 until list.childCount).map { list.getChildAt(it) }.single { it.texts().contains("12 Main St") }
        home.findViewById<View>(R.id.listing_card_secondary_action).performClick()
        val thread = main.opened<CommentsThreadActivity>()
        driver.waitUntil { thread.findViewById<View>(R.id.recycler_view).texts().contains("Still free?") }
        // Not again over the same day's second comment; over the last one, on a later day.
        val days = thread.findViewById<View>(R.id.recycler_view).all<TextView>().filter { it.id == R.id.date_header && it.isShown }
        // The app's own formatDate builds the expected texts, so the check follows its date
        // format.
        assertEquals(listOf(formatDate(1000), formatDate(later)), days.map { it.text.toString() })
    }
}
