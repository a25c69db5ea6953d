/*
 * Every test seeds the same people, contacts, notes and team from data(), then calls open, which
 * optionally loads team contact-sharing opt-ins into the driver's server, signs a1 in, launches
 * MainActivity and adds a fresh LeadNotesFragment over the activity's content. Where sharing is
 * on, open first polls until the sharing view model reports the opt-in, so the fragment is only
 * created once that state has loaded. The assertions then poll until the RecyclerView or the
 * empty-state view is shown, and read the texts of the rows that are laid out.
 */
package com.cydevex.compass.qualifiedLeads

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cydevex.compass.R
import com.cydevex.compass.activities.MainActivity
import com.cydevex.compass.qualifiedLeads.fragments.LeadNotesFragment
import com.cydevex.compass.testing.AppDriver
import com.cydevex.compass.testing.agentAl
import com.cydevex.compass.testing.contact
import com.cydevex.compass.testing.texts
import com.cydevex.designsystem.library.components.EmptyStateView
import kotlinx.serialization.json.add
import kotlinx.serialization.json.addJsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.contactsSharingViewModel

/**
 * A lead's notes tab (LeadNotesFragment.newInstance(contactId)) after the app has started and the
 * agent signed in, against the backend stand-in: the agent's own notes of the lead; with team
 * contact sharing on, the team's notes with their authors; a lead without notes shows the empty
 * state.
 */
@RunWith(RobolectricTestRunner::class)
class LeadNotesTest {
    /**
     * Built from data(), so each test starts from the same seed: k1 has two notes, n1 by a1 and n2
     * by b1, and k2 has none.
     */
    @get:Rule
    val driver = AppDriver(data())

    @Test
    fun theAgentsOwnNotesOfTheLeadShow() {
        // Without sharing, k1's list should hold only n1, the note a1 wrote.
        val list = open("k1", sharing = false).findViewById<RecyclerView>(R.id.notes_list)
        // A RecyclerView has no child views until its adapter has items and has been laid out, so
        // reading the rows earlier would see an empty list.
        driver.waitUntil { list.isShown && list.childCount > 0 }
        // a teammate's note stays out while the agent does not share contacts
        assertEquals(listOf("Call back Monday"), rows(list).map { it.texts().first() })
    }

    @Test
    fun withContactSharingOnTheTeamsNotesShowWithTheirAuthors() {
        val list = open("k1", sharing = true).findViewById<RecyclerView>(R.id.notes_list)
        // Waiting for exactly two rows ensures that both n1 (by a1) and n2 (by b1) are bound
        // before the rows are looked up by title.
        driver.waitUntil { list.isShown && list.childCount == 2 }
        // The rows are keyed by their title text, so the assertions do not depend on the order of
        // the notes.
        val byTitle = rows(list).associateBy { it.findViewById<TextView>(R.id.shared_note_title).text.toString() }
        assertEquals("Bo Ng", byTitle.getValue("Prefers e-mail").findViewById<TextView>(R.id.shared_note_author).text.toString())
        // The agent's own note, n1, shows an empty author field, while the teammate's note shows
        // the full name "Bo Ng".
        assertEquals("", byTitle.getValue("Call back Monday").findViewById<TextView>(R.id.shared_note_author).text.toString())
    }

    @Test
    fun aLeadWithoutNotesShowsTheEmptyState() {
        // k2 has no entry in the seeded notes, so its tab should show the empty state instead of
        // the list.
        val empty = open("k2", sharing = false).findViewById<EmptyStateView>(R.id.notes_empty_state)
        driver.waitUntil { empty.isShown }
        assertEquals("No notes yet", empty.headerTextView.text.toString())
    }

    /** Starts the app, signs the agent in and shows the lead's notes tab over it. */
    private fun open(contactId: String, sharing: Boolean): View {
        // the agent's and Bo's opt-ins to share contacts in the team (team|application|person)
        if (sharing) driver.server.load(buildJsonObject {
            putJsonArray("wildcardOptIns") {
                // Both records enable the opt-in for team t1; only a1's record sets isAdmin.
                addJsonObject { put("id", "t1|APP_CONTACTS|a1"); put("personId", "a1"); put("teamId", "t1"); put("isAdmin", true); put("enabled", true); put("optedIn", true) }
                addJsonObject { put("id", "t1|APP_CONTACTS|b1"); put("personId", "b1"); put("teamId", "t1"); put("enabled", true); put("optedIn", true) }
            }
        }.toString())
        // The agent is signed in before MainActivity is launched.
        driver.signIn("a1")
        val main: MainActivity = driver.launch()
        // Without this wait, the fragment could be created before the opt-ins have been read into
        // wildcardOptInEnabled.
        if (sharing) driver.waitUntil { driver.component.contactsSharingViewModel().wildcardOptInEnabled.value == true }
        val fragment = LeadNotesFragment.newInstance(contactId)
        // commitNow attaches the fragment synchronously, so requireView on the next line already
        // has a view; a plain commit() would still be pending at that point.
        main.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment.requireView()
    }

    /**
     * Only child views that are currently laid out are returned, in their on-screen order.
     */
    private fun rows(list: RecyclerView): List<View> = (0 until list.childCount).map { list.getChildAt(it) }

    /**
     * Seeds a1 through agentAl and b1 as "Bo Ng", contacts k1 and k2, both notes on k1, and team
     * t1 with both people as members.
     */
    private fun data(): String = buildJsonObject {
        putJsonArray("people") {
            agentAl()
            addJsonObject { put("personId", "b1"); put("firstName", "Bo"); put("lastName", "Ng") }
        }
        putJsonArray("contacts") {
            contact("k1", "Cy", "Lee")
            contact("k2", "Di", "Ray")
        }
        putJsonArray("notes") {
            // n2's createdAt is 100,000 larger than n1's, so the teammate's note is the newer of
            // the two.
            addJsonObject { put("id", "n1"); put("contactId", "k1"); put("authorId", "a1"); put("body", "Call back Monday"); put("createdAt", 1_700_000_000_000L) }
            addJsonObject { put("id", "n2"); put("contactId", "k1"); put("authorId", "b1"); put("body", "Prefers e-mail"); put("createdAt", 1_700_000_100_000L) }
        }
        putJsonArray("teams") {
            addJsonObject { put("id", "t1"); put("name", "Team A"); putJsonArray("memberIds") { add("a1"); add("b1") } }
        }
    }.toString()
}
