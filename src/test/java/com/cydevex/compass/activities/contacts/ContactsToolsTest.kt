/*
 * Robolectric tests of the contacts tools: importing people from the device address book into the
 * agent's contacts, and team contact sharing in ContactSettingsActivity. The server JSON gives
 * agent a1 one contact, a team t1 of Al and Bea, and opt-in rows in which both share and Al is
 * admin. DeviceContacts is registered under the com.android.contacts authority, so the import
 * screen reads its two rows. openPicker walks from the settings screen to the member picker; later
 * tests go on from there, some across recreate() to check that the picker and review keep their
 * state.
 */
package com.cydevex.compass.activities.contacts

import android.Manifest
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Looper
import android.provider.ContactsContract.CommonDataKinds.Email
import android.provider.ContactsContract.CommonDataKinds.Phone
import android.provider.ContactsContract.Data
import android.view.View
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import com.cydevex.compass.R
import com.cydevex.compass.testing.AppDriver
import com.cydevex.compass.testing.agentAl
import com.cydevex.compass.testing.all
import com.cydevex.compass.testing.contact
import com.cydevex.compass.testing.contactRows
import com.cydevex.compass.testing.find
import com.cydevex.compass.testing.texts
import com.cydevex.designsystem.library.components.StickyButton
import com.cydevex.designsystem.library.components.CompassCheckBox
import com.cydevex.designsystem.library.components.listitem.SingleLineListItem
import com.cydevex.designsystem.library.components.listitem.SwitchListLineItem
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The contacts tools (import from the device, team contact sharing), against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class ContactsToolsTest {
    @get:Rule
    val driver = AppDriver(data())

    @Test
    fun deviceContactsPickedAreImported() {
        // Registering under the contacts authority routes the import screen's ContactsContract
        // queries to DeviceContacts; the permission grant lets it read them.
        Robolectric.setupContentProvider(DeviceContacts::class.java, "com.android.contacts")
        shadowOf(driver.app).grantPermissions(Manifest.permission.READ_CONTACTS)
        val main = driver.openTab(Tab.CONTACTS)
        // Only Bo Lee is listed before the import.
        driver.waitUntil { main.contactRows().size == 1 }
        main.findViewById<View>(R.id.contacts_create_fab).performClick()
        // The create button starts CreateContactsActivity; its intent is kept so the form's result
        // can be returned to main later.
        val formIntent = shadowOf(main).nextStartedActivity
        val form = Robolectric.buildActivity(CreateContactsActivity::class.java, formIntent).setup().get()

        form.findViewById<View>(R.id.import_contact_view).performClick()
        val importIntent = shadowOf(form).nextStartedActivity
        val import = Robolectric.buildActivity(ImportContactActivity::class.java, importIntent).setup().get()
        val list = import.findViewById<RecyclerView>(R.id.contacts_list)
        fun boxes() = (0 until list.childCount).map { list.getChildAt(it) as CompassCheckBox }
        // The list shows Dee Park first although the provider returns Eli Ross first.
        driver.waitUntil { boxes().map { it.text.toString() } == listOf("Dee Park", "Eli Ross") }
        val importButton = import.findViewById<View>(R.id.import_button)
        // Import stays disabled until a box is ticked.
        assertEquals(false, importButton.isEnabled)
        boxes().first { it.text == "Eli Ross" }.performClick()
        driver.waitUntil { importButton.isEnabled }
        importButton.performClick()

        // 70 passes through unchanged: import finishes with it, the form finishes with it too, and
        // main refreshes when it arrives.
        assertEquals(70, shadowOf(import).resultCode)
        shadowOf(form).receiveResult(importIntent, 70, shadowOf(import).resultIntent)
        assertEquals(70, shadowOf(form).resultCode)
        shadowOf(main).receiveResult(formIntent, 70, shadowOf(form).resultIntent)
        driver.waitUntil { main.contactRows() == listOf("Bo Lee", "Eli Ross") }
        // The imported contact belongs to the signed-in agent and keeps the device phone number.
        val made = driver.server.rows("contacts").single { it["firstName"]?.jsonPrimitive?.content == "Eli" }
        assertEquals("a1", made["ownerId"]?.jsonPrimitive?.content)
        // Reads the first number value out of the row's JSON text, so the nesting of the phone
        // entry does not matter.
        assertEquals("555-0199", made.toString().substringAfter("\"number\":\"").substringBefore('"'))
    }

    @Test
    fun teamAdminStopsSharingTheirContacts() {
        // Settings is built directly after sign-in, without launching main.
        driver.signIn("a1")
        val settings = Robolectric.buildActivity(ContactSettingsActivity::class.java).setup().get()
        driver.waitUntil { settings.window.decorView.all<SingleLineListItem>().any { it.title == "Bea Ng" } }
        // Bea shares her contacts: listed once, under that header
        assertEquals(1, settings.window.decorView.all<SingleLineListItem>().count { it.title == "Bea Ng" })
        assertTrue(settings.findViewById<View>(R.id.frame_layout).texts().containsAll(listOf("Sharing their contacts (1)", "Team members (0)")))
        // single() fails unless exactly one switch row is shown, the one for Al's own sharing.
        val switch = settings.window.decorView.all<SwitchListLineItem>().single()
        assertEquals("Share my contacts with my team", switch.title)
        assertEquals(true, switch.isChecked)

        switch.all<SwitchCompat>().single().performClick()
        // Turning the switch off sets optedIn to false on Al's wildcardOptIns row.
        driver.waitUntil { driver.server.rows("wildcardOptIns").single { it["personId"]?.jsonPrimitive?.content == "a1" }["optedIn"]?.jsonPrimitive?.content == "false" }
        // the answer shown keeps the switch off
        driver.waitUntilQuiet()
        assertEquals(false, settings.window.decorView.all<SwitchListLineItem>().single().isChecked)
    }

    @Test
    fun helpOpensFromTheSettingsMenuAndBackReturnsToTheSettings() {
        driver.signIn("a1")
        val settings = Robolectric.buildActivity(ContactSettingsActivity::class.java).setup().get()
        driver.waitUntil { settings.window.decorView.all<SingleLineListItem>().any { it.title == "Bea Ng" } }
        // Help replaces the settings content inside the same activity; idling the looper lets that
        // change complete before the checks.
        shadowOf(settings).clickMenuItem(R.id.contact_settings_help)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Help", settings.supportActionBar?.title)
        assertTrue(settings.findViewById<View>(R.id.frame_layout).texts().any { it.startsWith("Team contacts lets the members") })

        // Back leaves help and restores the settings title and the members list.
        settings.onBackPressedDispatcher.onBackPressed()
        assertEquals("Contact settings", settings.supportActionBar?.title)
        driver.waitUntil { settings.window.decorView.all<SingleLineListItem>().any { it.title == "Bea Ng" && it.isShown } }
    }

    @Test
    fun adminReviewsTheMembersPickedAndSharesWithThem() {
        val screen = openPicker()
        val settings = screen.get()
        // From the picker with Bea selected, the bottom button moves on to the review.
        screen.bottomButton().buttonView.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("Review", settings.supportActionBar?.title)
        val review = settings.findViewById<View>(R.id.frame_layout)
        assertEquals(listOf("Bea Ng"), review.all<SingleLineListItem>().map { it.title.toString() })
        review.find("Share with selected members")!!.performClick()
        // Sharing marks the admin as welcomed through an experienceFlags row and sends the opt-in
        // enable request.
        driver.waitUntil { driver.server.rows("experienceFlags").any { "WELCOMED" in it.toString() } }
        assertTrue("PUT /collaboration/wildcard_opt_ins/enabled" in driver.server.requests)
        driver.waitUntil { settings.supportActionBar?.title == "Contact settings" }
    }

    @Test
    fun thePickerKeepsItsSelectionWhenTheScreenTurns() {
        val screen = openPicker()

        // recreate() destroys and rebuilds the activity, as a rotation does.
        screen.recreate()
        // still the picker: its button goes on to the review of the members picked
        driver.waitUntil { screen.bottomButton()?.buttonText == "Next (1 selected)" }
        screen.bottomButton().buttonView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("Bea Ng"), screen.get().findViewById<View>(R.id.frame_layout).all<SingleLineListItem>().map { it.title.toString() })
        // Ends the rebuilt activity's lifecycle before the test finishes.
        screen.pause().stop().destroy()
    }

    @Test
    fun theReviewListsTheMembersPickedWhenTheScreenTurns() {
        val screen = openPicker()
        screen.bottomButton().buttonView.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // Recreates while the review is shown; the review list must come back still holding Bea.
        val review = screen.recreate().get().findViewById<View>(R.id.frame_layout)
        assertEquals(listOf("Bea Ng"), review.all<SingleLineListItem>().map { it.title.toString() })
        review.find("Share with selected members")!!.performClick()
        driver.waitUntil { "PUT /collaboration/wildcard_opt_ins/enabled" in driver.server.requests }
        screen.pause().stop().destroy()
    }

    /** The team's admin (not yet welcomed) opens contact settings, is offered to add team members, and goes on to the member picker. */
    private fun openPicker(): ActivityController<ContactSettingsActivity> {
        driver.signIn("a1")
        val screen = Robolectric.buildActivity(ContactSettingsActivity::class.java).setup()
        // bottomButton() can be null before the layout exists, hence the ?. and the comparison
        // with true.
        driver.waitUntil { screen.bottomButton()?.isShown == true && screen.bottomButton().buttonText == "Add team members" }
        // Add team members opens the picker, which shows one member selected, per the Next (1
        // selected) label.
        screen.bottomButton().buttonView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        driver.waitUntil { screen.bottomButton()?.isShown == true && screen.bottomButton().buttonText == "Next (1 selected)" }
        return screen
    }

    /**
     * Looks the button up through get() on each call, so after recreate() it finds the one in the
     * new activity.
     */
    private fun ActivityController<ContactSettingsActivity>.bottomButton() = get().findViewById<StickyButton>(R.id.bottom_button)

    private fun data(): String = buildJsonObject {
        putJsonArray("people") {
            agentAl()
            addJsonObject { put("personId", "a2"); put("firstName", "Bea"); put("lastName", "Ng") }
        }
        putJsonArray("teams") {
            addJsonObject { put("id", "t1"); put("name", "Team A"); putJsonArray("memberIds") { add("a1"); add("a2") } }
        }
        // the team's opt-ins to share contacts (team|application|person): Al (the team's admin) and Bea share
        putJsonArray("wildcardOptIns") {
            // Al's row is the only one with isAdmin set.
            addJsonObject { put("id", "t1|APP_CONTACTS|a1"); put("personId", "a1"); put("teamId", "t1"); put("isAdmin", true); put("enabled", true); put("optedIn", true) }
            addJsonObject { put("id", "t1|APP_CONTACTS|a2"); put("personId", "a2"); put("teamId", "t1"); put("enabled", true); put("optedIn", true) }
        }
        putJsonArray("contacts") { contact("k1", "Bo", "Lee") }
    }.toString()

    /** The device's address book: two people, one with a phone number and one with an e-mail address. */
    class DeviceContacts : ContentProvider() {
        // Each row holds contact id, display name, MIME type and data value, in the same order as
        // the columns list in query.
        private val rows = listOf(
            listOf(2L, "Eli Ross", Phone.CONTENT_ITEM_TYPE, "555-0199"),
            listOf(1L, "Dee Park", Email.CONTENT_ITEM_TYPE, "dee@example.com"),
        )

        // Answers every query with both rows, ignoring uri, selection, arguments and sort order.
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor {
            val columns = listOf(Data.CONTACT_ID, Data.DISPLAY_NAME, Data.MIMETYPE, Data.DATA1)
            // A null projection returns all four columns; otherwise only the requested ones, in
            // the requested order.
            val wanted = projection?.toList() ?: columns
            return MatrixCursor(wanted.toTypedArray()).apply { rows.forEach { row -> addRow(wanted.map { row[columns.indexOf(it)] }) } }
        }

        // The write operations change nothing and report zero rows; the import only reads.
        override fun onCreate() = true
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
    }
}
