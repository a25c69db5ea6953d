/*
 * Each test opens deal d1 through driver.openDeal and reads the share bar's avatar names, then
 * starts ShareSheetActivity from the intent that MainActivity recorded for a result. In the sheet,
 * the list rows are read as one flat list of texts, a person is tapped, and a role is chosen in
 * the access dialog that appears. The first test finishes the sheet and hands MainActivity a
 * cancelled result itself, then polls until the share bar reflects the removal. Person c1 starts
 * as a viewer whose role reads "None".
 */
package com.cydevex.compass.sharing

import android.app.Activity
import android.view.ViewGroup
import androidx.core.view.children
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.cydevex.compass.R
import com.cydevex.compass.activities.MainActivity
import com.cydevex.compass.sharing.activities.ShareSheetActivity
import com.cydevex.compass.testing.AGENT_AL
import com.cydevex.compass.testing.AppDriver
import com.cydevex.compass.testing.texts
import com.cydevex.compass.testing.visible
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A deal's share bar (the people the deal is shared with) and its share sheet, from the Collaborate tab's deals. */
@RunWith(RobolectricTestRunner::class)
class ShareBarTest {
    // a1 owns deal d1; b1 collaborates on it; c1 once did (an inactive collaborator: no access)
    @get:Rule
    val driver = AppDriver("""{
        "people":[$AGENT_AL,
            {"personId":"b1","firstName":"Bo","lastName":"Brown"},{"personId":"c1","firstName":"Cy","lastName":"Cole"}],
        "teams":[{"id":"t1","teamName":"Elm team","memberIds":["a1","b1","c1"]}],
        "deals":[{"id":"d1","name":"Smith purchase","type":"BUY","ownerId":"a1","teamId":"t1","capabilityDescriptor":{"canShare":true}}],
        "permissions":[{"id":"d1|a1","resourceId":"d1","personId":"a1","capabilities":[8]},
            {"id":"d1|b1","resourceId":"d1","personId":"b1","capabilities":[6]},
            {"id":"d1|c1","resourceId":"d1","personId":"c1","capabilities":[18]}]}""")

    @Test
    fun removingACollaboratorInTheShareSheetTakesThemOffTheShareBar() {
        val main = driver.openDeal()
        // At the start the bar lists all three people, including Cy Cole.
        driver.waitUntil { main.sharedWith() == listOf("Al", "Bo Brown", "Cy Cole") }
        val sheet = openShareSheet(main)
        // The rows are flat: a section header, then each person's name followed by their role.
        driver.waitUntil { sheet.rows() == listOf("Owner", "Al", "Owner", "Editors", "Bo Brown", "Editor", "Viewers", "Cy Cole", "None") }
        sheet.tapPerson("Bo Brown")
        sheet.accessSheet().findViewById<android.view.View>(R.id.update_collaborator_remove).performClick()
        // Bo was the only editor, so the whole Editors section disappears along with him.
        driver.waitUntil { sheet.rows() == listOf("Owner", "Al", "Owner", "Viewers", "Cy Cole", "None") }
        sheet.finish()
        // Robolectric only records an activity start, so finishing the sheet returns nothing to
        // MainActivity. The test passes RESULT_CANCELED in itself, and the bar must still drop Bo.
        val request = shadowOf(main).nextStartedActivityForResult
        shadowOf(main).receiveResult(request.intent, Activity.RESULT_CANCELED, null)
        driver.waitUntil { main.sharedWith() == listOf("Al", "Cy Cole") }
    }

    @Test
    fun makingAPersonWithoutAccessAnEditorMovesThemToTheEditors() {
        val sheet = openShareSheet(driver.openDeal())
        driver.waitUntil { "Cy Cole" in sheet.rows() }
        sheet.tapPerson("Cy Cole")
        sheet.accessSheet().findViewById<android.view.View>(R.id.editor).performClick()
        // Cy moves under Editors with the role "Editor", and the Viewers section disappears once
        // it is empty.
        driver.waitUntil { sheet.rows() == listOf("Owner", "Al", "Owner", "Editors", "Bo Brown", "Editor", "Cy Cole", "Editor") }
    }

    /** The names of the share bar's avatars. */
    private fun MainActivity.sharedWith(): List<String> =
        (visible(R.id.share_bar) as? ViewGroup)?.children?.map { it.contentDescription.toString() }?.toList().orEmpty()

    /** Taps the share bar and starts the share sheet it asks for. */
    private fun openShareSheet(main: MainActivity): ShareSheetActivity {
        // The sheet is requested for a result; the test waits for that request, checks that its
        // target is ShareSheetActivity, and builds the activity from the same intent.
        driver.tap(main, R.id.share_bar)
        driver.waitUntil { shadowOf(main).peekNextStartedActivityForResult() != null }
        val intent = shadowOf(main).peekNextStartedActivityForResult().intent
        assertEquals(ShareSheetActivity::class.java.name, intent.component?.className)
        return Robolectric.buildActivity(ShareSheetActivity::class.java, intent).setup().get()
    }

    /**
     * Returns an empty list while the list is missing or hidden, so the polled comparisons keep
     * waiting instead of failing.
     */
    private fun ShareSheetActivity.rows(): List<String> =
        findViewById<RecyclerView>(R.id.share_sheet_list)?.takeIf { it.isShown }?.texts().orEmpty()

    private fun ShareSheetActivity.tapPerson(name: String) {
        // Picks the first row whose first text is the name; first throws if no such row is laid
        // out.
        findViewById<RecyclerView>(R.id.share_sheet_list).children.first { it.texts().firstOrNull() == name }.performClick()
    }

    /** The view of the sheet that changes one person's access. */
    private fun ShareSheetActivity.accessSheet(): android.view.View {
        // The dialog fragment is looked up in the primary navigation fragment's child fragments,
        // and the lookup repeats until its dialog is showing.
        var dialog: DialogFragment? = null
        driver.waitUntil {
            dialog = supportFragmentManager.primaryNavigationFragment?.childFragmentManager?.fragments?.filterIsInstance<DialogFragment>()?.firstOrNull()
            dialog?.dialog?.isShowing == true
        }
        // The dialog's decor view is returned so that the role and remove buttons can be found in
        // it.
        return dialog!!.requireDialog().window!!.decorView
    }
}
