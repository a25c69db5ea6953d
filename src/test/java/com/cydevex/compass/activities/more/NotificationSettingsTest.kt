/*
 * Checks the notification settings screens against the driver server's preference rows. The server
 * is seeded with one saved search and two preferences for it, one per channel. Tests reach
 * NotificationsSettingsActivity through the main activity's More or Feed tab, or build
 * SavedSearchNotificationPreferenceActivity directly from an intent. Each test changes a spinner,
 * switch or radio choice, saves, and waits for the screen to finish. It then reads the stored
 * frequency per channel back through frequency, to check that only the intended channel changed.
 */
package com.cydevex.compass.activities.more

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.RadioGroup
import android.widget.Spinner
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import com.cydevex.compass.R
import com.cydevex.compass.activities.MainActivity
import com.cydevex.compass.activities.savedSearches.SavedSearchNotificationPreferenceActivity
import com.cydevex.compass.testing.AppDriver
import com.cydevex.compass.testing.boundRows
import com.cydevex.compass.testing.first
import com.cydevex.compass.testing.opened
import com.cydevex.compass.testing.started
import com.cydevex.compass.testing.tabTitles
import com.cydevex.compass.testing.texts
import com.cydevex.compass.testing.visible
import com.cydevex.router.Tab
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * Notification settings by channel, from the More tab (J7) and the Feed tab's settings (J29):
 * a signed-in client's saved search with its e-mail and push preferences, kept by the stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class NotificationSettingsTest {
    /**
     * Preference ids join user, saved search, type and channel. Channel 1 starts at frequency 2,
     * which the radio test below shows as daily, and channel 2 starts at 0.
     */
    @get:Rule
    val driver = AppDriver(
        """{"people":[{"personId":"c1","firstName":"Cy","email":"cy@example.com"}],
            "savedSearches":[{"id":"s1","userId":"c1","createdBy":"c1","name":"Elm Street homes","summary":"New York, up to 600K"}],
            "preferences":[
              {"id":"c1|s1|23|1","userId":"c1","resourceId":"s1","type":23,"channel":1,"frequency":2},
              {"id":"c1|s1|23|2","userId":"c1","resourceId":"s1","type":23,"channel":2,"frequency":0}]}"""
    )

    /**
     * Returns the stored frequency of the one preference row on the given channel, as a string.
     * single throws when the channel has no row or more than one, so a save that added a duplicate
     * row fails here.
     */
    private fun frequency(channel: Int) =
        driver.server.rows("preferences").single { it["channel"]!!.jsonPrimitive.content == "$channel" }["frequency"]!!.jsonPrimitive.content

    /**
     * Signs in before launching, so the main activity starts signed in. openTab runs only once the
     * tab bar lists More.
     */
    private fun signedInOn(tab: Tab): MainActivity {
        driver.signIn("c1")
        val main = driver.launch()
        driver.waitUntil { "More" in main.tabTitles() }
        main.openTab(tab)
        return main
    }

    /** The settings screen the main activity started, once its rows are on screen. */
    private fun settingsOpenedBy(main: MainActivity): Activity {
        // Waits first for the start and then for the saved search's name, because the rows appear
        // only after the screen has opened.
        driver.waitUntil { shadowOf(main).peekNextStartedActivity() != null }
        val settings = main.opened<NotificationsSettingsActivity>()
        driver.waitUntil { "Elm Street homes" in settings.window.decorView.texts() }
        return settings
    }

    @Test
    fun emailSettingsFromTheMoreTabSaveANewFrequency() {
        val main = signedInOn(Tab.MORE)
        driver.tap(main, R.id.more_email_notifications)
        val settings = settingsOpenedBy(main)

        val screen = settings.window.decorView
        assertEquals("Email Notifications", screen.first<Toolbar>()!!.title)
        assertTrue(screen.texts().containsAll(listOf("Saved Searches", "Elm Street homes", "New York, up to 600K", "Daily", "Disable all Email Notifications")))
        // weekly instead of daily, then Save
        screen.first<Spinner>()!!.setSelection(3)
        // Spinner position 3 is expected to be stored as frequency 3.
        shadowOf(settings).clickMenuItem(R.id.save)
        driver.waitUntil { settings.isFinishing }
        // The e-mail screen writes channel 1 only, so channel 2 keeps its 0.
        assertEquals("3", frequency(1))
        assertEquals("0", frequency(2))
    }

    @Test
    fun systemBackAfterAChangeAsksBeforeLeaving() {
        val main = signedInOn(Tab.MORE)
        driver.tap(main, R.id.more_email_notifications)
        val settings = settingsOpenedBy(main)

        settings.window.decorView.first<Spinner>()!!.setSelection(3)
        // Lets the selection's listener run before back is pressed, so the screen has an unsaved
        // change to warn about.
        driver.waitUntilQuiet()
        (settings as NotificationsSettingsActivity).onBackPressedDispatcher.onBackPressed()
        // With a change pending, back keeps the screen open and shows a confirm dialog whose
        // positive button reads Leave.
        assertFalse(settings.isFinishing)
        assertEquals("Leave", (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).text.toString())
    }

    @Test
    fun pushSettingsFromTheFeedTurnASavedSearchOff() {
        val main = signedInOn(Tab.FEED)
        // The Feed toolbar is there only once the tab has loaded. Its settings item opens the
        // settings screen whose change lands on channel 2.
        driver.waitUntil { main.visible(R.id.toolbar) != null }
        (main.visible(R.id.toolbar) as Toolbar).menu.performIdentifierAction(R.id.settings, 0)
        val settings = settingsOpenedBy(main)

        val switch = settings.window.decorView.first<SwitchCompat>()!!
        // Channel 2's stored 0 shows as switched on.
        assertTrue(switch.isChecked)
        // Turning the switch off saves 4 for channel 2, while channel 1 keeps its 2.
        switch.performClick()
        shadowOf(settings).clickMenuItem(R.id.save)
        driver.waitUntil { settings.isFinishing }
        assertEquals("4", frequency(2))
        assertEquals("2", frequency(1))
    }

    @Test
    fun aSavedSearchsPreferencesSaveTheFrequencyPickedAndThePushAlerts() {
        driver.signIn("c1")
        // as the saved search's edit screen opens it
        val intent = Intent(driver.app, SavedSearchNotificationPreferenceActivity::class.java)
            .putExtra("saved_search_id", "s1").putExtra("saved_search_name", "Elm Street homes")
        // setup() takes the screen to resumed, and the stored values load after that, hence the
        // wait on the checked id.
        val screen = Robolectric.buildActivity(SavedSearchNotificationPreferenceActivity::class.java, intent).setup().get()
        val group = screen.findViewById<RadioGroup>(R.id.frequency_group)
        // each choice's id is its frequency's value: daily is 2, hourly 7
        driver.waitUntil { group.checkedRadioButtonId == 2 }
        // Push shows on because channel 2 is stored at 0, and Save starts disabled before anything
        // is changed.
        assertTrue(screen.findViewById<SwitchCompat>(R.id.alerts_toggle).isChecked)
        assertEquals(false, screen.findViewById<View>(R.id.save_button).isEnabled)

        // Hourly has id 7. After that and turning push off, the save writes 7 for channel 1 and 4
        // for channel 2, and the screen returns RESULT_OK.
        group.findViewById<View>(7).performClick()
        screen.findViewById<View>(R.id.alerts_toggle).performClick()
        screen.findViewById<View>(R.id.save_button).performClick()
        driver.waitUntil { screen.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        assertEquals("7", frequency(1))
        assertEquals("4", frequency(2))
    }

    @Test
    fun disableAllTurnsEveryPreferenceOfTheChannelOff() {
        val main = signedInOn(Tab.MORE)
        driver.tap(main, R.id.more_email_notifications)
        val settings = settingsOpenedBy(main)

        // The first CompassMaterialButton in the window is taken as the disable-all button, and
        // the dialog's positive button confirms it.
        settings.window.decorView.first<com.cydevex.designsystem.library.components.CompassMaterialButton>()!!.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        driver.waitUntil { settings.isFinishing }
        // the e-mail preference goes to never; the push one is another channel's and stays
        assertEquals("4", frequency(1))
        assertEquals("0", frequency(2))
    }

    @Test
    fun viewAllListsEverySavedSearchAndSavesTheFrequencyPicked() {
        // one past the settings screen's page of five
        driver.server.load("""{"savedSearches":[""" + (2..6).joinToString(",") {
            """{"id":"s$it","userId":"c1","createdBy":"c1","name":"Search $it","summary":"Brooklyn"}"""
        } + "]}")
        // Six saved searches in all: the seeded one plus the five loaded above.
        val main = signedInOn(Tab.MORE)
        driver.tap(main, R.id.more_email_notifications)
        val settings = settingsOpenedBy(main)
        // The View all link is found by its text and is expected because six saved searches are
        // more than the settings screen's five.
        driver.tap(settings, "View all")

        // started reads the list screen that the settings screen launched.
        val list = settings.started<NotificationsSettingsListActivity>()
        val rows = list.window.decorView.first<RecyclerView>()!!
        // Six bound rows means every saved search is listed, not just a page. The Elm row is then
        // found by name, because its position is not asserted.
        driver.waitUntil { rows.boundRows().size == 6 }
        assertEquals("Email Notifications", list.window.decorView.first<Toolbar>()!!.title)
        val elm = rows.boundRows().single { "Elm Street homes" in it.texts() }
        elm.first<Spinner>()!!.setSelection(3)
        shadowOf(list).clickMenuItem(R.id.save)
        driver.waitUntil { list.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(list).resultCode)
        // Saving from the list writes the same channel 1 row that the settings screen writes, and
        // the list returns RESULT_OK.
        assertEquals("3", frequency(1))
    }

    @Test
    fun viewAllShowsItsListBelowTheToolbar() {
        // The same six saved searches as above, so the View all link is shown.
        driver.server.load("""{"savedSearches":[""" + (2..6).joinToString(",") {
            """{"id":"s$it","userId":"c1","createdBy":"c1","name":"Search $it","summary":"Brooklyn"}"""
        } + "]}")
        val main = signedInOn(Tab.MORE)
        driver.tap(main, R.id.more_email_notifications)
        val settings = settingsOpenedBy(main)
        driver.tap(settings, "View all")

        val list = settings.started<NotificationsSettingsListActivity>()
        val bar = list.findViewById<View>(R.id.notifications_settings_toolbar)
        val scroll = list.window.decorView.first<NestedScrollView>()!!
        // A toolbar bottom of 0 means layout has not run yet. After layout, the scroll view must
        // start at or below the toolbar's bottom, so the list is not drawn under the bar.
        driver.waitUntil { bar.bottom > 0 }
        assertTrue("list at ${scroll.top}, toolbar ends at ${bar.bottom}", scroll.top >= bar.bottom)
    }
}
