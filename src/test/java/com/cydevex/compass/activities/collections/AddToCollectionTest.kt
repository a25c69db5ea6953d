/*
 * Saves a listing from its detail screen as two kinds of signed-in user and follows the screen
 * that Save opens. saveFromListingDetail signs in, opens the listing, taps Save and returns the
 * intent the detail started for a result. Each test then builds that activity itself with
 * Robolectric and checks both its views and the rows the driver's server holds afterwards. Server
 * rows hold JSON elements, so string fields compare with their quotes, as in "\"sha2\"". The
 * failure test stops the server between opening the dialog and confirming it.
 */
package com.cydevex.compass.activities.collections

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.cydevex.compass.R
import com.cydevex.compass.testing.AppDriver
import com.cydevex.compass.testing.texts
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * A signed-in user saves a listing from its detail. An unverified user gets the add-to-collection
 * screen: it lists the user's own and shared collections, creates a new one, and adds the listing to
 * it on the stand-in. A verified user picks one of their own collections to link the listing to.
 */
@RunWith(RobolectricTestRunner::class)
class AddToCollectionTest {
    /**
     * c1 has no roles and owns b1. a1 is Verified and owns b2, which it shares with c1 through
     * boardCollaboratorIds, so c1 sees b1 as its own and b2 as shared.
     */
    @get:Rule
    val driver = AppDriver("""{"people":[{"personId":"c1","firstName":"Cal","email":"cal@example.com"},
        {"personId":"a1","firstName":"Ann","email":"ann@example.com","roles":["Verified"]}],
        "listings":[{"listingIdSHA":"sha2","listingType":2,"price":{"listed":1250000},
          "location":{"streetNumber":"2","street":"Oak Street","city":"New York","state":"NY","zipCode":"10002","latitude":40.74,"longitude":-73.98}}],
        "boards":[{"id":"b1","name":"Weekend homes","owner":{"entityId":"c1"},"updatedAt":2},
          {"id":"b2","name":"Agent picks","owner":{"entityId":"a1"},"boardCollaboratorIds":["c1"],"updatedAt":1}]}""")

    /** Signs [personId] in, opens the Search tab's result and taps Save: the screen that opens. */
    private fun saveFromListingDetail(personId: String): Intent {
        driver.signIn(personId)
        val detail = driver.openListing()
        val save = detail.findViewById<View>(R.id.save_button)
        // The button is polled until shown because the detail fills in after its data loads.
        driver.waitUntil { save.isShown }
        save.performClick()
        // Save starts its screen for a result, so the intent comes from the result-started record
        // rather than nextStartedActivity.
        return shadowOf(detail).nextStartedActivityForResult.intent
    }

    @Test
    fun savingAListingCreatesACollectionAndAddsTheListing() {
        val opened = saveFromListingDetail("c1")
        assertEquals(AddToCollectionActivity::class.java.name, opened.component?.className)
        val screen = Robolectric.buildActivity(AddToCollectionActivity::class.java, opened).setup().get()
        val own = screen.findViewById<RadioGroup>(R.id.add_to_collection_choices)
        val shared = screen.findViewById<RadioGroup>(R.id.add_to_collection_options)
        // Each group is filled asynchronously, so the test waits for one radio button in each: b1
        // owned by c1 and b2 shared with c1.
        driver.waitUntil { own.childCount == 1 && shared.childCount == 1 }
        assertEquals(listOf("Weekend homes"), own.texts())
        assertEquals(listOf("Agent picks"), shared.texts())

        screen.findViewById<View>(R.id.add_to_collection_create).performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // The dialog's text field has no id used here, so findEditText walks the decor view for
        // the first EditText.
        dialog.window!!.decorView.findEditText().setText("Dream homes")
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The new collection comes back selected, so Done adds the listing to it.
        driver.waitUntil { own.checkedRadioButtonId != View.NO_ID }
        assertEquals(listOf("Dream homes", "Weekend homes"), own.texts())
        // Done is an options menu item, so it is clicked through the activity's shadow rather than
        // through a view.
        shadowOf(screen).clickMenuItem(R.id.action_done)

        driver.waitUntil { screen.isFinishing }
        // toString on a JSON string keeps its quotes, hence the quoted name here and trim('"') to
        // get the bare id that the result extra carries.
        val created = driver.server.rows("boards").single { it["name"].toString() == "\"Dream homes\"" }
        val id = created["id"].toString().trim('"')
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        assertEquals(id, shadowOf(screen).resultIntent.getStringExtra("board_id"))
        // Exactly one boardListings row links the new board to sha2, and its listing id is
        // compared as a quoted JSON string.
        assertEquals(listOf("\"sha2\""), driver.server.rows("boardListings").filter { it["boardId"].toString() == "\"$id\"" }.map { it["listingIdSHA"].toString() })
    }

    @Test
    fun aCollectionThatCannotBeCreatedIsReported() {
        val screen = Robolectric.buildActivity(AddToCollectionActivity::class.java, saveFromListingDetail("c1")).setup().get()
        driver.waitUntil { screen.findViewById<RadioGroup>(R.id.add_to_collection_choices).childCount == 1 }
        screen.findViewById<View>(R.id.add_to_collection_create).performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.window!!.decorView.findEditText().setText("Dream homes")
        // The stand-in goes away: the creation fails with no answer.
        driver.server.stop()
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Waits for a dialog other than the create dialog to be showing, since the create dialog
        // can still be the latest one right after the click.
        driver.waitUntil { ShadowDialog.getLatestDialog().let { it !== dialog && it.isShowing } }
        // alertTitle is the title view of the appcompat AlertDialog, and here it shows the error
        // dialog's title.
        assertEquals("Error", ShadowDialog.getLatestDialog().findViewById<TextView>(androidx.appcompat.R.id.alertTitle).text.toString())
    }

    @Test
    fun aVerifiedUserLinksTheListingToOneOfTheirCollections() {
        val opened = saveFromListingDetail("a1")
        // a1 holds the Verified role, so Save opened the link screen instead of the add screen.
        assertEquals(LinkToCollectionActivity::class.java.name, opened.component?.className)
        val screen = Robolectric.buildActivity(LinkToCollectionActivity::class.java, opened).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.link_to_collection_list)
        // Only the collections the user owns are offered.
        driver.waitUntil { list.childCount == 1 }
        // The row shows the collection's name and then the collaborator's first name: b2 is shared
        // with c1, whose first name is Cal.
        assertEquals(listOf("Agent picks", "Cal"), list.getChildAt(0).texts())
        // Tapping a row is enough to link the listing and finish the screen, with no Done step.
        list.getChildAt(0).performClick()

        driver.waitUntil { screen.isFinishing }
        assertEquals("b2", shadowOf(screen).resultIntent.getStringExtra("board_id"))
        assertEquals(listOf("\"sha2\""), driver.server.rows("boardListings").filter { it["boardId"].toString() == "\"b2\"" }.map { it["listingIdSHA"].toString() })
    }

    /**
     * Depth-first search for the first EditText. runCatching turns the NoSuchElementException of a
     * branch with no field into null, so firstNotNullOf moves on to the next child, and it throws
     * if no child yields one.
     */
    private fun View.findEditText(): EditText = when (this) {
        is EditText -> this
        is android.view.ViewGroup -> (0 until childCount).firstNotNullOf { runCatching { getChildAt(it).findEditText() }.getOrNull() }
        else -> throw NoSuchElementException()
    }
}
