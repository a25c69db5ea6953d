/*
 * Tests the hand-off from the Contacts tab to other screens. Under Robolectric a tap only records
 * the intent it would start, so each test reads that intent from the shadow and builds the target
 * activity from it. Results do not return on their own: receiveResult passes the child's result
 * intent back so the caller can reload. data seeds one person through agentAl and two contacts: k1
 * with phone, email, address, company, tag and group, and k2 with names only.
 */
package com.cydevex.compass.fragments.contacts

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.cydevex.compass.R
import com.cydevex.compass.activities.contacts.AboutContactActivity
import com.cydevex.compass.activities.contacts.CreateActivityActivity
import com.cydevex.compass.activities.contacts.CreateContactsActivity
import com.cydevex.compass.testing.AppDriver
import com.cydevex.compass.testing.agentAl
import com.cydevex.compass.testing.all
import com.cydevex.compass.testing.contact
import com.cydevex.compass.testing.clickable
import com.cydevex.compass.testing.contactRows
import com.cydevex.compass.testing.find
import com.cydevex.compass.testing.texts
import com.cydevex.compass.testing.visible
import com.cydevex.designsystem.library.components.CompassMaterialButton
import com.cydevex.designsystem.library.components.CompassTextInputLayout
import com.cydevex.designsystem.library.components.CompassToolbar
import com.cydevex.designsystem.library.components.listitem.SingleLineListItem
import com.cydevex.router.Tab
import kotlinx.serialization.json.add
import kotlinx.serialization.json.addJsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A contact's profile and the create-contact form, opened from the Contacts tab, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class ContactProfileTest {
    @get:Rule
    val driver = AppDriver(data())

    @Test
    fun tappingAContactShowsItsProfile() {
        val main = driver.openTab(Tab.CONTACTS)
        // Two rows means both seeded contacts have loaded; a click before that would find no row
        // to tap.
        driver.waitUntil { main.contactRows().size == 2 }
        val list = main.visible(R.id.contacts_recycler_view) as RecyclerView
        (0 until list.childCount).map { list.getChildAt(it) }.first { (it as SingleLineListItem).title == "Bo Lee" }.performClick()

        // The click only queues the intent. The test checks it carries k1's id under contact_id,
        // then builds the profile from that same intent.
        val opened = shadowOf(main).nextStartedActivity
        assertEquals("k1", opened.getStringExtra("contact_id"))
        val profile = Robolectric.buildActivity(AboutContactActivity::class.java, opened).setup().get()
        val toolbar = profile.findViewById<CompassToolbar>(R.id.toolbar)
        // The toolbar title appears once the contact has loaded, so the rows can be read after
        // this wait.
        driver.waitUntil { toolbar.title == "Bo Lee" }
        val shown = profile.findViewById<android.view.View>(R.id.content_layout).texts()
        // The shown texts are passed as the message, so a failure lists what was on screen. The
        // address row is expected as line1 and line2 joined by a comma and a space.
        assertTrue(shown.toString(), shown.containsAll(listOf("555-0101", "Mobile", "bo@example.com", "1 Main St, Springfield", "Acme Realty", "Buyer", "Golf")))
    }

    @Test
    fun theProfileCallsAndEmailsTheContact() {
        val main = driver.openTab(Tab.CONTACTS)
        driver.waitUntil { main.contactRows().size == 2 }
        val list = main.visible(R.id.contacts_recycler_view) as RecyclerView
        (0 until list.childCount).map { list.getChildAt(it) }.first { (it as SingleLineListItem).title == "Bo Lee" }.performClick()
        // the rows show first; Call is tapped as soon as the timeline (the pager's page) is made, before it has
        // read the contact on its own
        val controller = Robolectric.buildActivity(AboutContactActivity::class.java, shadowOf(main).nextStartedActivity).create()
        val profile = controller.get()
        val rows = profile.findViewById<View>(R.id.content_layout)
        driver.waitUntil { rows.texts().contains("555-0101") }
        // The callback taps Call as soon as any fragment view is created during start(). With
        // recursive false, only fragments of the activity's own manager trigger it.
        profile.supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentViewCreated(fm: FragmentManager, f: Fragment, v: View, state: Bundle?) { rows.find("Call")!!.clickable().performClick() }
        }, false)
        controller.start().resume().visible()

        // the call is logged as an activity, and the dialer opens on the number
        val started = generateSequence { shadowOf(profile).nextStartedActivity }.toList()
        // The first intent opens the dialer on the number. The second has no data and no action,
        // because it is the explicit intent that opens CreateActivityActivity to log the call.
        assertEquals(listOf("tel:555-0101" to Intent.ACTION_DIAL, null to null), started.map { it.dataString to it.action })
        assertEquals(CreateActivityActivity::class.java.name, started[1].component?.className)
        rows.find("bo@example.com")!!.clickable().performClick()
        // For the email row, the part of the data URI after its scheme is the address itself.
        assertEquals("bo@example.com", shadowOf(profile).nextStartedActivity.data?.schemeSpecificPart)
    }

    @Test
    fun aContactMadeInTheFormJoinsTheList() {
        val main = driver.openTab(Tab.CONTACTS)
        driver.waitUntil { main.contactRows().size == 2 }
        main.findViewById<View>(R.id.contacts_create_fab).performClick()

        val opened = shadowOf(main).nextStartedActivity
        val form = Robolectric.buildActivity(CreateContactsActivity::class.java, opened).setup().get()
        // Inputs are keyed by their hint text, so getValue throws if a hint no longer matches.
        val inputs = form.window.decorView.all<CompassTextInputLayout>().associateBy { it.hint.toString() }
        inputs.getValue("First name").inputEditTextView.setText("Cy")
        inputs.getValue("Last name").inputEditTextView.setText("Kim")
        form.window.decorView.all<CompassMaterialButton>().first { it.text == "Save" }.performClick()
        // Save writes to the server in the background; the form finishing signals that the write
        // has returned.
        driver.waitUntil { form.isFinishing }

        assertEquals(Activity.RESULT_OK, shadowOf(form).resultCode)
        // The new contact's ownerId is a1, the signed-in agent's id.
        assertEquals("a1", driver.server.rows("contacts").single { it["firstName"]?.jsonPrimitive?.content == "Cy" }["ownerId"]?.jsonPrimitive?.content)
        // Robolectric does not deliver the form's result to the list on its own. Only after this
        // hand-off does the list reload with the new contact.
        shadowOf(main).receiveResult(opened, Activity.RESULT_OK, shadowOf(form).resultIntent)
        // The list is sorted by last name, so the new contact lands between the two seeded ones.
        driver.waitUntil { main.contactRows() == listOf("Ana Diaz", "Cy Kim", "Bo Lee") }
    }

    private fun data(): String = buildJsonObject {
        putJsonArray("people") { agentAl() }
        putJsonArray("contacts") {
            // Each field here feeds a row that the first test expects on the profile.
            contact("k1", "Bo", "Lee") {
                put("company", "Acme Realty")
                putJsonArray("phoneNumbers") { addJsonObject { put("number", "555-0101"); put("label", "Mobile") } }
                putJsonArray("emailAddresses") { addJsonObject { put("address", "bo@example.com") } }
                putJsonArray("addresses") { addJsonObject { put("line1", "1 Main St"); put("line2", "Springfield") } }
                putJsonArray("tags") { add("Buyer") }
                putJsonArray("groups") { addJsonObject { put("name", "Golf") } }
            }
            contact("k2", "Ana", "Diaz")
        }
    }.toString()
}
