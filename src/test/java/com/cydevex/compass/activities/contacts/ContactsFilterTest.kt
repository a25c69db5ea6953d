/*
 * Robolectric tests that open the Contacts tab as agent Al, tap its filter button, and drive
 * ContactsFilterActivity and the TagsActivity it starts, handing each result back by hand through
 * shadows. The server holds three contacts: Bo Lee with tag VIP and source 0, Ana Diaz with VIP,
 * and Cy Kim with source 0; so no filter counts 3, VIP alone 2, and VIP with Referral leaves Bo
 * Lee. The apply button's text carries the live count, which applyText() reads after advancing the
 * main looper. openFilter stores filterIntent, which later routes the filter's result back to
 * MainActivity.
 */
package com.cydevex.compass.activities.contacts

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.os.Parcel
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cydevex.compass.R
import com.cydevex.compass.activities.MainActivity
import com.cydevex.compass.testing.AppDriver
import com.cydevex.compass.testing.agentAl
import com.cydevex.compass.testing.all
import com.cydevex.compass.testing.contact
import com.cydevex.compass.testing.contactRows
import com.cydevex.compass.views.contacts.ContactFilterItemView
import com.cydevex.designsystem.library.components.CompassSubToolbar
import com.cydevex.designsystem.library.components.listitem.CheckboxSingleLineListItem
import com.cydevex.router.Tab
import java.time.Duration
import kotlinx.serialization.json.add
import kotlinx.serialization.json.addJsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The Contacts tab's filter screen, from the launcher, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class ContactsFilterTest {
    @get:Rule
    val driver = AppDriver(data())

    @Test
    fun tagAndSourceNarrowTheList() {
        val main = openContacts()
        val filter = openFilter(main)
        pickTag(filter, "VIP")
        // the source sheet: one tap picks Referral and closes it
        filter.findViewById<View>(R.id.contact_filter_source).performClick()
        // Takes the first TextView in the newest dialog whose text starts with Referral; that
        // single tap picks it and closes the sheet.
        ShadowDialog.getLatestDialog().window!!.decorView.all<TextView>().first { it.text.startsWith("Referral") }.performClick()
        assertEquals("Referral", filter.row(R.id.contact_filter_source))
        driver.waitUntil { filter.applyText() == "Show 1 contact" }
        filter.findViewById<View>(R.id.contact_filter_apply).performClick()
        // The filter screen finishes with 31 on apply; main receives that same code with the
        // filter's result intent.
        assertEquals(31, shadowOf(filter).resultCode)
        shadowOf(main).receiveResult(filterIntent, 31, shadowOf(filter).resultIntent)
        // Only Bo Lee carries both the VIP tag and the picked source.
        driver.waitUntil { main.contactRows() == listOf("Bo Lee") }
    }

    @Test
    fun resetClearsThePicksAndTheCount() {
        val filter = openFilter(openContacts())
        pickTag(filter, "VIP")
        driver.waitUntil { filter.applyText() == "Show 2 contacts" }
        // The clear menu item sets the tag row back to Any tag and the count back to all three.
        shadowOf(filter).clickMenuItem(R.id.clear_contact_filters)
        assertEquals("Any tag", filter.row(R.id.contact_filter_tags))
        driver.waitUntil { filter.applyText() == "Show 3 contacts" }
    }

    /** A tag picked in the picker comes back as the system hands results over, through a parcel. */
    @Test
    fun aTagPickedThroughAParcelNarrowsTheList() {
        val filter = openFilter(openContacts())
        pickTag(filter, "VIP", throughParcel = true)
        driver.waitUntil { filter.applyText() == "Show 2 contacts" }
    }

    /**
     * Set in openFilter and reused to return the filter's result to MainActivity under the request
     * that started it.
     */
    private lateinit var filterIntent: android.content.Intent

    private fun openContacts(): MainActivity {
        val main = driver.openTab(Tab.CONTACTS)
        driver.waitUntil { main.contactRows().size == 3 }
        return main
    }

    /** Taps the Contacts tab's Filter button and opens the screen it starts. */
    private fun openFilter(main: MainActivity): ContactsFilterActivity {
        // Several sub toolbars can be in the view tree, so only the first one shown is used; its
        // first button from the end opens the filter.
        main.window.decorView.all<CompassSubToolbar>().first { it.isShown }.firstButtonFromEnd.performClick()
        filterIntent = shadowOf(main).nextStartedActivityForResult.intent
        val filter = Robolectric.buildActivity(ContactsFilterActivity::class.java, filterIntent).setup().get()
        // A count of three means no filter is applied yet.
        driver.waitUntil { filter.applyText() == "Show 3 contacts" }
        return filter
    }

    /** Opens the tags picker from the filter, checks [name] and applies. */
    private fun pickTag(filter: ContactsFilterActivity, name: String, throughParcel: Boolean = false) {
        filter.findViewById<View>(R.id.contact_filter_tags).performClick()
        val started = shadowOf(filter).nextStartedActivityForResult
        val tags = Robolectric.buildActivity(TagsActivity::class.java, started.intent).setup().get()
        // lateinit because it is only assigned inside the wait condition, once a matching row is
        // attached.
        lateinit var row: CheckboxSingleLineListItem
        // Rows bind asynchronously, so the search repeats until a row titled name appears.
        driver.waitUntil {
            val list = tags.findViewById<RecyclerView>(R.id.tags_list)
            (0 until list.childCount).map { list.getChildAt(it) as CheckboxSingleLineListItem }
                .firstOrNull { it.title == name }?.also { row = it } != null
        }
        row.isPressed = true
        row.performClick()
        shadowOf(tags).clickMenuItem(R.id.apply_contact_tags)
        // With throughParcel, the result is written to a Parcel and read back, so the filter gets
        // an Intent rebuilt from bytes rather than the same object.
        val result = shadowOf(tags).resultIntent.let { if (throughParcel) it.throughParcel() else it }
        // The result goes back under the intent the filter started, so it reaches the filter's
        // tags request.
        shadowOf(filter).receiveResult(started.intent, Activity.RESULT_OK, result)
        assertEquals(name, filter.row(R.id.contact_filter_tags))
    }

    private fun Intent.throughParcel(): Intent {
        // setDataPosition(0) rewinds so createFromParcel reads from the start; recycle in finally
        // returns the parcel to the pool even when reading throws.
        val parcel = Parcel.obtain()
        try {
            writeToParcel(parcel, 0)
            parcel.setDataPosition(0)
            return Intent.CREATOR.createFromParcel(parcel)
        } finally {
            parcel.recycle()
        }
    }

    /**
     * selectionText is the row's summary of its current pick, such as Any tag or the picked tag
     * name.
     */
    private fun Activity.row(id: Int): String = findViewById<ContactFilterItemView>(id).selectionText.toString()

    /** The apply button's text, once the count requested after a change (half a second later) came. */
    private fun ContactsFilterActivity.applyText(): String {
        // Each call advances the main looper by only 100 ms; waitUntil calls it repeatedly, so the
        // delayed count request fires after several passes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        return findViewById<TextView>(R.id.contact_filter_apply).text.toString()
    }

    /**
     * Two tags owned by a1; contacts refer to tags by name.
     */
    private fun data(): String = buildJsonObject {
        putJsonArray("people") { agentAl() }
        putJsonArray("tags") {
            addJsonObject { put("id", "t1"); put("ownerId", "a1"); put("name", "VIP") }
            addJsonObject { put("id", "t2"); put("ownerId", "a1"); put("name", "Buyer") }
        }
        putJsonArray("contacts") {
            contact("k1", "Bo", "Lee") {
                put("source", 0)
                putJsonArray("tags") { add("VIP") }
            }
            contact("k2", "Ana", "Diaz") {
                putJsonArray("tags") { add("VIP") }
            }
            contact("k3", "Cy", "Kim") { put("source", 0) }
        }
    }.toString()
}
