/*
 * Checks the older listing detail screen against a seeded backend. The rule-held driver fills the
 * people and listing data, starts the app, and records every request, so tests can assert which
 * loads ran. Most tests go through open, which waits for the listing's description before any
 * assertion. Sign-in is started as a recorded activity for result that the tests read and hand
 * back by hand. Because each read of the next started activity consumes it, a later null check
 * sees only activities started after that read.
 */
package com.cydevex.compass.activities.listings

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.cydevex.authentication.analytics.AuthenticationAnalytics
import com.cydevex.compass.R
import com.cydevex.compass.activities.collections.AddToCollectionActivity
import com.cydevex.compass.testing.AppDriver
import com.cydevex.compass.testing.texts
import com.cydevex.router.models.nav.ListingDetailActivityNavData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import unnamed.AuthenticationActivity

/**
 * The older listing detail (nothing in the tree opens it while the new detail is switched on),
 * started after the app with the listing id it reads: it loads the listing from the stand-in (or
 * says it can't),
 * keeps a login-only description behind sign-in, and holds a save until the user has signed in.
 */
@RunWith(RobolectricTestRunner::class)
class LegacyListingDetailTest {
    /**
     * Builds one listing's JSON around a shared description, price and address. Any extra text is
     * spliced right after dealInfo and before location, so it must begin with a comma; the empty
     * default gives the plain listing.
     */
    private fun listing(id: String, extra: String = "") = """{"listingIdSHA":"$id","listingType":2,"price":{"listed":640000},
        "description":"Sunny corner home with a garden","dealInfo":{"courtesyOf":"Oak Realty"}$extra,
        "location":{"streetNumber":"1","street":"Elm Street","city":"New York","state":"NY","zipCode":"10001","latitude":40.75,"longitude":-73.99}}"""
    /**
     * Seeds two people and six listings. Each listing differs from the base only by its extra
     * field: a compliance block (sha2), a neighborhood slipped in before city by string replace
     * (sha6), sizes (sha4), a sale record (sha5) and four schools (sha3).
     */
    @get:Rule
    val driver = AppDriver("""{"people":[{"personId":"c1","firstName":"Cam","email":"cam@example.com","roles":["Verified"]},
        {"personId":"v1","firstName":"Val","email":"val@example.com","userType":3}],
        "listings":[${listing("sha1")},${listing("sha2", ",\"userListingCompliance\":{\"behaviorCompliance\":[0]}")},
        ${listing("sha6").replace("\"city\"", "\"neighborhood\":\"Chelsea\",\"city\"")},
        ${listing("sha4", ",\"id\":\"sha4\",\"size\":{\"bedrooms\":2,\"fullBathrooms\":1,\"halfBathrooms\":1}")},
        ${listing("sha5", ",\"publicInfo\":{\"transactionDetails\":{\"buyers\":[{\"name\":\"Dana Buyer\",\"address\":\"5 Pine Road\"}]}}")},
        ${listing("sha3", ",\"detailedInfo\":{\"schools\":[{\"name\":\"Alder School\"},{\"name\":\"Birch School\"},{\"name\":\"Cedar School\"},{\"name\":\"Dogwood School\"}]}")}]}""")

    /**
     * Launches the app before building the screen, which then reads only the listing_id extra.
     */
    private fun open(listingId: String): ListingDetailActivity {
        driver.launch()
        val intent = Intent(driver.app, ListingDetailActivity::class.java).putExtra("listing_id", listingId)
        val screen = Robolectric.buildActivity(ListingDetailActivity::class.java, intent).setup().get()
        // The description is the sign that the load finished and the views are bound.
        driver.waitUntil { "Sunny corner home with a garden" in screen.window.decorView.texts() }
        return screen
    }

    /** The wall over a restricted description: its text and the button that lifts it. */
    private fun ListingDetailActivity.restrictionWall(): ViewGroup =
        findViewById<View>(R.id.description_restriction_text).parent as ViewGroup

    /**
     * isShown is true only when the wall and every ancestor are visible, so a hidden parent also
     * counts as lifted.
     */
    private fun ListingDetailActivity.restrictionWallShown() = restrictionWall().isShown

    @Test
    fun opensTheListingItIsGiven() {
        val screen = open("sha1")
        // The custom action bar view joins streetNumber and street, so "1" and "Elm Street" become
        // "1 Elm Street".
        assertEquals("1 Elm Street", (screen.supportActionBar!!.customView as TextView).text.toString())
        val texts = screen.window.decorView.texts()
        assertTrue(texts.toString(), "Oak Realty" in texts.joinToString(" "))
        // A successful open is expected to post the relations load, which the failing-id test
        // checks is absent.
        assertTrue(driver.server.requests.contains("POST /listings/load/relations"))
        assertTrue(!screen.restrictionWallShown())
    }

    @Test
    fun aNeighborhoodWithoutAMarketIsShownAlone() {
        val screen = open("sha6")
        // The second address line reads "city, state zip", then a bullet and the neighborhood,
        // with nothing else after it.
        assertTrue(screen.window.decorView.texts().toString(), "1 Elm Street\nNew York, NY 10001 • Chelsea" in screen.window.decorView.texts())
    }

    @Test
    fun aListingThatCannotBeLoadedSaysSoAndOkCloses() {
        // The nav-data extra is used here instead of listing_id, so the id check on the property
        // id is what fails.
        driver.launch()
        // opened through navigation with a property id that is no number: nothing can be asked for
        val intent = Intent(driver.app, ListingDetailActivity::class.java)
            .putExtra("data", ListingDetailActivityNavData(propertyId = "not-a-number"))
        val screen = Robolectric.buildActivity(ListingDetailActivity::class.java, intent).setup().get()
        driver.waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("This listing could not be loaded. Please try again later.",
            dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        // The id is rejected before any request is made, so the relations load never appears in
        // the log.
        assertTrue(driver.server.requests.none { it == "POST /listings/load/relations" })

        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        driver.waitUntil { screen.isFinishing }
    }

    @Test
    fun viewMoreSchoolsShowsTheSchoolsPastTheFirstThree() {
        val screen = open("sha3")
        // Waits for the third school so the list is bound before the fourth is checked as hidden.
        driver.waitUntil { "Cedar School" in screen.window.decorView.texts() }
        assertTrue("Dogwood School" !in screen.window.decorView.texts())
        // With four schools and three shown, the link reads 4 − 3 = 1 more.
        driver.tap(screen, "View 1 more schools")
        assertTrue("Dogwood School" in screen.window.decorView.texts())
    }

    @Test
    fun aLoginOnlyDescriptionWaitsForSignIn() {
        val screen = open("sha2")
        // sha2 alone carries the compliance block, and the viewer is signed out, so the wall is up
        // from the start.
        assertTrue(screen.restrictionWallShown())

        // the wall's button asks for sign-in, its result coming back as request 29
        val wall = screen.restrictionWall()
        (0 until wall.childCount).map { wall.getChildAt(it) }.first { it is Button }.performClick()
        // Reading the started activity here consumes it, which is why the null check after sign-in
        // sees only new starts.
        val signIn = shadowOf(screen).nextStartedActivityForResult
        assertEquals(AuthenticationActivity::class.java.name, signIn.intent.component?.className)
        assertEquals(29, signIn.requestCode)
        assertEquals(AuthenticationAnalytics.AuthenticationSource.VIEW_LISTING, signIn.intent.getSerializableExtra("source"))

        // No result is delivered to the screen, so the wall has to lift by following the signed-in
        // state itself.
        driver.signIn("c1")
        driver.waitUntil { !screen.restrictionWallShown() }
        // a sign-in by itself saves nothing
        assertNull(shadowOf(screen).nextStartedActivityForResult)
    }

    @Test
    fun aSaveWaitsForSignInAndThenOpensTheCollections() {
        val screen = open("sha1")
        // While signed out, the save is held and sign-in is asked for, with the save source this
        // time.
        screen.findViewById<View>(R.id.listing_details_save_button).performClick()
        val signIn = shadowOf(screen).nextStartedActivityForResult
        assertEquals(AuthenticationActivity::class.java.name, signIn.intent.component?.className)
        assertEquals(29, signIn.requestCode)
        assertEquals(AuthenticationAnalytics.AuthenticationSource.SAVE_LISTING, signIn.intent.getSerializableExtra("source"))

        driver.signIn("c1")
        // The held save resumes after sign-in with no activity result handed back, so the test
        // polls for the next start.
        driver.waitUntil { shadowOf(screen).peekNextStartedActivityForResult() != null }
        val save = shadowOf(screen).nextStartedActivityForResult
        assertEquals(AddToCollectionActivity::class.java.name, save.intent.component?.className)
        assertEquals(5, save.requestCode)
    }

    @Test
    fun aVerifiedUserSeesThePublicRecordOfTheSale() {
        // Signing in before open means the very first load is made as the verified user.
        driver.signIn("v1")
        val screen = open("sha5")
        driver.waitUntil { "Dana Buyer" in screen.window.decorView.texts() }
    }

    @Test
    fun aListingReloadedWithoutHalfBathsHidesTheHalfBathsColumn() {
        val screen = open("sha4")
        // The test checks the half-bath view's parent, the whole column, not the text alone.
        val halfBaths = screen.findViewById<TextView>(R.id.listing_half_baths).parent as View
        driver.waitUntil { halfBaths.visibility == View.VISIBLE }
        // the listing loses its half bath; signing in from a save loads it again
        driver.server.load("""{"listings":[${listing("sha4", ",\"id\":\"sha4\",\"size\":{\"bedrooms\":2,\"fullBathrooms\":1}")}]}""")
        screen.findViewById<View>(R.id.listing_details_save_button).performClick()
        val signIn = shadowOf(screen).nextStartedActivityForResult
        driver.signIn("c1")
        // Handing back RESULT_OK is what triggers the reload; the relations count then reaches at
        // least 2.
        shadowOf(screen).receiveResult(signIn.intent, Activity.RESULT_OK, null)
        driver.waitUntil { driver.server.requests.count { it == "POST /listings/load/relations" } >= 2 }
        // Waiting for the app to go quiet lets the reloaded data rebind before visibility is read.
        driver.waitUntilQuiet()
        assertEquals(View.GONE, halfBaths.visibility)
    }

    @Test
    fun aCanceledSignInDropsTheSave() {
        val screen = open("sha1")
        screen.findViewById<View>(R.id.listing_details_save_button).performClick()
        val signIn = shadowOf(screen).nextStartedActivityForResult
        // A canceled result clears the held save before any sign-in happens.
        shadowOf(screen).receiveResult(signIn.intent, Activity.RESULT_CANCELED, null)

        driver.signIn("c1")
        // Any text on screen serves only as a settle point before checking that nothing was
        // started.
        driver.waitUntil { screen.window.decorView.texts().isNotEmpty() }
        assertNull(shadowOf(screen).nextStartedActivityForResult)
    }
}
