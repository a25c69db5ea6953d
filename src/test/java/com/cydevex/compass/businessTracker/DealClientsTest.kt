/*
 * Exercises a deal's clients section and saved searches list inside MainActivity. The driver is
 * seeded with agent a1's two contacts and deal d1, whose only client is c1 and only saved search
 * is s1. openDeal opens the deal and waits for the members section, and clients flattens that
 * section's shown text views into a list that the tests compare whole. The tests drive the contact
 * picker activity, a confirmation dialog and the navigation controller. They then check both the
 * screen and the server's deals row.
 */
package com.cydevex.compass.businessTracker

import android.app.Activity
import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import com.cydevex.compass.R
import com.cydevex.compass.activities.MainActivity
import com.cydevex.compass.activities.contacts.ContactsActivity
import com.cydevex.compass.testing.AGENT_AL
import com.cydevex.compass.testing.AppDriver
import com.cydevex.compass.testing.texts
import com.cydevex.compass.testing.visible
import com.cydevex.router.models.nav.SavedSearchFragmentNavData
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** A deal's clients and saved searches sections, on the deal opened from the Collaborate tab, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class DealClientsTest {
    /**
     * JUnit makes a new test instance for each test, so every test gets a fresh driver built from
     * this JSON, which AppDriver wraps around the test as a rule.
     */
    @get:Rule
    val driver = AppDriver(
        """{"people":[$AGENT_AL],
            "contacts":[
              {"id":"c1","ownerId":"a1","firstName":"Ann","lastName":"Lee","emailAddresses":[{"address":"ann@example.com"}]},
              {"id":"c2","ownerId":"a1","firstName":"Bo","lastName":"Brown","emailAddresses":[{"address":"bo@example.com"}]}],
            "deals":[{"id":"d1","name":"Smith purchase","type":"BUY","ownerId":"a1",
              "contacts":{"data":[{"id":"c1","contact":{"id":"c1","firstName":"Ann","lastName":"Lee"}}]},
              "savedSearches":{"data":[{"id":"s1","savedSearch":{"_id":"s1","name":"Elm Street homes"}}]}}]}"""
    )

    @Test
    fun addingAClientThroughThePickerShowsItInTheClientsSection() {
        val main = openDeal()
        // Each client row contributes its name followed by a "More" entry, "Add" comes last, and
        // the header carries the client count.
        driver.waitUntil { main.clients() == listOf("Clients (1)", "Ann Lee", "More", "Add") }
        main.visible(R.id.deal_members_add)!!.performClick()
        // the picker offers the agent's contacts that are not yet the deal's clients
        val pickIntent = shadowOf(main).nextStartedActivityForResult.intent
        val picker = Robolectric.buildActivity(ContactsActivity::class.java, pickIntent).setup().get()
        // The picker's list is found as the first child of the content frame, not by id.
        val list = picker.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as RecyclerView
        // Only c2 is offered, since c1 is already on the deal.
        driver.waitUntil { list.childCount == 1 && list.texts().firstOrNull() == "Bo Brown" }
        list.getChildAt(0).performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(picker).resultCode)
        // Robolectric does not deliver the picker's result back on its own; receiveResult hands
        // the picker's result intent to MainActivity, as if the picker had finished.
        shadowOf(main).receiveResult(pickIntent, Activity.RESULT_OK, shadowOf(picker).resultIntent)
        driver.waitUntil { main.clients() == listOf("Clients (2)", "Ann Lee", "More", "Bo Brown", "More", "Add") }
        // The server's d1 row must now list c1 then c2; the ids come out of the JSON elements as
        // quoted strings, hence the trim.
        val clients = driver.server.rows("deals").single()["contacts"]!!.jsonObject["data"]!!.jsonArray
        assertEquals(listOf("c1", "c2"), clients.map { it.jsonObject["id"].toString().trim('"') })
    }

    @Test
    fun removingAClientTakesItOffTheDeal() {
        val main = openDeal()
        driver.waitUntil { main.clients().contains("Ann Lee") }
        // a long press on the row asks before the client is taken off
        main.findViewById<ViewGroup>(R.id.deal_members_list).getChildAt(0).performLongClick()
        // The dialog is shown after the long-press handler runs, so it is polled for before its
        // positive button is pressed.
        driver.waitUntil { ShadowDialog.getLatestDialog() != null }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // With no clients left, the section shows only its header and the "Add client" prompt,
        // without the "Add" row.
        driver.waitUntil { main.clients() == listOf("Clients (0)", "Add client") }
        // d1's contacts data on the server must be an empty JSON array.
        assertEquals("[]", driver.server.rows("deals").single()["contacts"]!!.jsonObject["data"].toString())
    }

    @Test
    fun tappingASavedSearchOpensIt() {
        val main = openDeal()
        val list = main.findViewById<RecyclerView>(R.id.deal_view_saved_searches)
        driver.waitUntil { list.texts() == listOf("Elm Street homes") }
        // The NavController is taken from the list's view tree before the click, so that the
        // destination can be polled after it.
        val nav = Navigation.findNavController(list)
        list.getChildAt(0).performClick()
        driver.waitUntil { nav.currentDestination?.id == R.id.savedSearchFragment }
        assertEquals("s1", nav.currentBackStackEntry!!.arguments!!.let {
            // The bundle is given the test's class loader before getParcelable reads the app's
            // SavedSearchFragmentNavData out of it.
            it.classLoader = javaClass.classLoader
            it.getParcelable<SavedSearchFragmentNavData>("data")!!.savedSearchId
        })
    }

    /**
     * Waits for the members section because the tests read it next; before it is shown, clients()
     * returns an empty list.
     */
    private fun openDeal(): MainActivity =
        driver.openDeal().also { main -> driver.waitUntil { main.visible(R.id.section_members_view) != null } }

    /** The texts the clients section shows. */
    private fun MainActivity.clients(): List<String> = visible(R.id.section_members_view)?.let(::shownTexts) ?: emptyList()

    /**
     * Walks the view tree depth first, keeping text only from shown TextViews in child order; a
     * view that is not shown drops its whole subtree, and views that are neither TextView nor
     * ViewGroup add nothing.
     */
    private fun shownTexts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { shownTexts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
