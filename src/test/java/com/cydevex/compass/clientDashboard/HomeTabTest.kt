/*
 * Runs MainActivity under Robolectric through the AppDriver rule, whose JSON seed holds the
 * feature flag, two people, deal d1, two collections, one board listing and one comment. Each test
 * signs a person in before launching, except the guest check, which launches first. Dashboard data
 * arrives after the activity is set up, so tests poll with waitUntil until the views show the
 * expected texts. Assertions find views by id, and one test reads the header view model through
 * the dashboard fragment's data binding.
 */
package com.cydevex.compass.clientDashboard

import android.view.View
import android.widget.EditText
import androidx.databinding.DataBindingUtil
import androidx.viewpager2.widget.ViewPager2
import com.cydevex.compass.R
import com.cydevex.compass.activities.MainActivity
import com.cydevex.compass.activities.collections.CommentsThreadActivity
import com.cydevex.compass.clientDashboard.views.CommentItemView
import com.cydevex.compass.testing.AppDriver
import com.cydevex.compass.testing.BOARD_B1
import com.cydevex.compass.testing.DEAL_D1
import com.cydevex.compass.testing.first
import com.cydevex.compass.testing.started
import com.cydevex.compass.testing.tabTitles
import com.cydevex.compass.testing.texts
import com.cydevex.compass.testing.visible
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import unnamed.FragmentClientDashboardBinding
import unnamed.RemoteFeatureFlags

/**
 * The Home tab is the remote flag client_dashboard_m0_pre_release: the stand-in's data turns it on,
 * the app's A/B client delivers it from the stand-in's datafile, then a guest keeps Search and More
 * while a signed-in client gets Home first, in place of Workspace. The dashboard shows the deal's
 * collections that have listings, and a listing's comment opens its thread, where the client answers.
 */
@RunWith(RobolectricTestRunner::class)
class HomeTabTest {
    /**
     * Empty board (b2) has no board listings, so only b1 should yield a carousel; comment c1 on
     * b1|L1 is the one the comment test taps.
     */
    @get:Rule
    val driver = AppDriver("""{"features":{"client_dashboard_m0_pre_release":{}},
        "people":[{"personId":"p1","firstName":"Ada","email":"ada@example.com","password":"secret1"},
        {"personId":"p2","firstName":"Bea","lastName":"Agent"}],
        "deals":[$DEAL_D1],
        "boards":[$BOARD_B1,
            {"id":"b2","name":"Empty board","dealId":"d1","owner":{"entityId":"p2"},"boardCollaboratorIds":["p1"]}],
        "boardListings":[{"id":"b1|L1","boardId":"b1","listingIdSHA":"L1"}],
        "comments":[{"commentId":"c1","boardId":"b1","listingIdSHA":"L1","content":"Lovely light","author":{"entityId":"p2","firstName":"Bea"},"createdAt":1700000000000}],
        "listings":[{"id":"L1","listingIdSHA":"L1","location":{"prettyAddress":"12 Main St"}}]}""")

    @Test
    fun withTheFlagOnASignedInClientOpensOnTheHomeTab() {
        // No one is signed in yet, so this launch is a guest session, and its tab titles are read
        // at once without polling.
        assertEquals(listOf("Search", "More"), driver.launch().tabTitles())

        driver.signIn("p1")
        val activity = driver.launch()
        // The tabs change only once the flag and the signed-in person have loaded, so the titles
        // are polled rather than read once.
        driver.waitUntil { activity.tabTitles() == listOf("Home", "Search", "Feed", "More") }
        assertEquals(0, activity.findViewById<ViewPager2>(R.id.view_pager).currentItem)
    }

    @Test
    fun theDashboardGreetsTheClientAndShowsTheDealsCollectionsWithListings() {
        driver.signIn("p1")
        val activity = driver.launch()
        driver.waitUntil { activity.visible(R.id.rv_sections)?.texts()?.contains("Brooklyn lofts") == true }

        // Only the ", Ada" ending of the greeting is matched, so any greeting word before the
        // first name of p1 passes.
        assertTrue(activity.findViewById<android.view.View>(R.id.client_header).texts().any { it.endsWith(", Ada") })
        // a collection without listings gets no carousel
        assertFalse(activity.findViewById<android.view.View>(R.id.rv_sections).texts().contains("Empty board"))
    }

    @Test
    fun theHeaderStopsFollowingTheSignedInUserOnceTheHomeScreenIsGone() {
        driver.signIn("p1")
        // The activity is built here rather than through driver.launch, so the test keeps the
        // controller and can later drive the activity to destroy.
        val screen = Robolectric.buildActivity(MainActivity::class.java).setup()
        driver.waitUntil { screen.get().visible(R.id.rv_sections) != null }
        // The binding is looked up from a view inside the dashboard layout; both non-null
        // assertions make a missing binding or header view model fail here.
        val header = DataBindingUtil.findBinding<FragmentClientDashboardBinding>(screen.get().findViewById(R.id.rv_sections))!!.headerViewModel!!
        assertEquals("Ada", header.userName.value)

        // After destroy, signing in p2 must leave userName at "Ada"; a header still following the
        // session would change to p2's name.
        screen.pause().stop().destroy()
        driver.signIn("p2")
        assertEquals("Ada", header.userName.value)
    }

    @Test
    fun theDashboardsCommentOpensItsThreadWhereTheClientAnswers() {
        driver.signIn("p1")
        val activity = driver.launch()
        driver.waitUntil { activity.visible(R.id.rv_sections)?.texts()?.contains("Lovely light") == true }

        // The first CommentItemView in the sections list is tapped, and started gives the
        // CommentsThreadActivity that the click opened.
        activity.findViewById<View>(R.id.rv_sections).first<CommentItemView>()!!.performClick()
        val thread = activity.started<CommentsThreadActivity>()
        driver.waitUntil { thread.findViewById<View>(R.id.recycler_view).texts().contains("Lovely light") }
        thread.findViewById<EditText>(R.id.comments_edit_text).setText("Can we see it on Sunday?")
        thread.findViewById<View>(R.id.comments_send_button).performClick()
        // The test's only check that the answer was sent is that the new text appears in the
        // thread's list.
        driver.waitUntil { thread.findViewById<View>(R.id.recycler_view).texts().contains("Can we see it on Sunday?") }
    }
}
