/*
 * Tests the activity timeline under a contact's profile. openTimeline opens the Contacts tab, taps
 * its only contact and waits until the activities adapter holds the expected number of items. rows
 * then flattens that adapter into day titles and activity lines. Menu actions reach a row's popup
 * through ShadowPopupMenu and are confirmed through the latest dialog. Editing and filtering run
 * in activities built from recorded intents, whose results are passed back with receiveResult.
 * Four activities are seeded: v1, v2 and v3 for k1 across two days, and v9 for k9 with v1's
 * timestamp.
 */
package com.cydevex.compass.fragments.contacts

import android.app.Activity
import android.content.DialogInterface
import android.view.View
import android.widget.EditText
import android.widget.CheckBox
import android.widget.PopupMenu
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.cydevex.compass.R
import com.cydevex.compass.activities.contacts.AboutContactActivity
import com.cydevex.compass.activities.contacts.ActivityTabFilterActivity
import com.cydevex.compass.activities.contacts.CreateActivityActivity
import com.cydevex.compass.testing.AppDriver
import com.cydevex.compass.testing.agentAl
import com.cydevex.compass.testing.all
import com.cydevex.compass.testing.contact
import com.cydevex.compass.testing.opened
import com.cydevex.compass.testing.texts
import com.cydevex.compass.testing.visible
import com.cydevex.designsystem.library.components.listitem.SingleLineListItem
import com.cydevex.router.Tab
import kotlinx.serialization.json.JsonObjectBuilder
import kotlinx.serialization.json.addJsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.putJsonObject
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPopupMenu
import unnamed.ActivityAdapter

/** A contact's activity timeline under its profile, opened from the Contacts tab, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class ContactTimelineTest {
    @get:Rule
    val driver = AppDriver(data())

    @Test
    fun theProfileListsTheContactsActivitiesByDay() {
        // The default of five rows is two day titles plus k1's three activities; v9 is left out
        // even though it shares v1's day.
        val list = openTimeline()
        // newest day first; another contact's activity is not listed
        assertEquals(
            listOf("December 14, 2026", "Al called Bo Lee Asked about the open house", "December 13, 2026", "Al texted Bo Lee", "Al met Bo Lee"),
            list.rows())
    }

    @Test
    fun deletingADaysLastActivityDropsItsDay() {
        val list = openTimeline()
        // Finds the row of v1, the only activity on its day.
        val row = (0 until list.childCount).map { list.getChildAt(it) }.first { "Al called Bo Lee" in it.texts() }
        row.findViewById<View>(R.id.activity_menu_button).performClick()
        // The menu button shows a popup that Robolectric records. Its click listener is then
        // called directly with the delete item.
        val menu: PopupMenu = ShadowPopupMenu.getLatestPopupMenu()
        shadowOf(menu).onMenuItemClickListener.onMenuItemClick(menu.menu.findItem(R.id.btn_activity_delete))
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        // Deleting v1 empties its day, so that day's title goes too, leaving three rows.
        driver.waitUntil { list.rows() == listOf("December 13, 2026", "Al texted Bo Lee", "Al met Bo Lee") }
        // activityId values are JSON strings, so their quotes are trimmed before comparing. The
        // other contact's v9 is untouched.
        assertEquals(setOf("v2", "v3", "v9"), driver.server.rows("activities").map { it["activityId"].toString().trim('"') }.toSet())
    }

    @Test
    fun editingAnActivitysNotesSavesThemToTheFeed() {
        val list = openTimeline()
        // The list's context is the profile activity, which is the one that starts the edit form.
        val profile = list.context as AboutContactActivity
        val row = (0 until list.childCount).map { list.getChildAt(it) }.first { "Al called Bo Lee" in it.texts() }
        row.findViewById<View>(R.id.activity_menu_button).performClick()
        val menu: PopupMenu = ShadowPopupMenu.getLatestPopupMenu()
        shadowOf(menu).onMenuItemClickListener.onMenuItemClick(menu.menu.findItem(R.id.btn_activity_edit))

        // Choosing edit only records the form's intent, so the form is built from that intent.
        val opened = shadowOf(profile).nextStartedActivity
        val form = Robolectric.buildActivity(CreateActivityActivity::class.java, opened).setup().get()
        val notes = form.findViewById<EditText>(R.id.create_activity_notes)
        // The form opens filled with v1's existing body.
        assertEquals("Asked about the open house", notes.text.toString())
        notes.setText("Wants a second showing")
        form.findViewById<View>(R.id.create_activity_save).performClick()
        driver.waitUntil { form.isFinishing }

        // The new text is stored as payload.contactInteraction.body on v1's server row.
        assertEquals("Wants a second showing", driver.server.rows("activities").single { it["id"].toString() == "\"v1\"" }
            .let { it["payload"]!!.jsonObject["contactInteraction"]!!.jsonObject["body"]!!.jsonPrimitive.content })
        // Passing the form's result back makes the profile reload, after which v1's row shows the
        // new body.
        shadowOf(profile).receiveResult(opened, Activity.RESULT_OK, shadowOf(form).resultIntent)
        driver.waitUntil { "Al called Bo Lee Wants a second showing" in list.rows() }
    }

    @Test
    fun aTitleWithTwoTokensNamesBothPeople() {
        // the actor and the contact each fill their own placeholder
        driver.server.load(buildJsonObject {
            // This activity is loaded onto the server before the timeline opens. Its title has two
            // placeholders, and the tokens' display names fill them in order. Its timestamp puts
            // it on v1's day, listed after v1.
            putJsonArray("activities") { addJsonObject { activity("v4", 1797242400000, "<actor> texted <contact>", "k1", "Sent the listing", listOf("Al", "Bo Lee")) } }
        }.toString())
        // Six rows: the usual five plus the added activity.
        val list = openTimeline(6)
        assertEquals(listOf("December 14, 2026", "Al called Bo Lee Asked about the open house", "Al texted Bo Lee Sent the listing"), list.rows().take(3))
    }

    @Test
    fun theFilterScreenReturnsTheCategoriesPickedToTheTimeline() {
        val list = openTimeline()
        val profile = list.context as AboutContactActivity
        profile.findViewById<View>(R.id.filters_text).performClick()
        val opened = shadowOf(profile).nextStartedActivity
        val filter = Robolectric.buildActivity(ActivityTabFilterActivity::class.java, opened).setup().get()
        val boxes = filter.window.decorView.all<CheckBox>()
        // one box per category, in their order, none picked yet
        assertEquals(10, boxes.size)
        assertEquals(listOf("Listings viewed / saved", "Gifts Ordered / Shipped / Delivered"), listOf(boxes.first().text, boxes.last().text).map { it.toString() })
        assertEquals(0, boxes.count { it.isChecked })

        // Picks only the Email category.
        boxes.single { it.text == "Email" }.performClick()
        filter.window.decorView.all<TextView>().single { it.text == "Apply" }.performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(filter).resultCode)
        @Suppress("UNCHECKED_CAST")
        val picked = shadowOf(filter).resultIntent.getSerializableExtra("filter_result") as Map<Any, FilterAttribute>
        assertEquals(listOf("Email"), picked.values.filter { it.isSelected() }.map { it.label })
        shadowOf(profile).receiveResult(opened, Activity.RESULT_OK, shadowOf(filter).resultIntent)
        // The label counts the picked categories; one box gives "Filters (1)".
        driver.waitUntil { profile.findViewById<TextView>(R.id.filters_text).text == "Filters (1)" }
    }

    private fun openTimeline(rows: Int = 5): RecyclerView {
        val main = driver.openTab(Tab.CONTACTS)
        // One child, because k1 is the only contact seeded.
        driver.waitUntil { (main.visible(R.id.contacts_recycler_view) as? RecyclerView)?.childCount == 1 }
        val contacts = main.visible(R.id.contacts_recycler_view) as RecyclerView
        (contacts.getChildAt(0) as SingleLineListItem).performClick()
        val profile = main.opened<AboutContactActivity>()
        // The adapter's count includes the day titles. It reaches rows only once every activity
        // for the contact has loaded and been grouped.
        driver.waitUntil { (profile.findViewById<RecyclerView>(R.id.activities_list)?.adapter?.itemCount ?: 0) == rows }
        return profile.findViewById(R.id.activities_list)
    }

    /** The timeline's rows: a day's title, or an activity's title and text. */
    private fun RecyclerView.rows(): List<String> =
        (adapter as ActivityAdapter).getItems().map { it.dateTitle ?: "${it.title} ${it.body.orEmpty()}".trim() }

    private fun data(): String = buildJsonObject {
        putJsonArray("people") { agentAl() }
        putJsonArray("contacts") { contact("k1", "Bo", "Lee") }
        putJsonArray("activities") {
            addJsonObject { activity("v1", 1797249600000, "Al called Bo Lee", "k1", "Asked about the open house") }
            addJsonObject { activity("v2", 1797163200000, "Al texted Bo Lee", "k1", null) }
            addJsonObject { activity("v3", 1797156000000, "Al met Bo Lee", "k1", null) }
            addJsonObject { activity("v9", 1797249600000, "Al called Cy", "k9", null) }
        }
    }.toString()

    /**
     * Builds one activity row with id and activityId set to the same value, because the tests read
     * both.
     */
    private fun JsonObjectBuilder.activity(id: String, at: Long, title: String, contactId: String, body: String?, tokens: List<String> = emptyList()) {
        put("id", id); put("activityId", id); put("actor", "a1"); put("createdAt", at); put("editable", true)
        // Tokens are written only when given, so the other activities carry titles that are
        // already complete.
        putJsonObject("title") { put("tokenizedCopy", title); if (tokens.isNotEmpty()) putJsonArray("tokens") { tokens.forEach { addJsonObject { put("displayName", it) } } } }
        putJsonObject("payload") {
            putJsonObject("contactInteraction") {
                // A null body is left out; rows() then shows the title alone, thanks to orEmpty
                // and trim.
                body?.let { put("body", it) }
                putJsonArray("participants") { addJsonObject { put("contactId", contactId) } }
            }
        }
    }
}
