/*
 * Checks two ways a listing detail's share sheet sends the listing out, against a server loaded
 * with ADA and one listing hashed sha1. Each test signs p1 in, reaches the sheet through
 * openShareSheet, taps one button, then checks the clipboard or the compose screen and the single
 * share row the server recorded.
 */
package com.cydevex.compass.sharing

import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.TextView
import com.cydevex.compass.R
import com.cydevex.compass.activities.EmailComposeActivity
import com.cydevex.compass.fragments.ShareBottomSheetFragment
import com.cydevex.compass.listingsV2.activities.ListingDetailV2Activity
import com.cydevex.compass.testing.ADA
import com.cydevex.compass.testing.AppDriver
import com.cydevex.compass.testing.listing
import com.cydevex.designsystem.library.components.CompassTextInputLayout
import com.cydevex.designsystem.library.components.StickyButton
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Sharing a listing, opened from a Search tab result: its link, and an e-mail of it under the user's name and address. */
@RunWith(RobolectricTestRunner::class)
class ShareTest {
    /**
     * JUnit makes a new test instance per test, so each test gets a fresh driver and server, and
     * the rule stops them when the test ends.
     */
    @get:Rule
    val driver = AppDriver("""{"people":[$ADA],"listings":[${listing("sha1", "1", "Elm Street", 640000)}]}""")

    /** The share sheet of the first search result's detail. */
    private fun openShareSheet(): Pair<ListingDetailV2Activity, ShareBottomSheetFragment> {
        val detail = driver.openListing()
        var share: View? = null
        // The button may not exist until the detail has loaded, so the lookup repeats while
        // waitUntil runs the main looper; the var carries the found view out of the lambda.
        driver.waitUntil { share = detail.findViewById(R.id.share_listing_button); share != null }
        share!!.performClick()
        var sheet: ShareBottomSheetFragment? = null
        driver.waitUntil {
            // The sheet is a child fragment of one of the activity's fragments, found by its tag;
            // this stays null until some host holds it.
            sheet = detail.supportFragmentManager.fragments.firstNotNullOfOrNull {
                it.childFragmentManager.findFragmentByTag("ShareBottomSheetFragment") as? ShareBottomSheetFragment
            }
            // Waiting for its view as well means its layout exists before callers use its binding.
            sheet?.view != null
        }
        return detail to sheet!!
    }

    @Test
    fun copyLinkPutsTheSharedLinkOnTheClipboard() {
        driver.signIn("p1")
        val (detail, sheet) = openShareSheet()
        sheet.binding.btnCopyLink.performClick()
        val clipboard = detail.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The clip is polled rather than read at once, since it may only be set after the request
        // for the link returns.
        driver.waitUntil { clipboard.hasPrimaryClip() }
        assertTrue(clipboard.primaryClip!!.getItemAt(0).text.startsWith("${driver.server.baseUrl}/shared/"))
        assertTrue(driver.server.requests.contains("POST /share_action/get_shared_listings_url"))
        val shared = driver.server.rows("shares").single()
        // single() fails unless exactly one share was recorded; the hashes are compared as JSON
        // text, an array holding only sha1.
        assertEquals("[\"sha1\"]", shared["listingIdSHAs"].toString())
    }

    @Test
    fun emailSendsTheListing() {
        driver.signIn("p1")
        val (detail, sheet) = openShareSheet()
        sheet.binding.btnEmail.performClick()
        // Robolectric records a started activity without running it, so the compose screen is
        // built here from the recorded intent.
        val opened = shadowOf(detail).nextStartedActivity
        assertEquals(EmailComposeActivity::class.java.name, opened.component?.className)
        val compose = Robolectric.buildActivity(EmailComposeActivity::class.java, opened).setup().get()
        driver.waitUntil { compose.findViewById<TextView>(R.id.status_text)?.text == "1 selected" }
        // It goes out under the user's name and e-mail address.
        driver.waitUntil { compose.findViewById<CompassTextInputLayout>(R.id.sender_name_input_layout).text.toString() == "Ada" }
        compose.findViewById<CompassTextInputLayout>(R.id.recipients_input_layout).text = "bo@example.com"
        compose.findViewById<StickyButton>(R.id.send_button).buttonView.performClick()
        driver.waitUntil { driver.server.rows("shares").isNotEmpty() }
        val email = driver.server.rows("shares").single()["contents"]!!.jsonObject["emailListings"]!!.jsonObject
        assertEquals("[\"sha1\"]", email["listingIdSHAs"].toString())
        assertEquals("bo@example.com", driver.server.rows("shares").single()["recipients"]!!.jsonArray.single().jsonObject["email"]!!.jsonPrimitive.content)
        assertEquals("ada@example.com", driver.server.rows("shares").single()["sender"]!!.jsonObject["email"]!!.jsonPrimitive.content)
    }
}
