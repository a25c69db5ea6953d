package com.cydevex.compass.activities.savedSearches

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cydevex.compass.R
import com.cydevex.compass.activities.MainActivity
import com.cydevex.compass.testing.AppDriver
import com.cydevex.compass.testing.visible
import com.cydevex.designsystem.library.components.CompassTextInputLayout
import com.cydevex.router.Tab
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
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
    private lateinit var driver: AppDriver

    @Before
    fun setUp() {
        driver = AppDriver(
            """{"people":[{"personId":"p1","firstName":"Ada","email":"ada@example.com"}],
                "listings":[{"listingIdSHA":"sha1","listingType":"SALE","price":{"listed":500000},
                  "location":{"streetNumber":"1","street":"Elm Street","city":"New York","state":"NY","zipCode":"10001","latitude":40.75,"longitude":-73.99}}]}"""
        )
    }

    @After
    fun tearDown() = driver.stop()

    private fun MainActivity.shownText(text: String): View? {
        fun find(view: View): View? = when {
            view is TextView && view.text.toString() == text && view.isShown -> view
            view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
            else -> null
        }
        return find(window.decorView)
    }

    @Test
    fun aClientSavesTheSearchAndFindsItInTheirSavedSearches() {
        driver.signIn("p1")
        val activity = driver.launch()
        activity.openTab(Tab.SEARCH, null)
        driver.waitUntil { activity.findViewById<RecyclerView>(R.id.search_results_list)?.adapter?.itemCount == 1 }
        activity.visible(R.id.save_search_button)!!.performClick()
        driver.waitUntil { shadowOf(activity).peekNextStartedActivity() != null }

        // the save search screen: the saved search under its first name, renamed
        val saving = Robolectric.buildActivity(SaveSearchActivity::class.java,
            shadowOf(activity).nextStartedActivity).setup().get()
        val name = saving.findViewById<CompassTextInputLayout>(R.id.save_search_name_input).inputEditTextView
        driver.waitUntil { name.text.toString() == "My Saved Search" }
        name.setText("Elm Street homes")
        saving.findViewById<View>(R.id.save_search_save_button).performClick()
        driver.waitUntil { saving.isFinishing }
        assertEquals("Elm Street homes", driver.server.rows("savedSearches").single()["name"]!!.jsonPrimitive.content)

        activity.openTab(Tab.WORKSPACE, null)
        driver.waitUntil { activity.shownText("Elm Street homes") != null }
    }
}
