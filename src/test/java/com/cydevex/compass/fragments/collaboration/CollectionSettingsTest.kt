/*
 * Tests a collection's settings as its owner p1. openSettings goes from the Workspace tab into the
 * collection, opens its settings and waits for collaborator Bo to be listed. Each test then checks
 * the server rows or the screen: the renamed board and the notification preferences, what a
 * collaborator's disable-all writes, a failed delete that keeps the settings open with a toast,
 * and an invitation that adds a suggested person to the board's collaborators.
 */
package com.cydevex.compass.fragments.collaboration

import android.content.DialogInterface
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import com.cydevex.compass.R
import com.cydevex.compass.activities.MainActivity
import com.cydevex.compass.activities.collections.CollectionInvitationActivity
import com.cydevex.compass.activities.collections.EditCollectionNotificationActivity
import com.cydevex.compass.testing.AppDriver
import com.cydevex.compass.testing.clickable
import com.cydevex.compass.testing.find
import com.cydevex.compass.testing.texts
import com.cydevex.compass.testing.visible
import com.cydevex.designsystem.library.components.listitem.SwitchListLineItem
import com.cydevex.router.Tab
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * A collection's settings from its screen in the Workspace tab: renaming it with the owner's own
 * notifications, and a collaborator's notification settings set by the owner.
 */
@RunWith(RobolectricTestRunner::class)
class CollectionSettingsTest {
    /**
     * p1 owns both boards. Bo (p2) collaborates on b1 and Cy (p3) only on b2, which makes Cy a
     * suggestion when inviting to b1.
     */
    @get:Rule
    val driver = AppDriver("""{"people":[{"personId":"p1","firstName":"Ada","email":"ada@x.example"},{"personId":"p2","firstName":"Bo","email":"bo@x.example"},{"personId":"p3","firstName":"Cy","email":"cy@x.example"}],
        "boards":[{"id":"b1","name":"Beach houses","owner":{"entityId":"p1"},"boardCollaboratorIds":["p2"]},{"id":"b2","name":"Lofts","owner":{"entityId":"p1"},"boardCollaboratorIds":["p3"]}],
        "boardListings":[{"id":"b1|L1","boardId":"b1","listingIdSHA":"L1","createdAt":1}],
        "listings":[{"listingIdSHA":"L1","location":{"prettyAddress":"12 Main St"}}]}""")

    /** The owner opens the collection from the Workspace tab, then its settings: the screen once its people show. */
    private fun openSettings(): MainActivity {
        // Opens the Workspace tab for p1, the owner of both boards.
        val main = driver.openTab(Tab.WORKSPACE, "p1")
        driver.tap(main, "Beach houses")
        // Text in the collection's list shows the collection screen is up before its toolbar is
        // used.
        driver.waitUntil { main.visible(R.id.fragment_collection_recycler)?.texts()?.isNotEmpty() == true }
        // The settings item does nothing until the collection has loaded: tapped until its screen opens.
        driver.waitUntil {
            // The action is tried again on each poll. Success is judged only by the name field
            // appearing, and the return value of performIdentifierAction is ignored.
            main.findViewById<Toolbar>(R.id.fragment_collection_toolbar)?.menu?.performIdentifierAction(R.id.action_collection_settings, 0)
            main.visible(R.id.edit_collection_name) != null
        }
        // Every test starts from the point where Bo's row is shown, after the collaborators have
        // loaded.
        driver.waitUntil { main.window.decorView.find("Bo") != null }
        return main
    }

    @Test
    fun theOwnerRenamesTheCollectionAndTurnsOnItsPushActivity() {
        val main = openSettings()
        main.findViewById<EditText>(R.id.edit_collection_name).setText("Lake houses")
        // The first shown switch row is the one toggled, so which setting it is follows the layout
        // order.
        val push = main.window.decorView.find { it is SwitchListLineItem && it.isShown } as SwitchListLineItem
        (push.find { it is androidx.appcompat.widget.SwitchCompat } as View).performClick()
        // The save item sits on whichever toolbar holds edit_collection_save, so the test searches
        // for that toolbar instead of taking one by id.
        main.window.decorView.find { it is Toolbar && it.menu.findItem(R.id.edit_collection_save) != null }
            .let { (it as Toolbar).menu.performIdentifierAction(R.id.edit_collection_save, 0) }

        // Saving closes the settings, and the name field leaving the screen marks the save as
        // done.
        driver.waitUntil { main.visible(R.id.edit_collection_name) == null }
        // Board names are JSON strings, so the expected value keeps its quotes.
        assertEquals("\"Lake houses\"", driver.server.rows("boards").single { it["id"].toString() == "\"b1\"" }["name"].toString())
        // On the wire: frequency IMMEDIATE 0 / NEVER 4, type BOARD_ACTIVITY 24, channel EMAIL 1 / PUSH 2.
        val on = driver.server.rows("preferences").filter { it["frequency"].toString() == "0" }
        // Exactly one row may be switched on: p1's own board activity by push, with no e-mail row
        // turned on.
        assertEquals(listOf("\"p1\" 24 2"), on.map { "${it["userId"]} ${it["type"]} ${it["channel"]}" })
    }

    @Test
    fun aCollaboratorsRowOpensTheirEmailSettingsAndDisableAllTurnsThemOff() {
        val main = openSettings()
        // Tapping Bo starts a separate activity, so the test takes that intent from the shadow
        // below.
        main.window.decorView.find("Bo")!!.clickable().performClick()

        // Robolectric only records started activities. The next one is read here and then built by
        // hand from the same intent, keeping its extras.
        val started = shadowOf(main).nextStartedActivity
        assertEquals(EditCollectionNotificationActivity::class.java.name, started.component!!.className)
        val settings = Robolectric.buildActivity(EditCollectionNotificationActivity::class.java, started).setup().get()
        // Someone else's settings: e-mail only, no push rows.
        assertEquals(View.GONE, settings.findViewById<View>(R.id.mobile_notifications_container).visibility)
        settings.findViewById<View>(R.id.disable_all_button).performClick()
        // Disable all writes three preference rows asynchronously, so the test polls on the count.
        driver.waitUntil { driver.server.rows("preferences").size == 3 }
        // As a set, the three rows collapse to one: p2, channel 1 (EMAIL), frequency 4 (NEVER).
        // The rows therefore differ only in fields not compared here.
        assertEquals(setOf("\"p2\" 1 4"), driver.server.rows("preferences").map { "${it["userId"]} ${it["channel"]} ${it["frequency"]}" }.toSet())
    }

    @Test
    fun aDeleteThatFailsIsReported() {
        val main = openSettings()
        // The toast count is taken before the delete, so the wait below looks for a new toast and
        // not an earlier one.
        val toasts = ShadowToast.shownToastCount()
        main.window.decorView.find("Delete collection")!!.clickable().performClick()
        // The stand-in goes away: the delete fails with no answer.
        driver.server.stop()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // A new toast is how the failed delete is reported.
        driver.waitUntil { ShadowToast.shownToastCount() > toasts }
        // The name field is still shown, so the settings stayed open after the failure.
        assertEquals(true, main.visible(R.id.edit_collection_name) != null)
    }

    @Test
    fun addingACollaboratorFromTheSuggestionsListsThem() {
        val main = openSettings()
        // The Add collaborator entry is found by its exact label.
        main.window.decorView.find { it is TextView && it.text == "Add collaborator" }!!.clickable().performClick()
        // The invitation screen is started for a result, so it is built from the recorded intent
        // and its result is passed back by hand below.
        val started = shadowOf(main).nextStartedActivityForResult
        val invite = Robolectric.buildActivity(CollectionInvitationActivity::class.java, started.intent).setup().get()
        // Cy, a collaborator on the owner's other collection, is suggested; ticked and sent.
        driver.waitUntil { invite.window.decorView.find { it is CheckBox && it.text == "cy@x.example" } != null }
        (invite.window.decorView.find { it is CheckBox && it.text == "cy@x.example" } as CheckBox).isChecked = true
        (invite.window.decorView.find { it is Toolbar } as Toolbar).menu.performIdentifierAction(R.id.action_send_invitation, 0)
        // The invite screen finishes once the invitation has been sent.
        driver.waitUntil { invite.isFinishing }
        // receiveResult hands the invite screen's result code and intent to the settings screen as
        // if it had returned, after which Cy is listed.
        shadowOf(main).receiveResult(started.intent, shadowOf(invite).resultCode, shadowOf(invite).resultIntent)

        driver.waitUntil { main.window.decorView.find("Cy") != null }
        // The board's collaborators are now Bo followed by Cy.
        assertEquals("[\"p2\",\"p3\"]", driver.server.rows("boards").single { it["id"].toString() == "\"b1\"" }["boardCollaboratorIds"].toString())
    }
}
