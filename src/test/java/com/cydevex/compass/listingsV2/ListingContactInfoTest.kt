/*
 * Opens listing sha1, scrolls to the ContactsSectionView and checks that both contacts and a
 * "Contact all 2 listing agents" action show. Tapping the first contact's call button shows
 * ContactInfoBottomSheetFragment as a child of the detail fragment, and the test reads its header
 * and two number rows through the sheet's binding. Tapping the first number row is expected to
 * start a dial intent whose tel: URI holds that number, taken from the application's shadow.
 */
package com.cydevex.compass.listingsV2

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.cydevex.compass.R
import com.cydevex.compass.listingsV2.activities.ListingDetailV2Activity
import com.cydevex.compass.listingsV2.fragments.ContactInfoBottomSheetFragment
import com.cydevex.compass.listingsV2.views.ContactsSectionView
import com.cydevex.compass.testing.AppDriver
import com.cydevex.compass.testing.texts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The listing detail's agents section, opened from a Search tab result, and the contact sheet its buttons open. */
@RunWith(RobolectricTestRunner::class)
class ListingContactInfoTest {
    /**
     * Ann has email, mobile and phone, Bob only an email; the sheet is opened from Ann's row, so
     * its two number rows come from her mobile and phone.
     */
    @get:Rule
    val driver = AppDriver("""{"listings":[
        {"listingIdSHA":"sha1","listingType":2,"price":{"listed":640000},"fullContacts":[
          {"contactName":"Ann Agent","company":"Oak Realty","email":"ann@example.com","mobile":"212-555-0101","phone":"212-555-0102"},
          {"contactName":"Bob Broker","company":"Elm Homes","email":"bob@example.com"}],
         "location":{"streetNumber":"1","street":"Elm Street","city":"New York","state":"NY","zipCode":"10001","prettyAddress":"1 Elm Street, New York, NY 10001","latitude":40.75,"longitude":-73.99}}]}""")

    @Test
    fun theCallButtonOpensTheSheetWithTheAgentsNumbers() {
        val detail = driver.openListing()
        val sections = detail.findViewById<RecyclerView>(R.id.recycler_view)
        // Matched by view type rather than text; the section's own recyclerView binds the
        // contacts.
        val section = driver.scrollTo(detail) { (0 until sections.childCount).map { sections.getChildAt(it) }.filterIsInstance<ContactsSectionView>().firstOrNull() }
        // Waits for both contact rows, one per fullContacts entry.
        driver.waitUntil { section.recyclerView.childCount == 2 }
        assertTrue(section.texts().toString(), section.texts().containsAll(listOf("Listing agents", "Ann Agent", "Oak Realty", "Bob Broker", "Contact all 2 listing agents")))

        // Child 0 is Ann, the first entry.
        section.recyclerView.getChildAt(0).findViewById<View>(R.id.contact_call_button).performClick()
        val fragment = detail.supportFragmentManager.findFragmentByTag(ListingDetailV2Activity.TAG)!!
        // The safe cast and ?.view keep polling until the sheet is attached and has a view.
        driver.waitUntil { (fragment.childFragmentManager.findFragmentByTag(ContactInfoBottomSheetFragment.TAG) as? ContactInfoBottomSheetFragment)?.view != null }
        val sheet = fragment.childFragmentManager.findFragmentByTag(ContactInfoBottomSheetFragment.TAG) as ContactInfoBottomSheetFragment
        assertEquals("Call Ann Agent", sheet.binding.header.titleTextView.text.toString())
        // Mobile comes first, then phone, each labelled in its subtitle.
        assertEquals(listOf("212-555-0101", "Mobile"), listOf(sheet.binding.contactItem.title.toString(), sheet.binding.contactItem.subTitle.toString()))
        assertEquals(listOf("212-555-0102", "Phone"), listOf(sheet.binding.secondContactItem.title.toString(), sheet.binding.secondContactItem.subTitle.toString()))

        // a number row dials it
        sheet.binding.contactItem.performClick()
        val dial = shadowOf(detail.application).nextStartedActivity
        // ACTION_DIAL opens the dialer with the number filled in instead of placing the call.
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:212-555-0101", dial.data.toString())
    }
}
