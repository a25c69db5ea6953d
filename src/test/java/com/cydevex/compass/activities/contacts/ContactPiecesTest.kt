/*
 * Robolectric tests that sign in agent a1, launch the app, then build single contact activities
 * straight from hand-made intents and check what they show and what they send back. The rule seeds
 * the driver's server with one person and one contact, k1 Bo Lee, owned by a1. Each test calls
 * start() first, so the screens built afterwards find a signed-in session in driver.app. Outcomes
 * are read through Robolectric shadows: resultCode and resultIntent for screens that finish,
 * nextStartedActivity for screens that open another one, and the server's rows for data written
 * back.
 */
package com.cydevex.compass.activities.contacts

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.Spinner
import androidx.recyclerview.widget.RecyclerView
import apiv3.gen.contacts.api.contact.Contact
import apiv3.gen.contacts.api.contact.EventType
import apiv3.gen.contacts.api.contact.LinkedContact
import apiv3.gen.contacts.api.contact.LinkedContactLabel
import apiv3.gen.contacts.api.contact.RecurringEvent
import apiv3.gen.people.api.person.Person
import com.cydevex.compass.R
import com.cydevex.compass.testing.AGENT_AL
import com.cydevex.compass.testing.AppDriver
import com.cydevex.compass.testing.all
import com.cydevex.compass.testing.boundRows
import com.cydevex.compass.testing.first
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import com.cydevex.compass.viewmodels.contacts.InfoType
import com.cydevex.designsystem.library.components.CompassToolbar
import com.cydevex.designsystem.library.components.listitem.DoubleLineListItem
import com.cydevex.designsystem.library.components.listitem.SingleLineListItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Contact pieces that nothing in the tree opens yet, started as their own code reads them once the
 * app runs and an agent is signed in: the import result, and the info editor's important-occasion
 * and shared-with forms.
 */
@RunWith(RobolectricTestRunner::class)
class ContactPiecesTest {
    /**
     * The JSON becomes the server's starting rows; k1 is the contact the import result lists and
     * the one the relationship tests link from.
     */
    @get:Rule
    val driver = AppDriver(
        """{"people":[$AGENT_AL],
           "contacts":[{"id":"k1","ownerId":"a1","firstName":"Bo","lastName":"Lee"}]}"""
    )

    /**
     * Signs in before launching, so the launched app already holds a1's session; also returns
     * Unit, so start() is only called for its effects.
     */
    private fun start(): Unit = driver.signIn("a1").also { driver.launch() }

    @Test
    fun importSuccessShowsTheContactsAndBackCloses() {
        start()
        // is_success_page set to true selects the success page, which lists the agent's contacts
        // as single-line rows.
        val result = Robolectric.buildActivity(ImportResultActivity::class.java,
            Intent(driver.app, ImportResultActivity::class.java).putExtra("is_success_page", true)).setup().get()
        // The list loads from the server, so the test polls until the one row reads first and last
        // name joined by a space.
        driver.waitUntil { result.window.decorView.all<SingleLineListItem>().map { it.title.toString() } == listOf("Bo Lee") }

        // Back goes through the dispatcher, as a system back would, so any callback the screen
        // registered runs before it finishes.
        result.onBackPressedDispatcher.onBackPressed()
        assertTrue(result.isFinishing)
    }

    @Test
    fun importantOccasionIsEditedInPlace() {
        start()
        // Two occasions; the editor opens on index 1, so index 0 must come back unchanged in the
        // saved list.
        val events = arrayListOf(
            RecurringEvent().apply { id = "e1"; eventType = EventType.ANNIVERSARY; title = "Anniversary"; dueDate = "2020-06-01" },
            RecurringEvent().apply { id = "e2"; eventType = EventType.OTHER; title = "Graduation"; dueDate = "2021-05-20" },
        )
        // The title extra selects which form GenericActivity shows, and contact_address_position
        // is the index of the entry being edited.
        val editor = Robolectric.buildActivity(GenericActivity::class.java, Intent(driver.app, GenericActivity::class.java)
            .putExtra("title", InfoType.IMPORTANT_OCCASIONS.title)
            .putExtra("contact_generic_list", events)
            .putExtra("contact_address_position", 1)).setup().get()
        // An OTHER event shows as the Custom option, with its title in the custom occasion field.
        driver.waitUntil { editor.findViewById<Spinner>(R.id.occasion_spinner)?.selectedItem == "Custom" }
        val date = editor.findViewById<EditText>(R.id.date_field)
        // The stored 2021-05-20 is shown as month/day/year without leading zeros.
        assertEquals("5/20/2021", date.text.toString())
        assertEquals("Graduation", editor.findViewById<EditText>(R.id.custom_occasion).text.toString())
        val save = editor.findViewById<CompassToolbar>(R.id.generic_toolbar).menu.findItem(R.id.save)

        // Editing the date enables Save; the typed 7/4/2022 is stored back as 2022-07-04.
        date.setText("7/4/2022")
        driver.waitUntil { save.isEnabled }
        editor.findViewById<CompassToolbar>(R.id.generic_toolbar).menu.performIdentifierAction(R.id.save, 0)

        // Save finishes with RESULT_OK and returns the whole list under contact_result_list, the
        // edited entry at its original index.
        assertEquals(Activity.RESULT_OK, shadowOf(editor).resultCode)
        @Suppress("UNCHECKED_CAST")
        val saved = shadowOf(editor).resultIntent.getSerializableExtra("contact_result_list") as ArrayList<RecurringEvent>
        assertEquals(listOf("2020-06-01", "2022-07-04"), saved.map { it.dueDate })
        // Only the date changed: the entry keeps its id, title and event type.
        assertEquals(listOf("e2", "Graduation", EventType.OTHER), saved[1].let { listOf(it.id, it.title, it.eventType) })
    }

    @Test
    fun sharedWithListsThePeopleAndOpensContactSettings() {
        start()
        // Two people, but only a2 is in person_relation_map, which sets each row's subtitle.
        val people = arrayListOf(Person(personID = "a2", firstName = "Bea", lastName = "Ng"), Person(personID = "a3", firstName = "Cy", lastName = "Ott"))
        val screen = Robolectric.buildActivity(GenericActivity::class.java, Intent(driver.app, GenericActivity::class.java)
            .putExtra("title", InfoType.SHARED_WITH.title)
            .putExtra("contact_generic_list", people)
            .putExtra("person_relation_map", arrayListOf("a2"))
            .putExtra("contact_address_position", 0)).setup().get()
        // childCount counts attached rows, so this waits until both people are laid out.
        driver.waitUntil { (screen.findViewById<RecyclerView>(R.id.contacts_list)?.childCount ?: 0) == 2 }
        val shown = screen.findViewById<View>(R.id.contacts_list).all<DoubleLineListItem>().map { "${it.title} / ${it.subTitle}" }
        // a2, being in the relation map, reads Working With; a3 reads Has Access.
        assertEquals(listOf("Bea Ng / Working With", "Cy Ott / Has Access"), shown)

        // On the shared-with form the save action opens ContactSettingsActivity instead of
        // returning a result.
        screen.findViewById<CompassToolbar>(R.id.generic_toolbar).menu.performIdentifierAction(R.id.save, 0)
        assertEquals(ContactSettingsActivity::class.java.name, shadowOf(screen).nextStartedActivity.component?.className)
    }

    @Test
    fun aRelationshipPickedInEditModeGoesBackWithTheLinkedContact() {
        start()
        // The existing relationship passed in is CLIENT, so the Client radio button starts
        // checked.
        val linked = LinkedContact(contactId = "k1", label = LinkedContactLabel.CLIENT)
        val picker = Robolectric.buildActivity(SelectRelationshipActivity::class.java, Intent(driver.app, SelectRelationshipActivity::class.java)
            .putExtra("contact_operation_edit", true).putExtra("edit_contact", linked)
            .putExtra("contact_existing_relationship", linked.label)).setup().get()
        val group = picker.findViewById<RadioGroup>(R.id.relationship_group)
        assertEquals("Client", group.findViewById<RadioButton>(group.checkedRadioButtonId).text)
        val done = picker.findViewById<CompassToolbar>(R.id.relationship_toolbar).menu.findItem(R.id.relationship_done_btn)
        assertEquals("Done", done.title)

        group.all<RadioButton>().single { it.text == "Spouse" }.performClick()
        // In edit mode Done returns the new label's int value and the same LinkedContact, so the
        // caller can update that one link.
        shadowOf(picker).clickMenuItem(R.id.relationship_done_btn)
        assertEquals(Activity.RESULT_OK, shadowOf(picker).resultCode)
        assertEquals(LinkedContactLabel.SPOUSE.value, shadowOf(picker).resultIntent.getIntExtra("contact_edit_relationship", -1))
        assertEquals("k1", (shadowOf(picker).resultIntent.getSerializableExtra("edit_contact") as LinkedContact).contactId)
    }

    @Test
    fun aRelationshipPickedLinksThePickedContact() {
        // Adds k2 before start, so the contacts picker offers someone other than k1 itself.
        driver.server.load("""{"contacts":[{"id":"k2","ownerId":"a1","firstName":"Cy","lastName":"Kim"}]}""")
        start()
        // Without the edit flag the picker only gets the contact to link from; after Done it
        // starts ContactsActivity for a result to pick the other side.
        val picker = Robolectric.buildActivity(SelectRelationshipActivity::class.java, Intent(driver.app, SelectRelationshipActivity::class.java)
            .putExtra("contact", Contact().apply { id = "k1"; firstName = "Bo"; lastName = "Lee" })).setup().get()
        picker.findViewById<RadioGroup>(R.id.relationship_group).all<RadioButton>().single { it.text == "Spouse" }.performClick()
        shadowOf(picker).clickMenuItem(R.id.relationship_done_btn)
        val next = shadowOf(picker).nextStartedActivityForResult
        val contacts = Robolectric.buildActivity(ContactsActivity::class.java, next.intent).setup().get()
        val list = contacts.window.decorView.first<RecyclerView>()!!
        // the contact is no relation of their own
        driver.waitUntil { list.boundRows().map { (it as DoubleLineListItem).title } == listOf("Cy Kim") }
        // Tapping the one row links k1 to k2 on the server and finishes the contacts screen.
        list.boundRows().single().performClick()
        driver.waitUntil { contacts.isFinishing }

        assertEquals(Activity.RESULT_OK, shadowOf(contacts).resultCode)
        // The link lives inside k1's row as a single linkedContacts entry that embeds the picked
        // contact.
        val linked = driver.server.rows("contacts").single { it["id"]?.jsonPrimitive?.content == "k1" }["linkedContacts"]!!.jsonArray.single().jsonObject
        assertEquals(listOf("k2", "12", "Cy"), listOf(linked["contactId"], linked["label"], linked["contact"]!!.jsonObject["firstName"]).map { it!!.jsonPrimitive.content })
        // Handing the contacts screen's OK back to the picker makes the picker finish as well.
        shadowOf(picker).receiveResult(next.intent, Activity.RESULT_OK, null)
        assertTrue(picker.isFinishing)
    }
}
