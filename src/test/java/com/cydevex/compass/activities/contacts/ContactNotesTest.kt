/*
 * Writes and edits a deal's notes through GenericActivity, the editor that the deal's notes
 * section opens. The seed is built with kotlinx.serialization's JSON builders: deal d1 with two
 * NOTE tasks, n1 owned by a1 and n2 owned by Bo (personId b1). openDeal waits until the deal's
 * notes list has rows. Editors are built from the intent MainActivity started, so their result is
 * handed back to main with receiveResult. openFromAllNotes goes through View all and opens one
 * note.
 */
package com.cydevex.compass.activities.contacts

import android.app.Activity
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.cydevex.compass.R
import com.cydevex.compass.activities.MainActivity
import com.cydevex.compass.testing.AppDriver
import com.cydevex.compass.testing.agentAl
import com.cydevex.compass.testing.deal
import com.cydevex.compass.testing.opened
import com.cydevex.compass.testing.texts
import com.cydevex.compass.testing.visible
import com.cydevex.designsystem.library.components.CompassToolbar
import kotlinx.serialization.json.addJsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A deal's notes, written and edited in the info editor (GenericActivity) that the deal's notes section opens. */
@RunWith(RobolectricTestRunner::class)
class ContactNotesTest {
    @get:Rule
    val driver = AppDriver(data())

    @Test
    fun aNoteAddedToADealIsSavedAndListed() {
        val main = openDeal()
        main.notes().findViewById<View>(R.id.deal_section_add).performClick()

        val opened = shadowOf(main).nextStartedActivity
        val editor = Robolectric.buildActivity(GenericActivity::class.java, opened).setup().get()
        editor.findViewById<EditText>(R.id.edit_note).setText("Call the lender")
        // Save is a toolbar menu action, fired with performIdentifierAction rather than a view
        // click.
        editor.findViewById<CompassToolbar>(R.id.generic_toolbar).menu.performIdentifierAction(R.id.save, 0)
        driver.waitUntil { editor.isFinishing }

        // a deal's note is a note task on the deal
        val task = driver.server.rows("tasks").single { it["description"]?.jsonPrimitive?.content == "Call the lender" }
        assertEquals("NOTE", task["type"]?.jsonPrimitive?.content)
        // resourceId sits inside the primaryResources array, so it is read by slicing the row's
        // JSON text after its first resourceId key.
        assertEquals("d1", task.toString().substringAfter("\"resourceId\":\"").substringBefore('"'))
        // The editor was built on its own, so its result is passed to main by hand before the list
        // is expected to reload.
        shadowOf(main).receiveResult(opened, Activity.RESULT_OK, shadowOf(editor).resultIntent)
        // The new note comes first, then n1 (createdAt +2) and then n2 (+1): newest first.
        driver.waitUntil { main.noteTexts() == listOf("Call the lender", "Offer goes in Monday", "Lender called back") }
    }

    @Test
    fun aNoteBeingWrittenKeepsOneEditorWhenTheScreenTurns() {
        val main = openDeal()
        main.notes().findViewById<View>(R.id.deal_section_add).performClick()
        val editor = Robolectric.buildActivity(GenericActivity::class.java, shadowOf(main).nextStartedActivity).setup()
        editor.get().findViewById<EditText>(R.id.edit_note).setText("Call the lender")
        // recreate runs the editor through a configuration change. Exactly one fragment may then
        // sit in the generic container, holding the typed text.
        val shown = editor.recreate().get().supportFragmentManager.fragments.filter { it.id == R.id.main_container_generic }
        assertEquals(1, shown.size)
        assertEquals("Call the lender", shown.single().requireView().findViewById<EditText>(R.id.edit_note).text.toString())
    }

    @Test
    fun editingAnOwnNoteFromAllNotesSavesTheNewText() {
        // only the agent's own note opens in the editor
        val screen = openFromAllNotes("Offer goes in Monday")
        val list = screen.findViewById<RecyclerView>(R.id.generic_list)
        val field = screen.findViewById<EditText>(R.id.edit_note)
        assertEquals("Offer goes in Monday", field.text.toString())
        field.setText("Offer goes in Tuesday")
        // The opened note's fragment is the last one in the manager, and its toolbar carries the
        // save item.
        screen.supportFragmentManager.fragments.last().requireView().findViewById<CompassToolbar>(R.id.generic_toolbar)
            .menu.performIdentifierAction(R.id.save, 0)

        driver.waitUntil { list.isShown && (0 until list.childCount).any { "Offer goes in Tuesday" in list.getChildAt(it).texts() } }
        // The edit updates n1's existing row rather than adding a task.
        assertEquals("Offer goes in Tuesday", driver.server.rows("tasks").single { it["id"]?.jsonPrimitive?.content == "n1" }["description"]?.jsonPrimitive?.content)
    }

    @Test
    fun aTeammatesNoteFromAllNotesOpensReadOnly() {
        val screen = openFromAllNotes("Lender called back")

        val note = screen.supportFragmentManager.fragments.last().requireView()
        assertEquals("Lender called back", note.findViewById<android.widget.TextView>(R.id.rticontactsview_note_title_ET).text.toString())
        assertEquals("Bo", note.findViewById<android.widget.TextView>(R.id.author_name).text.toString().trim())
        // Read-only means no edit field, and the save item is either missing or disabled.
        assertEquals(null, note.findViewById<View>(R.id.edit_note))
        assertEquals(false, note.findViewById<CompassToolbar>(R.id.generic_toolbar).menu.findItem(R.id.save)?.isEnabled ?: false)
    }

    private fun openDeal(): MainActivity = driver.openDeal().also { main -> driver.waitUntil { main.noteTexts().isNotEmpty() } }

    private fun MainActivity.notes(): View = findViewById(R.id.deal_view_notes)

    /** Opens the deal's notes section's "View all" and, once both notes are listed, the one showing [text]. */
    private fun openFromAllNotes(text: String): GenericActivity {
        val main = openDeal()
        main.notes().findViewById<View>(R.id.deal_section_view_all).performClick()
        val screen = main.opened<GenericActivity>()
        val list = screen.findViewById<RecyclerView>(R.id.generic_list)
        driver.waitUntil { list.childCount == 2 }
        (0 until list.childCount).map { list.getChildAt(it) }.first { text in it.texts() }.performClick()
        // Idling the main looper lets the click's fragment work run before the screen is returned.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        return screen
    }

    private fun MainActivity.noteTexts(): List<String> {
        // Returns an empty list while the notes section is not visible, so waitUntil can keep
        // polling.
        val list = visible(R.id.deal_view_notes)?.findViewById<RecyclerView>(R.id.deal_section_list) ?: return emptyList()
        return (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<android.widget.TextView>(R.id.shared_note_title)?.text?.toString() }
    }

    private fun data(): String = buildJsonObject {
        putJsonArray("people") {
            agentAl()
            addJsonObject { put("personId", "b1"); put("firstName", "Bo") }
        }
        putJsonArray("deals") { deal("d1", "Smith purchase") }
        putJsonArray("tasks") {
            // the deal's notes: the agent's own and a teammate's
            for ((id, owner, text, at) in listOf(listOf("n1", "a1", "Offer goes in Monday", 2L), listOf("n2", "b1", "Lender called back", 1L))) {
                addJsonObject {
                    put("id", id as String); put("ownerId", owner as String); put("description", text as String); put("type", "NOTE")
                    // as binds tighter than +, so n1 gets 1_700_000_000_002 and n2
                    // 1_700_000_000_001, which makes n1 the newer note.
                    put("createdAt", 1_700_000_000_000L + at as Long)
                    // Links each note to deal d1.
                    putJsonArray("primaryResources") { addJsonObject { put("resourceType", 2); put("resourceId", "d1") } }
                }
            }
        }
    }.toString()
}
