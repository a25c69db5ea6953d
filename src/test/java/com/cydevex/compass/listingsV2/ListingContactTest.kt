/*
 * Opens listing sha1, taps the detail's contact-agent button and builds ContactAgentActivity from
 * the intent it started. The form must show the agent's name and a message made from the listing's
 * prettyAddress. A send with name and email but no phone must show the error and post nothing;
 * once a phone is set, send closes the form and the server holds one listingRequests row carrying
 * the listing, the agent's userId and the name split into first and last.
 */
package com.cydevex.compass.listingsV2

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.cydevex.compass.R
import com.cydevex.compass.activities.listings.requestinfo.ContactAgentActivity
import com.cydevex.compass.testing.AppDriver
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Asking the agent of a listing, opened from a Search tab result, for information. */
@RunWith(RobolectricTestRunner::class)
class ListingContactTest {
    /**
     * The contact's userId, a1, is what the request is expected to carry as requestedAgentId.
     */
    @get:Rule
    val driver = AppDriver("""{"listings":[
        {"listingIdSHA":"sha1","listingType":2,"price":{"listed":640000},"fullContacts":[{"contactName":"Ann Agent","company":"Oak Realty","email":"ann@example.com","userId":"a1"}],
         "location":{"streetNumber":"1","street":"Elm Street","city":"New York","state":"NY","zipCode":"10001","prettyAddress":"1 Elm Street, New York, NY 10001","latitude":40.75,"longitude":-73.99}}]}""")

    @Test
    fun requestInfoGoesToTheListingsAgent() {
        val detail = driver.openListing()
        driver.scrollTo(detail) { detail.findViewById<View>(R.id.contact_agent_button) }.performClick()

        val opened = shadowOf(detail).nextStartedActivity
        assertEquals(ContactAgentActivity::class.java.name, opened.component?.className)
        // Built from the recorded intent, so the form gets whatever extras the detail put in it.
        val form = Robolectric.buildActivity(ContactAgentActivity::class.java, opened).setup().get()
        assertEquals("Ann Agent", form.findViewById<TextView>(R.id.contact_agent_name).text.toString())
        // The message quotes prettyAddress as given, followed by a period.
        assertEquals("I would like more information about 1 Elm Street, New York, NY 10001.", form.findViewById<EditText>(R.id.contact_message).text.toString())
        // "Bo Buyer" is expected to arrive as firstName Bo and lastName Buyer.
        form.findViewById<EditText>(R.id.contact_name).setText("Bo Buyer")
        form.findViewById<EditText>(R.id.contact_email).setText("bo@example.com")

        // an empty phone is refused before anything is sent
        form.findViewById<View>(R.id.contact_send).performClick()
        driver.waitUntil { form.findViewById<View>(R.id.contact_error).isShown }
        // requests holds "METHOD path" strings; the missing POST shows the phone check ran before
        // any request.
        assertFalse(driver.server.requests.contains("POST /commitment/request_listing"))

        form.findViewById<EditText>(R.id.contact_phone).setText("555-0100")
        form.findViewById<View>(R.id.contact_send).performClick()
        // The form finishing is the sign that the send went through.
        driver.waitUntil { form.isFinishing }
        // single() also fails if the send stored more than one request row.
        val request = driver.server.rows("listingRequests").single()
        // Each field is read as its JSON primitive's content; a missing field maps to null and
        // fails the comparison.
        assertEquals(listOf("sha1", "a1", "Bo", "Buyer", "555-0100"),
            listOf("listingIdSHA", "requestedAgentId", "firstName", "lastName", "phone").map { request[it]?.jsonPrimitive?.content })
    }
}
