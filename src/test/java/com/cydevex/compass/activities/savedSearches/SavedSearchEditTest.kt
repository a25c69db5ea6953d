/*
 * Exercises the saved search edit, notification preference, settings and agent create screens
 * against the driver server's savedSearches and preferences rows. Each screen is built directly
 * with Robolectric from the intent extras it reads. Saved search s1 starts with channel 1 at
 * frequency 2 and channel 2 at 0. A test changes a name, collection link or frequency, makes the
 * screen finish by back, save or done, then asserts both the server rows and the result intent.
 * Two tests pass one screen's result back to the edit screen with receiveResult, to check what it
 * shows on return.
 */
package com.cydevex.compass.activities.savedSearches

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import apiv3.gen.search.search.SearchQuery
import com.cydevex.compass.R
import com.cydevex.compass.activities.saveSearchAgent.CreateNewSaveSearchActivity
import com.cydevex.compass.testing.AppDriver
import com.cydevex.compass.testing.all
import com.cydevex.designsystem.library.components.listitem.SwitchListLineItem
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Saved searches opened for edit, their settings, and made by an agent from a search (J21), against
 * the stand-in. Nothing in the build opens these screens yet (the saved search results screens are
 * not in the build), so each starts with the intent its caller gives.
 */
@RunWith(RobolectricTestRunner::class)
class SavedSearchEditTest {
    /**
     * Ids join user, saved search, type and channel, as in the other settings tests.
     */
    @get:Rule
    val driver = AppDriver(
        """{"people":[{"personId":"a1","firstName":"Ann","email":"ann@example.com"}],
            "savedSearches":[{"id":"s1","userId":"a1","createdBy":"a1","name":"Elm Street homes"}],
            "preferences":[
              {"id":"a1|s1|23|1","userId":"a1","resourceId":"s1","type":23,"channel":1,"frequency":2},
              {"id":"a1|s1|23|2","userId":"a1","resourceId":"s1","type":23,"channel":2,"frequency":0}]}"""
    )

    /**
     * Returns the one savedSearches row with that id, and fails if none or several match.
     */
    private fun savedSearch(id: String) = driver.server.rows("savedSearches").single { it["id"]!!.jsonPrimitive.content == id }

    /**
     * Signs in first, so the screen loads s1 as that user. The name extra is passed as the caller
     * passes it.
     */
    private fun openEdit(): EditSaveSearchActivity {
        driver.signIn("a1")
        val intent = Intent(driver.app, EditSaveSearchActivity::class.java)
            .putExtra("saved_search_id", "s1").putExtra("saved_search_name", "Elm Street homes")
        return Robolectric.buildActivity(EditSaveSearchActivity::class.java, intent).setup().get()
    }

    @Test
    fun aSavedSearchOpenedForEditIsRenamedAndOpensItsNotificationSettings() {
        val edit = openEdit()
        val name = edit.findViewById<EditText>(R.id.save_search_input_entry)
        // Checked right after setup with no wait, unlike the settings row below, which fills in
        // only once loaded.
        assertEquals("Elm Street homes", name.text.toString())
        // the settings row: who gets the alerts, and each channel's frequency
        driver.waitUntil { edit.findViewById<TextView>(R.id.settings_row_subtitle).text.isNotEmpty() }
        // The title is the signed-in user's e-mail, and the subtitle sums up each channel's
        // frequency.
        assertEquals("ann@example.com", edit.findViewById<TextView>(R.id.settings_row_title).text.toString())

        edit.findViewById<TextView>(R.id.settings_row_subtitle).performClick()
        assertEquals(SavedSearchNotificationPreferenceActivity::class.java.name,
            shadowOf(edit).nextStartedActivity.component!!.className)

        // a new name is saved when the screen is left
        name.setText("Elm Street, 2 beds")
        // Leaving by back, with no save button pressed, is what stores the rename. The new name
        // must reach both the server row and the saved_search_updated_name result extra.
        edit.onBackPressedDispatcher.onBackPressed()
        driver.waitUntil { edit.isFinishing }
        assertEquals("Elm Street, 2 beds", savedSearch("s1")["name"]!!.jsonPrimitive.content)
        assertEquals("Elm Street, 2 beds", shadowOf(edit).resultIntent.getStringExtra("saved_search_updated_name"))
    }

    @Test
    fun aLinkedCollectionIsKeptWhenTheLinkScreenIsLeftAgain() {
        val edit = openEdit()
        edit.findViewById<View>(R.id.collection_row).performClick()
        val link = shadowOf(edit).nextStartedActivityForResult.intent
        // The first visit returns RESULT_OK with board b1.
        shadowOf(edit).receiveResult(link, Activity.RESULT_OK, Intent().putExtra("board_id", "b1").putExtra("collection_name", "Family"))
        // opened again and left without picking one
        edit.findViewById<View>(R.id.collection_row).performClick()
        // The second visit returns RESULT_CANCELED with no data, and the test expects b1 to be
        // kept rather than cleared.
        shadowOf(edit).receiveResult(shadowOf(edit).nextStartedActivityForResult.intent, Activity.RESULT_CANCELED, null)

        edit.onBackPressedDispatcher.onBackPressed()
        driver.waitUntil { edit.isFinishing }
        assertEquals("b1", shadowOf(edit).resultIntent.getStringExtra("board_id"))
    }

    @Test
    fun alertsSavedOnTheNotificationSettingsAreShownOnReturn() {
        driver.signIn("a1")
        // Only the id extra is passed this time. The subtitle is built from the loaded
        // preferences: channel 1 at 2 reads daily, and channel 2 at 0 reads Push On.
        val edit = Robolectric.buildActivity(EditSaveSearchActivity::class.java,
            Intent(driver.app, EditSaveSearchActivity::class.java).putExtra("saved_search_id", "s1")).setup().get()
        val alerts = edit.findViewById<TextView>(R.id.settings_row_subtitle)
        driver.waitUntil { alerts.text.toString() == "Email - daily, Push - On" }
        alerts.performClick()
        val opened = shadowOf(edit).nextStartedActivity
        // Built from the exact intent the edit screen started, so the preference screen gets the
        // same extras.
        val screen = Robolectric.buildActivity(SavedSearchNotificationPreferenceActivity::class.java, opened).setup().get()
        // The loading overlay turning GONE marks the stored choices as loaded, before one is
        // picked.
        driver.waitUntil { screen.findViewById<View>(R.id.loading_overlay).visibility == View.GONE }
        screen.findViewById<RadioGroup>(R.id.frequency_group).all<RadioButton>().single { it.text == "Hourly" }.performClick()
        screen.findViewById<View>(R.id.save_button).performClick()
        driver.waitUntil { screen.isFinishing }
        // The preference screen's result code and intent are handed to the edit screen by hand.
        // The subtitle must then change from daily to hourly.
        shadowOf(edit).receiveResult(opened, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
        driver.waitUntil { alerts.text.toString() == "Email - hourly, Push - On" }
    }

    @Test
    fun anAgentsNewSavedSearchKeepsItsNameAndAlertsWithPushTurnedOff() {
        driver.signIn("a1")
        // The query has a location id and no name, and the create screen is expected to suggest My
        // Saved Search.
        val query = SearchQuery().apply { locationIds = listOf(7L) }
        val intent = Intent(driver.app, CreateNewSaveSearchActivity::class.java).putExtra("search_query", query)
        val create = Robolectric.buildActivity(CreateNewSaveSearchActivity::class.java, intent).setup().get()
        val name = create.findViewById<EditText>(R.id.et_search_name)
        driver.waitUntil { name.text.toString() == "My Saved Search" }

        name.setText("Midtown condos")
        // The SwitchCompat inside the push SwitchListLineItem is its only one, and one click turns
        // push off.
        create.findViewById<SwitchListLineItem>(R.id.push_notification_switch).all<SwitchCompat>().single().performClick()
        create.findViewById<View>(R.id.btn_save).performClick()
        driver.waitUntil { create.isFinishing }

        // The new row is found by name because its id is only made on save. That id must also come
        // back in the saved_search_id result extra.
        val saved = driver.server.rows("savedSearches").single { it["name"]!!.jsonPrimitive.content == "Midtown condos" }
        val id = saved["id"]!!.jsonPrimitive.content
        assertEquals(Activity.RESULT_OK, shadowOf(create).resultCode)
        assertEquals(id, shadowOf(create).resultIntent.getStringExtra("saved_search_id"))
        // Maps channel to frequency for the new saved search's rows. associate keeps only the last
        // row per channel, so a duplicate would hide rather than fail.
        val preferences = driver.server.rows("preferences").filter { it["resourceId"]!!.jsonPrimitive.content == id }
            .associate { it["channel"]!!.jsonPrimitive.content to it["frequency"]!!.jsonPrimitive.content }
        // e-mail immediately (the default), push never
        assertEquals(mapOf("1" to "0", "2" to "4"), preferences)
    }

    @Test
    fun theSettingsScreenSavesTheNameAndTheEmailFrequencyPicked() {
        driver.signIn("a1")
        // as the client's saved search results open it
        val intent = Intent(driver.app, SavedSearchSettingsActivity::class.java)
            .putExtra("saved_search_id", "s1").putExtra("saved_search_name", "Elm Street homes")
        val settings = Robolectric.buildActivity(SavedSearchSettingsActivity::class.java, intent).setup().get()
        // immediately, hourly, daily, weekly, monthly: the stored daily is checked once loaded
        val frequencies = settings.window.decorView.all<RadioButton>()
        // Index 2 of the five buttons, in the order listed above, matches the stored frequency 2.
        driver.waitUntil { frequencies[2].isChecked }

        settings.window.decorView.all<EditText>().single().setText("Elm Street, weekly")
        // Index 3 is weekly and is expected to be stored as 3.
        frequencies[3].performClick()
        // Done saves the name and channel 1's preference together. Only the row with id a1|s1|23|1
        // is checked here.
        shadowOf(settings).clickMenuItem(R.id.action_done)
        driver.waitUntil { settings.isFinishing }
        assertEquals("Elm Street, weekly", savedSearch("s1")["name"]!!.jsonPrimitive.content)
        assertEquals("3", driver.server.rows("preferences").single { it["id"]!!.jsonPrimitive.content == "a1|s1|23|1" }["frequency"]!!.jsonPrimitive.content)
    }

    @Test
    fun alertsSavedForASearchWithNoneStoredAreShownAgain() {
        // s2 has no preference rows, so saving must create them.
        driver.server.load("""{"savedSearches":[{"id":"s2","userId":"a1","createdBy":"a1","name":"Oak Street homes"}]}""")
        driver.signIn("a1")
        // A local builder, so the same screen can be opened twice for s2.
        fun open() = Robolectric.buildActivity(SavedSearchNotificationPreferenceActivity::class.java,
            Intent(driver.app, SavedSearchNotificationPreferenceActivity::class.java).putExtra("saved_search_id", "s2")).setup().get()
        val screen = open()
        driver.waitUntil { screen.findViewById<View>(R.id.loading_overlay).visibility == View.GONE }
        screen.findViewById<RadioGroup>(R.id.frequency_group).all<RadioButton>().single { it.text == "Weekly" }.performClick()
        screen.findViewById<View>(R.id.save_button).performClick()
        driver.waitUntil { screen.isFinishing }
        val stored = driver.server.rows("preferences").filter { it["resourceId"]!!.jsonPrimitive.content == "s2" }
        // Every stored row for s2 must belong to a1 with type 23. Because the check uses a set, it
        // does not count the rows.
        assertEquals(setOf("a1|23"), stored.map { "${it["userId"]!!.jsonPrimitive.content}|${it["type"]?.jsonPrimitive?.content}" }.toSet())

        // A fresh screen reads the saved choice back, and weekly shows as checked id 3 because a
        // choice's id is its frequency value.
        val again = open()
        driver.waitUntil { again.findViewById<RadioGroup>(R.id.frequency_group).checkedRadioButtonId == 3 }
    }
}
