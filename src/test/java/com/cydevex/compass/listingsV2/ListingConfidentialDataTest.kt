/*
 * Signs in the Verified user a1, opens listing sha1, scrolls the detail's sections until the row
 * reading "Confidential data" appears, and taps it. The sheet is looked up by tag among the child
 * fragments of the detail's fragment tagged ListingDetailV2Activity.TAG, and its sticky list is
 * expected to bind two rows whose texts hold the "Agent info" heading and every short, long and
 * actionable agent-only entry of the listing.
 */
package com.cydevex.compass.listingsV2

import androidx.recyclerview.widget.RecyclerView
import com.cydevex.compass.R
import com.cydevex.compass.listingsV2.activities.ListingDetailV2Activity
import com.cydevex.compass.listingsV2.fragments.ConfidentialDataBottomSheetFragment
import com.cydevex.compass.testing.AppDriver
import com.cydevex.compass.testing.texts
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The listing detail's confidential (agent-only) data: an agent sees its section, whose tap opens the sheet of the data. */
@RunWith(RobolectricTestRunner::class)
class ListingConfidentialDataTest {
    /**
     * a1 has the Verified role and an agent profile; the listing's agentOnlyInfo holds one short
     * detail, one long detail and one actionable group with a phone element.
     */
    @get:Rule
    val driver = AppDriver("""{"people":[{"personId":"a1","firstName":"Ann","lastName":"Agent","roles":["Verified"],"profile":{"agent":{"safeUrlName":"ann-agent"}}}],
        "listings":[{"listingIdSHA":"sha1","listingType":2,"price":{"listed":900000},
         "location":{"streetNumber":"5","street":"Pine Street","city":"New York","state":"NY","zipCode":"10005","latitude":40.7,"longitude":-74.0},
         "detailedInfo":{"agentOnlyInfo":{"shortDetails":[{"key":"Lockbox","value":"4321"}],"longDetails":[{"key":"Showing notes","value":"Call first"}],
           "actionableDetails":[{"title":"Listing agent","elements":[{"text":"212-555-0100","type":1}]}]}}}]}""")

    @Test
    fun anAgentSeesTheConfidentialSectionAndItsSheetListsTheData() {
        // Signed in before openListing, so the detail is built for a1.
        driver.signIn("a1")
        val detail = driver.openListing()

        val sections = detail.findViewById<RecyclerView>(R.id.recycler_view)
        // scrollTo reruns the lambda while scrolling; it matches the first bound row whose texts
        // contain the section title.
        val row = driver.scrollTo(detail) { (0 until sections.childCount).map { sections.getChildAt(it) }.firstOrNull { it.texts().contains("Confidential data") } }
        assertTrue(row.texts().contains("Agent only"))
        row.performClick()

        // The sheet is shown as a child of this fragment, so it is found in its
        // childFragmentManager, not the activity's.
        val fragment = detail.supportFragmentManager.findFragmentByTag(ListingDetailV2Activity.TAG)!!
        driver.waitUntil { fragment.childFragmentManager.findFragmentByTag("ConfidentialDataBottomSheetFragment")?.view != null }
        val sheet = fragment.childFragmentManager.findFragmentByTag("ConfidentialDataBottomSheetFragment") as ConfidentialDataBottomSheetFragment
        val list = sheet.requireView().findViewById<RecyclerView>(R.id.sticky_list)
        // Waits for both rows to bind before their texts are read.
        driver.waitUntil { list.childCount == 2 }
        val shown = (0 until list.childCount).flatMap { list.getChildAt(it).texts() }
        // containsAll ignores order and extra texts; the whole list is the failure message.
        assertTrue(shown.toString(), shown.containsAll(listOf("Agent info", "Lockbox", "4321", "Showing notes", "Call first", "Listing agent", "212-555-0100")))
    }
}
