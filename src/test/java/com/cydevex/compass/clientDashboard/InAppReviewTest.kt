package com.cydevex.compass.clientDashboard

import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.cydevex.compass.R
import com.cydevex.compass.activities.MainActivity
import com.cydevex.compass.testing.BOARD_B1
import com.cydevex.compass.testing.CLIENT_ADA
import com.cydevex.compass.testing.clickable
import com.cydevex.compass.testing.clientDashboard
import com.cydevex.compass.testing.find
import com.cydevex.compass.testing.texts
import com.cydevex.compass.testing.visible
import com.cydevex.corelibrary.services.settings.SettingScope
import com.cydevex.designsystem.library.components.ClientListingCard
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

/**
 * The client's in-app review prompt: each star or not-interested action on a collection's homes
 * counts (not those in the review of its new homes), and Play's review is offered once the third
 * lands, once per user.
 */
@RunWith(RobolectricTestRunner::class)
class InAppReviewTest {
    @get:Rule
    val driver = clientDashboard("""{$CLIENT_ADA,
        "boards":[$BOARD_B1],
        "boardListings":[{"id":"b1|L1","boardId":"b1","listingIdSHA":"L1","reviewStage":0,"createdAt":1000},
            {"id":"b1|L2","boardId":"b1","listingIdSHA":"L2","reviewStage":0,"createdAt":2000},
            {"id":"b1|L3","boardId":"b1","listingIdSHA":"L3","reviewStage":0,"createdAt":3000},
            {"id":"b1|L4","boardId":"b1","listingIdSHA":"L4","reviewStage":2,"createdAt":4000}],
        "listings":[{"listingIdSHA":"L1","location":{"prettyAddress":"12 Main St"}},{"listingIdSHA":"L2","location":{"prettyAddress":"4 Elm St"}},
            {"listingIdSHA":"L3","location":{"prettyAddress":"9 Oak St"}},{"listingIdSHA":"L4","location":{"prettyAddress":"7 Pine St"}}]}""")

    private val settings get() = driver.component.coreLibraryFactory.settings

    /** Whether the app has recorded the review prompt as offered to the signed-in user. */
    private fun promptShown() = settings.getBoolean("collection_review_rating_prompt_shown", SettingScope.USER, false) == true

    /** The listing actions the app has counted for the signed-in user, once [count] are. */
    private fun countedActions(count: Int) = driver.waitUntil { settings.getInt("client_collection_listing_actions", SettingScope.USER, false) == count }

    /** The review requests made of Play (its review manager logs each; without the Play Store they fail, which the app ignores). */
    private fun reviewRequests() = ShadowLog.getLogsForTag("PlayCore").count { "requestInAppReview" in it.msg }

    /** The first card of the shown list once it holds [count] homes. */
    private fun MainActivity.firstCard(count: Int): ClientListingCard {
        driver.waitUntil { (visible(R.id.recycler_view) as? RecyclerView)?.let { it.adapter?.itemCount == count && it.childCount > 0 } == true }
        return findViewById<RecyclerView>(R.id.recycler_view).getChildAt(0) as ClientListingCard
    }

    @Test
    fun theThirdActionOnACollectionOffersTheReviewOnce() {
        val main = driver.openClientCollection()
        // Not interested: the home leaves the list.
        main.firstCard(4).dislikeButton.performClick()
        main.firstCard(3).dislikeButton.performClick()
        countedActions(2)
        assertEquals(false to 0, promptShown() to reviewRequests())

        // The third (a star) lands: the review is asked of Play and recorded for the user.
        main.firstCard(2).starButton.performClick()
        countedActions(3)
        assertEquals(true to 1, promptShown() to reviewRequests())

        // Not again.
        main.firstCard(2).dislikeButton.performClick()
        countedActions(4)
        assertEquals(1, reviewRequests())
    }

    @Test
    fun starsInTheReviewDoNotCountTowardThePrompt() {
        val main = driver.openClientCollection()
        driver.waitUntil { main.visible(R.id.content_layout)?.texts()?.contains("3 homes to review") == true }
        main.findViewById<View>(R.id.content_layout).find("Review and save")!!.clickable().performClick()
        main.firstCard(3).starButton.performClick()
        main.firstCard(2).starButton.performClick()
        main.firstCard(1).starButton.performClick()
        driver.waitUntil { (main.visible(R.id.recycler_view) as? RecyclerView)?.adapter?.itemCount == 0 }

        // Back on the collection, one more action is the first that counts.
        main.findViewById<ViewGroup>(R.id.toolbar).children.first { it is ImageButton }.performClick()
        main.firstCard(4).dislikeButton.performClick()
        countedActions(1)
        assertEquals(false to 0, promptShown() to reviewRequests())
    }
}
