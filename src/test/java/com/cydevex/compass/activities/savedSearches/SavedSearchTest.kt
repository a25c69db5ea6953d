/*
 * Covers saving the Search tab's search through SaveSearchActivity, and a save made after that
 * screen has been recreated. The first test opens the Search tab as p1, waits for the single
 * seeded listing and taps save. It renames the suggested name, then checks that exactly one
 * savedSearches row holds the new name and that the Workspace tab shows it. The second test builds
 * SaveSearchActivity for an existing saved search, recreates it, and saves from the new instance
 * only.
 */
package com.cydevex.compass.activities.savedSearches

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.cydevex.compass.R
import com.cydevex.compass.testing.ADA
import com.cydevex.compass.testing.AppDriver
import com.cydevex.compass.testing.find
import com.cydevex.compass.testing.listing
import com.cydevex.compass.testing.opened
import com.cydevex.compass.testing.visible
import com.cydevex.designsystem.library.components.CompassTextInputLayout
import com.cydevex.router.Tab
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * A signed-in client saves the search of the Search tab, names it on the save search screen, and
 * finds it under that name among their saved searches on the Workspace tab.
 */
@RunWith(RobolectricTestRunner::class)
class SavedSearchTest {
    /**
     * The one Elm Street listing gives the search exactly one result to wait for.
     */
    @get:Rule
    val driver = AppDriver(
        """{"people":[$ADA],
            "listings":[${listing("sha1", "1", "Elm Street")}]}"""
    )

    @Test
    fun aClientSavesTheSearchAndFindsItInTheirSavedSearches() {
        val activity = driver.openTab(Tab.SEARCH, "p1")
        // One result means the search has loaded before save is tapped.
        driver.waitUntil { activity.findViewById<RecyclerView>(R.id.search_results_list)?.adapter?.itemCount == 1 }
        activity.visible(R.id.save_search_button)!!.performClick()
        // The save screen is started after the tap returns, so the test waits for it before
        // reading it.
        driver.waitUntil { shadowOf(activity).peekNextStartedActivity() != null }

        // the save search screen: the saved search under its first name, renamed
        val saving = activity.opened<SaveSearchActivity>()
        val name = saving.findViewById<CompassTextInputLayout>(R.id.save_search_name_input).inputEditTextView
        driver.waitUntil { name.text.toString() == "My Saved Search" }
        name.setText("Elm Street homes")
        saving.findViewById<View>(R.id.save_search_save_button).performClick()
        driver.waitUntil { saving.isFinishing }
        // single fails if the save added more than one row.
        assertEquals("Elm Street homes", driver.server.rows("savedSearches").single()["name"]!!.jsonPrimitive.content)

        activity.openTab(Tab.WORKSPACE, null)
        // The new name is searched for anywhere in the window, and the wait ends once the
        // Workspace tab shows it.
        driver.waitUntil { activity.window.decorView.find("Elm Street homes") != null }
    }

    @Test
    fun aSaveAfterTheScreenTurnedClosesOnlyTheNewScreen() {
        driver.server.load("""{"savedSearches":[{"id":"s1","userId":"p1","createdBy":"p1","name":"Elm Street homes"}]}""")
        driver.signIn("p1")
        val screen = Robolectric.buildActivity(SaveSearchActivity::class.java,
            Intent(driver.app, SaveSearchActivity::class.java).putExtra("saved_search_id", "s1")).setup()
        val old = screen.get()
        // recreate() destroys the first instance and builds a new one from the same controller, as
        // a configuration change would.
        val turned = screen.recreate().get()
        val name = turned.findViewById<CompassTextInputLayout>(R.id.save_search_name_input).inputEditTextView
        driver.waitUntil { name.text.toString() == "Elm Street homes" }
        name.setText("Elm Street, turned")
        turned.findViewById<View>(R.id.save_search_save_button).performClick()
        driver.waitUntil { turned.isFinishing }
        // The save in the new instance must finish only that instance, leaving the destroyed first
        // one unfinished.
        assertFalse(old.isFinishing)
    }
}
