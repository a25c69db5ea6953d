/*
 * Tests the add-collaborator form against the driver's server rows. openForm taps a contact in the
 * Contacts tab, builds a host activity, adds the form fragment to it and waits until the email
 * field holds the contact's address. The tests then check the person the form creates and returns,
 * that an invalid email turns Add off, and that the new person is invited to the collection set in
 * EditCollectionFragment.collaboratorState. The last test starts InviteCollaboratorFragment
 * directly with two prepared people.
 */
package com.cydevex.compass.fragments.collaboration

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import apiv3.gen.contacts.api.shallowcontact.ShallowContact
import apiv3.gen.people.api.person.Person
import com.cydevex.compass.R
import com.cydevex.compass.activities.MainActivity
import com.cydevex.compass.activities.contacts.ContactsActivity
import com.cydevex.compass.fragments.collections.EditCollectionFragment
import com.cydevex.compass.testing.AGENT_AL
import com.cydevex.compass.testing.AppDriver
import com.cydevex.compass.testing.feature
import com.cydevex.compass.testing.find
import com.cydevex.corelibrary.services.ab.interfaces.FeatureKey
import com.cydevex.designsystem.library.components.CompassTextInputLayout
import com.cydevex.designsystem.library.components.listitem.DoubleLineListItem
import com.cydevex.designsystem.library.components.listitem.SingleLineListItem
import com.cydevex.router.Tab
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.CollectionCollaboratorData

/**
 * Adding a collaborator made from a contact (AddCollaboratorFragment, which nothing in the build
 * opens): the agent picks the contact in the Contacts tab; the form, started as its newInstance
 * says in an activity that takes its "person" result (the contacts picker, which answers the same
 * way), is filled from that contact, and Add makes the person on the server.
 */
@RunWith(RobolectricTestRunner::class)
class AddCollaboratorTest {
    @get:Rule
    val driver = AppDriver("""{"people":[$AGENT_AL],
        "boards":[{"id":"b1","name":"Beach houses","owner":{"entityId":"a1"}}],
        "contacts":[{"id":"k1","ownerId":"a1","firstName":"Bo","lastName":"Lee","emailAddresses":[{"address":"bo@x.example"}]}]}""")

    /** Signs the agent in, taps Bo Lee in the Contacts tab, then shows the form in [host]'s [container]. */
    private fun <A : FragmentActivity> openForm(host: Class<A>, launchedFromActivity: Boolean, container: Int = android.R.id.content): A {
        val main = driver.openTab(Tab.CONTACTS)
        // The contacts list loads asynchronously, so the test polls for the row before clicking
        // it. The click comes before the form exists because the form is filled from the chosen
        // contact.
        driver.waitUntil { main.row("Bo Lee") != null }
        main.row("Bo Lee")!!.performClick()
        // The host activity is built and brought up before the form is added. Every test passes
        // the same "mode" extra.
        val activity = Robolectric.buildActivity(host, Intent().putExtra("mode", 6)).setup().get()
        // When another container id is asked for, a FrameLayout with that id becomes the host's
        // content, so the transaction below has a view to add into.
        if (container != android.R.id.content) activity.setContentView(FrameLayout(activity).apply { id = container })
        // commitNow adds the form synchronously, so its view exists before the wait below starts.
        activity.supportFragmentManager.beginTransaction()
            .add(container, AddCollaboratorFragment.newInstance(launchedFromActivity)).commitNow()
        // The email holding the contact's address shows the form has been filled. The first test
        // reads the first and last names straight after this point.
        driver.waitUntil { activity.field(R.id.email_input_layout) == "bo@x.example" }
        return activity
    }

    @Test
    fun theFormIsFilledFromTheContactAndAddReturnsTheNewPerson() {
        // With launchedFromActivity true, Add finishes the host and returns the new person as its
        // result.
        val host = openForm(ContactsActivity::class.java, launchedFromActivity = true)
        assertEquals("Bo", host.field(R.id.first_name_input_layout))
        assertEquals("Lee", host.field(R.id.last_name_input_layout))
        // The email is changed before Add so the made person can be told apart from the contact's
        // stored address.
        host.findViewById<CompassTextInputLayout>(R.id.email_input_layout).setText("bo.lee@y.example")
        host.findViewById<View>(R.id.add_button).performClick()

        // Add creates the person on the server asynchronously, and the host finishing marks that
        // the result has been set.
        driver.waitUntil { host.isFinishing }

        assertEquals(Activity.RESULT_OK, shadowOf(host).resultCode)
        val person = shadowOf(host).resultIntent.getSerializableExtra("person") as Person
        val made = driver.server.rows("people").single { it["email"].toString() == "\"bo.lee@y.example\"" }
        // The id the server assigned must equal the personID of the returned Person, compared in
        // the same quoted form.
        assertEquals(made["personId"].toString(), "\"${person.personID}\"")
        assertEquals("Bo Lee", "${person.firstName} ${person.lastName}")
        // The contact now names that person.
        assertEquals(made["personId"].toString(), driver.server.rows("contacts").single()["person"]!!.let { (it as kotlinx.serialization.json.JsonObject)["personId"] }.toString())
    }

    @Test
    fun anInvalidEmailKeepsAddOff() {
        val host = openForm(ContactsActivity::class.java, launchedFromActivity = true)
        host.findViewById<CompassTextInputLayout>(R.id.email_input_layout).setText("bo@")
        // The test polls for Add to turn off rather than assuming the button reacts at once to the
        // new text.
        driver.waitUntil { !host.findViewById<View>(R.id.add_button).isEnabled }
        host.findViewById<View>(R.id.add_button).performClick()
        driver.waitUntil { true }
        assertFalse(host.isFinishing)
        // Only the initial people row remains, so Add made no person.
        assertEquals(1, driver.server.rows("people").size)
    }

    @Test
    fun inACollectionsSettingsTheNewPersonIsInvitedToIt() {
        // The collaborators feature is switched on before the form opens.
        feature(FeatureKey.COLLABORATORS)
        // The collection whose settings are open (EditCollectionFragment keeps it there when it opens).
        EditCollectionFragment.collaboratorState = CollectionCollaboratorData(emptyList(), "b1", "Beach houses", "a1")
        // With launchedFromActivity false and the form placed in edit_collection_container, Add
        // leads on to the invitation step instead of finishing the host with a person.
        val host = openForm(ContactsActivity::class.java, launchedFromActivity = false, container = R.id.edit_collection_container)
        host.findViewById<View>(R.id.add_button).performClick()

        driver.waitUntil { host.findViewById<View>(R.id.action_send_invitation)?.isShown == true }
        // The invitation step lists the new person under the contact's full name.
        assertTrue(host.window.decorView.find { it is DoubleLineListItem && it.title == "Bo Lee" } != null)
        host.findViewById<View>(R.id.action_send_invitation).performClick()
        driver.waitUntil { host.isFinishing }
        // Once the invitation is sent, the host's result carries is_invited set to true.
        assertTrue(shadowOf(host).resultIntent.getBooleanExtra("is_invited", false))
        val bo = driver.server.rows("people").single { it["email"].toString() == "\"bo@x.example\"" }["personId"]
        // Exactly one invitation is expected: collection b1, the person just made as invitee, and
        // a1 as inviter. These match the collaboratorState set above, with each value still quoted
        // as JSON.
        assertEquals(listOf("\"b1\" $bo \"a1\""), driver.server.rows("collectionInvitations").map { "${it["collectionId"]} ${it["invitee"]} ${it["invitedBy"]}" })
    }

    @Test
    fun peopleInvitedTogetherAreEachSentWithTheirOwnContact() {
        feature(FeatureKey.COLLABORATORS)
        // The agent is signed in directly because no contact is tapped and no form is filled here.
        driver.signIn("a1")
        // The pairs cross over, with k1 going to p2 and k2 to p1. An invitation sent with another
        // person's contact would then fail to match the expected set.
        val people = listOf("k1" to "p2", "k2" to "p1").map { (contactId, personId) ->
            Person().apply { personID = personId; contact = ShallowContact().apply { id = contactId } }
        }
        // The two people reach the invite screen through collaboratorState, which is set before
        // the fragment is added.
        EditCollectionFragment.collaboratorState = CollectionCollaboratorData(emptyList(), "b1", "Beach houses", "a1", ArrayList(people))
        val host = Robolectric.buildActivity(ContactsActivity::class.java, Intent().putExtra("mode", 6)).setup().get()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, InviteCollaboratorFragment()).commitNow()
        host.findViewById<View>(R.id.action_send_invitation).performClick()
        driver.waitUntil { host.isFinishing }
        // The invitations are compared as a set, so their sending order does not matter, but each
        // invitee must carry its own contact id.
        assertEquals(setOf("\"p2\" \"k1\"", "\"p1\" \"k2\""), driver.server.rows("collectionInvitations").map { "${it["invitee"]} ${it["contactId"]}" }.toSet())
    }

    /**
     * Matches a list row by its exact title, and only among shown views of the whole window.
     */
    private fun MainActivity.row(name: String): View? = window.decorView.find { it is SingleLineListItem && it.title?.toString() == name && it.isShown }

    /**
     * Reads the current text of a text input by its id.
     */
    private fun Activity.field(id: Int): String = findViewById<CompassTextInputLayout>(id).text.toString()
}
